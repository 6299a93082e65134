/*
 * Adds nothing to DiaryAdapter but the Circular type: each row shows a circular's title, type,
 * date and subject, and a click passes the tapped Circular to the listener.
 */
package com.alvolia.adapters;

import android.content.Context;

import com.alvolia.models.Circular;

import java.util.ArrayList;

/**
 * Shows each Circular as one adapter_circular row.
 */
public class CircularAdapter extends DiaryAdapter<Circular> {

    public CircularAdapter(Context context, ArrayList<Circular> circularArrayList, OnClickJobListener onClickJobListener) {
        super(context, circularArrayList, onClickJobListener);
    }

    public interface OnClickJobListener extends DiaryAdapter.OnClickJobListener<Circular> {
    }
}
