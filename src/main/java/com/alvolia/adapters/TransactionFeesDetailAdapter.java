/*
 * Lists TransactionFeesDetail records in a RecyclerView. Each adapter_transaction_fee_detail row
 * is filled with the fee head, payment mode, payable amount, paid amount and month, and the fee
 * head text is tinted a random color. Rows read directly from the list given to the constructor at
 * bind time and at click time, so any change to that list needs an adapter notify. A tap on the
 * row container reports its position, the container's id and the matching record to the listener.
 */
package com.alvolia.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.R;
import com.alvolia.models.TransactionFeesDetail;

import java.util.ArrayList;
import java.util.Random;

public class TransactionFeesDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<TransactionFeesDetail> transactionFeesDetails;
    private OnClickJobListener onClickJobListener;

    public TransactionFeesDetailAdapter(Context context, ArrayList<TransactionFeesDetail> transactionFeesDetails, OnClickJobListener onClickJobListener) {
        this.context = context;
        this.transactionFeesDetails = transactionFeesDetails;
        this.onClickJobListener = onClickJobListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GetAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_transaction_fee_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GetAdapterHolder getAdapterHolder = (GetAdapterHolder) holder;
        // A new Random and a new color are made on every bind, so a row that is recycled or
        // rebound after scrolling can come back in a different color.
        Random rnd = new Random();
        // nextInt(155) yields 0 to 154, so red falls in 100–254, green in 8–162 and blue in 1–155;
        // for example, draws of 0, 77 and 154 give rgb(100, 85, 155).
        int color = Color.rgb(100 + rnd.nextInt(155), 8 + rnd.nextInt(155), 1 + rnd.nextInt(155));

        getAdapterHolder.tvDues.setTextColor(color);
        getAdapterHolder.tvDues.setText(transactionFeesDetails.get(position).getFeeHead());
        getAdapterHolder.tvMode.setText(transactionFeesDetails.get(position).getPaymentMode());
        getAdapterHolder.tvFees.setText(transactionFeesDetails.get(position).getPayableAmount());
        getAdapterHolder.tvPaid.setText(transactionFeesDetails.get(position).getPaidAmount());
        getAdapterHolder.tvMonth.setText(transactionFeesDetails.get(position).getMonth());
    }

    @Override
    public int getItemCount() {
        return transactionFeesDetails.size();
    }

    class GetAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvDues, tvMode, tvFees, tvPaid, tvBalance, tvMonth;
        private LinearLayout llFeeDetail;

        public GetAdapterHolder(View itemView) {
            super(itemView);
            tvDues = itemView.findViewById(R.id.tvDues);
            tvMode = itemView.findViewById(R.id.tvMode);
            tvFees = itemView.findViewById(R.id.tvFees);
            tvPaid = itemView.findViewById(R.id.tvPaid);
            tvBalance = itemView.findViewById(R.id.tvBalance);
            tvMonth = itemView.findViewById(R.id.tvMonth);
            llFeeDetail = itemView.findViewById(R.id.llFeeDetail);
            // Only llFeeDetail gets this listener, so onClick always receives that view and
            // reports its id.
            llFeeDetail.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition gives the row's position as currently laid out, and it is used
            // both as the reported index and to fetch the record.
            onClickJobListener.onClickJob(getLayoutPosition(), view.getId(), transactionFeesDetails.get(getLayoutPosition()));
        }
    }

    public interface OnClickJobListener {
        void onClickJob(int position, int id, TransactionFeesDetail transactionFeesDetail);
    }
}
