/*
 * Assigns SecondPageFragment's image and caption fields from the inflated view when constructed
 * and nulls them on unbind. A second unbind call throws because the target is already gone.
 */
package com.alvolia.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolia.R;

public class SecondPageFragment_ViewBinding implements Unbinder {
  private SecondPageFragment target;

  public SecondPageFragment_ViewBinding(SecondPageFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not of the requested type, so a
    // layout mismatch fails at bind time.
    target.img_change = Utils.findRequiredViewAsType(source, R.id.img_change, "field 'img_change'", ImageView.class);
    target.text_change = Utils.findRequiredViewAsType(source, R.id.text_change, "field 'text_change'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondPageFragment target = this.target;
    // The null check doubles as the guard against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_change = null;
    target.text_change = null;
  }
}
