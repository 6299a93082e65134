/*
 * Supplies TermRowAdapter with the row text for each academic result, taken from its assessment
 * group. Inflating, binding and click dispatch all happen in TermRowAdapter.
 */
package com.alvolia.adapters;

import android.content.Context;

import com.alvolia.models.ViewStudent;

import java.util.ArrayList;

/**
 * Shows each report card of the student's record by its assessment group.
 */
public class AssessmentAdapter extends TermRowAdapter<ViewStudent.AcademicResult> {

    public AssessmentAdapter(Context context, ArrayList<ViewStudent.AcademicResult> academicResults,
                             OnClickJobListener onClickJobListener) {
        super(context, academicResults, onClickJobListener);
    }

    @Override
    protected String label(ViewStudent.AcademicResult academicResult) {
        return academicResult.getAssessmentGroup();
    }

    /**
     * Fixes the listener's type to AcademicResult, so onClickJob receives the row position, the
     * clicked view's id and that row's result.
     */
    public interface OnClickJobListener extends TermRowAdapter.OnClickJobListener<ViewStudent.AcademicResult> {
    }
}
