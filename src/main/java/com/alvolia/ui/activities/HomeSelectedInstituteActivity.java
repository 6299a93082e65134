/*
 * Opens on SelectedStudentFragment, then swaps the container's fragment each time a bottom
 * navigation item is picked. Each pick creates a fresh fragment instance, and any id not matched
 * falls back to the student fragment.
 */
package com.alvolia.ui.activities;

import androidx.fragment.app.Fragment;

import com.alvolia.R;
import com.alvolia.ui.fragments.HelpFragment;
import com.alvolia.ui.fragments.PaymentHistoryFragment;
import com.alvolia.ui.fragments.ProfileFragment;
import com.alvolia.ui.fragments.SelectedStudentFragment;

/**
 * The chosen institute's home: SelectedStudentFragment, with the user's payments (pending and
 * failed), profile and help one tap away on the bottom navigation.
 */
public class HomeSelectedInstituteActivity extends BaseActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_home_selected_institute;
    }

    @Override
    protected void onInit() {
        findBottomNavigationIds();
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            show(fragmentFor(item.getItemId()));
            // Returning true lets the navigation view mark the tapped item as selected.
            return true;
        });
        show(new SelectedStudentFragment());
    }

    private Fragment fragmentFor(int itemId) {
        if (itemId == R.id.nav_payments) return new PaymentHistoryFragment();
        if (itemId == R.id.nav_profile) return new ProfileFragment();
        if (itemId == R.id.nav_help) return new HelpFragment();
        return new SelectedStudentFragment();
    }

    private void show(Fragment fragment) {
        // replace removes whatever sits in the container, so a tab's fragment state is lost when
        // the user leaves it.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
