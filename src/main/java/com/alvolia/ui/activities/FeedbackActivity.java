/*
 * Collects a free-text feedback message and sends it to the feedback endpoint. It sends the
 * message with a rating and nameID from the intent and with device details from saved preferences.
 * onCreate binds the views, configures the toolbar, loads the preferences in getData and reads the
 * extras in init. Submission needs a network connection and a non-empty message. On success the
 * activity opens FullTransactionListHistoryActivity as a paid list and closes itself; on failure
 * it shows the server's message or a generic error.
 */
package com.alvolia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import retrofit2.Response;

public class FeedbackActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_logo)
    ImageView iv_toolbar_logo;
    @BindView(R.id.tv_toolbar_name)
    CustomTextViewBold tv_toolbar_name;

    //components
    @BindView(R.id.input_tell_us)
    CustomEditTextViewMedium input_tell_us;
    @BindView(R.id.dx_submit_btn)
    LoadingButton dx_submit_btn;

    Activity activity;
    private static final String TAG = FeedbackActivity.class.getSimpleName();
    String userName, userMobile, mobileId, mobileTime, mobileVersion;
    String token, deviceName, deviceVersion, _id;

    private String ID = "";
    /**
     * Filled from the intent in init; stays "" when the intent has no extras.
     */
    private String nameID = "";
    /**
     * Filled from the intent in init; stays 0 when the intent has no extras.
     */
    private int rating = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setupToolbar();
        activity = this;
        setText();
        // getData and init must run before any submission, because jsonTalkToUs reads the fields
        // they fill.
        getData();
        init();
    }

    private void setupToolbar() {
        iv_toolbar_logo.setVisibility(View.GONE);
        tv_toolbar_name.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void getData() {
        userName = App.getAppPreference().getSavedString("userName", "");
        userMobile = App.getAppPreference().getSavedString("phone", "");
        mobileId = App.getAppPreference().getSavedString("mobileID", "");
        mobileTime = App.getAppPreference().getSavedString("mobileTime", "");
        mobileVersion = App.getAppPreference().getSavedString("mobileVersion", "");
        token = App.getAppPreference().getSavedString("authorization_token", "");
        deviceName = App.getAppPreference().getSavedString("deviceName", "");
        deviceVersion = App.getAppPreference().getSavedString("deviceVersion", "");
        _id = App.getAppPreference().getSavedString("_id", "");
    }

    private void setText() {
        tv_toolbar_name.setText("feedback");
    }

    private void init() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If extras exist but lack "nameID", the concatenation stores the text "null"; a
            // missing "rating" reads as 0.
            nameID = "" + extras.getString("nameID");
            rating = extras.getInt("rating");
        }
    }

    @OnClick(R.id.dx_submit_btn)
    public void onClickSubmitButton() {
        // Connectivity is checked first, then the message; an empty message sets an error on the
        // field and sends nothing.
        if (Utils.checkInternetConnection(activity)) {
            String str = input_tell_us.getText().toString();
            if (Utils.isEmpty(str)) {
                input_tell_us.setError("Filed cannot be left blank.");
            } else {
                jsonTalkToUs(str);
            }
        } else {
            Utils.showAlert(activity, "The internet seems unhealthy! check connections");
        }
    }

    private void jsonTalkToUs(String msg) {
        // Packs the message, rating, nameID and the device and id values from preferences into the
        // request body; the saved authorization token goes as a separate argument.
        JsonObject jsonObject = JSONUtilObject.toFeedBack(msg,
                rating,
                nameID, deviceName,
                deviceVersion, _id,
                mobileId, mobileTime, mobileVersion);

        App.getApiHelper().getRestApiService(false).feedBackRequest(token, jsonObject).enqueue(new RestCallback<Map>() {
            @Override
            public void onSuccess(Map m, Response response) {
                Log.e("response", " " + response.toString());
                Intent i = new Intent(activity, FullTransactionListHistoryActivity.class);
                i.putExtra("nameID", "" + nameID);
                i.putExtra("status", "paid");
                i.putExtra("class", "main");
                startActivity(i);
                finish();
            }

            @Override
            public void onFailure(ResponseBody responseBody) {
                // Shows the server's "message" field; a body without it passes null to the alert,
                // and an unreadable or non-JSON body shows the generic error instead.
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    String message = jsonObject.has("message") ? jsonObject.getString("message") : null;
                    Utils.showAlert(activity, message);
                } catch (Exception e) {
                    Utils.showAlert(activity, "Internal server error. Please try after some time.");
                }
            }
        });
    }
}
