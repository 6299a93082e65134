/*
 * ButterKnife view binder for DemoFragment. The constructor looks up the required card view in
 * source and stores it in the fragment. unbind drops the fragment reference before nulling its
 * field, so a second unbind throws IllegalStateException.
 */
package com.alvolia.ui.fragments;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolia.R;

public class DemoFragment_ViewBinding implements Unbinder {
  private DemoFragment target;

  public DemoFragment_ViewBinding(DemoFragment target, View source) {
    this.target = target;

    target.cvCircular = Utils.findRequiredViewAsType(source, R.id.cvCircular, "field 'cvCircular'", CardView.class);
  }

  @Override
  public void unbind() {
    DemoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvCircular = null;
  }
}
