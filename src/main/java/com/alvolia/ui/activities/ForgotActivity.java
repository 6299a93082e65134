/*
 * Lets a user request a password-reset email. ButterKnife binds the toolbar, the email field and
 * the loading button, and onCreate reads the saved device identifiers once. A button click checks
 * connectivity and the email, then posts a "forgot" request through the app's REST service. On
 * success the field is cleared, an alert is shown and the screen closes two seconds later. On
 * failure the button shows failure and an alert shows the server's message or a generic error.
 */
package com.alvolia.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.gson.JsonObject;
import com.alvolia.R;
import com.alvolia.config.App;
import com.alvolia.utils.JSONUtilObject;
import com.alvolia.utils.Utils;
import com.alvolia.widget.CustomEditTextViewMedium;
import com.alvolia.widget.CustomTextViewBold;
import com.alvolia.wrapper.RestCallback;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ForgotActivity extends AppCompatActivity {

    private static final String TAG = ForgotActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_logo)
    ImageView iv_toolbar_logo;
    MenuItem action_settings, action_search, action_logout;
    @BindView(R.id.tv_toolbar_name)
    CustomTextViewBold tv_toolbar_name;
    @BindView(R.id.dx_forgot_password)
    LoadingButton dx_forgot_password;
    @BindView(R.id.ctv_email)
    CustomEditTextViewMedium ctv_email;

    /**
     * Set in onCreate and used as the context for alerts and the connectivity check; because it is
     * static, it holds whichever ForgotActivity instance was created last.
     */
    static Activity activity;
    /**
     * Device details read from preferences and sent with the request; each is an empty string when
     * nothing is saved.
     */
    String mobileId, mobileTime, mobileVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        // Binding must happen after setContentView and before setupToolbar, which uses the bound
        // toolbar views.
        ButterKnife.bind(this);
        activity = ForgotActivity.this;
        setupToolbar();
        getData();
        setText();
    }

    private void setupToolbar() {
        iv_toolbar_logo.setVisibility(View.GONE);
        tv_toolbar_name.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        // The default title is hidden because tv_toolbar_name shows the title; the up arrow
        // enabled next is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void getData() {
        mobileId = App.getAppPreference().getSavedString("mobileID", "");
        mobileTime = App.getAppPreference().getSavedString("mobileTime", "");
        mobileVersion = App.getAppPreference().getSavedString("mobileVersion", "");
    }

    private void setText() {
        tv_toolbar_name.setText("Forgot Password");
    }

    @OnClick(R.id.dx_forgot_password)
    public void onClickForgotButton() {
        // Connectivity is checked first, so with no connection the email is not validated and only
        // the alert is shown.
        if (Utils.checkInternetConnection(activity)) {
            String email = ctv_email.getText().toString();
            // Empty input is checked before format so the user sees the more specific message;
            // either error is set on the field and no request is sent.
            if (Utils.isEmpty(email)) {
                ctv_email.setError("Please enter the email");
            } else if (!Utils.isValidEmail(email)) {
                ctv_email.setError("Please enter correct email id.");
            } else {
                jsonForgot(email);
            }
        } else {
            Utils.showAlert(ForgotActivity.activity, "The internet seems unhealthy! check connections");
        }
    }

    private void jsonForgot(String email) {
        // The loading state starts before the call and gives feedback until onSuccess or onFailure
        // ends it.
        dx_forgot_password.startLoading();
        // Only the email, the three device values and the "Forgot Password" label are filled;
        // every other request slot is null.
        JsonObject jsonObject = JSONUtilObject.setRequestData(null, null, email,
                null, null, null, mobileId,
                mobileTime, mobileVersion,
                null, "Forgot Password", null,
                null, null);
        Call<Map> call = App.getApiHelper().getRestApiService(false).getResponse("forgot", jsonObject);
        // Retrofit's enqueue runs the request asynchronously, so these callbacks fire after
        // jsonForgot has returned.
        call.enqueue(new RestCallback<Map>() {
            @Override
            public void onSuccess(Map map, Response rawResponse) {
                dx_forgot_password.loadingSuccessful();
                ctv_email.setText("");
                Utils.showAlert(ForgotActivity.activity, "Please follow instructions sent on your email to reset password.");

                // The two-second delay keeps the alert visible before finish closes the screen;
                // the Handler posts to the looper of the thread running onSuccess.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 2000);
            }

            @Override
            public void onFailure(ResponseBody bodyResponse) {
                dx_forgot_password.loadingFailed();
                try {
                    // The error body is read as a string and parsed as JSON; a missing "message"
                    // key passes null to the alert, while an unreadable or non-JSON body falls
                    // into the catch and shows the generic message.
                    JSONObject jObjError = new JSONObject(bodyResponse.string());
                    String message = jObjError.has("message") ? jObjError.getString("message") : null;
                    Utils.showAlert(ForgotActivity.activity, message);
                } catch (Exception e) {
                    Utils.showAlert(ForgotActivity.activity, "Internal server error. Please try after some time.");
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        action_settings = menu.findItem(R.id.action_settings);
        action_search = menu.findItem(R.id.action_search);
        action_logout = menu.findItem(R.id.action_logout);
        // All three items are hidden on every preparation, so this screen shows none of them.
        action_settings.setVisible(false);
        action_search.setVisible(false);
        action_logout.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
