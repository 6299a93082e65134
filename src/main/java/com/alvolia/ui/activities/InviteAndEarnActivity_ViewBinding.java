/*
 * Binds InviteAndEarnActivity's five view fields by id and wires the invite button's clicks to
 * onClickUpdateButton, then undoes both on unbind. The one-argument constructor searches from the
 * window's decor view, so the layout must already be set.
 */
package com.alvolia.ui.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.alvolia.R;
import com.alvolia.widget.CustomTextViewBold;
import com.alvolia.widget.CustomTextViewMedium;

public class InviteAndEarnActivity_ViewBinding implements Unbinder {
  private InviteAndEarnActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the field is
   * cleared.
   */
  private View dxInviteBtnView;

  @UiThread
  public InviteAndEarnActivity_ViewBinding(InviteAndEarnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteAndEarnActivity_ViewBinding(final InviteAndEarnActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_logo = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_logo, "field 'iv_toolbar_logo'", ImageView.class);
    target.tv_toolbar_name = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'tv_toolbar_name'", CustomTextViewBold.class);
    target.ctv_refer_code = Utils.findRequiredViewAsType(source, R.id.ctv_refer_code, "field 'ctv_refer_code'", CustomTextViewMedium.class);
    // Looked up once as a plain View so it can serve both the field, after a checked cast, and the
    // click listener. If the id is missing, the message names both uses.
    view = Utils.findRequiredView(source, R.id.dx_invite_btn, "field 'dx_invite_btn' and method 'onClickUpdateButton'");
    target.dx_invite_btn = Utils.castView(view, R.id.dx_invite_btn, "field 'dx_invite_btn'", LoadingButton.class);
    dxInviteBtnView = view;
    // The debouncing listener drops clicks that arrive in quick succession after the first, so
    // rapid taps do not call onClickUpdateButton repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdateButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteAndEarnActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_toolbar_logo = null;
    target.tv_toolbar_name = null;
    target.ctv_refer_code = null;
    target.dx_invite_btn = null;

    // Detaching the listener stops later clicks on this view from reaching the activity after
    // unbind.
    dxInviteBtnView.setOnClickListener(null);
    dxInviteBtnView = null;
  }
}
