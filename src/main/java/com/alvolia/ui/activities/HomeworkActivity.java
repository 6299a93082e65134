/*
 * Registers itself in App as the receiver of homework lists, then asks the inherited
 * getSchoolDiary for the "homework" type using the class details saved in preferences. The answer
 * arrives through homeWorkList, which either shows an empty message or binds a HomeworkAdapter. A
 * tap on a row copies that item's fields into extras and opens DetailsActivity.
 */
package com.alvolia.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.R;
import com.alvolia.adapters.HomeworkAdapter;
import com.alvolia.config.App;
import com.alvolia.interfaces.IHomeWorkList;
import com.alvolia.models.HomeWork;

import java.util.ArrayList;

/**
 * Lists the homework of the student's class from the school diary. Tapping one opens
 * DetailsActivity. It shares the circular screen's layout.
 */
public class HomeworkActivity extends BaseActivity implements IHomeWorkList {

    TextView tvCircular;
    RecyclerView rvCircular;
    ArrayList<HomeWork> homeWorks = new ArrayList<>();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_circular;
    }

    @Override
    protected void onInit() {
        findToolBarIds();
        setupToolbar(true);
        setToolbarName("Homework", true);
        // Must come before the request so the answer reaches this screen; it replaces any earlier
        // registrant in App.
        App.getAppContext().setiHomeWorkList(this);
        tvCircular = findViewById(R.id.tvCircular);
        rvCircular = findViewById(R.id.rvCircular);
        rvCircular.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Every preference not yet saved is sent as an empty string.
        getSchoolDiary(App.getAppPreference().getSavedString("token", ""),
                App.getAppPreference().getSavedString("scholar_session", ""),
                App.getAppPreference().getSavedString("odErpEntityId", ""), "", "",
                App.getAppPreference().getSavedString("scholar_course", ""),
                App.getAppPreference().getSavedString("Stream", ""),
                App.getAppPreference().getSavedString("Batch", ""),
                App.getAppPreference().getSavedString("Section", ""), "homework");
    }

    @Override
    public void homeWorkList(ArrayList<HomeWork> list) {
        // Expects a non-null list, because isEmpty is called on it directly.
        homeWorks = list;
        // An empty list swaps the list view for a text message, so the user sees why nothing is
        // listed.
        if (homeWorks.isEmpty()) {
            tvCircular.setVisibility(View.VISIBLE);
            tvCircular.setText("No Homework Found");
            rvCircular.setVisibility(View.GONE);
            return;
        }
        tvCircular.setVisibility(View.GONE);
        rvCircular.setVisibility(View.VISIBLE);
        // A new adapter is set on every call, so a later answer replaces the rows rather than
        // adding to them.
        rvCircular.setAdapter(new HomeworkAdapter(this, homeWorks, (position, id, homeWork) -> {
            // DetailsActivity reads these values by their keys, so a renamed key here needs the
            // same change there.
            Intent i = new Intent(getApplicationContext(), DetailsActivity.class);
            // "Homework" and "Homework Date" are fixed labels sent alongside the item's own
            // fields.
            i.putExtra("title", "Homework");
            i.putExtra("course", homeWork.getCourse());
            i.putExtra("batch", homeWork.getBatch());
            i.putExtra("message", homeWork.getMessage());
            i.putExtra("subject", homeWork.getSubject());
            i.putExtra("attachment", homeWork.getAttachment());
            i.putExtra("second_attachment", homeWork.getSecond_attachment());
            i.putExtra("date", "Homework Date");
            i.putExtra("assignmentDate", homeWork.getAssignmentDate());
            i.putExtra("submissionDate", homeWork.getSubmissionDate());
            startActivity(i);
        }));
    }
}
