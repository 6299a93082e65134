/*
 * Shows a student's fee screen. During onInit it reads identity fields and tokens from saved
 * preferences, and on every onResume it requests the due fees again. Results arrive through the
 * ITransactionList callback transactionList, which rebuilds the row list and the recycler adapter.
 * The activity registers itself with App as that callback before any request is made. Tapping a
 * transaction row opens TransactionFeesDetailsActivity with the row's _id, and the pay button
 * hands the saved tokens and registration number to the inherited jsonRequest.
 */
package com.alvolia.ui.activities;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.alvolia.R;
import com.alvolia.adapters.TransactionListAdapter;
import com.alvolia.config.App;
import com.alvolia.interfaces.ITransactionList;
import com.alvolia.models.TransactionList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeesActivity extends BaseActivity implements View.OnClickListener, ITransactionList {

    private static final String TAG = FeesActivity.class.getSimpleName();

    LoadingButton dx_pay_fees;
    TextView tvRegNo;
    TextView tvRollNo;
    TextView tvName;
    TextView tvDueFees;
    RecyclerView rvFeeDetail;

    MenuItem action_settings, action_search;
    /**
     * Filled from preferences by getData; each one is an empty string when nothing is saved, so
     * onResume may pass empty strings to the requests.
     */
    String regNo, rollNo, name, appToken, odErpEntityId, odPayEntityId, token, studentId, session;
    /**
     * Reused across callbacks: transactionList clears it before refilling, so repeated refreshes
     * replace the rows instead of appending duplicates.
     */
    ArrayList<TransactionList> transactionFeesList = new ArrayList<>();
    TransactionListAdapter transactionListAdapter;
    LinearLayout llPaidFees;
    LinearLayout tableLayout;

    @Override
    protected void onInit() {
        init();
    }

    /**
     * Order matters: views must be found before setRecyclerView, setData and clickListeners touch
     * them, and getData must run before setData shows the saved values.
     */
    private void init() {
        findToolBarIds();
        setupToolbar(true);
        setToolbarName("Fees", false);
        setInterfaces();
        findViewByIds();
        setRecyclerView();
        getData();
        setData();
        clickListeners();
    }

    /**
     * Registers this activity on the app-wide App object as its ITransactionList, so transaction
     * arrays delivered through that reference reach transactionList here.
     */
    private void setInterfaces() {
        App.getAppContext().setiTransactionList(this);
    }

    private void findViewByIds() {
        dx_pay_fees = findViewById(R.id.dx_pay_fees);
        tvRegNo = findViewById(R.id.tvRegNo);
        tvRollNo = findViewById(R.id.tvRollNo);
        tvName = findViewById(R.id.tvName);
        tvDueFees = findViewById(R.id.tvDueFees);
        rvFeeDetail = findViewById(R.id.rvFeeDetail);
        llPaidFees = findViewById(R.id.llPaidFees);
        tableLayout = findViewById(R.id.tableLayout);

    }

    private void setRecyclerView() {
        // Vertical and not reversed, so rows appear top to bottom in the same order as the JSON
        // array.
        rvFeeDetail.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false));
        rvFeeDetail.hasFixedSize();
    }

    private void getData() {
        regNo = App.getAppPreference().getSavedString("RegNo", "");
        rollNo = App.getAppPreference().getSavedString("RollNo", "");
        name = App.getAppPreference().getSavedString("Name", "");
        appToken = App.getAppPreference().getSavedString("authorization_token", "");
        token = App.getAppPreference().getSavedString("token", "");
        odErpEntityId = App.getAppPreference().getSavedString("odErpEntityId", "");
        odPayEntityId = App.getAppPreference().getSavedString("odPayEntityId", "");
        studentId = App.getAppPreference().getSavedString("studentId", "");
        session = App.getAppPreference().getSavedString("scholar_session", "");
    }

    private void setData() {
        tvRegNo.setText(regNo);
        tvRollNo.setText(rollNo);
        tvName.setText(name);
    }

    private void clickListeners() {
        dx_pay_fees.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading state left on the pay button, then requests the due fees again, so
        // each return to this screen asks for fresh data.
        dx_pay_fees.reset();
        getDueFees(appToken, odPayEntityId, regNo, dx_pay_fees, token, studentId, odErpEntityId, session, regNo);
    }

    @Override
    public void transactionList(JSONArray jsonArray) {
        // Clearing first makes each callback a full replacement of the list.
        transactionFeesList.clear();
        // The due amount is read from the saved preference when the callback runs, not from the
        // array; an empty preference shows just "Rs. ".
        String amountDue = App.getAppPreference().getSavedString("AmountDue", "");
        tvDueFees.setText("Rs. " + amountDue);
        for (int i = 0; i < jsonArray.length(); i++) {
            // These are reset for each row; if reading a field throws, the fields not yet read
            // stay null but the row is still added, so one malformed object gives a partial row
            // instead of stopping the loop.
            String _id = null, receiptId = null, totalPaidAmount = null, date = null;
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                _id = jsonObject.get("_id").toString();
                receiptId = jsonObject.get("receiptId").toString();
                totalPaidAmount = jsonObject.get("totalPaidAmount").toString();
                // Keeps only the text before the first "T", so a timestamp like dateTtime becomes
                // just its date part; a value with no "T" is kept whole.
                date = jsonObject.get("date").toString().split("T")[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
            transactionFeesList.add(new TransactionList(_id, receiptId, totalPaidAmount, date));
        }
        setAdapters();
    }

    private void setAdapters() {
        // With no transactions, the paid-fees header, the table and the list are all hidden
        // instead of showing an empty table.
        if (transactionFeesList.size() == 0) {
            llPaidFees.setVisibility(View.GONE);
            tableLayout.setVisibility(View.GONE);
            rvFeeDetail.setVisibility(View.GONE);
        } else {
            llPaidFees.setVisibility(View.VISIBLE);
            tableLayout.setVisibility(View.VISIBLE);
            rvFeeDetail.setVisibility(View.VISIBLE);
            // A new adapter is built on every callback over the same list instance.
            transactionListAdapter = new TransactionListAdapter(baseActivity, transactionFeesList, new TransactionListAdapter.OnClickJobListener() {
                @Override
                public void onClickJob(int position, int id, TransactionList transactionList) {
                    switch (id) {
                        // Only taps reported with the llRows id open the detail page; any other id
                        // is ignored.
                        case R.id.llRows:
                            String _id = transactionList.get_id();
                            goToFeeDetailPage(_id);
                            break;
                    }
                }
            });
            rvFeeDetail.setAdapter(transactionListAdapter);
            // Returns the view to the first row after each rebuild.
            rvFeeDetail.scrollToPosition(0);
        }
    }

    private void goToFeeDetailPage(String id) {
        Intent intent = new Intent(getApplicationContext(), TransactionFeesDetailsActivity.class);
        // The detail screen receives the transaction id under the key "_id".
        intent.putExtra("_id", id);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.dx_pay_fees:
                jsonRequest(appToken, odPayEntityId, regNo, dx_pay_fees, this);
                break;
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
        // Both items are hidden every time the menu is prepared, so neither shows on this screen.
        action_settings.setVisible(false);
        action_search.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        switch (id) {
            case R.id.action_settings:
                // Consumes the selection without acting; the item is hidden by
                // onPrepareOptionsMenu anyway.
                return true;
            case android.R.id.home:
                // The toolbar's up arrow closes this screen.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_fees;
    }
}
