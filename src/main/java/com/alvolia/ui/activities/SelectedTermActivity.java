/*
 * Lists the assessments passed in the AssessmentList extra under the title from the title extra,
 * and opens MarksSheetActivity for a tapped row with that assessment's display name, student id,
 * name and model. BaseActivity's onInit hook runs init, which sets up the toolbar, finds views,
 * prepares the RecyclerView, then reads the extras and fills the title and adapter in that order.
 * The options menu is inflated, but its settings and search items are hidden each time it is
 * prepared.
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
import com.alvolia.adapters.SelectedTermAdapter;
import com.alvolia.models.Assessments;

import java.util.ArrayList;

public class SelectedTermActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = SelectedTermActivity.class.getSimpleName();
    MenuItem action_settings;
    MenuItem action_search;
    RecyclerView rvSelectedTerms;
    SelectedTermAdapter selectedTermAdapter;
    private TextView tvTitle;
    private ArrayList<Assessments> assessmentArrayList = new ArrayList<>();
    private String title;

    @Override
    protected void onInit() {
        init();
    }

    private void init() {
        findToolBarIds();
        setupToolbar(true);
        // An empty toolbar name is passed; the screen's heading comes from tvTitle instead.
        setToolbarName("", true);
        findViewIds();
        setRecyclerView();
        // getData must run after findViewIds and before setText, since setText writes the title
        // and builds the adapter from the list read here.
        getData();
        setText();
        clickListeners();
    }

    private void findViewIds() {
        tvTitle = findViewById(R.id.tvTitle);
        rvSelectedTerms = findViewById(R.id.rvSelectedTerms);
    }

    private void setRecyclerView() {
        rvSelectedTerms.setLayoutManager(new LinearLayoutManager(baseActivity,
                LinearLayoutManager.VERTICAL, false));
        rvSelectedTerms.hasFixedSize();
    }

    private void getData() {
        title = getIntent().getStringExtra("title");
        // setAdapter calls size() on this list, so the extra must be supplied.
        assessmentArrayList = (ArrayList<Assessments>) getIntent().getSerializableExtra("AssessmentList");
    }

    private void setText() {
        tvTitle.setText(title);
        setAdapter();
    }

    private void setAdapter() {
        // An empty list hides the RecyclerView and no adapter is created.
        if (assessmentArrayList.size() == 0) {
            rvSelectedTerms.setVisibility(View.GONE);
        } else {
            rvSelectedTerms.setVisibility(View.VISIBLE);
            selectedTermAdapter = new SelectedTermAdapter(SelectedTermActivity.this,
                    assessmentArrayList, new SelectedTermAdapter.OnClickJobListener() {
                @Override
                public void onClickJob(int position, int viewId, Assessments assessments) {
                    switch (viewId) {
                        // Only taps reported with the rlTerms id open the marks sheet; any other
                        // view id is ignored.
                        case R.id.rlTerms:
                            Intent intent = new Intent(SelectedTermActivity.this, MarksSheetActivity.class);
                            // Fields are read from this activity's list at the reported position,
                            // the same list handed to the adapter.
                            intent.putExtra("displayName", assessmentArrayList.get(position).getDisplayName());
                            intent.putExtra("studentId", assessmentArrayList.get(position).getStudentID());
                            intent.putExtra("assessmentName", assessmentArrayList.get(position).getAssessmentName());
                            intent.putExtra("assessmentModel", assessmentArrayList.get(position).getAssessmentModel());
                            startActivity(intent);
                            break;
                    }
                }
            });
            rvSelectedTerms.setAdapter(selectedTermAdapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    protected int getLayoutResourceId() {
        return R.layout.activity_selected_term;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The items come from scholar_menu, inflated in onCreateOptionsMenu.
        action_settings = menu.findItem(R.id.action_settings);
        action_search = menu.findItem(R.id.action_search);
        action_settings.setVisible(false);
        action_search.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_settings:
                // Settings is consumed with no action.
                return true;

            case android.R.id.home:
                // The home arrow closes this screen.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void clickListeners() {
    }
}
