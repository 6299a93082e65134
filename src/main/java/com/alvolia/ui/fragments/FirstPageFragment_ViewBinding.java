/*
 * ButterKnife view binder for FirstPageFragment. The constructor looks up the required image and
 * text views in source and assigns them to the fragment. unbind clears the stored fragment first
 * and then its two fields, so a second call fails with IllegalStateException instead of running
 * again.
 */
package com.alvolia.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolia.R;

public class FirstPageFragment_ViewBinding implements Unbinder {
  private FirstPageFragment target;

  public FirstPageFragment_ViewBinding(FirstPageFragment target, View source) {
    this.target = target;

    target.img_change = Utils.findRequiredViewAsType(source, R.id.img_change, "field 'img_change'", ImageView.class);
    target.text_change = Utils.findRequiredViewAsType(source, R.id.text_change, "field 'text_change'", TextView.class);
  }

  @Override
  public void unbind() {
    FirstPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_change = null;
    target.text_change = null;
  }
}
