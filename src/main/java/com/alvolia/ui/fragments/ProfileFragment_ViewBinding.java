/*
 * Looks up ProfileFragment's views in the given root view and assigns them to the fragment's
 * fields. It also attaches debounced click listeners that call the fragment's handlers. The
 * constructor does all the binding at once, and unbind later clears the same fields and listeners,
 * and may run only once per binding. Views that carry a listener are also kept in this object's
 * own fields so unbind can detach them.
 */
package com.alvolia.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolia.R;
import com.alvolia.widget.CustomEditTextViewMedium;
import com.alvolia.widget.CustomTextViewBold;

/**
 * Binds the profile fields and wires the card clicks and the mobile verification row.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings were already
   * cleared.
   */
  private ProfileFragment target;

  private View cv_profileView;

  private View cv_change_passwordView;

  private View cv_logoutView;

  private View cv_inviteView;

  /**
   * The mobile verification row has a listener but no field on the fragment, so this is the only
   * reference held to it.
   */
  private View mobile_verificationView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type; the quoted text names the field in that error.
    target.ctv_name = Utils.findRequiredViewAsType(source, R.id.ctv_name, "field 'ctv_name'", CustomEditTextViewMedium.class);
    target.ctv_email = Utils.findRequiredViewAsType(source, R.id.ctv_email, "field 'ctv_email'", CustomEditTextViewMedium.class);
    target.ctv_mobile = Utils.findRequiredViewAsType(source, R.id.ctv_mobile, "field 'ctv_mobile'", CustomEditTextViewMedium.class);
    target.tv_email_verified = Utils.findRequiredViewAsType(source, R.id.tv_email_verified, "field 'tv_email_verified'", TextView.class);
    target.iv_email_verified = Utils.findRequiredViewAsType(source, R.id.iv_email_verified, "field 'iv_email_verified'", ImageView.class);
    target.iv_phone_verified = Utils.findRequiredViewAsType(source, R.id.iv_phone_verified, "field 'iv_phone_verified'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_logo = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_logo, "field 'iv_toolbar_logo'", ImageView.class);
    target.tv_toolbar_name = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'tv_toolbar_name'", CustomTextViewBold.class);
    // The row is looked up as a plain View because only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_mobile_verification, "method 'onClickMobileVerification'");
    mobile_verificationView = view;
    // DebouncingOnClickListener drops any click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMobileVerification();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_profile, "field 'cv_profile' and method 'onClickProfile'");
    // castView reuses the view already found and checks that it is a CardView, so one lookup
    // serves both the field and the listener.
    target.cv_profile = Utils.castView(view, R.id.cv_profile, "field 'cv_profile'", CardView.class);
    cv_profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_change_password, "field 'cv_change_password' and method 'onClickChangePassword'");
    target.cv_change_password = Utils.castView(view, R.id.cv_change_password, "field 'cv_change_password'", CardView.class);
    cv_change_passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_logout, "field 'cv_logout' and method 'onClickLogout'");
    target.cv_logout = Utils.castView(view, R.id.cv_logout, "field 'cv_logout'", CardView.class);
    cv_logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_invite, "field 'cv_invite' and method 'onClickInvite'");
    target.cv_invite = Utils.castView(view, R.id.cv_invite, "field 'cv_invite'", CardView.class);
    cv_inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvite();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind, or any call after the bindings are cleared, throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means the fragment no longer holds these views.
    target.ctv_name = null;
    target.ctv_email = null;
    target.ctv_mobile = null;
    target.tv_email_verified = null;
    target.iv_email_verified = null;
    target.iv_phone_verified = null;
    target.swipeRefreshLayout = null;
    target.toolbar = null;
    target.iv_toolbar_logo = null;
    target.tv_toolbar_name = null;
    target.cv_profile = null;
    target.cv_change_password = null;
    target.cv_logout = null;
    target.cv_invite = null;

    // Listeners are removed so the views no longer hold the fragment through them.
    mobile_verificationView.setOnClickListener(null);
    mobile_verificationView = null;
    cv_profileView.setOnClickListener(null);
    cv_profileView = null;
    cv_change_passwordView.setOnClickListener(null);
    cv_change_passwordView = null;
    cv_logoutView.setOnClickListener(null);
    cv_logoutView = null;
    cv_inviteView.setOnClickListener(null);
    cv_inviteView = null;
  }
}
