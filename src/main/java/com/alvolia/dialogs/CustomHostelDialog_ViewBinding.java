/*
 * Binds the three text views of CustomHostelDialog by id under a source view and clears them in
 * unbind. There are no click listeners, so unbind only nulls the fields and may run just once.
 */
package com.alvolia.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolia.R;
import com.alvolia.widget.CustomTextViewMedium;

public class CustomHostelDialog_ViewBinding implements Unbinder {
  private CustomHostelDialog target;

  @UiThread
  public CustomHostelDialog_ViewBinding(CustomHostelDialog target) {
    // Uses the dialog window's decor view as the root, the same view the dialog binds with.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomHostelDialog_ViewBinding(CustomHostelDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when an id is missing
    // or the view is not a CustomTextViewMedium.
    target.txt_view_value = Utils.findRequiredViewAsType(source, R.id.txt_view_value, "field 'txt_view_value'", CustomTextViewMedium.class);
    target.txt_view_name = Utils.findRequiredViewAsType(source, R.id.txt_view_name, "field 'txt_view_name'", CustomTextViewMedium.class);
    target.ctv_name = Utils.findRequiredViewAsType(source, R.id.ctv_name, "field 'ctv_name'", CustomTextViewMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomHostelDialog target = this.target;
    // A null target means the bindings were already cleared, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_view_value = null;
    target.txt_view_name = null;
    target.ctv_name = null;
  }
}
