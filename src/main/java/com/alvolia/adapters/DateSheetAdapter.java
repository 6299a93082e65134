package com.alvolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.R;
import com.alvolia.models.DateSheet;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Shows each DateSheet as one adapter_circular row. The list is kept by reference, not copied, so
 * the caller must notify the adapter after changing it.
 */
public class DateSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<DateSheet> dateSheetArrayList;
    private OnClickJobListener onClickJobListener;

    public DateSheetAdapter(Context context, ArrayList<DateSheet> dateSheetArrayList, OnClickJobListener onClickJobListener) {
        this.context = context;
        this.dateSheetArrayList = dateSheetArrayList;
        this.onClickJobListener = onClickJobListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself; the parent only supplies
        // layout params.
        return new GetAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_circular, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a GetAdapterHolder for every viewType.
        GetAdapterHolder getAdapterHolder = (GetAdapterHolder) holder;
        getAdapterHolder.tvHomeWork.setText(dateSheetArrayList.get(position).getTitle());
        getAdapterHolder.tvType.setText(dateSheetArrayList.get(position).getNotificationType());
        getAdapterHolder.tvDate.setText(dateSheetArrayList.get(position).getAssignmentDate());
        getAdapterHolder.tvClass.setText(dateSheetArrayList.get(position).getSubject());

        // Set on every bind so a recycled row never keeps an image left by an earlier item.
        getAdapterHolder.cimvUser.setImageResource(R.drawable.ic_person);
    }

    @Override
    public int getItemCount() {
        return dateSheetArrayList.size();
    }

    class GetAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CircleImageView cimvUser;
        public TextView tvHomeWork, tvDate, tvType, tvClass;
        public LinearLayout llCircular;

        public GetAdapterHolder(View itemView) {
            super(itemView);
            cimvUser = itemView.findViewById(R.id.cimvUser);
            tvHomeWork = itemView.findViewById(R.id.tvHomeWork);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvType = itemView.findViewById(R.id.tvType);
            tvClass = itemView.findViewById(R.id.tvClass);

            llCircular = itemView.findViewById(R.id.llCircular);
            // Only llCircular gets this listener, so the id passed to onClickJob is always
            // R.id.llCircular.
            llCircular.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The item is looked up by its layout position at click time, not by the position it
            // was bound with.
            onClickJobListener.onClickJob(getLayoutPosition(), view.getId(), dateSheetArrayList.get(getLayoutPosition()));

        }
    }

    public interface OnClickJobListener {
        void onClickJob(int position, int id, DateSheet dateSheet);
    }
}
