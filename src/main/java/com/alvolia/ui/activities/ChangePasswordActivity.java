/*
 * Changes the account password and then sends the user back to login. ButterKnife binds the views
 * in onCreate, and the three password fields share one touch handler that shows or masks the text
 * when the icon at the field's right end is tapped. The update button checks connectivity and that
 * no field is empty, then posts the passwords together with the saved id and device values. On
 * success the fields are cleared, the logged-in flag is set to false and LoginActivity replaces
 * the task; on failure the server's message is shown.
 */
package com.alvolia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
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

public class ChangePasswordActivity extends AppCompatActivity implements View.OnTouchListener
{
    private static final String TAG = ChangePasswordActivity.class.getSimpleName();

    MenuItem action_settings, action_search, action_logout;

    /**
     * Display state per field for the touch toggle: false means this code has the field masked,
     * true means it shows plain text.
     */
    private boolean showOldPwd = false;
    private boolean showNewPwd = false;
    private boolean showConfirmPwd = false;

    /**
     * Set in onCreate and used as the context for the connectivity check and for every alert,
     * including alerts raised from the request callbacks.
     */
    static Activity activity;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_logo)
    ImageView iv_toolbar_logo;
    @BindView(R.id.tv_toolbar_name)
    CustomTextViewBold tv_toolbar_name;

    @BindView(R.id.ctv_old_password)
    CustomEditTextViewMedium ctv_old_password;
    @BindView(R.id.ctv_new_password)
    CustomEditTextViewMedium ctv_new_password;
    @BindView(R.id.ctv_confirm_password)
    CustomEditTextViewMedium ctv_confirm_password;
    @BindView(R.id.dx_updated_button)
    LoadingButton dx_updated_button;

    String token;
    String _Id;
    String mobileVersion;
    String mobileTime;
    String mobileId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding has to happen right after setContentView, because setupToolbar, setText and init
        // all use the bound views.
        ButterKnife.bind(this);
        activity = this;

        setupToolbar();
        getData();
        setText();
        init();
    }

    private void init()
    {
        // A single listener serves all three fields, and onTouch tells them apart by view id.
        ctv_old_password.setOnTouchListener(this);
        ctv_new_password.setOnTouchListener(this);
        ctv_confirm_password.setOnTouchListener(this);
    }

    // Toggles password visibility when the right-hand drawable (index 2) is tapped
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Each branch acts only on ACTION_UP when the raw X is at or beyond the field's right edge
        // minus the end drawable's width. For example, a right edge of 1000 and a 60-wide icon
        // means X ≥ 940. The drawable at index 2 is read without a null check, so every field
        // needs one. A tap on the icon is consumed even when the field is empty; any other touch
        // returns false, so the field keeps its normal touch handling.
        if (v.getId() == R.id.ctv_old_password)
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                if (event.getRawX() >= (ctv_old_password.getRight() - ctv_old_password.getCompoundDrawables()[2].getBounds().width()))
                {
                    if (ctv_old_password.getText().toString().length() > 0)
                    {
                        if (!showOldPwd)
                        {
                            showOldPwd = true;
                            // The plain text class shows the characters. The cursor is then moved
                            // back to the end and the icon switched to show_password.
                            ctv_old_password.setInputType(InputType.TYPE_CLASS_TEXT);
                            ctv_old_password.setTextSize(18);
                            ctv_old_password.setSelection(ctv_old_password.getText().length());
                            ctv_old_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.show_password, 0);
                        }
                        else
                        {
                            showOldPwd = false;
                            // Adding the password variation masks the text again, and the
                            // hide_password icon marks that state.
                            ctv_old_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            ctv_old_password.setSelection(ctv_old_password.getText().length());
                            ctv_old_password.setTextSize(18);
                            ctv_old_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.hide_password, 0);
                        }
                    }
                    return true;
                }
            }
        }
        else if (v.getId() == R.id.ctv_new_password)
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                if (event.getRawX() >= (ctv_new_password.getRight() - ctv_new_password.getCompoundDrawables()[2].getBounds().width()))
                {
                    if (ctv_new_password.getText().toString().length() > 0)
                    {
                        if (!showNewPwd)
                        {
                            showNewPwd = true;
                            ctv_new_password.setInputType(InputType.TYPE_CLASS_TEXT);
                            ctv_new_password.setTextSize(18);
                            ctv_new_password.setSelection(ctv_new_password.getText().length());
                            ctv_new_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.show_password, 0);
                        }
                        else
                        {
                            showNewPwd = false;
                            ctv_new_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            ctv_new_password.setSelection(ctv_new_password.getText().length());
                            ctv_new_password.setTextSize(18);
                            ctv_new_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.hide_password, 0);
                        }
                    }
                    return true;
                }
            }
        }
        else if (v.getId() == R.id.ctv_confirm_password)
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                if (event.getRawX() >= (ctv_confirm_password.getRight() - ctv_confirm_password.getCompoundDrawables()[2].getBounds().width()))
                {
                    if (ctv_confirm_password.getText().toString().length() > 0)
                    {
                        if (!showConfirmPwd)
                        {
                            showConfirmPwd = true;
                            ctv_confirm_password.setInputType(InputType.TYPE_CLASS_TEXT);
                            ctv_confirm_password.setTextSize(18);
                            ctv_confirm_password.setSelection(ctv_confirm_password.getText().length());
                            ctv_confirm_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.show_password, 0);
                        }
                        else
                        {
                            showConfirmPwd = false;
                            ctv_confirm_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            ctv_confirm_password.setSelection(ctv_confirm_password.getText().length());
                            ctv_confirm_password.setTextSize(18);
                            ctv_confirm_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.hide_password, 0);
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The logo is hidden and the name view shown instead. The default title is turned off so only
     * tv_toolbar_name appears, and the up arrow arrives as home in onOptionsItemSelected.
     */
    private void setupToolbar()
    {
        iv_toolbar_logo.setVisibility(View.GONE);
        tv_toolbar_name.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void getData()
    {
        // Read once, with empty-string defaults; jsonProfile sends these values unchanged.
        _Id = App.getAppPreference().getSavedString("_id", "");
        token = App.getAppPreference().getSavedString("authorization_token", "");

        mobileId = App.getAppPreference().getSavedString("mobileID", "");
        mobileTime = App.getAppPreference().getSavedString("mobileTime", "");
        mobileVersion = App.getAppPreference().getSavedString("mobileVersion", "");
    }

    private void setText()
    {
        tv_toolbar_name.setText("Change Password");
    }


    @OnClick(R.id.dx_updated_button)
    public void onClickUpdateButton()
    {
        // The only checks are for emptiness, in the order old, new, confirm; the first empty field
        // gets an error and nothing is sent. Non-empty values go to jsonProfile exactly as typed.
        if (Utils.checkInternetConnection(activity))
        {
            String oldPassword = ctv_old_password.getText().toString();
            String newPassword = ctv_new_password.getText().toString();
            String confirmPassword = ctv_confirm_password.getText().toString();

            if (Utils.isEmpty(oldPassword))
            {
                ctv_old_password.setError("Old Password not match");
            }
            else if (Utils.isEmpty(newPassword))
            {
                ctv_new_password.setError("Please enter the password");
            }
            else if (Utils.isEmpty(confirmPassword))
            {
                ctv_confirm_password.setError("Password not match");
            }
            else
            {
                jsonProfile(oldPassword, newPassword, confirmPassword);
            }
        }
        else
        {
            Utils.showAlert(activity, "The internet seems unhealthy! check connections");
        }
    }

    private void jsonProfile(String oldPassword, String newPassword, String confirmPassword)
    {
        // The button stays in its loading state until one of the callbacks below ends it.
        dx_updated_button.startLoading();

        final JsonObject changePassword = JSONUtilObject.getProfileData(_Id, oldPassword, newPassword, confirmPassword, mobileId, mobileTime, mobileVersion);

        // enqueue runs the call asynchronously, and its outcome comes back through RestCallback's
        // onSuccess or onFailure.
        App.getApiHelper().getRestApiService(false).getPasswordResponse(token, changePassword).enqueue(new RestCallback<Map>()
        {
            @Override
            public void onSuccess(Map response, Response rawResponse)
            {
                dx_updated_button.loadingSuccessful();
                ctv_old_password.setText("");
                ctv_new_password.setText("");
                ctv_confirm_password.setText("");
                Utils.showAlert(activity, "Password changed successfully.");
                // Marks the user as logged out so they must sign in again.
                App.getAppPreference().saveString("is_logged_in", "false");
                Intent  intent = new Intent(getApplicationContext(), LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task before
                // LoginActivity starts, so back cannot return here. finish then ends this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(ResponseBody errorResponse)
            {
                dx_updated_button.loadingFailed();
                try
                {
                    // errorResponse.string() consumes the body. If the body has no message key,
                    // message stays null and that null is passed to showAlert. A body that is not
                    // JSON, or any other exception, leads to the generic alert.
                    String message = null;
                    JSONObject jsonObject = new JSONObject(errorResponse.string());
                    if (jsonObject.has("message"))
                    {
                        message = jsonObject.getString("message");
                    }
                    Utils.showAlert(activity, message);
                }
                catch (Exception e)
                {
                    Utils.showAlert(activity, "Internal server error. Please try after some time.");
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflates R.menu.menu; onPrepareOptionsMenu then hides the three items it looks up.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Runs before every display of the menu. findItem results are used without null checks, so
        // the menu must contain all three ids.
        super.onPrepareOptionsMenu(menu);
        action_settings = menu.findItem(R.id.action_settings);
        action_search = menu.findItem(R.id.action_search);
        action_logout = menu.findItem(R.id.action_logout);
        action_settings.setVisible(false);
        action_search.setVisible(false);
        action_logout.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the up arrow is handled, and it closes the screen.
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
