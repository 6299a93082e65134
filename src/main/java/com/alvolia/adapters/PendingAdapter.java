/*
 * Shows pending payment entries as rows of adapter_pending, with the student name and optional
 * enrollment number, the paid amount, the first comma-separated part of the entry name, and a logo
 * image. Logos with a URL load asynchronously through Picasso; entries without one show the
 * nav_logo drawable directly. The list is held by reference, and taps on each row's
 * ll_pending_entry container are forwarded to the listener with the position, the view id and the
 * PendingList.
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
import com.alvolia.models.PendingList;
import com.alvolia.widget.CustomTextView;
import com.alvolia.widget.CustomTextViewMedium;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Suppresses warnings such as the one raised by the Resources.getDrawable(int) call used for the
 * fallback logo.
 */
@SuppressWarnings("deprecation")
public class PendingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<PendingList> pendingLists;
    private OnClickJobListener onClickJobListener;

    public PendingAdapter(Context context, ArrayList<PendingList> pendingLists,
                          OnClickJobListener onClickJobListener) {
        this.context = context;
        this.pendingLists = pendingLists;
        this.onClickJobListener = onClickJobListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GetAdapterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_pending, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final GetAdapterHolder getAdapterHolder = (GetAdapterHolder) holder;

        // A null enrollment number shows only the student name; otherwise the text is "Name,
        // Number", for example "Asha, 1042".
        if (pendingLists.get(position).getStudentEnrollmentNumber() == null) {
            getAdapterHolder.txt_view_date.setText(pendingLists.get(position).getStudentName());
        } else {
            getAdapterHolder.txt_view_date.setText(pendingLists.get(position).getStudentName() + ", " +
                    pendingLists.get(position).getStudentEnrollmentNumber());
        }
        // The amount is prefixed with a currency sign and a space. String concatenation means a
        // null amount appears as the text "null".
        getAdapterHolder.txt_view_money.setText("\u20B9 " + pendingLists.get(position).getPaidAmount());

        // Only the text before the first comma is shown; for example, "Tuition Fee, Term 2" is
        // displayed as "Tuition Fee", and a name with no comma is shown whole.
        String[] nameParts = pendingLists.get(position).getName().split(",");
        if (nameParts.length > 1) {
            getAdapterHolder.txt_view_name.setText("" + nameParts[0]);
        } else {
            getAdapterHolder.txt_view_name.setText("" + nameParts[0]);
        }

        // The logo URL is fetched and scaled to 60×60 pixels, and nav_logo is shown until the load
        // finishes.
        if (pendingLists.get(position).getLogo() != null) {
            Picasso.get()
                    .load(pendingLists.get(position).getLogo())
                    .placeholder(R.mipmap.nav_logo)
                    .resize(60, 60)
                    .into(getAdapterHolder.image_item);
        } else {
            // With no logo URL, the default drawable is set synchronously.
            getAdapterHolder.image_item.setImageDrawable(context.getResources().getDrawable(R.mipmap.nav_logo));
        }
    }

    @Override
    public int getItemCount() {
        return pendingLists.size();
    }

    /**
     * Caches the row's views. ll_pending_entry is the only click target.
     */
    class GetAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CustomTextView txt_view_date, txt_view_money;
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
            // The position is taken at tap time, so it indexes the list as it is when the tap
            // happens.
            onClickJobListener.onClickJob(getLayoutPosition(), v.getId(),
                    pendingLists.get(getLayoutPosition()));
        }
    }


    /**
     * Receives taps on pending entries.
     */
    public interface OnClickJobListener {
        void onClickJob(int position, int id, PendingList positionModel);
    }


}
