/*
 * Shows two intro pages in a swipe pager with a dot indicator. Two links replace this screen with
 * login or registration.
 */
package com.alvolia.ui.activities;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alvolia.R;
import com.alvolia.adapters.ViewPagerAdapter;
import com.alvolia.ui.fragments.FirstPageFragment;
import com.alvolia.ui.fragments.SecondPageFragment;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * The first screens a logged-out user sees: two pages about the app, then log in or register.
 */
public class WalkThroughScreens extends BaseActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_walkthrough;
    }

    @Override
    protected void onInit() {
        ViewPager viewPager = findViewById(R.id.view_pager);
        CirclePageIndicator indicator = findViewById(R.id.circlePageIndicator);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FirstPageFragment(), "");
        // Page titles are empty strings; the circle indicator shows position, not titles.
        adapter.addFragment(new SecondPageFragment(), "");
        viewPager.setAdapter(adapter);
        // The adapter is set first because the circle indicator needs the pager to have one when
        // it is attached.
        indicator.setViewPager(viewPager);
        TextView tv_login = findViewById(R.id.tv_login);
        TextView tv_register = findViewById(R.id.tv_register);
        tv_login.setOnClickListener(v -> open(LoginActivity.class));
        tv_register.setOnClickListener(v -> open(RegisterActivity.class));
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        // Finishing means Back from login or registration does not return to these pages.
        finish();
    }
}
