/*
 * Fills the mobile field from the saved phone, then runs a two-step exchange. Send or resend posts
 * the number to request a code, and success reveals the code field, the verify button and the
 * resend link, with the server's message. Verify posts the number with the typed code; success
 * saves phoneVerified and closes the screen. All three calls go through send, which runs the
 * button's loading state and shows the server's error message on failure.
 */
package com.alvolia.ui.activities;

import android.view.View;
import android.widget.TextView;

import com.alvolia.R;
import com.alvolia.config.App;
import com.alvolia.utils.JSONUtilObject;
import com.alvolia.utils.Utils;
import com.alvolia.widget.CustomEditTextViewMedium;
import com.alvolia.wrapper.RestCallback;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Verifies the user's mobile number: sends a code by SMS, resends it on request, and checks the
 * code typed. Once checked, phoneVerified is saved as "true".
 */
public class UpdateLoginActivity extends BaseActivity {

    CustomEditTextViewMedium ctv_mobile, ctv_otp;
    LoadingButton dx_send_otp, dx_verify;
    TextView tv_resend_otp;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_update_login;
    }

    @Override
    protected void onInit() {
        ctv_mobile = findViewById(R.id.ctv_mobile);
        ctv_otp = findViewById(R.id.ctv_otp);
        dx_send_otp = findViewById(R.id.dx_send_otp);
        dx_verify = findViewById(R.id.dx_verify);
        tv_resend_otp = findViewById(R.id.tv_resend_otp);
        ctv_mobile.setText(App.getAppPreference().getSavedString("phone", ""));
        // Send and resend both show progress on the send button, since sendOtp always passes
        // dx_send_otp.
        dx_send_otp.setOnClickListener(v -> sendOtp(false));
        tv_resend_otp.setOnClickListener(v -> sendOtp(true));
        dx_verify.setOnClickListener(v -> verify());
    }

    private JsonObject body(String otp) {
        // Every request carries the saved _id and the trimmed mobile number, while name, email and
        // password are null and so left out of the body. otp is null for sending and resending,
        // which drops the key, and is set only when verifying.
        return JSONUtilObject.setRequestData(App.getAppPreference().getSavedString("_id", ""), null, null,
                ctv_mobile.getText().toString().trim(), null, otp,
                App.getAppPreference().getSavedString("mobileID", ""),
                App.getAppPreference().getSavedString("mobileTime", ""),
                App.getAppPreference().getSavedString("mobileVersion", ""), null, "Mobile Verification", null, null, null);
    }

    private void sendOtp(boolean resend) {
        // Empty input stops here with a field error, and no request is made.
        if (Utils.isEmpty(ctv_mobile.getText().toString())) {
            ctv_mobile.setError("Please enter your phone number");
            return;
        }
        Call<Map> call = resend ? App.getApiHelper().getRestApiService(false).requestToReSendOTP(body(null))
                : App.getApiHelper().getRestApiService(false).requestToSendOTP(body(null));
        send(call, dx_send_otp, false);
    }

    private void verify() {
        if (Utils.isEmpty(ctv_otp.getText().toString())) {
            ctv_otp.setError("Please enter the code");
            return;
        }
        // The typed code is trimmed before it is sent.
        send(App.getApiHelper().getRestApiService(false).requestForMobileVerification(body(ctv_otp.getText().toString().trim())),
                dx_verify, true);
    }

    private void send(Call<Map> call, LoadingButton button, boolean verifying) {
        button.startLoading();
        call.enqueue(new RestCallback<Map>() {
            @Override
            public void onSuccess(Map result, Response response) {
                button.loadingSuccessful();
                // verifying picks the outcome: true for the verify call, false for sending or
                // resending a code.
                if (verifying) {
                    App.getAppPreference().saveString("phoneVerified", "true");
                    finish();
                } else {
                    ctv_otp.setVisibility(View.VISIBLE);
                    dx_verify.setVisibility(View.VISIBLE);
                    tv_resend_otp.setVisibility(View.VISIBLE);
                    Utils.showAlert(UpdateLoginActivity.this, String.valueOf(result.get("message")));
                }
            }

            @Override
            public void onFailure(ResponseBody errorBody) {
                button.loadingFailed();
                try {
                    JSONObject error = new JSONObject(errorBody.string());
                    Utils.showAlert(UpdateLoginActivity.this, error.has("message") ? error.getString("message") : null);
                } catch (Exception e) {
                    // Reached when the error body can't be read or isn't JSON.
                    Utils.showAlert(UpdateLoginActivity.this, "Internal server error. Please try after some time.");
                }
            }
        });
    }
}
