/*
 * Connects ChangePasswordActivity's fields to the views found under a given root, and routes the
 * update button's click to onClickUpdateButton. The one-argument constructor uses the window's
 * decor view as that root. Every lookup is required, so a missing id or a wrong view type fails
 * during construction. The click goes through DebouncingOnClickListener, which drops clicks that
 * follow each other too quickly. unbind clears every field and the click listener, and throws if
 * it is called a second time.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder
{
  private ChangePasswordActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View dxUpdatedButtonView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source)
  {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_logo = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_logo, "field 'iv_toolbar_logo'", ImageView.class);
    target.tv_toolbar_name = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'tv_toolbar_name'", CustomTextViewBold.class);
    target.ctv_old_password = Utils.findRequiredViewAsType(source, R.id.ctv_old_password, "field 'ctv_old_password'", CustomEditTextViewMedium.class);
    target.ctv_new_password = Utils.findRequiredViewAsType(source, R.id.ctv_new_password, "field 'ctv_new_password'", CustomEditTextViewMedium.class);
    target.ctv_confirm_password = Utils.findRequiredViewAsType(source, R.id.ctv_confirm_password, "field 'ctv_confirm_password'", CustomEditTextViewMedium.class);
    // The button is first looked up as a plain View, so the same reference can carry the listener
    // and then be cast for the field.
    view = Utils.findRequiredView(source, R.id.dx_updated_button, "field 'dx_updated_button' and method 'onClickUpdateButton'");
    target.dx_updated_button = Utils.castView(view, R.id.dx_updated_button, "field 'dx_updated_button'", LoadingButton.class);
    dxUpdatedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClickUpdateButton();
      }
    });
  }

  @Override
  public void unbind()
  {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_toolbar_logo = null;
    target.tv_toolbar_name = null;
    target.ctv_old_password = null;
    target.ctv_new_password = null;
    target.ctv_confirm_password = null;
    target.dx_updated_button = null;

    dxUpdatedButtonView.setOnClickListener(null);
    dxUpdatedButtonView = null;
  }
}
