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
import com.alvolia.models.ELearning;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Shows e-learning entries in adapter_circular rows. Every row is created as a GetAdapterHolder,
 * so the cast in onBindViewHolder always holds.
 */
public class ELearningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnClickJobListener onClickJobListener;
    private ArrayList<ELearning> eLearningArrayList;

    public interface OnClickJobListener {
        void onClickJob(int position, int id, ELearning eLearning);
    }

    public ELearningAdapter(Context context, ArrayList<ELearning> eLearningArrayList, OnClickJobListener onClickJobListener) {
        this.context = context;
        this.eLearningArrayList = eLearningArrayList;
        this.onClickJobListener = onClickJobListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GetAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_circular, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GetAdapterHolder getAdapterHolder = (GetAdapterHolder) holder;

        getAdapterHolder.tvHomeWork.setText(eLearningArrayList.get(position).getTitle());
        getAdapterHolder.tvType.setText(eLearningArrayList.get(position).getNotificationType());
        // The avatar below is always the fixed ic_person drawable. It never comes from the item.
        getAdapterHolder.tvDate.setText(eLearningArrayList.get(position).getAssignmentDate());
        getAdapterHolder.tvClass.setText(eLearningArrayList.get(position).getSubject());
        getAdapterHolder.cimvUser.setImageResource(R.drawable.ic_person);
    }

    @Override
    public int getItemCount() {
        return eLearningArrayList.size();
    }

    /**
     * Looks up each row's views once per inflated row. Only llCircular takes clicks, so the id
     * passed to the listener is always that view's id.
     */
    class GetAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CircleImageView cimvUser;
        public TextView tvHomeWork;
        public TextView tvDate;
        public TextView tvType;
        public TextView tvClass;
        public LinearLayout llCircular;

        public GetAdapterHolder(@NonNull View itemView) {
            super(itemView);
            cimvUser = itemView.findViewById(R.id.cimvUser);
            tvHomeWork = itemView.findViewById(R.id.tvHomeWork);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvType = itemView.findViewById(R.id.tvType);
            tvClass = itemView.findViewById(R.id.tvClass);
            llCircular = itemView.findViewById(R.id.llCircular);
            llCircular.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition indexes eLearningArrayList directly, so the list must match what
            // is laid out when the click arrives.
            onClickJobListener.onClickJob(getLayoutPosition(), v.getId(), eLearningArrayList.get(getLayoutPosition()));
        }
    }
}
