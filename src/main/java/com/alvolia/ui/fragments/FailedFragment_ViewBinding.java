/*
 * ButterKnife view binder for FailedFragment. The constructor finds the list, the swipe layout and
 * the empty-state view in source by id, checks each one's type and assigns it to the fragment's
 * fields. unbind nulls those fields after dropping the target, so calling it twice throws
 * IllegalStateException.
 */
package com.alvolia.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolia.R;

public class FailedFragment_ViewBinding implements Unbinder {
  private FailedFragment target;

  public FailedFragment_ViewBinding(FailedFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view has the wrong type. The message names
    // the field.
    target.rv_institution = Utils.findRequiredViewAsType(source, R.id.rv_institution, "field 'rv_institution'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FailedFragment target = this.target;
    // The target is cleared first so a repeated call is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_institution = null;
    target.swipe_refresh_layout = null;
    target.ll_no_data_found = null;
  }
}
