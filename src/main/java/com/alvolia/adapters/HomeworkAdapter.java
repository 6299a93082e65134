/*
 * Binds HomeWork items to adapter_homework rows in a RecyclerView. Each row shows the title, type,
 * date and subject, always with the same person icon. A tap on the llHomework container calls the
 * listener with the row's position, the view id and the item.
 */
package com.alvolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.R;
import com.alvolia.models.HomeWork;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class HomeworkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnClickJobListener onClickJobListener;
    private ArrayList<HomeWork> homeWorkArrayList;

    public interface OnClickJobListener {
        /**
         * The id passed in is always that of llHomework, the only view wired to this holder's
         * click handler.
         */
        void onClickJob(int position, int id, HomeWork homeWork);
    }

    public HomeworkAdapter(Context context, ArrayList<HomeWork> homeWorkArrayList, OnClickJobListener onClickJobListener) {
        this.context = context;
        this.homeWorkArrayList = homeWorkArrayList;
        this.onClickJobListener = onClickJobListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GetAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_homework, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GetAdapterHolder getAdapterHolder = (GetAdapterHolder) holder;

        // Each text view is filled straight from a getter with no null handling; a null value just
        // leaves the TextView empty.
        getAdapterHolder.tvHomeWork.setText(homeWorkArrayList.get(position).getTitle());
        getAdapterHolder.tvType.setText(homeWorkArrayList.get(position).getNotificationType());
        getAdapterHolder.tvDate.setText(homeWorkArrayList.get(position).getAssignmentDate());
        getAdapterHolder.tvClass.setText(homeWorkArrayList.get(position).getSubject());
        // The avatar is a fixed drawable for every row; no per-item image is loaded.
        getAdapterHolder.cimvUser.setImageResource(R.drawable.ic_person);
    }

    @Override
    public int getItemCount() {
        return homeWorkArrayList.size();
    }

    class GetAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CircleImageView cimvUser;
        public TextView tvHomeWork;
        public TextView tvDate;
        public TextView tvType;
        public TextView tvClass;
        public LinearLayout llHomework;

        public GetAdapterHolder(@NonNull View itemView) {
            super(itemView);
            cimvUser = itemView.findViewById(R.id.cimvUser);
            tvHomeWork = itemView.findViewById(R.id.tvHomeWork);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvType = itemView.findViewById(R.id.tvType);
            tvClass = itemView.findViewById(R.id.tvClass);
            llHomework = itemView.findViewById(R.id.llHomework);
            // The listener is attached once per holder, when it is created, and is reused across
            // rebinds.
            llHomework.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is read at tap time, so the item matches the row's current
            // position rather than the one it had when bound.
            onClickJobListener.onClickJob(getLayoutPosition(), v.getId(), homeWorkArrayList.get(getLayoutPosition()));
        }
    }
}
