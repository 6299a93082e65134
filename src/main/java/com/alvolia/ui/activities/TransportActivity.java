/*
 * Shows the student's transport pickup point and route as read from saved preferences. onInit sets
 * up the toolbar titled "Transport", finds the two text views, loads both values and writes them
 * into the views, so the screen reflects preferences as of its creation. Missing values show as
 * blank text. The options menu hides both scholar_menu items and closes the screen on the home
 * button.
 */
package com.alvolia.ui.activities;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvolia.R;
import com.alvolia.config.App;

public class TransportActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = TransportActivity.class.getSimpleName();
    RelativeLayout rl_home;
    TextView tvPickupPoint, tvRoute;
    MenuItem action_settings, action_search;
    String pickupPoint, route;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_transport;
    }

    @Override
    protected void onInit() {
        init();
    }


    private void init() {
        findToolBarIds();
        setupToolbar(true);
        setToolbarName("Transport", false);
        findViewIds();
        getData();
        setText();
        clickListeners();
    }

    private void findViewIds() {
        tvPickupPoint = findViewById(R.id.tvPickupPoint);
        tvRoute = findViewById(R.id.tvRoute);
    }

    /**
     * Values are read once in onInit. onResume does not reload them, so changes made while the
     * screen is open appear only after it is recreated.
     */
    private void getData() {
        pickupPoint = App.getAppPreference().getSavedString("pickupPoint", "");
        route = App.getAppPreference().getSavedString("route", "");
    }

    private void setText() {
        tvPickupPoint.setText(pickupPoint);
        tvRoute.setText(route);
    }

    protected void onResume() {
        super.onResume();
    }

    private void clickListeners() {

    }

    @Override
    public void onClick(View v) {
        // A click whose view id is rl_home shows a short toast; other ids do nothing.
        switch (v.getId()) {
            case R.id.rl_home:
                Toast.makeText(baseActivity, "Message", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.scholar_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hides both menu items so only the home button remains.
        super.onPrepareOptionsMenu(menu);
        // Hide the settings and search items in the action bar
        action_settings = menu.findItem(R.id.action_settings);
        action_search = menu.findItem(R.id.action_search);

        action_settings.setVisible(false);
        action_search.setVisible(false);

        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case R.id.action_settings:

                return true;
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
