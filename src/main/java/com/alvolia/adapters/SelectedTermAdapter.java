/*
 * Specializes TermRowAdapter for Assessments by using each assessment's display name as its row
 * label. The nested listener fixes the generic listener type to Assessments.
 */
package com.alvolia.adapters;

import android.content.Context;

import com.alvolia.models.Assessments;

import java.util.ArrayList;

public class SelectedTermAdapter extends TermRowAdapter<Assessments> {

    public SelectedTermAdapter(Context context, ArrayList<Assessments> assessmentsArrayList,
                               OnClickJobListener onClickJobListener) {
        super(context, assessmentsArrayList, onClickJobListener);
    }

    @Override
    protected String label(Assessments assessment) {
        return assessment.getDisplayName();
    }

    /**
     * Lets callers implement a listener typed to Assessments without repeating the generic
     * parameter.
     */
    public interface OnClickJobListener extends TermRowAdapter.OnClickJobListener<Assessments> {
    }
}
