/*
 * Lists institutes in adapter_institute_list rows. Each row shows a logo loaded with Picasso, or
 * nav_logo when the logo string is empty, and a name followed by the Qac value in brackets. Any
 * text after the first comma in the institute's name is shown as the address line. A tap on
 * liner_bg reports the position, view id and item to the listener passed at construction.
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
import com.alvolia.models.InstituteList;
import com.alvolia.widget.CustomTextView;
import com.alvolia.widget.CustomTextViewMedium;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class InstituteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnClickJobListener onClickJobListener;
    private ArrayList<InstituteList> instituteLists;

    public interface OnClickJobListener {
        void onClickJob(int position, int id, InstituteList instituteList);
    }

    public InstituteListAdapter(Context context, ArrayList<InstituteList> instituteLists, OnClickJobListener onClickJobListener) {
        this.context = context;
        this.instituteLists = instituteLists;
        this.onClickJobListener = onClickJobListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GetAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_institute_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GetAdapterHolder getAdapterHolder = (GetAdapterHolder) holder;

        // getLogo must be non-null, since equalsIgnoreCase is called on it directly; only an empty
        // string selects the fallback image.
        if (!instituteLists.get(position).getLogo().equalsIgnoreCase("")) {
            // Trims the URL and replaces each space with %20 so it loads as a valid path. Picasso
            // resizes the result to 500×500 and shows nav_logo while loading.
            Picasso.get().load(instituteLists.get(position).getLogo().trim().replace(" ","%20")).resize(500, 500).placeholder(R.mipmap.nav_logo).into(getAdapterHolder.iv_item);
        }
        else {
            getAdapterHolder.iv_item.setImageResource(R.mipmap.nav_logo);
        }

        // The name is trimmed before splitting on commas; the first segment becomes the displayed
        // name and the rest become the address.
        String[] nameParts = instituteLists.get(position).getName().trim().split(",");

        if (nameParts.length > 1) {
            // For "Oak School, Main Road, Pune" with Qac Q1 this shows "Oak School (Q1)".
            getAdapterHolder.txt_view_name.setText("" + nameParts[0].trim() + " (" + instituteLists.get(position).getQac() + ")");
            String address = "";
            for (int j = 1; j < nameParts.length; j++) {
                // Each remaining segment is trimmed and followed by a comma, so the example builds
                // "Main Road,Pune," with no spaces after the commas.
                address = address + nameParts[j].trim() + ",";
            }
            if (address.endsWith(",")) {
                // Drops the final comma added by the loop, leaving "Main Road,Pune".
                address = address.substring(0, address.length() - 1);
            }
            getAdapterHolder.txt_view_address.setText("" + address);
        }
        else {
            getAdapterHolder.txt_view_name.setText("" + nameParts[0].trim() + " (" + instituteLists.get(position).getQac() + ")");
            // The address is cleared explicitly so a recycled row never keeps the previous
            // institute's address.
            getAdapterHolder.txt_view_address.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return instituteLists.size();
    }

    class GetAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CustomTextView txt_view_name;
        public CustomTextViewMedium txt_view_address;
        public ImageView iv_item;
        public LinearLayout liner_bg;

        public GetAdapterHolder(@NonNull View itemView) {
            super(itemView);
            txt_view_name = itemView.findViewById(R.id.txt_view_name);
            txt_view_address = itemView.findViewById(R.id.txt_view_address);
            iv_item = itemView.findViewById(R.id.iv_item);
            liner_bg = itemView.findViewById(R.id.liner_bg);
            // The click listener is attached once per holder, at creation.
            liner_bg.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onClickJobListener.onClickJob(getLayoutPosition(), v.getId(), instituteLists.get(getLayoutPosition()));
        }
    }
}
