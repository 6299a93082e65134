/*
 * Connects CustomInstallmentDialog to its header text, OK button and RecyclerView by id under a
 * source view. A debounced click on the OK button calls onclickOkButton. unbind nulls those
 * fields, removes the listener and throws if called twice.
 */
package com.alvolia.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolia.R;

public class CustomInstallmentDialog_ViewBinding implements Unbinder {
  private CustomInstallmentDialog target;

  /**
   * Held so unbind can remove the OK button's click listener.
   */
  private View view7f0a06fa;

  @UiThread
  public CustomInstallmentDialog_ViewBinding(CustomInstallmentDialog target) {
    // Searches from the dialog window's decor view, the root the dialog binds with.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomInstallmentDialog_ViewBinding(final CustomInstallmentDialog target, View source) {
    this.target = target;

    View view;
    target.txt_header_name = Utils.findRequiredViewAsType(source, R.id.txt_header_name, "field 'txt_header_name'", TextView.class);
    // Fails with IllegalStateException naming the field and method if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.txt_ok, "field 'txt_ok' and method 'onclickOkButton'");
    target.txt_ok = Utils.castView(view, R.id.txt_ok, "field 'txt_ok'", TextView.class);
    view7f0a06fa = view;
    // Clicks that arrive before the debounce resets on the main thread are ignored, so a double
    // tap calls onclickOkButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickOkButton();
      }
    });
    // Throws if the id is missing or the view is not a RecyclerView.
    target.rv_installment_info = Utils.findRequiredViewAsType(source, R.id.rv_installment_info, "field 'rv_installment_info'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomInstallmentDialog target = this.target;
    // A null target marks bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_header_name = null;
    target.txt_ok = null;
    target.rv_installment_info = null;

    // Removing the listener drops the view's reference to the dialog through the anonymous
    // listener.
    view7f0a06fa.setOnClickListener(null);
    view7f0a06fa = null;
  }
}
