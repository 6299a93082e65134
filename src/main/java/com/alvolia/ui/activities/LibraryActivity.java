/*
 * Library screen built on BaseActivity. It implements that class's two hooks: onInit runs init,
 * and getLayoutResourceId supplies the layout. init sets up a toolbar titled "Library" and then
 * runs the screen's own setup steps. The options menu inflates scholar_menu, hides its settings
 * and search items, and finishes the screen on the up arrow.
 */
package com.alvolia.ui.activities;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvolia.R;

public class LibraryActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = LibraryActivity.class.getSimpleName();
    MenuItem action_settings;
    MenuItem action_search;
    RelativeLayout rl_home;

    @Override
    protected void onInit() {
        init();
    }


    private void init() {
        // The toolbar helpers from BaseActivity run first, in this order, before the screen's own
        // setup steps.
        findToolBarIds();
        setupToolbar(true);
        setToolbarName("Library", true);
        findViewIds();
        getData();
        setText();
        clickListeners();
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_fees;
    }

    private void findViewIds() {

    }

    private void clickListeners() {

    }

    private void getData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void setText() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.scholar_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        action_settings = menu.findItem(R.id.action_settings);
        action_search = menu.findItem(R.id.action_search);
        // The settings and search items are both hidden on this screen.
        action_settings.setVisible(false);
        action_search.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Settings is consumed with no action; the up arrow finishes the screen.
            case R.id.action_settings:
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
