/*
 * Connects CustomLinearInstallmentDialog to its close icon and RecyclerView by id under a source
 * view. A debounced click on the icon calls onClickCancel. unbind nulls both fields, removes the
 * listener and may run only once.
 */
package com.alvolia.dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolia.R;

public class CustomLinearInstallmentDialog_ViewBinding implements Unbinder {
  private CustomLinearInstallmentDialog target;

  /**
   * Held so unbind can remove the close icon's click listener.
   */
  private View view7f0a01b5;

  @UiThread
  public CustomLinearInstallmentDialog_ViewBinding(CustomLinearInstallmentDialog target) {
    // Searches from the dialog window's decor view, the same root the dialog binds with.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomLinearInstallmentDialog_ViewBinding(final CustomLinearInstallmentDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the id is missing, and the cast
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialog_cancel' and method 'onClickCancel'");
    target.dialog_cancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialog_cancel'", ImageView.class);
    view7f0a01b5 = view;
    // Clicks that arrive before the debounce resets on the main thread are dropped, so repeated
    // taps call onClickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    // Throws if the id is absent or the view is not a RecyclerView.
    target.rv_installment_info = Utils.findRequiredViewAsType(source, R.id.rv_installment_info, "field 'rv_installment_info'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomLinearInstallmentDialog target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_cancel = null;
    target.rv_installment_info = null;

    // Detaching the listener releases the icon's reference to the dialog through the anonymous
    // listener.
    view7f0a01b5.setOnClickListener(null);
    view7f0a01b5 = null;
  }
}
