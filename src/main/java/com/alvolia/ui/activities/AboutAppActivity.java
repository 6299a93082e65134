/*
 * Shows the app's name and installed version with a one-line description under a toolbar whose up
 * arrow closes the screen.
 */
package com.alvolia.ui.activities;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.alvolia.R;

/**
 * About the app: its name and version.
 */
public class AboutAppActivity extends BaseActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onInit() {
        findToolBarIds();
        setupToolbar(true);
        setToolbarName("About", true);
        TextView tvAbout = findViewById(R.id.tvAbout);
        // If the package lookup fails, version stays empty and the text shows only the name
        // followed by a space.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvAbout.setText(getString(R.string.app_name) + " " + version
                + "\nPay your child's school fees and follow attendance, marks and circulars.");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true after finish tells the framework the up press was handled by closing this
        // screen.
        finish();
        return true;
    }
}
