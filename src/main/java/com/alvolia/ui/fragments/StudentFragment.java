/*
 * Shows the registration number, roll number and name saved in app preferences in three text
 * views, with no network calls. onInit runs the steps in order: find the views, read the values,
 * then write them, since setData needs both. viewOfLayout, inherited from BaseFragment, must
 * already hold the inflated layout when onInit runs.
 */
package com.alvolia.ui.fragments;

import android.widget.TextView;

import com.alvolia.R;
import com.alvolia.config.App;

public class StudentFragment extends BaseFragment {

    private static final String TAG = StudentFragment.class.getName();
    TextView tvRegNo;
    TextView tvRollNo;
    TextView tvName;
    String regNo;
    String rollNo;
    String name;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_student;
    }

    @Override
    protected void onInit() {
        findViewByIds();
        getData();
        setData();
    }

    @Override
    protected void onSuccessResponse(String tag, boolean isRunning) {

    }

    private void findViewByIds() {
        tvRegNo = viewOfLayout.findViewById(R.id.tvRegNo);
        tvRollNo = viewOfLayout.findViewById(R.id.tvRollNo);
        tvName = viewOfLayout.findViewById(R.id.tvName);
    }

    private void getData() {
        // Any missing key reads as "", so its view is shown empty.
        regNo = App.getAppPreference().getSavedString("RegNo", "");
        rollNo = App.getAppPreference().getSavedString("RollNo", "");
        name = App.getAppPreference().getSavedString("Name", "");
    }

    private void setData() {
        tvRegNo.setText(regNo);
        tvRollNo.setText(rollNo);
        tvName.setText(name);
    }
}
