package com.alvolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.R;

import java.util.ArrayList;

/**
 * Shows each item as one adapter_selected_term row, with the text that label gives it. The list is
 * kept by reference. The context is not used: rows are inflated with their parent's.
 */
public abstract class TermRowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<T> items;
    private OnClickJobListener<T> onClickJobListener;

    protected TermRowAdapter(Context context, ArrayList<T> items, OnClickJobListener<T> onClickJobListener) {
        this.items = items;
        this.onClickJobListener = onClickJobListener;
    }

    /** The row's text for this item. */
    protected abstract String label(T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GetAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_selected_term, parent, false));
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mainHolder, int position) {
        final GetAdapterHolder holder = (GetAdapterHolder) mainHolder;

        holder.tvTerms.setText(label(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class GetAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tvTerms;
        public RelativeLayout rlTerms;

        public GetAdapterHolder(View itemView) {
            super(itemView);

            tvTerms = itemView.findViewById(R.id.tvTerms);
            rlTerms = itemView.findViewById(R.id.rlTerms);

            // The whole row is the only click target, so the id passed on is always R.id.rlTerms.
            rlTerms.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so the item passed matches the row's current
            // place.
            onClickJobListener.onClickJob(getLayoutPosition(), v.getId(), items.get(getLayoutPosition()));
        }
    }

    /**
     * Receives the row position, the id of the clicked view and the item for that row.
     */
    public interface OnClickJobListener<T> {
        void onClickJob(int position, int id, T item);
    }
}
