/*
 * Connects CustomEmailDialog to its views. The two-argument constructor finds the update and
 * cancel buttons and the two edit fields under a source view and assigns them to the dialog's
 * fields. It wires debounced clicks on the buttons to onClickUpdateBtn and onClickCancelBtn.
 * unbind nulls those fields, removes both listeners and may run only once.
 */
package com.alvolia.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolia.R;
import com.alvolia.widget.CustomEditTextViewMedium;

public class CustomEmailDialog_ViewBinding implements Unbinder {
  private CustomEmailDialog target;

  /**
   * Held so unbind can detach the update button's listener.
   */
  private View view7f0a01e7;

  /**
   * Held so unbind can detach the cancel button's listener.
   */
  private View view7f0a01d5;

  @UiThread
  public CustomEmailDialog_ViewBinding(CustomEmailDialog target) {
    // Searches from the dialog window's decor view, matching the root the dialog binds with.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomEmailDialog_ViewBinding(final CustomEmailDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the id is absent, so a
    // mismatched layout fails when the dialog is built.
    view = Utils.findRequiredView(source, R.id.dx_update_button, "field 'dx_update_button' and method 'onClickUpdateBtn'");
    target.dx_update_button = Utils.castView(view, R.id.dx_update_button, "field 'dx_update_button'", TextView.class);
    view7f0a01e7 = view;
    // Repeat clicks that arrive before the debounce resets on the main thread are dropped, so one
    // tap sends one update callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdateBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.dx_cancel_button, "field 'dx_cancel_button' and method 'onClickCancelBtn'");
    target.dx_cancel_button = Utils.castView(view, R.id.dx_cancel_button, "field 'dx_cancel_button'", TextView.class);
    view7f0a01d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelBtn();
      }
    });
    // Both edit fields must be custom edit views; another view type at these ids makes the cast
    // fail with IllegalStateException.
    target.ctv_check_email = Utils.findRequiredViewAsType(source, R.id.ctv_check_email, "field 'ctv_check_email'", CustomEditTextViewMedium.class);
    target.ctv_check_name = Utils.findRequiredViewAsType(source, R.id.ctv_check_name, "field 'ctv_check_name'", CustomEditTextViewMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomEmailDialog target = this.target;
    // A second unbind throws rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dx_update_button = null;
    target.dx_cancel_button = null;
    target.ctv_check_email = null;
    target.ctv_check_name = null;

    // Clearing the listeners releases the views' references to the dialog held by the anonymous
    // listeners.
    view7f0a01e7.setOnClickListener(null);
    view7f0a01e7 = null;
    view7f0a01d5.setOnClickListener(null);
    view7f0a01d5 = null;
  }
}
