/*
 * Shows the user's referral code and lets them share it. When no code is passed in, the button
 * instead reads "Request Code" and only closes the screen. onCreate binds the views, getData reads
 * saved login preferences and the referCode intent extra, and setText fills in the title and the
 * code depending on whether that extra is empty. The button click branches on the same empty
 * check.
 */
package com.alvolia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.alvolia.R;
import com.alvolia.config.App;
import com.alvolia.widget.CustomTextViewBold;
import com.alvolia.widget.CustomTextViewMedium;

public class InviteAndEarnActivity extends AppCompatActivity {

    private static final String TAG = InviteAndEarnActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_logo)
    ImageView iv_toolbar_logo;
    @BindView(R.id.tv_toolbar_name)
    CustomTextViewBold tv_toolbar_name;
    @BindView(R.id.ctv_refer_code)
    CustomTextViewMedium ctv_refer_code;
    @BindView(R.id.dx_invite_btn)
    LoadingButton dx_invite_btn;
    /**
     * Static, so it holds whichever instance of this activity was created last, shared by all
     * instances.
     */
    static Activity activity;
    MenuItem action_settings;
    MenuItem action_search;
    MenuItem action_logout;
    String token, mobileId, mobileTime, mobileVersion, _Id, referralCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_and_earn);
        ButterKnife.bind(this);
        activity=this;
        setupToolbar();
        getData();
        setText();
    }


    private void setupToolbar() {
        iv_toolbar_logo.setVisibility(View.GONE);
        tv_toolbar_name.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    private void getData() {
        // Missing preferences default to an empty string.
        _Id = App.getAppPreference().getSavedString("_id", "");
        token = App.getAppPreference().getSavedString("authorization_token", "");
        mobileId = App.getAppPreference().getSavedString("mobileID", "");
        mobileTime = App.getAppPreference().getSavedString("mobileTime", "");
        mobileVersion = App.getAppPreference().getSavedString("mobileVersion", "");

        // referralCode comes only from the launching intent. It is compared with the empty string
        // in setText and again on each click.
        referralCode = getIntent().getStringExtra("referCode");
    }

    private void setText() {
        tv_toolbar_name.setText("Invite & Earn");
        if(referralCode.equalsIgnoreCase("")){
            dx_invite_btn.setText("Request Code");
            // With no code, a " ? " placeholder is shown where the code would go.
            ctv_refer_code.setText(" ? ");
        }else{
            ctv_refer_code.setText(referralCode);
        }

    }

    @OnClick(R.id.dx_invite_btn)
    public void onClickUpdateButton() {
        // Both branches end the button's loading animation at once with loadingFailed, since no
        // request is made here.
        dx_invite_btn.startLoading();
        if(referralCode.equalsIgnoreCase("")){
            dx_invite_btn.loadingFailed();
            // The "Request Code" path simply closes the screen.
            finish();
        }
        else{
            dx_invite_btn.loadingFailed();
            // Sends a plain-text ACTION_SEND whose text is a store link line followed by the code.
            // For the code AB12 the second line reads "Use refer code - AB12 to sign up."
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.okiedokiepay\n" + "Use refer code - " + referralCode+" to sign up.");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        action_settings = menu.findItem(R.id.action_settings);
        action_search = menu.findItem(R.id.action_search);
        action_logout = menu.findItem(R.id.action_logout);
        // All three menu items are hidden, leaving only the up arrow.
        action_settings.setVisible(false);
        action_search.setVisible(false);
        action_logout.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here, and it finishes the screen.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
}
