package com.alvolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.R;
import com.alvolia.models.Assessments;

import java.util.ArrayList;

/**
 * Lists assessment terms, one row each, showing the term's display name.
 */
@SuppressWarnings("deprecation")
public class SelectedTermAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Assessments> assessmentsArrayList;
    private OnClickJobListener onClickJobListener;

    public SelectedTermAdapter(Context context, ArrayList<Assessments> assessmentsArrayList,
                               OnClickJobListener onClickJobListener) {
        this.context = context;
        this.assessmentsArrayList = assessmentsArrayList;
        this.onClickJobListener = onClickJobListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GetAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_selected_term, parent, false));
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mainHolder, int position) {
        final GetAdapterHolder holder = (GetAdapterHolder) mainHolder;

        holder.tvTerms.setText(assessmentsArrayList.get(position).getDisplayName());
    }

    @Override
    public int getItemCount() {
        return assessmentsArrayList.size();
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
            // The position is read at click time, so the assessment passed matches the row's
            // current place.
            onClickJobListener.onClickJob(getLayoutPosition(), v.getId(),
                    assessmentsArrayList.get(getLayoutPosition()));
        }
    }

    /**
     * Receives the row position, the id of the clicked view and the assessment for that row.
     */
    public interface OnClickJobListener {
        void onClickJob(int position, int id, Assessments positionModel);
    }
}
