/*
 * Renders notices as rows of adapter_notice, filling four text fields from each Notice and setting
 * a fixed avatar image. The notice list is kept by reference and read directly for both counting
 * and binding. Taps on a row's llNotice container go to the listener with the layout position, the
 * tapped view's id and the matching Notice.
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
import com.alvolia.models.Notice;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Notice> noticeArrayList;
    private OnClickJobListener onClickJobListener;

    public NoticeAdapter(Context context, ArrayList<Notice> noticeArrayList,
                         OnClickJobListener onClickJobListener) {
        this.context = context;
        this.noticeArrayList = noticeArrayList;
        this.onClickJobListener = onClickJobListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GetAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notice, parent, false));
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mainHolder, int position) {
        final GetAdapterHolder holder = (GetAdapterHolder) mainHolder;

        // The title goes into tvHomeWork and the subject into tvClass, so these view names do not
        // match the fields they show.
        holder.tvHomeWork.setText(noticeArrayList.get(position).getTitle());
        holder.tvType.setText(noticeArrayList.get(position).getNotificationType());
        holder.tvDate.setText(noticeArrayList.get(position).getAssignmentDate());
        holder.tvClass.setText(noticeArrayList.get(position).getSubject());
        // Every row gets the same person drawable; the Notice data does not supply an avatar here.
        holder.cimvUser.setImageResource(R.drawable.ic_person);
    }

    @Override
    public int getItemCount() {
        return noticeArrayList.size();
    }

    class GetAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CircleImageView cimvUser;
        public TextView tvHomeWork, tvDate, tvType, tvClass;
        public LinearLayout llNotice;

        public GetAdapterHolder(View itemView) {
            super(itemView);

            cimvUser = itemView.findViewById(R.id.cimvUser);
            tvHomeWork = itemView.findViewById(R.id.tvHomeWork);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvType = itemView.findViewById(R.id.tvType);
            tvClass = itemView.findViewById(R.id.tvClass);
            llNotice = itemView.findViewById(R.id.llNotice);

            // Only llNotice is registered, so the id the listener receives is always
            // R.id.llNotice.
            llNotice.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is evaluated when the tap happens, so it reflects the row's
            // current place in the layout rather than the position it was bound at.
            onClickJobListener.onClickJob(getLayoutPosition(), v.getId(),
                    noticeArrayList.get(getLayoutPosition()));
        }
    }

    /**
     * Receives notice taps.
     */
    public interface OnClickJobListener {
        void onClickJob(int position, int id, Notice positionModel);
    }

}
