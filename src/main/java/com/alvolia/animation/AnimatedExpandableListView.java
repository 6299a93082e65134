/*
 * Extends ExpandableListView with expand and collapse calls. Expanding opens the group and then
 * fades the whole list view from 30% to full opacity over 250 ms. Collapsing closes the group at
 * once, with no animation. The nested adapter sends the standard child callbacks to
 * getRealChildView and getRealChildrenCount, which a subclass must implement.
 */
package com.alvolia.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView whose groups open and close with their children fading in.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    private static final long ANIMATION_DURATION = 250;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean expandGroupWithAnimation(int groupPos) {
        // expandGroup returns false when the group was already open; the fade below still plays in
        // that case.
        boolean expanded = expandGroup(groupPos);
        // The animation is applied to the whole list view, not only to the new children.
        // startAnimation returns at once, so the group is already expanded while the fade plays.
        AlphaAnimation fade = new AlphaAnimation(0.3f, 1f);
        fade.setDuration(ANIMATION_DURATION);
        startAnimation(fade);
        return expanded;
    }

    public boolean collapseGroupWithAnimation(int groupPos) {
        // The group closes at once. The result is collapseGroup's, which is false if the group was
        // already collapsed.
        return collapseGroup(groupPos);
    }

    /**
     * An adapter whose children come from getRealChildView and getRealChildrenCount.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                       ViewGroup parent) {
            // A plain pass-through, so convertView recycling depends entirely on what
            // getRealChildView does with it.
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
