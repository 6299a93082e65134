/*
 * Specializes the generic DiaryAdapter for Syllabus items, passing the context, list and listener
 * unchanged to its constructor.
 */
package com.alvolia.adapters;

import android.content.Context;

import com.alvolia.models.Syllabus;

import java.util.ArrayList;

public class SyllabusAdapter extends DiaryAdapter<Syllabus> {

    public SyllabusAdapter(Context context, ArrayList<Syllabus> syllabusArrayList, OnClickJobListener onClickJobListener) {
        super(context, syllabusArrayList, onClickJobListener);
    }

    /**
     * Fixes the parent listener's item type to Syllabus, so callers implement a non-generic
     * interface.
     */
    public interface OnClickJobListener extends DiaryAdapter.OnClickJobListener<Syllabus> {
    }
}
