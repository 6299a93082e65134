/*
 * Shows the fee details of one transaction for the logged-in student. onInit registers this
 * activity with App's context as the ITransactionFeeDetail callback. It fills the header with the
 * registration number, roll number and name saved in preferences, and reads the transaction's _id
 * from the launching intent. Each onResume requests the details with viewTransactionList, and the
 * result arrives through transactionFeeDetail, which hands it to setAdapters. Menu items are
 * hidden, and the home button finishes the screen.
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
import com.alvolia.adapters.TransactionFeesDetailAdapter;
import com.alvolia.config.App;
import com.alvolia.interfaces.ITransactionFeeDetail;
import com.alvolia.models.TransactionFeesDetail;

import java.util.ArrayList;

public class TransactionFeesDetailsActivity extends BaseActivity implements View.OnClickListener, ITransactionFeeDetail {

    private static final String TAG = TransactionFeesDetailsActivity.class.getSimpleName();
    RecyclerView rvTransactionFeeDetail;
    TextView tvRegNo, tvRollNo, tvName;
    TransactionFeesDetailAdapter feeDetailAdapter;
    /**
     * _id comes from the starting intent's "_id" extra and is null if the caller did not set it;
     * the other strings come from preferences with an empty-string default.
     */
    String regNo, rollNo, name, token, _id;
    MenuItem action_settings, action_search;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_transaction_fees_detail;
    }

    @Override
    protected void onInit() {
        init();
    }


    private void init() {
        findToolBarIds();
        setupToolbar(true);
        setToolbarName("Fees Detail", false);
        setInterfaces();
        findViewByIds();
        setRecyclerView();
        getData();
        setData();
        clickListeners();
    }

    private void setInterfaces() {
        App.getAppContext().setiTransactionFeeDetail(this);
    }

    private void findViewByIds() {
        tvRegNo = findViewById(R.id.tvRegNo);
        tvRollNo = findViewById(R.id.tvRollNo);
        tvName = findViewById(R.id.tvName);
        rvTransactionFeeDetail = findViewById(R.id.rvTransactionFeeDetail);
    }

    private void setRecyclerView() {
        rvTransactionFeeDetail.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false));
        rvTransactionFeeDetail.hasFixedSize();
    }

    private void getData() {
        regNo = App.getAppPreference().getSavedString("RegNo", "");
        rollNo = App.getAppPreference().getSavedString("RollNo", "");
        name = App.getAppPreference().getSavedString("Name", "");
        token = App.getAppPreference().getSavedString("token", "");
        _id = getIntent().getStringExtra("_id");
    }

    private void setData() {
        tvRegNo.setText(regNo);
        tvRollNo.setText(rollNo);
        tvName.setText(name);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewTransactionList(token, _id);
    }

    private void clickListeners() {
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Builds a fresh adapter over exactly the list passed in, replacing any earlier one, so
     * repeated fetches do not stack up. An empty list only hides the RecyclerView, and no message
     * is shown.
     */
    private void setAdapters(ArrayList<TransactionFeesDetail> arrayList) {
        if (arrayList.size() == 0) {
            rvTransactionFeeDetail.setVisibility(View.GONE);
        } else {
            rvTransactionFeeDetail.setVisibility(View.VISIBLE);
            feeDetailAdapter = new TransactionFeesDetailAdapter(getApplicationContext(), arrayList, new TransactionFeesDetailAdapter.OnClickJobListener() {
                @Override
                public void onClickJob(int position, int id, TransactionFeesDetail transactionFeesDetail) {
                    Log.i(TAG, "onClickJob: ");

                }
            });
            rvTransactionFeeDetail.setAdapter(feeDetailAdapter);
            rvTransactionFeeDetail.scrollToPosition(0);
        }
    }


    @Override
    public void transactionFeeDetail(ArrayList<TransactionFeesDetail> arrayList) {
        setAdapters(arrayList);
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
        // Hides both scholar_menu items so only the home button stays on the toolbar.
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
