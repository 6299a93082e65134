/*
 * Shows TransactionList entries as adapter_transaction_list rows holding the receipt id, total
 * paid amount and payment date, with the receipt id drawn in a randomly chosen color. The field
 * named transactionFeesDetails holds these TransactionList items. Binding, counting and clicks all
 * index that one list, which is the caller's own reference. A tap on the llRows container hands
 * the position, container id and entry to the listener.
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
import com.alvolia.models.TransactionList;

import java.util.ArrayList;
import java.util.Random;

public class TransactionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<TransactionList> transactionFeesDetails;
    private OnClickJobListener onClickJobListener;

    public TransactionListAdapter(Context context, ArrayList<TransactionList> transactionFeesDetails, OnClickJobListener onClickJobListener) {
        this.context = context;
        this.transactionFeesDetails = transactionFeesDetails;
        this.onClickJobListener = onClickJobListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GetAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_transaction_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GetAdapterHolder getAdapterHolder = (GetAdapterHolder) holder;
        Random rnd = new Random();
        // Each channel adds nextInt(155), which is 0 to 154, to a floor of 100, 8 or 1, giving red
        // 100–254, green 8–162 and blue 1–155; the color is redrawn on each bind, so the same
        // receipt can change color when rebound.
        int color = Color.rgb(100 + rnd.nextInt(155), 8 + rnd.nextInt(155), 1 + rnd.nextInt(155));

        getAdapterHolder.tvRecNo.setTextColor(color);
        getAdapterHolder.tvRecNo.setText(transactionFeesDetails.get(position).getReceiptId());
        getAdapterHolder.tvPaidAmount.setText(transactionFeesDetails.get(position).getTotalPaidAmount());
        getAdapterHolder.tvPaymentDate.setText(transactionFeesDetails.get(position).getPaymentDate());
    }

    @Override
    public int getItemCount() {
        return transactionFeesDetails.size();
    }

    class GetAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvRecNo, tvPaidAmount, tvPaymentDate;
        private LinearLayout llRows;

        public GetAdapterHolder(View itemView) {
            super(itemView);
            tvRecNo = itemView.findViewById(R.id.tvRecNo);
            tvPaidAmount = itemView.findViewById(R.id.tvPaidAmount);
            tvPaymentDate = itemView.findViewById(R.id.tvPaymentDate);
            llRows = itemView.findViewById(R.id.llRows);
            // Only llRows gets this listener, so onClick always receives that view and reports its
            // id.
            llRows.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The index is read at tap time from getLayoutPosition and also used to look up the
            // entry that is passed on.
            onClickJobListener.onClickJob(getLayoutPosition(), view.getId(), transactionFeesDetails.get(getLayoutPosition()));
        }
    }

    public interface OnClickJobListener {
        void onClickJob(int position, int id, TransactionList transactionFeesDetail);
    }
}
