/*
 * Feeds an animated expandable list in which each group row shows a title taken by position from
 * groupListTitle. Its child rows show the strings stored in groupListDetail under that same title.
 * Group rows are inflated from adapter_faq and child rows from answer whenever no recycled view is
 * passed in. On every call the row's views are looked up into shared fields and then filled, and
 * the arrow icon follows the group's expanded state.
 */
package com.alvolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvolia.R;
import com.alvolia.animation.AnimatedExpandableListView;
import com.alvolia.widget.CustomTextViewMedium;

import java.util.ArrayList;
import java.util.HashMap;

public class FAQAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private Context context;
    private ArrayList<String> groupListTitle;
    /**
     * Keys must match the entries of groupListTitle exactly, because every child lookup goes from
     * position to title to this map.
     */
    private HashMap<String, ArrayList<String>> groupListDetail;
    private CustomTextViewMedium tvChildTitle;
    private CustomTextViewMedium tvGroupTitle;
    /**
     * These view fields hold only the row most recently bound; they are overwritten on every
     * getGroupView or getRealChildView call.
     */
    private ImageView ivArrowRight;

    public FAQAdapter(Context context, ArrayList<String> groupListTitle, HashMap<String, ArrayList<String>> groupListDetail) {
        this.context = context;
        this.groupListTitle = groupListTitle;
        this.groupListDetail = groupListDetail;
    }

    @Override
    public int getGroupCount() {
        // The group count comes from the map's size, while groups are fetched by index from the
        // title list, so both must hold the same number of entries.
        return this.groupListDetail.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groupListTitle.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Resolves the title at groupPosition and then indexes its list. If that title has no map
        // entry, get returns null and this throws a NullPointerException.
        return (this.groupListDetail.get(this.groupListTitle.get(groupPosition))).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String groupTitle = (String) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.adapter_faq, null, false);
        }
        // Lookup runs even for recycled views because the shared fields may still point at another
        // row's views; it must come before setText.
        findGroupIds(convertView);

        tvGroupTitle.setText(groupTitle);

        if (isExpanded) {
            // An expanded group gets the down arrow and a collapsed one the right arrow; both
            // branches set the image because recycled rows keep the last icon.
            ivArrowRight.setImageResource(R.drawable.ic_right_down);
        } else {
            ivArrowRight.setImageResource(R.drawable.ic_right_black);
        }
        return convertView;
    }

    /**
     * The animated adapter calls this in place of getChildView to build the real child rows.
     */
    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String child = (String) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.answer, null, false);
        }
        findChildIds(convertView);

        tvChildTitle.setText(child);
        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Follows the same title-to-list lookup as getChild, so it fails in the same way when a
        // title has no entry.
        return (this.groupListDetail.get(this.groupListTitle.get(groupPosition))).size();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows never report themselves as selectable, so tapping an answer does nothing.
        return false;
    }

    private void findGroupIds(View convertView) {
        tvGroupTitle = convertView.findViewById(R.id.group_title);
        ivArrowRight = convertView.findViewById(R.id.iv_arrow_right);
    }

    private void findChildIds(View convertView) {
        tvChildTitle = convertView.findViewById(R.id.child_title);
    }
}
