/*
 * Binds a list of Subjects to rows of adapter_marksheet, each row showing the subject name and
 * either a grade or a marks fraction, chosen by the subject's assessment model string. The adapter
 * keeps the caller's list by reference, so getItemCount and each bind read its current contents.
 * Each holder sends taps on its whole row to the listener with the tapped position, the row view's
 * id and the Subjects at that position.
 */
package com.alvolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.R;
import com.alvolia.models.Subjects;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class MarkSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Subjects> subjectsArrayList;
    private OnClickJobListener onClickJobListener;

    public MarkSheetAdapter(Context context, ArrayList<Subjects> subjectsArrayList,
                            OnClickJobListener onClickJobListener) {
        this.context = context;
        this.subjectsArrayList = subjectsArrayList;
        this.onClickJobListener = onClickJobListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GetAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_marksheet, parent, false));
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mainHolder, int position) {
        final GetAdapterHolder holder = (GetAdapterHolder) mainHolder;
        // The assessment model must be non-null. Matching uses case-sensitive substring checks, so
        // a value such as "co-scholastic-term1" also takes the first branch.
        String AssessmentModel = subjectsArrayList.get(position).getAssessmentModel();

        // Models containing "co-scholastic" or "discipline" show the stored grade text instead of
        // marks.
        if (AssessmentModel.contains("co-scholastic")) {
            holder.tvSubject.setText(subjectsArrayList.get(position).getName());
            holder.tvMarks.setText(subjectsArrayList.get(position).getGrade());
        } else if (AssessmentModel.contains("discipline")) {
            holder.tvSubject.setText(subjectsArrayList.get(position).getName());
            holder.tvMarks.setText(subjectsArrayList.get(position).getGrade());
        } else {
            // All other models show marks as a fraction; for example, obtained 45 and total 50 are
            // displayed as "45/50".
            holder.tvSubject.setText(subjectsArrayList.get(position).getName());
            holder.tvMarks.setText(String.valueOf(subjectsArrayList.get(position).getObtainedMarks()) + "/" +
                    String.valueOf(subjectsArrayList.get(position).getTotalMarks()));
        }
    }

    @Override
    public int getItemCount() {
        return subjectsArrayList.size();
    }

    /**
     * Looks up the two text views once per inflated row and reuses them on every rebind.
     */
    class GetAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tvSubject, tvMarks;

        public GetAdapterHolder(View itemView) {
            super(itemView);

            tvSubject = itemView.findViewById(R.id.tvSubject);
            tvMarks = itemView.findViewById(R.id.tvMarks);
            // The whole row is the click target, so the id passed to the listener is the row
            // root's id.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so the list must still hold an element at that
            // index when the user taps.
            onClickJobListener.onClickJob(getLayoutPosition(), v.getId(),
                    subjectsArrayList.get(getLayoutPosition()));
        }
    }

    /**
     * Callers implement this to react to a tapped mark-sheet row.
     */
    public interface OnClickJobListener {
        void onClickJob(int position, int id, Subjects positionModel);
    }
}
