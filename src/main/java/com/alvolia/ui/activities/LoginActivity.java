/*
 * Checks the input fields and the connection, then builds a login body that also carries device
 * values saved in preferences. sendAccountRequest posts the body and shows a loading state on the
 * button while it waits. On success, saveUser stores the token and user fields, then MainActivity
 * opens on a cleared task. Both helpers are static and package-private, and per their comment they
 * also serve a register body.
 */
package com.alvolia.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.alvolia.R;
import com.alvolia.api.ApiEndPoints;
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

import retrofit2.Response;

/**
 * Logs in with an email or phone number and a password. On success it saves the token and the
 * user's keys, marks the app logged in and opens MainActivity.
 */
public class LoginActivity extends BaseActivity {

    CustomEditTextViewMedium ctv_email, ctv_password;
    LoadingButton dx_login;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onInit() {
        ctv_email = findViewById(R.id.ctv_email);
        ctv_password = findViewById(R.id.ctv_password);
        dx_login = findViewById(R.id.dx_login);
        TextView tv_forgot = findViewById(R.id.tv_forgot);
        TextView tv_register = findViewById(R.id.tv_register);
        dx_login.setOnClickListener(v -> onClickLogin());
        // Forgot-password opens on top of this screen, while register replaces it because this
        // screen finishes.
        tv_forgot.setOnClickListener(v -> startActivity(new Intent(this, ForgotActivity.class)));
        tv_register.setOnClickListener(v -> {
            startActivity(new Intent(this, RegisterActivity.class));
            finish();
        });
    }

    private void onClickLogin() {
        // The user field is trimmed but the password is not, so spaces in a password are sent as
        // typed.
        String user = ctv_email.getText().toString().trim();
        String password = ctv_password.getText().toString();
        // The checks run in order and stop at the first failure; with both fields empty, only the
        // email field shows an error.
        if (Utils.isEmpty(user)) {
            ctv_email.setError("Please enter your email or phone number");
        } else if (Utils.isEmpty(password)) {
            ctv_password.setError("Please enter the password");
        } else if (!Utils.checkInternetConnection(this)) {
            Utils.showAlert(this, "The internet seems unhealthy! check connections");
        } else {
            // Any "@" routes the value to the email slot, and anything else goes to the phone slot
            // with email null; "a@b" counts as an email, and "9876543210" counts as a phone.
            boolean isEmail = user.contains("@");
            // Device values never saved are sent as empty strings; the arguments are positional,
            // so their order must match setRequestData.
            JsonObject body = JSONUtilObject.setRequestData(null, null, isEmail ? user : null, isEmail ? null : user,
                    password, null, App.getAppPreference().getSavedString("mobileID", ""),
                    App.getAppPreference().getSavedString("mobileTime", ""),
                    App.getAppPreference().getSavedString("mobileVersion", ""), null, "login", null, null, null);
            sendAccountRequest(this, ApiEndPoints.LOGIN, body, dx_login);
        }
    }

    /**
     * Posts a login or register body; on success saves the user and opens MainActivity, on failure
     * shows the server's message.
     */
    static void sendAccountRequest(BaseActivity activity, String endPoint, JsonObject body, LoadingButton button) {
        // Each outcome ends the loading state, with loadingSuccessful on success and loadingFailed
        // on failure.
        button.startLoading();
        App.getApiHelper().getRestApiService(false).getResponse(endPoint, body).enqueue(new RestCallback<Map>() {
            @Override
            public void onSuccess(Map result, Response response) {
                button.loadingSuccessful();
                saveUser(result);
                Intent intent = new Intent(activity, MainActivity.class);
                // Clearing the task removes this screen and any below it, so back from
                // MainActivity does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onFailure(ResponseBody errorBody) {
                button.loadingFailed();
                try {
                    // A body without "message" passes null to showAlert; a body that is missing or
                    // is not JSON throws and lands in the generic message below.
                    JSONObject error = new JSONObject(errorBody.string());
                    Utils.showAlert(activity, error.has("message") ? error.getString("message") : null);
                } catch (Exception e) {
                    Utils.showAlert(activity, "Internal server error. Please try after some time.");
                }
            }
        });
    }

    /** The answer holds "token" and the user in "data"; the user's name is saved as userName. */
    static void saveUser(Map result) {
        // The answer must carry a map under "data": without it user is null and the first lookup
        // throws.
        Map<?, ?> user = (Map<?, ?>) result.get("data");
        // String.valueOf stores a missing token as the text "null".
        App.getAppPreference().saveString("authorization_token", String.valueOf(result.get("token")));
        // Each listed key is copied under its own name, except "name", which is stored as
        // userName. An absent value becomes "" and other values become their text, so a true flag
        // is stored as "true".
        for (String key : new String[]{"_id", "name", "email", "phone", "userType", "status", "phoneVerified", "emailVerified"}) {
            Object value = user.get(key);
            App.getAppPreference().saveString(key.equals("name") ? "userName" : key, value == null ? "" : String.valueOf(value));
        }
        App.getAppPreference().saveString("deviceName", Build.MODEL);
        App.getAppPreference().saveString("deviceVersion", Build.VERSION.RELEASE);
        // Stored as the string "true", like every other value written here.
        App.getAppPreference().saveString("is_logged_in", "true");
    }
}
