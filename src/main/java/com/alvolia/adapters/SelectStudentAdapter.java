/*
 * Lists student choices as rows of adapter_select_student, binding the enrollment number, student
 * name and school name from each SelectStudent.Student. Each holder registers both the row
 * container and a remove icon with one shared click handler. The listener receives the position,
 * the tapped view's id and the student, and uses the id to tell a selection from a removal. The
 * student list is held by reference.
 */
package com.alvolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.R;
import com.alvolia.models.SelectStudent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class SelectStudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<SelectStudent.Student> studentArrayList;
    private OnClickJobListener onClickJobListener;

    public SelectStudentAdapter(Context context, ArrayList<SelectStudent.Student> studentArrayList,
                                OnClickJobListener onClickJobListener) {
        this.context = context;
        this.studentArrayList = studentArrayList;
        this.onClickJobListener = onClickJobListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GetAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_student, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mainHolder, int position) {
        final GetAdapterHolder holder = (GetAdapterHolder) mainHolder;

        // Only the three text fields are bound; ivStudent and ivRemoveStudent keep whatever their
        // layout defines.
        holder.tvEnrollmentNumber.setText(studentArrayList.get(position).getEnrollmentNumber());
        holder.tvStudent.setText(studentArrayList.get(position).getStudentName());
        holder.tvSchoolName.setText(studentArrayList.get(position).getEntityName());
    }

    @Override
    public int getItemCount() {
        return studentArrayList.size();
    }

    class GetAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * ivRemoveStudent is a tap target, while ivStudent is looked up but not changed by this
         * adapter.
         */
        CircleImageView ivStudent, ivRemoveStudent;
        TextView tvEnrollmentNumber, tvStudent, tvSchoolName;
        RelativeLayout rlSelectStudent;

        public GetAdapterHolder(View itemView) {
            super(itemView);

            ivStudent = itemView.findViewById(R.id.ivStudent);
            ivRemoveStudent = itemView.findViewById(R.id.ivRemoveStudent);
            tvEnrollmentNumber = itemView.findViewById(R.id.tvEnrollmentNumber);
            tvStudent = itemView.findViewById(R.id.tvStudent);
            tvSchoolName = itemView.findViewById(R.id.tvSchoolName);
            rlSelectStudent = itemView.findViewById(R.id.rlSelectStudent);

            // Both views share this handler, so v.getId() is R.id.rlSelectStudent for a row tap
            // and R.id.ivRemoveStudent for a remove tap.
            rlSelectStudent.setOnClickListener(this);
            ivRemoveStudent.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens, so after a removal the listener must
            // update the list and notify the adapter before the next tap to keep indexes aligned.
            onClickJobListener.onClickJob(getLayoutPosition(), v.getId(),
                    studentArrayList.get(getLayoutPosition()));
        }
    }

    /**
     * Receives both select and remove taps, told apart by the id argument.
     */
    public interface OnClickJobListener {
        void onClickJob(int position, int id, SelectStudent.Student positionModel);
    }

}
