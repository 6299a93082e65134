/*
 * Starts the ZXing scanner as soon as the screen opens. When a code comes back, it posts the
 * trimmed code as the id to the open entity view call, with the saved authorization token. On
 * success it saves the institute's id and name and opens HomeSelectedInstituteActivity in
 * add-student mode; on failure it shows the server's message or a general one. A cancelled scan
 * just closes the screen.
 */
package com.alvolia.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alvolia.config.App;
import com.alvolia.utils.Utils;
import com.alvolia.wrapper.RestCallback;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Reads an institute's QR code with the camera, looks the institute up (api/openEntityView/entity)
 * and goes on as a pick from the institute list does.
 */
public class ScanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set: the scanner activity covers the screen, and its result comes back
        // through onActivityResult.
        new IntentIntegrator(this).setPrompt("Scan the institute's code").setBeepEnabled(false).initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // parseActivityResult gives null for a request code that isn't the scanner's, and
        // getContents is null when the user backs out of the scan.
        if (result == null || result.getContents() == null) {
            finish();
            return;
        }
        Utils.showProgressDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("id", result.getContents().trim());
        String token = App.getAppPreference().getSavedString("authorization_token", "");
        App.getApiHelper().getRestApiService(true).getOpenEntityView(token, params).enqueue(new RestCallback<Map>() {
            @Override
            public void onSuccess(Map body, Response response) {
                Utils.dismissProgressDialog();
                // The institute record sits under the response's "data" key.
                Map<?, ?> entity = (Map<?, ?>) body.get("data");
                App.getAppPreference().saveString("odErpEntityId", String.valueOf(entity.get("_id")));
                App.getAppPreference().saveString("college_name", String.valueOf(entity.get("name")));
                App.getAppPreference().saveString("context", "homeActivity");
                Intent intent = new Intent(ScanActivity.this, HomeSelectedInstituteActivity.class);
                intent.putExtra("studentStructure", "addStudent");
                startActivity(intent);
                // Finishing takes this screen off the back stack, so Back from the institute
                // screen does not land here.
                finish();
            }

            @Override
            public void onFailure(ResponseBody errorBody) {
                Utils.dismissProgressDialog();
                String message = "No institute has this code.";
                try {
                    // optString keeps the general message when there is no "message" key, and an
                    // unreadable or non-JSON body lands in the catch and keeps it too.
                    message = new JSONObject(errorBody.string()).optString("message", message);
                } catch (Exception ignored) {
                    // keeps the general message
                }
                Utils.showAlert(ScanActivity.this, message);
            }
        });
    }
}
