/*
 * Lists TransportEntity routes in a RecyclerView, with one adapter_transportation row per entity
 * showing the route in a CustomTextViewBold. The constructor keeps the caller's list, and
 * onBindViewHolder, getItemCount and onClick all read it, so the caller must notify the adapter
 * after changing it. Tapping a row's liner_bg container reports the position, the container id and
 * the entity to the listener.
 */
package com.alvolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.R;
import com.alvolia.models.TransportEntity;
import com.alvolia.widget.CustomTextViewBold;

import java.util.ArrayList;

public class TransportationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<TransportEntity> transportEntities;
    private OnClickJobListener onClickJobListener;

    public TransportationAdapter(Context context, ArrayList<TransportEntity> transportEntities, OnClickJobListener onClickJobListener) {
        this.context = context;
        this.transportEntities = transportEntities;
        this.onClickJobListener = onClickJobListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GetAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_transportation, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates GetAdapterHolder.
        GetAdapterHolder getAdapterHolder = (GetAdapterHolder) holder;
        // String concatenation turns whatever getRoute returns into text, so setText receives a
        // String even if the route is some other type.
        getAdapterHolder.txt_view_name.setText("" + transportEntities.get(position).getRoute());
    }

    @Override
    public int getItemCount() {
        return transportEntities.size();
    }

    class GetAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CustomTextViewBold txt_view_name;
        public LinearLayout liner_bg;

        public GetAdapterHolder(View itemView) {
            super(itemView);
            txt_view_name = itemView.findViewById(R.id.txt_view_name);
            liner_bg = itemView.findViewById(R.id.liner_bg);
            // Only liner_bg gets this listener, so the id reported on a tap is always that
            // container's.
            liner_bg.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read when the row is tapped, via getLayoutPosition, and used to
            // fetch the entity from the same list that supplied the bound rows.
            onClickJobListener.onClickJob(getLayoutPosition(), view.getId(), transportEntities.get(getLayoutPosition()));

        }
    }

    public interface OnClickJobListener {
        void onClickJob(int position, int id, TransportEntity transportEntity);
    }
}
