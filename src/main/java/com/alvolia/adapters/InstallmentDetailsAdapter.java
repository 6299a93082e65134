/*
 * Shows installment payment components in adapter_installment_details rows. Each row shows the
 * component's name and a worked product of its value and multiplier. A tap on the linear_bg
 * container reports the row's position, view id and item to the listener given at construction.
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
import com.alvolia.models.InstallmentInfoEntityPayment;
import com.alvolia.widget.CustomTextViewMedium;

import java.util.ArrayList;

public class InstallmentDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnClickJobListener onClickJobListener;
    private ArrayList<InstallmentInfoEntityPayment> entityPaymentList;

    public interface OnClickJobListener {
        /**
         * The id argument is always that of linear_bg, the only clickable view in this holder.
         */
        void onClickJob(int position, int id, InstallmentInfoEntityPayment installmentInfoEntityPayment);
    }

    public InstallmentDetailsAdapter(Context context, ArrayList<InstallmentInfoEntityPayment> entityPaymentList, OnClickJobListener onClickJobListener) {
        this.context = context;
        this.entityPaymentList = entityPaymentList;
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

        // Shows the calculation and its result as text; for example a value of 500 with a
        // multiplier of 3 gives "500*3= 1500". The product is computed here on every bind and is
        // never stored.
        getAdapterHolder.txt_view_value.setText("" + entityPaymentList.get(position).getValue() + "*" + entityPaymentList.get(position).getMul() + "= "+(entityPaymentList.get(position).getValue() * entityPaymentList.get(position).getMul()));
        // The empty-string prefix turns a null name into the text "null" instead of passing null
        // to setText.
        getAdapterHolder.txt_view_name.setText("" + entityPaymentList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return entityPaymentList.size();
    }

    class GetAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CustomTextViewMedium txt_view_name;
        public CustomTextViewMedium txt_view_value;
        public LinearLayout linear_bg;

        public GetAdapterHolder(@NonNull View itemView) {
            super(itemView);
            txt_view_name = itemView.findViewById(R.id.txt_view_name);
            txt_view_value = itemView.findViewById(R.id.txt_view_value);
            linear_bg = itemView.findViewById(R.id.linear_bg);
            // The listener is set once per holder and is reused whenever the row is rebound.
            linear_bg.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is taken when the tap happens, so the item passed matches the row's
            // current layout position.
            onClickJobListener.onClickJob(getLayoutPosition(), v.getId(), entityPaymentList.get(getLayoutPosition()));
        }
    }
}
