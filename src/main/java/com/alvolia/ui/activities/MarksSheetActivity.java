/*
 * Screen that shows a student's subject marks for one assessment. init registers this activity
 * with App as the marks listener, finds the views and sets a vertical layout manager. Only then
 * does getData start the marks request, so marks finds the list ready. The request takes the saved
 * token, ERP entity and session, plus the student id, assessment name and assessment model passed
 * in the intent. Each marks callback appends to subjectsArrayList and rebuilds the adapter.
 */
package com.alvolia.ui.activities;

import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.R;
import com.alvolia.adapters.MarkSheetAdapter;
import com.alvolia.config.App;
import com.alvolia.interfaces.IMarksSheet;
import com.alvolia.models.Subjects;

import java.util.ArrayList;

public class MarksSheetActivity extends BaseActivity implements View.OnClickListener, IMarksSheet {
    private static final String TAG = MarksSheetActivity.class.getSimpleName();
    MarkSheetAdapter markSheetAdapter;

    RecyclerView rvSubjectList;
    private String scholarToken;
    private String entity;
    private String scholarSession;
    private String displayName;
    private String studentId;
    private  String assessmentName;
    private String assessmentModel;
    private TextView tvTitle, tvEnglish, tvHindi, tvMath;


    /**
     * Starts empty and is only ever appended to, so two marks callbacks would list the same
     * subjects twice.
     */
    private ArrayList<Subjects> subjectsArrayList = new ArrayList<>();
    MenuItem action_settings, action_search;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_marksheet;
    }

    @Override
    protected void onInit() {
        init();
    }

    private void init() {
        findToolBarIds();
        setupToolbar(true);
        setToolbarName("",true);
        // Listener registration, view lookup and list setup come before getData, because getData
        // starts the request whose result goes to marks and the list.
        setInterfaces();
        findViewIds();
        setRecyclerView();
        getData();
        setText();
        clickListeners();

    }

    private void setInterfaces() {
        App.getAppContext().setiMarksSheet(this);
    }

    private void findViewIds() {
        rvSubjectList = findViewById(R.id.rvSubjectList);
        tvTitle = findViewById(R.id.tvTitle);
    }

    private void setRecyclerView() {
        rvSubjectList.setLayoutManager(new LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false));
        rvSubjectList.hasFixedSize();
    }

    private void getData() {
        // The session values come from preferences and the assessment details from intent extras,
        // so the caller must supply displayName, studentId, assessmentName and assessmentModel.
        scholarToken = App.getAppPreference().getSavedString("token", "");
        entity = App.getAppPreference().getSavedString("odErpEntityId", "");
        scholarSession = App.getAppPreference().getSavedString("scholar_session", "");
        displayName = getIntent().getStringExtra("displayName");
        studentId = getIntent().getStringExtra("studentId");
        assessmentName = getIntent().getStringExtra("assessmentName");
        assessmentModel = getIntent().getStringExtra("assessmentModel");
        getAssessmentMarksByStudent(scholarToken,entity,scholarSession,studentId,assessmentName,assessmentModel);
    }

    private void setText() {
        tvTitle.setText(displayName);

    }

    private void clickListeners() {

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void marks(ArrayList<Subjects> subjects) {
        subjectsArrayList.addAll(subjects);
        setAdapter();
    }

    private void setAdapter() {
        // With no subjects the list is hidden and no other message is shown; otherwise a new
        // adapter replaces any earlier one.
        if(subjectsArrayList.size()==0){
            rvSubjectList.setVisibility(View.GONE);
        }else {
            rvSubjectList.setVisibility(View.VISIBLE);
            markSheetAdapter = new MarkSheetAdapter(this, subjectsArrayList, new MarkSheetAdapter.OnClickJobListener() {
                @Override
                public void onClickJob(int pos, int viewId, Subjects subjects) {
                    // Row taps are only logged.
                    Log.i(TAG, "onClickJob: ");
                }
            });
            rvSubjectList.setAdapter(markSheetAdapter);
        }
    }

    private void setData(String english, String hindi, String math, String total) {
        if (!displayName.contains("scholastic") && !displayName.contains("discipline")){
            tvEnglish.setText(english + "/" + total);
            tvHindi.setText(hindi + "/" + total);
            tvMath.setText(math + "/" + total);
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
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
        // The toolbar's up arrow closes the screen, a settings click is consumed with no action,
        // and other items go to the base class.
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
