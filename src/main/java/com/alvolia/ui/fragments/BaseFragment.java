/*
 * Subclasses give a layout id and set up their views in onInit by searching viewOfLayout, which is
 * filled before onInit runs.
 */
package com.alvolia.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment that inflates getLayoutResourceId() into viewOfLayout, then runs onInit once the view
 * exists.
 */
public abstract class BaseFragment extends Fragment {

    protected View viewOfLayout;

    protected abstract int getLayoutResourceId();

    protected abstract void onInit();

    /**
     * Nothing in this class calls it, but each subclass must still implement it.
     */
    protected abstract void onSuccessResponse(String response, boolean status);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment manager.
        viewOfLayout = inflater.inflate(getLayoutResourceId(), container, false);
        return viewOfLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInit();
    }
}
