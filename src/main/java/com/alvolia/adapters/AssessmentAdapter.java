package com.alvolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.R;
import com.alvolia.models.ViewStudent;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
/**
 * Shows each report card of the student's record by its assessment group.
 */
public class AssessmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<ViewStudent.AcademicResult> academicResults;
    private OnClickJobListener onClickJobListener;

    public AssessmentAdapter(Context context, ArrayList<ViewStudent.AcademicResult> academicResults,
                               OnClickJobListener onClickJobListener) {
        this.context = context;
        this.academicResults = academicResults;
        this.onClickJobListener = onClickJobListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GetAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_selected_term, parent, false));
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mainHolder, int position) {
        final GetAdapterHolder holder = (GetAdapterHolder) mainHolder;

        holder.tvTerms.setText(academicResults.get(position).getAssessmentGroup());
    }

    @Override
    public int getItemCount() {
        return academicResults.size();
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
                    academicResults.get(getLayoutPosition()));
        }
    }

        public interface OnClickJobListener {
        void onClickJob(int position, int flag, ViewStudent.AcademicResult assignmentResult);
    }
}
