/*
 * Shows the signed-in student's eLearning items in a vertical list and opens a detail screen for
 * the tapped item. During init it sets up the toolbar and registers itself with App as the
 * IELearning listener. It then reads the token and the student's session, entity, course, stream,
 * batch and section from saved preferences and passes them to getSchoolDiary. Results arrive
 * through eLearningList, which appends them to the shared list and rebuilds the adapter. An empty
 * list shows a "No Data Found" text instead of the list. The toolbar's settings and search items
 * are hidden, and the home arrow closes the screen.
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
import com.alvolia.adapters.ELearningAdapter;
import com.alvolia.config.App;
import com.alvolia.interfaces.IELearning;
import com.alvolia.models.ELearning;

import java.util.ArrayList;

public class ELearningActivity extends BaseActivity implements View.OnClickListener, IELearning {
    private static final String TAG = HomeworkActivity.class.getSimpleName();

    RecyclerView rvCircular;
    TextView tvCircular;

    ELearningAdapter eLearningAdapter;
    /**
     * Holds every item received so far; eLearningList appends to it, so repeated deliveries add to
     * its contents rather than replace them.
     */
    ArrayList<ELearning> eLearningArrayList = new ArrayList<>();

    /**
     * Filled from saved preferences in getData; each falls back to an empty string when nothing is
     * stored under its key.
     */
    String token, session, entity, stream, course, batch, section;

    MenuItem action_settings, action_search;

    @Override
    protected void onInit() {
        init();
    }

    /**
     * The order matters: views must be looked up before setRecyclerView configures rvCircular, and
     * the IELearning listener is registered before getData starts the request whose results come
     * back through eLearningList.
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
        App.getAppContext().setIeLearning(this);
    }

    private void findViewIds() {
        tvCircular = findViewById(R.id.tvCircular);

        rvCircular = findViewById(R.id.rvCircular);
    }

    private void setRecyclerView() {
        // Vertical and not reversed, so index 0 sits at the top.
        rvCircular.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false));
        rvCircular.hasFixedSize();
    }

    private void getData() {
        token = App.getAppPreference().getSavedString("token", "");
        session = App.getAppPreference().getSavedString("scholar_session", "");
        entity = App.getAppPreference().getSavedString("odErpEntityId", "");
        course = App.getAppPreference().getSavedString("scholar_course", "");
        stream = App.getAppPreference().getSavedString("Stream", "");
        batch = App.getAppPreference().getSavedString("Batch", "");
        section = App.getAppPreference().getSavedString("Section", "");
        // Starts the request with the values just read; the two empty arguments and the type
        // string "eLearning" are fixed here.
        getSchoolDiary(token, session, entity, "", "", course, stream, batch, section, "eLearning");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void eLearningList(ArrayList<ELearning> eLearningArrayList) {
        this.eLearningArrayList.addAll(eLearningArrayList);
        setAdapters();
    }

    private void setAdapters() {

        // An empty list, such as when the first delivery holds no items, swaps the list for the
        // "No Data Found" text.
        if (eLearningArrayList.size() == 0) {
            tvCircular.setVisibility(View.VISIBLE);
            tvCircular.setText("No Data Found");
            rvCircular.setVisibility(View.GONE);
        } else {
            tvCircular.setVisibility(View.GONE);
            rvCircular.setVisibility(View.VISIBLE);
            // A new adapter is built on every call over the same shared list; its click handler
            // opens DetailsActivity with the tapped item's fields as extras.
            eLearningAdapter = new ELearningAdapter(baseActivity, eLearningArrayList, new ELearningAdapter.OnClickJobListener() {
                @Override
                public void onClickJob(int position, int id, ELearning eLearning) {

                    Intent intent = new Intent(getApplicationContext(), DetailsActivity.class);
                    intent.putExtra("title", "ELearning");
                    intent.putExtra("course", eLearning.getCourse());
                    intent.putExtra("batch", eLearning.getBatch());
                    intent.putExtra("message", eLearning.getMessage());
                    intent.putExtra("subject", eLearning.getSubject());
                    intent.putExtra("attachment", eLearning.getAttachment());
                    intent.putExtra("second_attachment", eLearning.getSecond_attachment());
                    // The "date" extra carries this fixed label rather than a date; the item's own
                    // dates go in assignmentDate and submissionDate.
                    intent.putExtra("date", "ELearning Date");
                    intent.putExtra("assignmentDate", eLearning.getAssignmentDate());
                    intent.putExtra("submissionDate", eLearning.getSubmissionDate());
                    intent.putExtra("redirectUrl", eLearning.getRedirectUrl());
                    startActivity(intent);
                }
            });
            rvCircular.setAdapter(eLearningAdapter);
            // Shows the first item after each rebuild.
            rvCircular.scrollToPosition(0);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

    }

    private void clickListeners() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.scholar_menu, menu);
        return true;
    }

    private void setText() {
    }

    @Override
    protected int getLayoutResourceId() {
        // The layout must contain tvCircular and rvCircular, which findViewIds looks up by id.
        return R.layout.activity_circular;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Hides settings and search every time the menu is prepared, so neither appears on this
        // screen.
        action_settings = menu.findItem(R.id.action_settings);
        action_search = menu.findItem(R.id.action_search);

        action_settings.setVisible(false);
        action_search.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Settings is consumed with no action; only the home arrow does something, closing the
        // screen.
        if (id == R.id.action_settings) {
            return true;
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
