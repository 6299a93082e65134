/*
 * Shows the signed-in scholar's profile: a header with name, course, section and session read from
 * saved preferences, and a pager with Student and Personal tabs. onInit fixes the order. Views are
 * found first because setTabs, called from getData, needs viewPager and tabLayout. Values are
 * loaded before setData writes them to the labels.
 */
package com.alvolia.ui.fragments;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvolia.R;
import com.alvolia.adapters.ViewPagerAdapter;
import com.alvolia.config.App;

import de.hdodenhof.circleimageview.CircleImageView;

public class ScholarProfileFragment extends BaseFragment {
    private static final String TAG = ProfileFragment.class.getName();


    TabLayout tabLayout;
    ViewPager viewPager;
    String tab_value;
    String userName,course,session,section;
    CircleImageView ivUserImage;
    TextView tvUserName,tvCourse,tvSession;
   @Override
    protected void onInit() {
        findViewIds();
        setRecyclerView();
        setInterfaces();
        getData();
        setData();
        clickListeners();
    }


    private void findViewIds() {
       tabLayout = viewOfLayout.findViewById(R.id.tab_layout);
       viewPager = viewOfLayout.findViewById(R.id.viewPager);
       tvUserName= viewOfLayout.findViewById(R.id.tvUserName);
       tvCourse= viewOfLayout.findViewById(R.id.tvCourse);
       tvSession= viewOfLayout.findViewById(R.id.tvSession);

    }
    private void getData() {
        setTabs();

        // Each value falls back to an empty string, so a missing key shows as blank text rather
        // than failing.
        userName =App.getAppPreference().getSavedString("Name", "");
        course =App.getAppPreference().getSavedString("scholar_course", "");
        session =App.getAppPreference().getSavedString("scholar_session", "");
        section =App.getAppPreference().getSavedString("Section", "");

    }
    private void setTabs() {
        // When the pager exists, its page-change listeners are cleared and a fresh adapter with
        // new page fragments replaces the first one. The tabs are then linked to that last
        // adapter.
        setupViewPager(viewPager);
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
            setupViewPager(viewPager);
        }
        tabLayout.setupWithViewPager(viewPager);
        // A value of "1", in any letter case, opens the second page (Personal) instead of the
        // first.
        if (tab_value != null && tab_value.equalsIgnoreCase("1")) {
            viewPager.setCurrentItem(1);
        }
        viewPager.getCurrentItem();
    }
    private void setupViewPager(ViewPager viewPager) {
        // Uses the child fragment manager, so the page fragments belong to this fragment's
        // lifecycle.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        adapter.addFragment(new StudentFragment(), "Student");
        adapter.addFragment(new PersonalFragment(), "Personal");


        viewPager.setAdapter(adapter);

    }
    private void setData() {
        tvUserName.setText(userName);
        // Joins course and section, for example "BSc" and "A" give "BSc - A".
        tvCourse.setText(course+" - "+section);
        tvSession.setText("Session - "+session);

    }
    private void clickListeners() {}
    private void setInterfaces() {}
    private void setRecyclerView() {}

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_scholar_profile;
    }

    @Override
    protected void onSuccessResponse(String response, boolean status) {

    }
}
