/*
 * Places a pending page and a failed page in a pager and ties a tab strip to it.
 */
package com.alvolia.ui.fragments;

import androidx.viewpager.widget.ViewPager;

import com.alvolia.R;
import com.alvolia.adapters.ViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * The user's payments as two tabs: pending and failed.
 */
public class PaymentHistoryFragment extends BaseFragment {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_payment_history;
    }

    @Override
    protected void onInit() {
        ViewPager viewPager = viewOfLayout.findViewById(R.id.viewPager);
        // The child fragment manager is used because the pages live inside this fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new PendingFragment(), "Pending");
        adapter.addFragment(new FailedFragment(), "Failed");
        // Once the adapter is set, the tab strip below is linked to the pager: one tab per page,
        // labeled by the adapter's page titles.
        viewPager.setAdapter(adapter);
        ((TabLayout) viewOfLayout.findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    /**
     * Left empty, since this fragment makes no request of its own.
     */
    @Override
    protected void onSuccessResponse(String response, boolean status) {
    }
}
