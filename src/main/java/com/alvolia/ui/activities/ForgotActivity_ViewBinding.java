/*
 * Connects ForgotActivity's annotated fields to views found in a source view and wires the
 * forgot-password button to onClickForgotButton. unbind reverses this by nulling the fields and
 * detaching the listener. The one-argument constructor uses the window's decor view as the source,
 * so the content view must already be set. Every lookup is required, so a missing or wrongly typed
 * view fails at bind time instead of later.
 */
package com.alvolia.ui.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.alvolia.R;
import com.alvolia.widget.CustomEditTextViewMedium;
import com.alvolia.widget.CustomTextViewBold;

public class ForgotActivity_ViewBinding implements Unbinder {
  private ForgotActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View dxForgotPasswordView;

  public ForgotActivity_ViewBinding(ForgotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotActivity_ViewBinding(final ForgotActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_logo = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_logo, "field 'iv_toolbar_logo'", ImageView.class);
    target.tv_toolbar_name = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'tv_toolbar_name'", CustomTextViewBold.class);
    view = Utils.findRequiredView(source, R.id.dx_forgot_password, "field 'dx_forgot_password' and method 'onClickForgotButton'");
    target.dx_forgot_password = Utils.castView(view, R.id.dx_forgot_password, "field 'dx_forgot_password'", LoadingButton.class);
    dxForgotPasswordView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not start two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgotButton();
      }
    });
    target.ctv_email = Utils.findRequiredViewAsType(source, R.id.ctv_email, "field 'ctv_email'", CustomEditTextViewMedium.class);
  }

  @Override
  public void unbind() {
    ForgotActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_toolbar_logo = null;
    target.tv_toolbar_name = null;
    target.dx_forgot_password = null;
    target.ctv_email = null;

    dxForgotPasswordView.setOnClickListener(null);
    dxForgotPasswordView = null;
  }
}
