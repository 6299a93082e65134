/*
 * Binds the three views PendingFragment uses, looking up each id under the inflated root and
 * writing it into the fragment's fields. unbind clears those fields and the stored target.
 */
package com.alvolia.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolia.R;

public class PendingFragment_ViewBinding implements Unbinder {
  private PendingFragment target;

  public PendingFragment_ViewBinding(PendingFragment target, View source) {
    this.target = target;

    // The field description goes into the error raised when the id is missing or the view has a
    // different type.
    target.rv_institution = Utils.findRequiredViewAsType(source, R.id.rv_institution, "field 'rv_institution'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PendingFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_institution = null;
    target.swipe_refresh_layout = null;
    target.ll_no_data_found = null;
  }
}
