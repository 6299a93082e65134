/*
 * Specializes the generic DiaryAdapter for ELearning items by handing the list and click listener
 * straight to it, so all binding and click handling come from that superclass.
 */
package com.alvolia.adapters;

import android.content.Context;

import com.alvolia.models.ELearning;

import java.util.ArrayList;

/**
 * Shows e-learning entries in adapter_circular rows.
 */
public class ELearningAdapter extends DiaryAdapter<ELearning> {

    /**
     * Narrows the superclass listener to ELearning items and adds no methods of its own.
     */
    public interface OnClickJobListener extends DiaryAdapter.OnClickJobListener<ELearning> {
    }

    public ELearningAdapter(Context context, ArrayList<ELearning> eLearningArrayList, OnClickJobListener onClickJobListener) {
        super(context, eLearningArrayList, onClickJobListener);
    }
}
