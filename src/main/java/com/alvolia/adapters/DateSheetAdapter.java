package com.alvolia.adapters;

import android.content.Context;

import com.alvolia.models.DateSheet;

import java.util.ArrayList;

/**
 * Shows each DateSheet as one adapter_circular row.
 */
public class DateSheetAdapter extends DiaryAdapter<DateSheet> {

    /**
     * Adds nothing to DiaryAdapter but the DateSheet type: each row shows a date sheet's title,
     * type, date and subject, and a click passes the tapped DateSheet to the listener.
     */
    public DateSheetAdapter(Context context, ArrayList<DateSheet> dateSheetArrayList, OnClickJobListener onClickJobListener) {
        super(context, dateSheetArrayList, onClickJobListener);
    }

    public interface OnClickJobListener extends DiaryAdapter.OnClickJobListener<DateSheet> {
    }
}
