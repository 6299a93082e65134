/*
 * Shows a vertical list of circulars for the saved scholar session, course, stream, batch and
 * section, and opens DetailsActivity for a tapped row. onInit runs init, which registers this
 * activity with the app context as the ICircular listener, binds the views and sets up the list.
 * It then reads the saved values and calls getSchoolDiary with "circular". Each list delivered
 * through circularList is appended to circularArrayList and the adapter is rebuilt, switching
 * between the list and the "No Circular Found" text.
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
import com.alvolia.adapters.CircularAdapter;
import com.alvolia.config.App;
import com.alvolia.interfaces.ICircular;
import com.alvolia.models.Circular;

import java.util.ArrayList;

public class CircularActivity extends BaseActivity implements View.OnClickListener, ICircular {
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
     * Collects every list passed to circularList and is never cleared, so a repeated delivery of
     * the same circulars shows them twice.
     */
    ArrayList<Circular> circularArrayList = new ArrayList<>();
    CircularAdapter circularAdapter;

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

        // Registration runs before getData, so the listener is in place before getSchoolDiary is
        // called.
        setInterfaces();
        findViewIds();
        setRecyclerView();
        getData();
        setText();
        clickListeners();
    }

    private void setInterfaces() {
        App.getAppContext().setiCircular(this);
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
        // A key missing from the preferences reads as an empty string, which is passed to
        // getSchoolDiary unchanged.
        token = App.getAppPreference().getSavedString("token", "");
        session = App.getAppPreference().getSavedString("scholar_session", "");
        entity = App.getAppPreference().getSavedString("odErpEntityId", "");
        course = App.getAppPreference().getSavedString("scholar_course", "");
        stream = App.getAppPreference().getSavedString("Stream", "");
        batch = App.getAppPreference().getSavedString("Batch", "");
        section = App.getAppPreference().getSavedString("Section", "");

        getSchoolDiary(token, session, entity, "", "", course, stream, batch, section,
                "circular");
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
    public void circularList(ArrayList<Circular> circulars) {
        circularArrayList.addAll(circulars);
        setAdapters();
    }

    private void setAdapters() {
        // Decides on the accumulated list, not the latest delivery: for example, 3 earlier
        // circulars followed by an empty delivery still show the list of 3.
        if (circularArrayList.size() == 0) {
            tvCircular.setVisibility(View.VISIBLE);
            tvCircular.setText("No Circular Found");
            rvCircular.setVisibility(View.GONE);
        } else {
            tvCircular.setVisibility(View.GONE);
            rvCircular.setVisibility(View.VISIBLE);

            // A new adapter is built over the same shared list on every call, and the list then
            // scrolls back to the top.
            circularAdapter = new CircularAdapter(baseActivity, circularArrayList, new CircularAdapter.OnClickJobListener() {
                @Override
                public void onClickJob(int position, int viewId, Circular circular) {
                    // The extras use the keys DetailsActivity reads; "title" set to "Circular"
                    // selects its non-assessment layout, and "date" is the label shown above
                    // assignmentDate. No "redirectUrl" is sent, so that screen's redirect row
                    // keeps its layout default.
                    Intent i = new Intent(getApplicationContext(), DetailsActivity.class);
                    i.putExtra("title", "Circular");
                    i.putExtra("course", circular.getCourse());
                    i.putExtra("batch", circular.getBatch());
                    i.putExtra("message", circular.getMessage());
                    i.putExtra("subject", circular.getSubject());
                    i.putExtra("attachment", circular.getAttachment());
                    i.putExtra("second_attachment", circular.getSecond_attachment());
                    i.putExtra("date", "Circular Date");
                    i.putExtra("assignmentDate", circular.getAssignmentDate());
                    i.putExtra("submissionDate", circular.getSubmissionDate());
                    startActivity(i);
                }
            });

            rvCircular.setAdapter(circularAdapter);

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
        // Both items must exist in scholar_menu, since findItem returns null for a missing id;
        // they are hidden each time the menu is prepared.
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
