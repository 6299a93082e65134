/*
 * Runs the splash screen: it waits three seconds, then routes a user flagged as logged in through
 * a server check and everyone else to WalkThroughScreens. Before routing it saves the device id,
 * today's date and the app version code in preferences, and jsonMobileUpdateCheck sends those
 * saved values with the auth token. A 200 reply opens MainActivity, a 209 reply shows a
 * non-cancelable DialogPlayStore whose later button continues to MainActivity, and a failure
 * reveals the try-again button and an alert. Without connectivity the screen alerts and closes
 * after the same delay.
 */
package com.alvolia.ui.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alvolia.R;
import com.alvolia.config.App;
import com.alvolia.dialogs.DialogPlayStore;
import com.alvolia.utils.JSONUtilObject;
import com.alvolia.utils.Utils;
import com.alvolia.wrapper.RestCallback;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SplashScreenActivity extends AppCompatActivity {

    private static final String TAG = SplashScreenActivity.class.getName();
    private boolean isLoggedIn = false;
    @BindView(R.id.try_again_btn)
    Button try_again_btn;
    private String version = null;
    String android_id;
    SplashScreenActivity activity;
    /**
     * Delay in milliseconds, used both before routing and before closing when offline.
     */
    private static final long SPLASH_TIME_INTERVAL = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        ButterKnife.bind(this);
        activity = this;
        init();
    }

    private void init() {
        // Connectivity is checked once, before the delay; a later loss shows up only as a failed
        // request.
        if (Utils.checkInternetConnection(activity)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // parseBoolean yields true only for "true" in any letter case, so a missing
                    // flag, read as the empty default, counts as logged out.
                    isLoggedIn = Boolean.parseBoolean(App.getAppPreference().getSavedString("is_logged_in", ""));
                    // Must run before the check, which reads the three values saved here.
                    getMobileInfo();
                    if (isLoggedIn) {
                        // Calls the onRestart override directly, which in turn runs
                        // jsonMobileUpdateCheck.
                        onRestart();
                    } else {
                        loadLogin();
                    }
                }
            }, SPLASH_TIME_INTERVAL);
        } else {
            Utils.showAlert(activity, "Please check your internet connection");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, SPLASH_TIME_INTERVAL);
        }

    }

    @OnClick(R.id.try_again_btn)
    public void onClickTryAgain() {
        // Retries with the isLoggedIn value set by the delayed task; before that task runs it is
        // still false and leads to the walkthrough.
        loadHome();
    }

    private void loadHome() {
        if (isLoggedIn) {
            jsonMobileUpdateCheck();
        } else {
            loadLogin();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        jsonMobileUpdateCheck();
    }

    private void jsonMobileUpdateCheck() {
        String mobileID = App.getAppPreference().getSavedString("mobileID", "");
        String mobileTime = App.getAppPreference().getSavedString("mobileTime", "");
        String mobileVersion = App.getAppPreference().getSavedString("mobileVersion", "");

        String authToken = App.getAppPreference().getSavedString("authorization_token", "");
        // Passes the three saved device values, the label "check Data" and null for every other
        // argument.
        JsonObject jsonRequest = JSONUtilObject.setRequestData(null, null, null, null, null, null, mobileID,
                mobileTime, mobileVersion, null, "check Data", null, null, null);

        App.getApiHelper().getRestApiService(true).getAuthResponse(authToken, jsonRequest).enqueue(new RestCallback<Map>() {
            @Override
            public void onSuccess(Map pojoClass, Response response) {
                Log.i(TAG, "onSuccess: ");
                int responseCode = response.code();
                // Any code other than 200 or 209 reaching onSuccess leaves the splash screen open
                // with no action.
                if (responseCode == 200) {
                    loadMain();
                    finish();
                } else if (responseCode == 209) {
                    // update available: let the user choose between the store and continuing
                    try_again_btn.setVisibility(View.GONE);
                    try {
                        // The body is turned back into JSON text with Gson and reparsed so its
                        // message and action can be read; if either key is missing getString
                        // throws and no dialog appears.
                        String respStr = new Gson().toJson(response.body());
                        JSONObject jsonObject = new JSONObject(respStr);
                        String message = jsonObject.getString("message");
                        String action = jsonObject.getString("action");
                        DialogPlayStore dialogPlayStore = new DialogPlayStore(SplashScreenActivity.this, message, action,
                                new DialogPlayStore.onLaterButtonClickedListener() {
                                    @Override
                                    public void onDialogClicked(boolean buttonClicked) {
                                        loadMain();
                                    }
                                });
                        // Outside touches and back cannot dismiss the dialog, so the user must use
                        // one of its buttons; the later button continues to MainActivity.
                        dialogPlayStore.setCanceledOnTouchOutside(false);
                        dialogPlayStore.setCancelable(false);
                        dialogPlayStore.show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(ResponseBody responseBody) {
                // Showing the button lets the user retry through onClickTryAgain.
                try_again_btn.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonObj = new JSONObject(responseBody.string());
                    // A body without a message key shows an alert with a null message; any
                    // exception while reading or parsing the body shows a generic error instead.
                    String message = jsonObj.has("message") ? jsonObj.getString("message") : null;
                    Utils.showAlert(activity, message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showAlert(activity, "Internal server error. Please try after some time.");
                }
            }
        });
    }

    private void loadMain() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    private void loadLogin() {

        startActivity(new Intent(this, WalkThroughScreens.class));
        finish();
    }

    private void getMobileInfo() {
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // If the package lookup fails, version stays null and null is saved as mobileVersion.
            version = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        App.getAppPreference().saveString("mobileID", android_id);
        App.getAppPreference().saveString("mobileTime", Utils.getTodayDate());
        App.getAppPreference().saveString("mobileVersion", version);
    }
}
