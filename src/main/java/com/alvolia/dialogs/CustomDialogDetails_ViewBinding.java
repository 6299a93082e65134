/*
 * Connects CustomDialogDetails to its views. The two-argument constructor finds each required id
 * under a source view and assigns it to the matching dialog field. It also attaches debounced
 * click listeners that call onClickCancelButton and onClickOkButton. ButterKnife.bind locates this
 * class from the target's class name and runs that constructor. unbind clears every field it set
 * and removes both listeners; it may run only once.
 */
package com.alvolia.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolia.R;
import com.alvolia.widget.CustomTextViewMedium;

public class CustomDialogDetails_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the already-cleared marker.
   */
  private CustomDialogDetails target;

  /**
   * Kept only so unbind can detach the cancel button's listener; view7f0a06fa does the same for
   * the OK button.
   */
  private View view7f0a00bd;

  private View view7f0a06fa;

  /**
   * Uses the dialog window's decor view as the search root, which is the same root the dialog
   * passes to ButterKnife.bind.
   */
  @UiThread
  public CustomDialogDetails_ViewBinding(CustomDialogDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomDialogDetails_ViewBinding(final CustomDialogDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing under source or the view has a different type. A layout lacking these ids therefore
    // fails at bind time rather than later.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.upi_recomended = Utils.findRequiredViewAsType(source, R.id.upi_recomended, "field 'upi_recomended'", TextView.class);
    target.net_recomended = Utils.findRequiredViewAsType(source, R.id.net_recomended, "field 'net_recomended'", TextView.class);
    target.debit_recomended = Utils.findRequiredViewAsType(source, R.id.debit_recomended, "field 'debit_recomended'", TextView.class);
    // Buttons are found and cast in two steps because the same view also receives a click
    // listener. The description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClickCancelButton'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", CustomTextViewMedium.class);
    view7f0a00bd = view;
    // DebouncingOnClickListener ignores clicks that arrive before its shared reset runs on the
    // main thread, so a rapid double tap calls onClickCancelButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ok, "field 'txt_ok' and method 'onClickOkButton'");
    target.txt_ok = Utils.castView(view, R.id.txt_ok, "field 'txt_ok'", CustomTextViewMedium.class);
    view7f0a06fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOkButton();
      }
    });
    target.txt_name_inner = Utils.findRequiredViewAsType(source, R.id.txt_name_inner, "field 'txt_name_inner'", TextView.class);
    target.txt_debit = Utils.findRequiredViewAsType(source, R.id.txt_debit, "field 'txt_debit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDialogDetails target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.upi_recomended = null;
    target.net_recomended = null;
    target.debit_recomended = null;
    target.btn_cancel = null;
    target.txt_ok = null;
    target.txt_name_inner = null;
    target.txt_debit = null;

    // Removing the listeners drops the views' references to the dialog held by the anonymous
    // listener objects.
    view7f0a00bd.setOnClickListener(null);
    view7f0a00bd = null;
    view7f0a06fa.setOnClickListener(null);
    view7f0a06fa = null;
  }
}
