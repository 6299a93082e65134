/*
 * Inflates the dashboard layout, binds its views with ButterKnife and fills in the student's name
 * and class from saved preferences. Of the click methods, eleven start an activity through open.
 * clickWebOpakListeners instead opens ApiEndPoints.SCHOLAR_WEB_OPAK_URL in a Custom Tab.
 */
package com.alvolia.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alvolia.R;
import com.alvolia.api.ApiEndPoints;
import com.alvolia.config.App;
import com.alvolia.ui.activities.AssessmentActivity;
import com.alvolia.ui.activities.AttendanceActivity;
import com.alvolia.ui.activities.CircularActivity;
import com.alvolia.ui.activities.DateSheetActivity;
import com.alvolia.ui.activities.ELearningActivity;
import com.alvolia.ui.activities.FeesActivity;
import com.alvolia.ui.activities.HomeworkActivity;
import com.alvolia.ui.activities.LibraryActivity;
import com.alvolia.ui.activities.NoticeActivity;
import com.alvolia.ui.activities.SyllabusActivity;
import com.alvolia.ui.activities.TransportActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The school dashboard: the student's name and class over twelve cards, each opening its screen.
 */
public class ScholarHomeFragment extends Fragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, not by findViewById.
     */
    CardView cvCircular, cvNotice, cvFees, cvHomework, cvAttendance, cvTransport, cvLibrary, cvAssessment, cvWebOpak,
            cvElearning, cvDateSheet, cvSyllabus;
    CircleImageView cimStudentImage;
    TextView tvStudentName, tvStudentClass;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scholar_home, container, false);
        // bind must run before the setText calls below, which read the bound TextViews.
        ButterKnife.bind(this, view);
        tvStudentName.setText(App.getAppPreference().getSavedString("Name", ""));
        // Course and section are joined with one space: "X" and "A" give "X A", and two unsaved
        // values give a single space.
        tvStudentClass.setText(App.getAppPreference().getSavedString("scholar_course", "") + " "
                + App.getAppPreference().getSavedString("Section", ""));
        return view;
    }

    private void open(Class<?> screen) {
        // Needs the fragment attached, since getActivity is null otherwise.
        startActivity(new Intent(getActivity(), screen));
    }

    void clickCircularListeners() {
        open(CircularActivity.class);
    }

    void clickNoticeListeners() {
        open(NoticeActivity.class);
    }

    void clickFeesListeners() {
        open(FeesActivity.class);
    }

    void clickHomeworkListeners() {
        open(HomeworkActivity.class);
    }

    void clickAttendanceListeners() {
        open(AttendanceActivity.class);
    }

    void clickTransportListeners() {
        open(TransportActivity.class);
    }

    void clickLibraryListeners() {
        open(LibraryActivity.class);
    }

    void clickAssessmentListeners() {
        open(AssessmentActivity.class);
    }

    void clickWebOpakListeners() {
        // requireActivity throws if the fragment is detached. The page opens in a Custom Tab
        // rather than in one of the app's activities.
        new CustomTabsIntent.Builder().build().launchUrl(requireActivity(), Uri.parse(ApiEndPoints.SCHOLAR_WEB_OPAK_URL));
    }

    void clickOnELearning() {
        open(ELearningActivity.class);
    }

    void clickOnDateSheet() {
        open(DateSheetActivity.class);
    }

    void clickOnSyllabus() {
        open(SyllabusActivity.class);
    }
}
