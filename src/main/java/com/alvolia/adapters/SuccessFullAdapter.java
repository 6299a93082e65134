/*
 * Shows completed payment entries as rows of adapter_successfull, with the student name and
 * optional enrollment number, the paid amount, the first comma-separated part of the entry name,
 * and a logo. A logo URL is loaded through Picasso with nav_logo as both placeholder and error
 * image; a missing URL shows nav_logo directly. The list is held by reference, and taps on each
 * row's ll_successfull_entry container reach the listener with the position, the view id and the
 * SuccessFullList.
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
import com.alvolia.models.SuccessFullList;
import com.alvolia.widget.CustomTextView;
import com.alvolia.widget.CustomTextViewMedium;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Covers deprecation warnings such as the one from Resources.getDrawable(int) in the fallback
 * branch.
 */
@SuppressWarnings("deprecation")
public class SuccessFullAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<SuccessFullList> successFullLists;
    private OnClickJobListener onClickJobListener;

    public SuccessFullAdapter(Context context, ArrayList<SuccessFullList> successFullLists,
                              OnClickJobListener onClickJobListener) {
        this.context = context;
        this.successFullLists = successFullLists;
        this.onClickJobListener = onClickJobListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GetAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_successfull, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        GetAdapterHolder getAdapterHolder = (GetAdapterHolder) holder;

        // Without an enrollment number only the student name is shown; otherwise it reads "Name,
        // Number", for example "Ravi, 2210".
        if (successFullLists.get(position).getStudentEnrollmentNumber() == null) {
            getAdapterHolder.txt_view_date.setText(successFullLists.get(position).getStudentName());
        } else {
            getAdapterHolder.txt_view_date.setText(successFullLists.get(position).getStudentName() + ", " +
                    successFullLists.get(position).getStudentEnrollmentNumber());
        }
        // The amount is prefixed with a currency sign and a space, and a null amount is shown as
        // "null" because of string concatenation.
        getAdapterHolder.txt_view_money.setText("\u20B9 " + successFullLists.get(position).getPaidAmount());

        // Everything after the first comma is dropped; for example, "Exam Fee, Annual" is shown as
        // "Exam Fee", and a name with no comma is shown whole.
        String[] nameParts = successFullLists.get(position).getName().split(",");
        if (nameParts.length > 1) {
            getAdapterHolder.txt_view_name.setText("" + nameParts[0]);
        } else {
            getAdapterHolder.txt_view_name.setText("" + nameParts[0]);
        }

        // The image is resized to 60×60 pixels, and nav_logo stays visible both while it loads and
        // if the load fails.
        if (successFullLists.get(position).getLogo() != null) {
            Picasso.get()
                    .load(successFullLists.get(position).getLogo())
                    .placeholder(R.mipmap.nav_logo)
                    .error(R.mipmap.nav_logo)
                    .resize(60, 60)
                    .into(getAdapterHolder.image_item);
        } else {
            // A null logo URL skips Picasso and sets the default drawable immediately.
            getAdapterHolder.image_item.setImageDrawable(context.getResources().getDrawable(R.mipmap.nav_logo));
        }
    }

    @Override
    public int getItemCount() {
        return successFullLists.size();
    }


    /**
     * Holds the row's views. Only ll_successfull_entry receives clicks, so the listener always
     * gets that view's id.
     */
    class GetAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CustomTextView txt_view_date, txt_view_money;
        CustomTextViewMedium txt_view_name;
        ImageView image_item;
        LinearLayout ll_successfull_entry;

        public GetAdapterHolder(@NonNull View itemView) {
            super(itemView);

            txt_view_date = itemView.findViewById(R.id.txt_view_date);
            txt_view_money = itemView.findViewById(R.id.txt_view_money);
            txt_view_name = itemView.findViewById(R.id.txt_view_name);
            image_item = itemView.findViewById(R.id.image_item);
            ll_successfull_entry = itemView.findViewById(R.id.ll_successfull_entry);

            ll_successfull_entry.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is resolved at tap time, so it indexes the list as it currently stands.
            onClickJobListener.onClickJob(getLayoutPosition(), v.getId(),
                    successFullLists.get(getLayoutPosition()));
        }
    }


    /**
     * Receives taps on completed entries.
     */
    public interface OnClickJobListener {
        void onClickJob(int position, int id, SuccessFullList positionModel);
    }
}
