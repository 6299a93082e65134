/*
 * Shows the payment modes passed in the intent at once, then asks the server for the charges of
 * this amount. If the answer holds a list, that list replaces the intent's entries. modes and rows
 * are parallel lists: the row at each index labels the mode at the same index. Picking a row hands
 * that mode and the amount to App's IPaymentOption and closes the screen.
 */
package com.alvolia.ui.activities;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alvolia.R;
import com.alvolia.config.App;
import com.alvolia.models.GatewayNamesMode;
import com.alvolia.utils.Utils;
import com.alvolia.wrapper.RestCallback;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Lists the payment modes of the student's charges category, each with its gateway and bank
 * charge (api/apply/chargesCategory). The mode picked goes back to the payment screen through
 * App's IPaymentOption slot.
 */
public class PaymentChargesActivity extends BaseActivity {

    /**
     * Must change together with rows, because a click uses its list position to index this list.
     */
    private final ArrayList<GatewayNamesMode> modes = new ArrayList<>();
    private final ArrayList<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String totalAmount;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_payment_charges;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onInit() {
        findToolBarIds();
        setupToolbar(true);
        setToolbarName("Payment Mode", true);
        // Kept unparsed, and passed as-is both in the charges request and back to the payment
        // screen.
        totalAmount = getIntent().getStringExtra("totalAmount");
        // If the extra is absent the list stays empty until the server answers.
        ArrayList<GatewayNamesMode> given = (ArrayList<GatewayNamesMode>) getIntent().getSerializableExtra("gatewayName");
        if (given != null) {
            for (GatewayNamesMode mode : given) {
                modes.add(mode);
                rows.add(mode.getPaymentModeName() + " (" + mode.getGateway() + ")");
            }
        }
        ListView listView = findViewById(R.id.lvPaymentModes);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        // position indexes modes directly, which relies on modes and rows staying in step.
        listView.setOnItemClickListener((parent, view, position, id) -> choose(modes.get(position)));
        requestCharges(getIntent().getStringExtra("token"), getIntent().getStringExtra("entityId"));
    }

    private void choose(GatewayNamesMode mode) {
        // With no IPaymentOption registered, the choice is dropped but the screen still closes;
        // only the amount, mode and gateway are filled, and the other arguments are null or 0.
        if (App.getAppContext().getiPaymentOption() != null) {
            App.getAppContext().getiPaymentOption().paymentOption(null, null, 0, totalAmount, null,
                    mode.getPaymentModeName(), mode.getGateway());
        }
        finish();
    }

    /** Fills in each mode's bank charge for this amount. */
    private void requestCharges(String token, String entityId) {
        JsonObject body = new JsonObject();
        body.addProperty("entityId", entityId);
        body.addProperty("totalAmount", totalAmount);
        Utils.showProgressDialog(this);
        App.getApiHelper().getRestApiService(false).getChargesRequest(token, body).enqueue(new RestCallback<Map>() {
            @Override
            public void onSuccess(Map result, Response response) {
                Utils.dismissProgressDialog();
                // A null answer or a "data" value that is not a list leaves the intent's modes on
                // screen.
                Object data = result == null ? null : result.get("data");
                if (!(data instanceof List)) return;
                // Both lists are cleared before refilling so their indexes stay aligned.
                modes.clear();
                rows.clear();
                for (Object item : (List<?>) data) {
                    Map<?, ?> charge = (Map<?, ?>) item;
                    // String.valueOf turns a missing name into the text "null".
                    modes.add(new GatewayNamesMode(String.valueOf(charge.get("gatewayName")),
                            String.valueOf(charge.get("paymentModeName"))));
                    // Each row appends the charges value as the map holds it; for example a mode
                    // Card on gateway G with charges 12 reads "Card (G)  bank charges ₹ 12".
                    rows.add(charge.get("paymentModeName") + " (" + charge.get("gatewayName") + ")  bank charges \u20B9 "
                            + charge.get("charges"));
                }
                // The adapter wraps rows itself, so notifying it is enough to redraw the changed
                // entries.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ResponseBody errorBody) {
                Utils.dismissProgressDialog();
                try {
                    // optString gives an empty message when the key is absent; a body that is
                    // missing or is not JSON falls to the generic alert.
                    Utils.showAlert(PaymentChargesActivity.this, new JSONObject(errorBody.string()).optString("message"));
                } catch (Exception e) {
                    Utils.showAlert(PaymentChargesActivity.this, "Internal server error. Please try after some time.");
                }
            }
        });
    }
}
