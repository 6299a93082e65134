/*
 * Shows a vertical list of date sheets for the saved scholar session, course, stream, batch and
 * section, reusing the circular layout and its tvCircular and rvCircular views. onInit runs init,
 * which registers this activity as the app context's IDateSheet listener, binds the views and sets
 * up the list. It then reads the saved values and calls getSchoolDiary with "dateSheet". Each
 * dateSheetList call appends to dateSheetArrayList and rebuilds the adapter, toggling between the
 * list and "No DateSheet Found"; tapping a row opens DetailsActivity.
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
import com.alvolia.adapters.DateSheetAdapter;
import com.alvolia.config.App;
import com.alvolia.interfaces.IDateSheet;
import com.alvolia.models.DateSheet;

import java.util.ArrayList;

public class DateSheetActivity extends BaseActivity implements View.OnClickListener, IDateSheet {
    private static final String TAG = HomeworkActivity.class.getSimpleName();
    String entity, token;
    TextView tvCircular;
    RecyclerView rvCircular;
    String session;
    String course;
    String stream;
    String batch;
    String section;
    /**
     * Grows with every dateSheetList call and is never cleared, so a repeated delivery shows its
     * rows twice.
     */
    ArrayList<DateSheet> dateSheetArrayList = new ArrayList<DateSheet>();
    DateSheetAdapter dateSheetAdapter;

    MenuItem action_settings;
    MenuItem action_search;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_circular;
    }

    @Override
    protected void onInit() {
        init();
    }

    private void init() {
        findToolBarIds();
        setupToolbar(true);
        setToolbarName("", true);

        // The listener is registered before getData runs, so it is set before getSchoolDiary is
        // called.
        setInterfaces();
        findViewIds();
        setRecyclerView();
        getData();
        setText();
        clickListeners();
    }

    private void setInterfaces() {
        App.getAppContext().setiDateSheet(this);
    }

    private void findViewIds() {
        tvCircular = findViewById(R.id.tvCircular);
        rvCircular = findViewById(R.id.rvCircular);
    }

    private void setRecyclerView() {
        rvCircular.setLayoutManager(new LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false));
        rvCircular.hasFixedSize();

    }

    private void getData() {
        // Each missing preference key becomes an empty string, and these values go to
        // getSchoolDiary as read.
        token = App.getAppPreference().getSavedString("token", "");
        session = App.getAppPreference().getSavedString("scholar_session", "");
        entity = App.getAppPreference().getSavedString("odErpEntityId", "");
        course = App.getAppPreference().getSavedString("scholar_course", "");
        stream = App.getAppPreference().getSavedString("Stream", "");
        batch = App.getAppPreference().getSavedString("Batch", "");
        section = App.getAppPreference().getSavedString("Section", "");

        getSchoolDiary(token, session, entity, "", "", course, stream, batch, section,
                "dateSheet");
    }

    private void setText() {

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void clickListeners() {


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }

    }

    @Override
    public void dateSheetList(ArrayList<DateSheet> dateSheets) {
        dateSheetArrayList.addAll(dateSheets);
        setAdapters();
    }


    private void setAdapters() {
        // The check is on the accumulated list: for example, 2 earlier date sheets followed by an
        // empty delivery still show those 2.
        if (dateSheetArrayList.size() == 0) {
            tvCircular.setVisibility(View.VISIBLE);
            tvCircular.setText("No DateSheet Found");
            rvCircular.setVisibility(View.GONE);
        } else {
            tvCircular.setVisibility(View.GONE);
            rvCircular.setVisibility(View.VISIBLE);

            // Every call builds a fresh adapter over the shared list and scrolls back to the first
            // row.
            dateSheetAdapter = new DateSheetAdapter(baseActivity, dateSheetArrayList, new DateSheetAdapter.OnClickJobListener() {
                @Override
                public void onClickJob(int position, int viewId, DateSheet dateSheet) {
                    // "title" set to "DateSheet" puts DetailsActivity in its non-assessment
                    // layout, and "date" is the label placed above assignmentDate there. No
                    // "redirectUrl" extra is sent, so that screen leaves its redirect row at the
                    // layout default.
                    Intent i = new Intent(getApplicationContext(), DetailsActivity.class);
                    i.putExtra("title", "DateSheet");
                    i.putExtra("course", dateSheet.getCourse());
                    i.putExtra("batch", dateSheet.getBatch());
                    i.putExtra("message", dateSheet.getMessage());
                    i.putExtra("subject", dateSheet.getSubject());
                    i.putExtra("attachment", dateSheet.getAttachment());
                    i.putExtra("second_attachment", dateSheet.getSecond_attachment());
                    i.putExtra("date", "DateSheet Date");
                    i.putExtra("assignmentDate", dateSheet.getAssignmentDate());
                    i.putExtra("submissionDate", dateSheet.getSubmissionDate());
                    startActivity(i);
                }
            });

            rvCircular.setAdapter(dateSheetAdapter);

            rvCircular.scrollToPosition(0);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.scholar_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // findItem returns null for an id absent from scholar_menu, so both items must be defined
        // there; both are hidden whenever the menu is prepared.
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

        switch (id) {
            //noinspection SimplifiableIfStatement
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_settings:
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
