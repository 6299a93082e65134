/*
 * Full-screen prompt that shows the installed app version and offers an update through the app's
 * store listing. The constructor reads the package's versionName and finds the views. It then
 * shows or hides the "later" option depending on updateType. The update button tries to open the
 * listing with an ACTION_VIEW intent and closes the dialog either way. The later option closes the
 * dialog and then calls the callback with false.
 */
package com.alvolia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.alvolia.R;

import java.util.Objects;

public class DialogPlayStore extends Dialog {

    private TextView laterTv, versionCodeTv;
    private Context context;
    private LoadingButton updateBtn;
    private String version;
    private onLaterButtonClickedListener callback;

    public DialogPlayStore(Context context, String newVersion, String updateType, onLaterButtonClickedListener callback) {
        // The theme gives a window with no title bar; FLAG_FULLSCREEN is cleared a few lines
        // below.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.context = context;
        setCancelable(true);
        setContentView(R.layout.dialog_play_store);
        // requireNonNull makes a missing window fail at once; the getWindow calls that follow do
        // no check of their own.
        Objects.requireNonNull(getWindow()).getDecorView().setBackgroundResource(R.color.white);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;       //Set custom animation
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        PackageInfo pInfo = null;
        try {
            // Looks up the package by its fixed name with no flags, which is enough to read
            // versionName.
            pInfo = context.getPackageManager().getPackageInfo("com.alvolia", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        // String.valueOf turns a null versionName into the text "null".
        version = String.valueOf(pInfo.versionName);
        versionCodeTv = findViewById(R.id.version_code);
        versionCodeTv.setText("Version " + version);
        this.callback = callback;
        // initViews must run before the visibility switch and the listener setup, because both use
        // laterTv and updateBtn.
        initViews();
        // The comparison ignores case. "notifyUpdate" shows the later option and "forceUpdate"
        // hides it; any other value leaves the visibility set in the layout.
        if (updateType.equalsIgnoreCase("notifyUpdate")) {
            laterTv.setVisibility(View.VISIBLE);
        } else if (updateType.equalsIgnoreCase("forceUpdate")) {
            laterTv.setVisibility(View.GONE);
        }
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.alvolia"));
                    // If no app can handle the intent, startActivity throws and a toast is shown
                    // instead.
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                // The dialog closes whether or not the store page opened.
                dismiss();
            }
        });


        laterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, so the callback runs after the dialog has started closing.
                dismiss();
                callback.onDialogClicked(false);
            }
        });
    }

    private void initViews() {
        updateBtn = findViewById(R.id.update_btn);
        laterTv = findViewById(R.id.later_tv);
    }

    /**
     * Receives the outcome of the later option; this class only ever passes false.
     */
    public interface onLaterButtonClickedListener {
        void onDialogClicked(boolean isClicked);

    }

}
