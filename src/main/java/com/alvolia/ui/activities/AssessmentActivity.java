/*
 * Shows the student's assessment results as a vertical list and opens a detail screen for a tapped
 * result. onInit() runs a fixed sequence: toolbar setup, view lookup, list layout, loading the
 * results stored under the key "serialFile", and then building the adapter. The adapter step shows
 * either a "No Assessment Found" message or the list. The options menu is inflated, but both of
 * its items are hidden, leaving only the toolbar's home action, which closes the screen.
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
import com.alvolia.adapters.AssessmentAdapter;
import com.alvolia.models.ViewStudent;

import java.util.ArrayList;

public class AssessmentActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = AssessmentActivity.class.getSimpleName();
    ArrayList<ViewStudent.AcademicResult> assessmentArrayList = new ArrayList<>();
    AssessmentAdapter assessmentAdapter;
    @Override
    protected void onInit() {
        init();
    }

    private void init() {
        findToolBarIds();
        setupToolbar(true);
        setToolbarName("", true);
        findViewIds();
        setRecyclerView();
        getData();
        setText();
        clickListeners();
    }

    private void findViewIds() {

        tvAssessment = findViewById(R.id.tvAssessment);
        rvAssessment = findViewById(R.id.rvAssessment);
    }

    /**
     * Must follow findViewIds(), which assigns rvAssessment; called earlier, it would be null.
     */
    private void setRecyclerView() {
        rvAssessment.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false));
        rvAssessment.hasFixedSize();
    }

    private void getData() {

        // Replaces the empty list created at field initialisation; setAdapters() relies on this
        // running first.
        assessmentArrayList = readAssessmentArrayList("serialFile");

    }

    private void setText() {

        setAdapters();
    }

    RecyclerView rvAssessment;
    TextView tvAssessment;
    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setAdapters() {
        // An empty result list hides the RecyclerView and shows the message instead, so no adapter
        // is created in that case.
        if (assessmentArrayList.size() == 0) {
            tvAssessment.setVisibility(View.VISIBLE);
            tvAssessment.setText("No Assessment Found");
            rvAssessment.setVisibility(View.GONE);
        } else {
            tvAssessment.setVisibility(View.GONE);
            rvAssessment.setVisibility(View.VISIBLE);
            // The listener fills only the title, course and attachment extras from the tapped
            // result; every other key is sent as an empty string.
            assessmentAdapter = new AssessmentAdapter(baseActivity, assessmentArrayList, new AssessmentAdapter.OnClickJobListener() {
                @Override
                public void onClickJob(int position, int viewId, ViewStudent.AcademicResult academicResult) {

                    Intent i = new Intent(getApplicationContext(), DetailsActivity.class);
                    i.putExtra("title", "Assessment");
                    i.putExtra("course", academicResult.getAssessmentGroup());
                    i.putExtra("batch", "");
                    i.putExtra("message", "");
                    i.putExtra("subject", "");
                    i.putExtra("attachment",academicResult.getReportCard());
                    i.putExtra("date", "");
                    i.putExtra("assignmentDate", "");
                    i.putExtra("submissionDate", "");
                    startActivity(i);
                }
            });
            rvAssessment.setAdapter(assessmentAdapter);
            rvAssessment.scrollToPosition(0);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_assessment;
    }

    String token,session,stream,course,batch,entity,section;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.scholar_menu, menu);
        return true;
    }

    MenuItem action_settings, action_search;

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Both items are looked up and hidden each time the menu is prepared, so the scholar_menu
        // entries never show on this screen.
        action_settings = menu.findItem(R.id.action_settings);
        action_search = menu.findItem(R.id.action_search);
        action_settings.setVisible(false);
        action_search.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        // The toolbar's up arrow arrives as android.R.id.home and simply finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
    }

    private void clickListeners() {
    }
}
