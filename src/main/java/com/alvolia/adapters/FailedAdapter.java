/*
 * Binds FailedList records to adapter_failed rows in a RecyclerView. Each row shows the student
 * line, the paid amount in rupees, the first comma-separated part of the name and a logo. A tap on
 * the row's ll_pending_entry container reports the row's position, the tapped view id and its
 * record to the OnClickJobListener supplied at construction.
 */
package com.alvolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.R;
import com.alvolia.models.FailedList;
import com.alvolia.widget.CustomTextView;
import com.alvolia.widget.CustomTextViewMedium;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FailedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnClickJobListener onClickJobListener;
    private ArrayList<FailedList> failedLists;

    /**
     * Receives the layout position, the clicked view's id (always ll_pending_entry here) and the
     * matching list item.
     */
    public interface OnClickJobListener {
        void onClickJob(int position, int id, FailedList failedList);
    }

    public FailedAdapter(Context context, ArrayList<FailedList> failedLists, OnClickJobListener onClickJobListener) {
        this.context = context;
        this.failedLists = failedLists;
        this.onClickJobListener = onClickJobListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GetAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_failed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GetAdapterHolder getAdapterHolder = (GetAdapterHolder) holder;
        // With no enrollment number only the student name is shown; otherwise both are shown, e.g.
        // name and 42 give "name, 42".
        if (failedLists.get(position).getStudentEnrollmentNumber() == null) {
            getAdapterHolder.txt_view_date.setText(failedLists.get(position).getStudentName());
        }
        else {
            getAdapterHolder.txt_view_date.setText(failedLists.get(position).getStudentName() + ", " + failedLists.get(position).getStudentEnrollmentNumber());
        }

        // Prefixes the amount with the Indian rupee sign and a space, e.g. 500 becomes "₹ 500".
        getAdapterHolder.txt_view_money.setText("\u20B9 " + failedLists.get(position).getPaidAmount());

        // Only the text before the first comma is displayed, whichever branch runs; for example
        // "Main Branch, City" shows "Main Branch". getName must not be null.
        String[] nameParts = failedLists.get(position).getName().split(",");


        if (nameParts.length>1)
        {

            getAdapterHolder.txt_view_name.setText("" + nameParts[0]);
        }
        else
        {
            getAdapterHolder.txt_view_name.setText("" + nameParts[0]);
        }

        if (failedLists.get(position).getLogo() != null) {
            // Picasso shows nav_logo while loading, then scales the image to 60×60 pixels before
            // setting it.
            Picasso.get().load(failedLists.get(position).getLogo()).placeholder(R.mipmap.nav_logo).resize(60, 60).into(getAdapterHolder.image_item);
        }
        else {
            // Setting the fallback explicitly keeps a recycled row from showing the previous
            // item's logo.
            getAdapterHolder.image_item.setImageDrawable(context.getResources().getDrawable(R.mipmap.nav_logo));
        }
    }

    @Override
    public int getItemCount() {
        return failedLists.size();
    }

    /**
     * Holds one row's views. The click listener is attached once, when the holder is created,
     * rather than on each bind.
     */
    class GetAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CustomTextView txt_view_date;
        CustomTextView txt_view_money;
        CustomTextViewMedium txt_view_name;
        ImageView image_item;
        LinearLayout ll_pending_entry;

        public GetAdapterHolder(@NonNull View itemView) {
            super(itemView);
            txt_view_date = itemView.findViewById(R.id.txt_view_date);
            txt_view_money = itemView.findViewById(R.id.txt_view_money);
            txt_view_name = itemView.findViewById(R.id.txt_view_name);
            image_item = itemView.findViewById(R.id.image_item);
            ll_pending_entry = itemView.findViewById(R.id.ll_pending_entry);
            ll_pending_entry.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is read at click time, so the item passed is whatever currently
            // sits at that position in failedLists.
            onClickJobListener.onClickJob(getLayoutPosition(), v.getId(), failedLists.get(getLayoutPosition()));
        }
    }
}
