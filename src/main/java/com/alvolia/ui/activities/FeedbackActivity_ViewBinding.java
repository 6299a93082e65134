/*
 * Binds FeedbackActivity's toolbar views, message field and submit button, and routes debounced
 * clicks on the button to onClickSubmitButton. The constructor taking only the activity uses its
 * decor view as the search root. unbind clears every bound field and removes the button's
 * listener.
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

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f0a01e5;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_logo = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_logo, "field 'iv_toolbar_logo'", ImageView.class);
    target.tv_toolbar_name = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'tv_toolbar_name'", CustomTextViewBold.class);
    target.input_tell_us = Utils.findRequiredViewAsType(source, R.id.input_tell_us, "field 'input_tell_us'", CustomEditTextViewMedium.class);
    // The submit button is kept in view7f0a01e5 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.dx_submit_btn, "field 'dx_submit_btn' and method 'onClickSubmitButton'");
    target.dx_submit_btn = Utils.castView(view, R.id.dx_submit_btn, "field 'dx_submit_btn'", LoadingButton.class);
    view7f0a01e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmitButton();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_toolbar_logo = null;
    target.tv_toolbar_name = null;
    target.input_tell_us = null;
    target.dx_submit_btn = null;

    view7f0a01e5.setOnClickListener(null);
    view7f0a01e5 = null;
  }
}
