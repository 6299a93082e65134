/*
 * Shows the signed-in user's profile and the account actions. onActivityCreated wires the refresh
 * listener, hides the toolbar logo and name, reads cached preferences, and then init registers
 * this fragment as the edit listener, sets up Google sign-in and calls updateProfile. That request
 * posts the saved id, writes each returned field back to preferences, and redraws through setData,
 * which reads the preferences again. showEditButton opens CustomEmailDialog. Its update button is
 * validated, then jsonUpdateMobile sends the change and may chain jsonData to request a
 * verification email. The cards start other activities, and logout clears local storage.
 */
package com.alvolia.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alvolia.R;
import com.alvolia.config.App;
import com.alvolia.config.Authentication;
import com.alvolia.dialogs.CustomEmailDialog;
import com.alvolia.interfaces.IShowProfileEdit;
import com.alvolia.ui.activities.AboutAppActivity;
import com.alvolia.ui.activities.ChangePasswordActivity;
import com.alvolia.ui.activities.InviteAndEarnActivity;
import com.alvolia.ui.activities.RegisterActivity;
import com.alvolia.ui.activities.UpdateLoginActivity;
import com.alvolia.utils.JSONUtilObject;
import com.alvolia.utils.Utils;
import com.alvolia.widget.CustomEditTextViewMedium;
import com.alvolia.widget.CustomTextViewBold;
import com.alvolia.wrapper.RestCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class ProfileFragment extends Fragment implements CustomEmailDialog.YesNoDialogListener, SwipeRefreshLayout.OnRefreshListener, IShowProfileEdit {

    // View
    private View viewRoot;

    @BindView(R.id.ctv_name)
    CustomEditTextViewMedium ctv_name;
    @BindView(R.id.ctv_email)
    CustomEditTextViewMedium ctv_email;
    @BindView(R.id.ctv_mobile)
    CustomEditTextViewMedium ctv_mobile;
    @BindView(R.id.tv_email_verified)
    TextView tv_email_verified;
    @BindView(R.id.iv_email_verified)
    ImageView iv_email_verified;
    @BindView(R.id.iv_phone_verified)
    ImageView iv_phone_verified;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_logo)
    ImageView iv_toolbar_logo;
    @BindView(R.id.tv_toolbar_name)
    CustomTextViewBold tv_toolbar_name;


    @BindView(R.id.cv_profile)
    CardView cv_profile;
    @BindView(R.id.cv_change_password)
    CardView cv_change_password;
    @BindView(R.id.cv_logout)
    CardView cv_logout;
    @BindView(R.id.cv_invite)
    CardView cv_invite;

    CustomEmailDialog emailDialog;

    /**
     * The saved "_id". It is the only key in the updateProfile request and the id in the
     * verification request.
     */
    String id;
    private String phone, userType, userStatus;
    String userName, mobileNumber, userEmail;
    /**
     * Read once in getData and used by updateProfile and jsonData. jsonUpdateMobile reads its own
     * copy from preferences at call time.
     */
    private String token, code = "";
    // Initialized to false
    private boolean phoneVerified = false;
    private boolean emailVerified = false;


    /**
     * Saved device values read in getData and forwarded unchanged in the jsonUpdateMobile request.
     */
    private String userId,
            mobileId,
            mobileTime,
            mobileVersion;
    MenuItem action_edit;

    public ProfileFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        viewRoot = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, viewRoot);
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are not invoked for this
        // fragment.
        setHasOptionsMenu(true);

        return viewRoot;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is set before init starts the first request, so a pull during that load
        // already reaches onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        setupToolbar();
        getData();
        init();

    }

    private void setupToolbar() {
        iv_toolbar_logo.setVisibility(View.GONE);
        tv_toolbar_name.setVisibility(View.GONE);
    }

    private void init() {
        App.getAppContext().setiShowProfileEdit(this);
        // Both flags are rewritten each time this fragment's activity is created.
        App.getAppPreference().saveString("receipt_feedback", "false");
        App.getAppPreference().saveString("is_highlighted", "true");
        // The instance is not kept. Only its construction with the activity comes before the
        // static initGoogle call, and logout later uses the static signOut.
        new Authentication(getActivity());
        Authentication.initGoogle();
        updateProfile();
    }

    private void updateProfile() {
        // On a fresh install with nothing saved, id is "" and that is what gets sent.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        Utils.showProgressDialog(getActivity());
        App.getApiHelper().getRestApiService(true).profileUpdatedRequest(token, map).enqueue(new RestCallback<Map>() {
            @Override
            public void onSuccess(Map map, Response response) {
                Utils.dismissProgressDialog();
                // The spinner is stopped only when a pull started it. The first load from init
                // uses just the progress dialog.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                try {

                    Gson gson = new Gson();
                    // The body is turned back into JSON text and parsed with org.json, and then
                    // "data" is parsed again as an object. Any failure along this chain lands in
                    // the catch below, which skips setData, so the screen keeps its cached values.
                    String jsonData = gson.toJson(response.body());
                    JSONObject object = new JSONObject(jsonData);
                    String data = object.getString("data");
                    JSONObject j = new JSONObject(data);

                    // These locals shadow the fields of the same names, so the fields change only
                    // when setData calls getData and reads the preferences again.
                    boolean emailVerified, phoneVerified, status;
                    String name, phone, email, _Id, userType;

                    // Each key is saved only if present, so a field missing from the response
                    // keeps its old preference value.
                    if (j.has("_id")) {
                        _Id = j.getString("_id");
                        App.getAppPreference().saveString("_id", _Id);
                    }

                    if (j.has("name")) {
                        name = j.getString("name");
                        App.getAppPreference().saveString("userName", name);
                    }
                    if (j.has("email")) {
                        email = j.getString("email");
                        App.getAppPreference().saveString("email", email);
                    }
                    if (j.has("phone")) {
                        phone = j.getString("phone");
                        App.getAppPreference().saveString("phone", phone);
                    }
                    if (j.has("userType")) {
                        userType = j.getString("userType");
                        App.getAppPreference().saveString("userType", userType);
                    }
                    if (j.has("status")) {
                        // parseBoolean gives true only for "true" in any case, so "TRUE" is stored
                        // as "true" and "1" or "yes" as "false".
                        status = Boolean.parseBoolean(j.getString("status"));
                        App.getAppPreference().saveString("status", status + "");
                    }

                    if (j.has("phoneVerified")) {
                        phoneVerified = Boolean.parseBoolean(j.getString("phoneVerified"));
                        App.getAppPreference().saveString("phoneVerified", phoneVerified + "");
                    }
                    if (j.has("emailVerified")) {
                        emailVerified = Boolean.parseBoolean(j.getString("emailVerified"));
                        App.getAppPreference().saveString("emailVerified", emailVerified + "");
                    }
                    setData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ResponseBody errorBody) {
                Utils.dismissProgressDialog();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                try {
                    // A JSON error body without "message" passes null to showAlert. A body that is
                    // not JSON falls to the fixed message below.
                    JSONObject errorObject = new JSONObject(errorBody.string());
                    String message = null;
                    if (errorObject.has("message")) {
                        message = errorObject.getString("message");
                    }
                    Utils.showAlert(getActivity(), message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showAlert(getActivity(), "Internal server error. Please try after some time.");
                }
            }
        });
    }

    private void getData() {
        userName = App.getAppPreference().getSavedString("userName", "");
        id = App.getAppPreference().getSavedString("_id", "");
        userEmail = App.getAppPreference().getSavedString("email", "");
        mobileNumber = App.getAppPreference().getSavedString("phone", "");
        phoneVerified = Boolean.parseBoolean(App.getAppPreference().getSavedString("phoneVerified", ""));
        emailVerified = Boolean.parseBoolean(App.getAppPreference().getSavedString("emailVerified", ""));
        token = App.getAppPreference().getSavedString("authorization_token", "");
        mobileId = App.getAppPreference().getSavedString("mobileID", "");
        mobileTime = App.getAppPreference().getSavedString("mobileTime", "");
        mobileVersion = App.getAppPreference().getSavedString("mobileVersion", "");
        userId = App.getAppPreference().getSavedString("_id", "");
        phone = App.getAppPreference().getSavedString("phone", "");
        userType = App.getAppPreference().getSavedString("userType", "");
        userStatus = App.getAppPreference().getSavedString("status", "");
    }

    private void setData() {
        // Reloading from preferences first means the views show what the success handler just
        // saved, not the values read at startup.
        getData();
        ctv_name.setText(userName);
        ctv_email.setText(userEmail);
        ctv_mobile.setText(mobileNumber);

        // All three indicators are reset before the branches, so an earlier state never lingers.
        iv_phone_verified.setVisibility(View.VISIBLE);
        iv_email_verified.setVisibility(View.GONE);
        tv_email_verified.setVisibility(View.GONE);

        if (!phoneVerified) {
            iv_phone_verified.setImageDrawable(getResources().getDrawable(R.drawable.ic_info_yellow));
        } else {
            iv_phone_verified.setImageDrawable(getResources().getDrawable(R.drawable.ic_security_check));
        }

        // An unverified email shows the "Verify" text in place of the check icon.
        if (!emailVerified) {
            tv_email_verified.setText("Verify");
            tv_email_verified.setVisibility(View.VISIBLE);
            iv_email_verified.setVisibility(View.GONE);

        } else {
            iv_email_verified.setImageDrawable(getResources().getDrawable(R.drawable.ic_security_check));
            iv_email_verified.setVisibility(View.VISIBLE);
        }

    }

    private void showYesNoDialog() {

        emailDialog = new CustomEmailDialog(getActivity());
        emailDialog.setCanceledOnTouchOutside(true);
        emailDialog.setCancelable(true);
        // The current email-verified state is passed so the dialog can adapt to it.
        emailDialog.onClickButton(this, emailVerified);
        emailDialog.show();

    }

    @Override
    public void onFinishYesNoDialog(boolean isDismiss, int responseId, String email, String phone, int id,
                                    boolean isEmailEmpty, boolean isNameEmpty) {

        // Only the update button is handled; other response ids do nothing.
        switch (responseId) {
            case R.id.dx_update_button:

                // With no connection nothing happens at all: no alert is shown and the dialog
                // stays open.
                if (Utils.checkInternetConnection(getActivity())) {
                    // Validation errors are set on the dialog's email field and the dialog stays
                    // open for correction.
                    if (Utils.isEmpty(email)) {
                        emailDialog.ctv_check_email.setError("Please enter the email");
                    } else if (!Utils.isValidEmail(email)) {
                        emailDialog.ctv_check_email.setError("Please enter correct email id.");
                    } else {

                        if (isEmailEmpty) {
                            jsonUpdateMobile(email, phone, isNameEmpty);
                            emailDialog.dismiss();
                        } else {
                            jsonUpdateMobile(email, phone, isNameEmpty);
                            emailDialog.dismiss();
                        }
                    }
                }
                break;
        }

    }

    private void jsonUpdateMobile(String email, String phone, boolean isNameEmpty) {

        Utils.showProgressDialog(getActivity());
        String token = App.getAppPreference().getSavedString("authorization_token", "");

        // The phone from the dialog goes in next to the saved this.phone. The nulls and the
        // "Mobile Update" label are passed as given.
        JsonObject jsonObject = JSONUtilObject.setRequestData(userId, phone, email, this.phone, null, null, mobileId,
                mobileTime, mobileVersion, null, "Mobile Update", userType, userStatus, null);

        App.getApiHelper().getRestApiService(false).updateMobileResponse(token, jsonObject).enqueue(new RestCallback<Map>() {
            @Override
            public void onSuccess(Map map, Response response) {

                Utils.dismissProgressDialog();
                // The value passed as phone is saved under "userName", the key that setData shows
                // in the name field.
                App.getAppPreference().saveString("email", email);
                App.getAppPreference().saveString("userName", phone);

                // When isNameEmpty is true, a verification email is requested with the new email
                // and that same value. Otherwise only an alert is shown.
                if (isNameEmpty)
                    jsonData(email, phone);
                else {
                    Utils.showAlert(getActivity(), "Your name has updated. Please refresh your page!");
                }
            }

            @Override
            public void onFailure(ResponseBody errorBody) {
                Utils.dismissProgressDialog();

                try {
                    JSONObject errorObject = new JSONObject(errorBody.string());
                    String message = null;
                    if (errorObject.has("message")) {
                        message = errorObject.getString("message");
                    }
                    Utils.showAlert(getActivity(), message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showAlert(getActivity(), "Internal server error. Please try after some time.");
                }
            }
        });
    }

    private void jsonData(String email, String name) {


        Utils.showProgressDialog(getActivity());
        // Uses the id and token fields read in getData, not fresh preference reads.
        JsonObject jsonObject = JSONUtilObject.sendVerificationData(id, name, email);

        App.getApiHelper().getRestApiService(true).sendVerificationEmail(token, jsonObject).enqueue(new RestCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data, Response response) {

                Utils.dismissProgressDialog();
                Utils.generalOkAlert("Verification link has been sent on your email", "Alert!", getActivity());
            }

            @Override
            public void onFailure(ResponseBody errorBody) {
                Utils.dismissProgressDialog();
                try {
                    JSONObject errorObject = new JSONObject(errorBody.string());
                    String message = null;
                    if (errorObject.has("message")) {
                        message = errorObject.getString("message");
                    }
                    Utils.showAlert(getActivity(), message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showAlert(getActivity(), "Internal server error. Please try after some time.");
                }
            }
        });

    }

    @OnClick(R.id.ll_mobile_verification)
    public void onClickMobileVerification() {
        // Taps on the mobile row are ignored once the phone is verified.
        if (!phoneVerified) {
            startActivity(new Intent(getActivity(), UpdateLoginActivity.class));
        }
    }


    @OnClick(R.id.cv_invite)
    public void onClickInvite() {
        Intent intent = new Intent(App.getAppContext(), InviteAndEarnActivity.class);
        intent.putExtra("referCode", code);
        startActivity(intent);
    }

    @OnClick(R.id.cv_change_password)
    public void onClickChangePassword() {
        Intent intent = new Intent(App.getAppContext(), ChangePasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.cv_profile)
    public void onClickProfile() {
        Intent intent = new Intent(App.getAppContext(), AboutAppActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.cv_logout)
    public void onClickLogout() {
        // Storage is cleared before "is_logged_in" is written, so that flag survives the wipe.
        // finishAffinity then closes this activity and those below it in the task, so Back cannot
        // return to the profile.
        Authentication.signOut();
        App.getAppPreference().deleteDB();
        App.getAppPreference().saveString("is_logged_in", "false");
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        startActivity(intent);
        getActivity().finishAffinity();
    }


    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        // The three spinner colours are set again on every pull.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorGoogle, R.color.green);
        updateProfile();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.profile_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The edit item is hidden every time the menu is prepared, so it never appears.
        action_edit = menu.findItem(R.id.action_edit);
        action_edit.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void showEditButton(boolean isShow) {
        showYesNoDialog();
    }
}
