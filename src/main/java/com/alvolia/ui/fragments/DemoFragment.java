/*
 * Placeholder screen on the fragment_home layout. onInit binds cvCircular through ButterKnife on
 * BaseFragment's viewOfLayout, then calls getData and setData, both empty. onSuccessResponse
 * ignores every response.
 */
package com.alvolia.ui.fragments;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvolia.R;

public class DemoFragment extends BaseFragment {

    @BindView(R.id.cvCircular)
    CardView cvCircular;

    /*   * logging tag for class*/
    private static final String TAG = CalenderFragment.class.getName();

    // Root view
    private View rootView;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onInit() {
        // Binding has to come before any code that reads cvCircular.
        ButterKnife.bind(this, viewOfLayout);
        getData();
        setData();
    }

    private void setData() {
    }

    @Override
    protected void onSuccessResponse(String data, boolean status) {

    }

    private void getData() {
    }

}
