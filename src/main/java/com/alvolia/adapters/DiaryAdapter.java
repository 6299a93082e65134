/*
 * Fills each row with an item's title, notification type, assignment date and subject, and reports
 * taps on the row to the caller. onCreateViewHolder builds a GetAdapterHolder that looks up its
 * views once. onBindViewHolder refills that holder at whatever position it is reused for. A tap on
 * llCircular reaches the OnClickJobListener given at construction.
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
import com.alvolia.models.DiaryItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Shows each item of one kind of the school diary as an adapter_circular row. The list is kept by
 * reference, not copied, so the caller must notify the adapter after changing it. The context is
 * not used: rows are inflated with their parent's.
 */
public class DiaryAdapter<T extends DiaryItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<T> items;
    private OnClickJobListener<T> onClickJobListener;

    public DiaryAdapter(Context context, ArrayList<T> items, OnClickJobListener<T> onClickJobListener) {
        this.items = items;
        this.onClickJobListener = onClickJobListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the row's layout params.
        return new GetAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_circular, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates GetAdapterHolder.
        GetAdapterHolder getAdapterHolder = (GetAdapterHolder) holder;
        getAdapterHolder.tvHomeWork.setText(items.get(position).getTitle());
        getAdapterHolder.tvType.setText(items.get(position).getNotificationType());
        getAdapterHolder.tvDate.setText(items.get(position).getAssignmentDate());
        getAdapterHolder.tvClass.setText(items.get(position).getSubject());

        // Set on every bind, so a recycled row always shows ic_person.
        getAdapterHolder.cimvUser.setImageResource(R.drawable.ic_person);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static, so it reads the adapter's items and listener.
     */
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
            // Only llCircular is listened to, so the id passed on is always llCircular's.
            llCircular.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is taken at tap time, so the item matches the row's current place in
            // items.
            onClickJobListener.onClickJob(getLayoutPosition(), view.getId(), items.get(getLayoutPosition()));

        }
    }

    public interface OnClickJobListener<T> {
        void onClickJob(int position, int id, T item);
    }
}
