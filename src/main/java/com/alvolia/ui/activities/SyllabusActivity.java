/*
 * Shows the student's syllabus entries in a vertical list and opens DetailsActivity for the tapped
 * entry. During onInit it registers itself with App's context as the ISyllabus callback, reads the
 * saved session, course, stream, batch and section values, and requests data through
 * getSchoolDiary with the kind "syllabus". Entries come back through syllabusList, which appends
 * them to syllabusArrayList and rebuilds the adapter, or shows a "No Syllabus Found" message when
 * the list is empty. The toolbar's home button closes the screen.
 */
package com.alvolia.ui.activities;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.R;
import com.alvolia.adapters.SyllabusAdapter;
import com.alvolia.config.App;
import com.alvolia.interfaces.ISyllabus;
import com.alvolia.models.Syllabus;

import java.util.ArrayList;

public class SyllabusActivity extends BaseActivity implements View.OnClickListener, ISyllabus {

    private static final String TAG = HomeworkActivity.class.getSimpleName();
    TextView tvCircular;
    SyllabusAdapter syllabusAdapter;
    RecyclerView rvCircular;
    String token, session, entity, course, stream, batch, section;
    /**
     * Collects every list handed to syllabusList and is not cleared between calls, so each call's
     * items are added after the earlier ones.
     */
    ArrayList<Syllabus> syllabusArrayList = new ArrayList<>();
    MenuItem action_settings, action_search;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_circular;
    }

    @Override
    protected void onInit() {
        init();
    }


    /**
     * Order matters: the callback is registered and the views and RecyclerView are set up before
     * getData sends the request, so syllabusList finds a ready list view when the entries arrive.
     */
    private void init() {
        findToolBarIds();
        setupToolbar(true);
        setToolbarName("", true);
        setInterfaces();
        findViewIds();
        setRecyclerView();
        getData();
        setText();
        clickListeners();
    }

    private void setInterfaces() {
        App.getAppContext().setiSyllabus(this);
    }

    private void findViewIds() {
        tvCircular = findViewById(R.id.tvCircular);
        rvCircular = findViewById(R.id.rvCircular);
    }

    private void setRecyclerView() {
        rvCircular.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false));
        // Tells the RecyclerView its size does not depend on adapter content, so it can skip a
        // full relayout when items change.
        rvCircular.setHasFixedSize(true);
    }

    /**
     * Each preference falls back to an empty string, which is passed on unchanged to
     * getSchoolDiary.
     */
    private void getData() {
        token = App.getAppPreference().getSavedString("token", "");
        session = App.getAppPreference().getSavedString("scholar_session", "");
        entity = App.getAppPreference().getSavedString("odErpEntityId", "");
        course = App.getAppPreference().getSavedString("scholar_course", "");
        stream = App.getAppPreference().getSavedString("Stream", "");
        batch = App.getAppPreference().getSavedString("Batch", "");
        section = App.getAppPreference().getSavedString("Section", "");

        getSchoolDiary(token, session, entity, "", "", course, stream, batch, section, "syllabus");
    }

    private void setText() {

    }

    protected void onResume() {
        super.onResume();

    }

    private void clickListeners() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void syllabusList(ArrayList<Syllabus> arrayList) {
        syllabusArrayList.addAll(arrayList);
        setAdapters();
    }

    /**
     * Rebuilds the adapter from the whole syllabusArrayList on each call and scrolls back to the
     * top.
     */
    private void setAdapters() {
        if (syllabusArrayList.size() == 0) {
            tvCircular.setVisibility(View.VISIBLE);
            tvCircular.setText("No Syllabus Found");
            rvCircular.setVisibility(View.GONE);
        } else {
            tvCircular.setVisibility(View.GONE);
            rvCircular.setVisibility(View.VISIBLE);

            syllabusAdapter = new SyllabusAdapter(baseActivity, syllabusArrayList, new SyllabusAdapter.OnClickJobListener() {
                @Override
                public void onClickJob(int position, int id, Syllabus syllabus) {
                    Intent intent = new Intent(getApplicationContext(), DetailsActivity.class);
                    intent.putExtra("title", "Syllabus");
                    intent.putExtra("course", syllabus.getCourse());
                    intent.putExtra("batch", syllabus.getBatch());
                    intent.putExtra("message", syllabus.getMessage());
                    intent.putExtra("subject", syllabus.getSubject());
                    intent.putExtra("attachment", syllabus.getAttachment());
                    intent.putExtra("second_attachment", syllabus.getSecond_attachment());
                    intent.putExtra("date", "Syllabus Date");
                    intent.putExtra("assignmentDate", syllabus.getAssignmentDate());
                    intent.putExtra("submissionDate", syllabus.getSubmissionDate());
                    startActivity(intent);
                }
            });
            rvCircular.setAdapter(syllabusAdapter);
            rvCircular.scrollToPosition(0);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.scholar_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Both action-bar items from scholar_menu are hidden here, so this screen shows only the
        // toolbar's home button.
        super.onPrepareOptionsMenu(menu);
        // Hide the settings and search items in the action bar
        action_settings = menu.findItem(R.id.action_settings);
        action_search = menu.findItem(R.id.action_search);

        action_settings.setVisible(false);
        action_search.setVisible(false);

        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case R.id.action_settings:

                return true;
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
