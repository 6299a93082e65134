/*
 * Reads the four sign-up fields and checks them in turn. Once all pass and the device is online,
 * it builds a register request body and hands it to LoginActivity.sendAccountRequest with the
 * register button. The login link goes to LoginActivity instead and closes this screen.
 */
package com.alvolia.ui.activities;

import android.content.Intent;
import android.widget.TextView;

import com.alvolia.R;
import com.alvolia.api.ApiEndPoints;
import com.alvolia.config.App;
import com.alvolia.utils.JSONUtilObject;
import com.alvolia.utils.Utils;
import com.alvolia.widget.CustomEditTextViewMedium;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.gson.JsonObject;

/**
 * Creates an account with name, email, phone and password, then goes on as a login does.
 */
public class RegisterActivity extends BaseActivity {

    CustomEditTextViewMedium ctv_name, ctv_email, ctv_phone, ctv_password;
    LoadingButton dx_register;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onInit() {
        ctv_name = findViewById(R.id.ctv_name);
        ctv_email = findViewById(R.id.ctv_email);
        ctv_phone = findViewById(R.id.ctv_phone);
        ctv_password = findViewById(R.id.ctv_password);
        dx_register = findViewById(R.id.dx_register);
        TextView tv_login = findViewById(R.id.tv_login);
        // The same button is later passed to sendAccountRequest along with the request.
        dx_register.setOnClickListener(v -> onClickRegister());
        tv_login.setOnClickListener(v -> {
            startActivity(new Intent(this, LoginActivity.class));
            // Finishing means Back from the login screen does not return here.
            finish();
        });
    }

    private void onClickRegister() {
        String name = ctv_name.getText().toString().trim();
        String email = ctv_email.getText().toString().trim();
        String phone = ctv_phone.getText().toString().trim();
        // Only the password is left untrimmed, so leading or trailing spaces stay part of it.
        String password = ctv_password.getText().toString();
        // Only the first failing check shows an error: an empty name with a bad email marks the
        // name field alone. The network check comes after the field checks, so field errors still
        // appear when offline.
        if (Utils.isEmpty(name)) {
            ctv_name.setError("Please enter your name");
        } else if (!Utils.isValidEmail(email)) {
            ctv_email.setError("Please enter correct email id.");
        } else if (Utils.isEmpty(phone)) {
            ctv_phone.setError("Please enter your phone number");
        } else if (Utils.isEmpty(password)) {
            ctv_password.setError("Please enter the password");
        } else if (!Utils.checkInternetConnection(this)) {
            Utils.showAlert(this, "The internet seems unhealthy! check connections");
        } else {
            // Null arguments drop out of the body, so _id, otp, referralCode, userType, status and
            // message are omitted, and requestType is "register". A device value missing from
            // preferences comes back as "" and is still sent.
            JsonObject body = JSONUtilObject.setRequestData(null, name, email, phone, password, null,
                    App.getAppPreference().getSavedString("mobileID", ""),
                    App.getAppPreference().getSavedString("mobileTime", ""),
                    App.getAppPreference().getSavedString("mobileVersion", ""), null, "register", null, null, null);
            LoginActivity.sendAccountRequest(this, ApiEndPoints.REGISTER, body, dx_register);
        }
    }
}
