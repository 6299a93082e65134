/*
 * Lists school notices for the student's saved class and opens a detail screen for the one tapped.
 * init registers this activity with App as the notice listener, finds the views and sets the
 * layout manager. Only then does getData start getSchoolDiary with the "notice" argument and the
 * saved token, session, entity, course, stream, batch and section. Each noticeList callback
 * appends to noticeArrayList and redraws. An empty list shows the "No Notice Found" text in place
 * of the list; otherwise the list is shown from its first item.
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
import com.alvolia.adapters.NoticeAdapter;
import com.alvolia.config.App;
import com.alvolia.interfaces.INotice;
import com.alvolia.models.Notice;

import java.util.ArrayList;

public class NoticeActivity extends BaseActivity implements View.OnClickListener, INotice {

    private static final String TAG = HomeworkActivity.class.getSimpleName();
    TextView tvNotice;
    RecyclerView rvNotice;

    String token, session, entity, course, stream, batch, section;

    NoticeAdapter noticeAdapter;
    /**
     * Only appended to and never cleared, so repeated callbacks add to what is already shown.
     */
    ArrayList<Notice> noticeArrayList = new ArrayList<>();

    MenuItem action_settings, action_search;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void onInit() {
        init();
    }

    private void init() {
        findToolBarIds();
        setupToolbar(true);
        setToolbarName("",true);
        // Listener registration and list setup come before getData, which starts the request whose
        // result reaches noticeList.
        setInterfaces();
        findViewIds();
        setRecyclerView();
        getData();
        setText();
        clickListeners();

    }

    private void setInterfaces() {
        App.getAppContext().setiNotice(this);
    }

    private void findViewIds() {
        tvNotice = findViewById(R.id.tvNotice);
        rvNotice = findViewById(R.id.rvNotice);
    }

    private void setRecyclerView() {
        rvNotice.setLayoutManager(new LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false));
        rvNotice.hasFixedSize();
    }

    private void getData() {
        token = App.getAppPreference().getSavedString("token", "");
        session = App.getAppPreference().getSavedString("scholar_session", "");
        entity = App.getAppPreference().getSavedString("odErpEntityId", "");
        course = App.getAppPreference().getSavedString("scholar_course", "");
        stream = App.getAppPreference().getSavedString("Stream", "");
        batch = App.getAppPreference().getSavedString("Batch", "");
        section = App.getAppPreference().getSavedString("Section", "");
        // The fourth and fifth arguments are sent as empty strings; course, stream, batch and
        // section come from preferences saved elsewhere.
        getSchoolDiary(token, session, entity, "", "", course, stream, batch, section,"notice");
    }

    private void setText() {

    }

    private void clickListeners() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void noticeList(ArrayList<Notice> noticeArrayList) {
        this.noticeArrayList.addAll(noticeArrayList);
        setAdapters();
    }

    private void setAdapters() {
        // tvNotice doubles as the empty-state message: it is shown with fixed text when there are
        // no notices and hidden otherwise.
        if (noticeArrayList.size()==0){
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText("No Notice Found");
            rvNotice.setVisibility(View.GONE);
        }else {
            tvNotice.setVisibility(View.GONE);
            rvNotice.setVisibility(View.VISIBLE);

            // A new adapter is built on each call and replaces the last one.
            noticeAdapter = new NoticeAdapter(baseActivity, noticeArrayList, new NoticeAdapter.OnClickJobListener() {
                @Override
                public void onClickJob(int pos, int viewId, Notice notice) {
                    // Copies each field of the tapped notice into extras for DetailsActivity. The
                    // title extra is always "Notice" and date carries the fixed text "Notice
                    // Date", while assignmentDate and submissionDate carry the notice's own
                    // values.
                    Intent intent = new Intent(getApplicationContext(), DetailsActivity.class);
                    intent.putExtra("title", "Notice");
                    intent.putExtra("course", notice.getCourse());
                    intent.putExtra("batch", notice.getBatch());
                    intent.putExtra("message", notice.getMessage());
                    intent.putExtra("subject", notice.getSubject());
                    intent.putExtra("attachment", notice.getAttachment());
                    intent.putExtra("second_attachment", notice.getSecond_attachment());
                    intent.putExtra("date", "Notice Date");
                    intent.putExtra("assignmentDate", notice.getAssignmentDate());
                    intent.putExtra("submissionDate", notice.getSubmissionDate());
                    startActivity(intent);
                }
            });

            rvNotice.setAdapter(noticeAdapter);
            // After the adapter swap, the list is moved back to its first item.
            rvNotice.scrollToPosition(0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.scholar_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        action_settings = menu.findItem(R.id.action_settings);
        action_search = menu.findItem(R.id.action_search);

        // Both scholar_menu items are hidden every time the menu is prepared; the findItem results
        // are used unchecked, so the menu must contain both ids.
        action_settings.setVisible(false);
        action_search.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, settings is consumed with no action, and everything else
        // goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_settings){
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
