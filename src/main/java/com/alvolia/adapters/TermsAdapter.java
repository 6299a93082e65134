/*
 * Shows a RecyclerView list of Terms, with one inflated adapter_choose_term row per entry showing
 * the term's name. The constructor keeps a reference to the caller's list, and every bind, count
 * and click reads it, so the list's size and order must match what the RecyclerView was last told.
 * Tapping a row calls back with the row position, the clicked view's id and the Terms at that
 * position.
 */
package com.alvolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.R;
import com.alvolia.models.Terms;

import java.util.ArrayList;

public class TermsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<Terms> termsArrayList;
    private OnClickJobListener onClickJobListener;

    public TermsAdapter(Context context, ArrayList<Terms> termsArrayList, OnClickJobListener onClickJobListener) {
        this.context = context;
        this.termsArrayList = termsArrayList;
        this.onClickJobListener = onClickJobListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes attachToRoot as false because RecyclerView attaches the row itself; the parent is
        // still given so that the row's layout params resolve.
        return new GetAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_choose_term, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always succeeds because onCreateViewHolder only ever creates GetAdapterHolder.
        GetAdapterHolder getAdapterHolder = (GetAdapterHolder) holder;
        getAdapterHolder.tvTermName.setText(termsArrayList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return termsArrayList.size();
    }

    class GetAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvTermName;
        public LinearLayout llTerm;

        public GetAdapterHolder(View itemView) {
            super(itemView);
            tvTermName = itemView.findViewById(R.id.tvTermName);

            llTerm = itemView.findViewById(R.id.llTerm);
            // Only the row container listens, so the id passed to the callback is always llTerm's.
            llTerm.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            onClickJobListener.onClickJob(getLayoutPosition(), view.getId(), termsArrayList.get(getLayoutPosition()));

        }
    }

    public interface OnClickJobListener {
        void onClickJob(int position, int id, Terms terms);
    }
}
