/*
 * Lists InstallmentEntity names in adapter_installment_details rows. A tap on a row's linear_bg
 * forwards the entity's id, name, total fee as a string and position to the ILinearInstallment
 * callback. That callback is registered afterwards through setOnSelectList rather than in the
 * constructor.
 */
package com.alvolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.R;
import com.alvolia.interfaces.ILinearInstallment;
import com.alvolia.models.InstallmentEntity;
import com.alvolia.widget.CustomTextViewMedium;

import java.util.ArrayList;

public class LinearInstallmentDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnClickJobListener onClickJobListener;
    private ArrayList<InstallmentEntity> entityArrayList;
    /**
     * Stays null until setOnSelectList is called; until then, taps on rows are ignored.
     */
    private ILinearInstallment linearInstallment;

    public interface OnClickJobListener {
        void onClickJob(int position, int id, InstallmentEntity installmentEntity);
    }

    public LinearInstallmentDetailsAdapter(Context context, ArrayList<InstallmentEntity> entityArrayList) {
        this.context = context;
        this.entityArrayList = entityArrayList;
        this.onClickJobListener = onClickJobListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GetAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_installment_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GetAdapterHolder getAdapterHolder = (GetAdapterHolder) holder;

        getAdapterHolder.txt_view_name.setText("" + entityArrayList.get(position).getName());
        // Marks the name view as selected, which a TextView needs before it will scroll marquee
        // text, if its layout enables marquee.
        getAdapterHolder.txt_view_name.setSelected(true);

        // A fresh listener is attached on every bind and captures the position value of that bind,
        // replacing any listener left from an earlier bind of this holder.
        getAdapterHolder.linear_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check means taps do nothing until a callback has been registered. The
                // total fee is passed as its String.valueOf form.
                if (linearInstallment != null)
                    linearInstallment.linearInstallment(entityArrayList.get(position).get_id(), entityArrayList.get(position).getName(), String.valueOf(entityArrayList.get(position).getTotalFee()), position);
            }
        });
    }

    /**
     * Can be called after the adapter is attached; each click reads this field at the moment it
     * happens, so a later call takes effect without rebinding.
     */
    public void setOnSelectList(ILinearInstallment linearInstallment) {
        this.linearInstallment = linearInstallment;
    }

    @Override
    public int getItemCount() {
        return entityArrayList.size();
    }

    /**
     * Unlike the other adapters' holders, this one sets no click listener itself; clicks are wired
     * in onBindViewHolder.
     */
    class GetAdapterHolder extends RecyclerView.ViewHolder {
        public CustomTextViewMedium txt_view_name;
        public LinearLayout linear_bg;

        public GetAdapterHolder(@NonNull View itemView) {
            super(itemView);
            txt_view_name = itemView.findViewById(R.id.txt_view_name);
            linear_bg = itemView.findViewById(R.id.linear_bg);
        }
    }
}
