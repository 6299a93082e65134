/*
 * Sets up the toolbar, drawer toggle and bottom navigation from BaseActivity. Each navigation pick
 * then swaps a fresh fragment into the container, starting with the home dashboard.
 */
package com.alvolia.ui.activities;

import androidx.fragment.app.Fragment;

import com.alvolia.R;
import com.alvolia.ui.fragments.CalenderFragment;
import com.alvolia.ui.fragments.ScholarHomeFragment;
import com.alvolia.ui.fragments.ScholarProfileFragment;

/**
 * The school home of a school-records student: the dashboard, the student's profile and the
 * school calendar on the bottom navigation, under a toolbar with the drawer toggle.
 */
public class ScholarMainActivity extends BaseActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_scholar_main;
    }

    @Override
    protected void onInit() {
        findToolBarIds();
        findDrawerLayoutIds();
        findBottomNavigationIds();
        setupToolbar(true);
        setToolbarName(getString(R.string.app_name), true);
        setActionBarDrawerToggle();
        hideAuroScholar();
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            show(fragmentFor(item.getItemId()));
            // Returning true lets the picked item show as selected.
            return true;
        });
        // The home fragment is shown directly at start, without any navigation event.
        show(new ScholarHomeFragment());
    }

    private Fragment fragmentFor(int itemId) {
        // A new fragment is built on each pick, so a tab keeps no state once the user switches
        // away, and any other id falls back to home.
        if (itemId == R.id.nav_profile) return new ScholarProfileFragment();
        if (itemId == R.id.nav_calendar) return new CalenderFragment();
        return new ScholarHomeFragment();
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
