/*
 * Connects HomeActivity's view fields to views from its layout and wires three click handlers to
 * activity methods. The one-argument constructor uses the window's decor view as the search root,
 * and the two-argument one looks up each id under that root, casting it to the field's type. For
 * the search, scan and verify views it also keeps the view and attaches a listener that calls the
 * matching activity method. unbind clears every field and listener and can succeed only once.
 */
package com.alvolia.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolia.R;
import com.alvolia.widget.CustomTextViewBold;
import com.alvolia.widget.CustomTextViewMedium;
import com.viewpagerindicator.CirclePageIndicator;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private HomeActivity target;

  /**
   * Each of these three fields keeps a clickable view so unbind can detach its listener.
   */
  private View view2131362653;

  private View view2131363523;

  private View view2131363524;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view roots the whole window, so lookups see the layout only after setContentView;
    // HomeActivity binds right after that call.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_logo = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_logo, "field 'iv_toolbar_logo'", ImageView.class);
    target.tv_toolbar_name = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'tv_toolbar_name'", CustomTextViewBold.class);
    target.txt_user_name = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txt_user_name'", CustomTextViewBold.class);
    // The view is found and cast in two steps because the same view object also receives the click
    // listener; the text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_search_institute, "field 'tv_search_institute' and method 'onClickSearchInstitute'");
    target.tv_search_institute = Utils.castView(view, R.id.tv_search_institute, "field 'tv_search_institute'", TextView.class);
    view2131363524 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick calls the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchInstitute();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_institute, "field 'tv_scan_institute' and method 'onClickScanInstitute'");
    target.tv_scan_institute = Utils.castView(view, R.id.tv_scan_institute, "field 'tv_scan_institute'", TextView.class);
    view2131363523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScanInstitute();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_verify_message, "field 'll_verify_message' and method 'onClickVerifyMessage'");
    target.ll_verify_message = Utils.castView(view, R.id.ll_verify_message, "field 'll_verify_message'", LinearLayout.class);
    view2131362653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerifyMessage();
      }
    });
    target.iv_verify_email = Utils.findRequiredViewAsType(source, R.id.iv_verify_email, "field 'iv_verify_email'", ImageView.class);
    target.iv_verify_mobile = Utils.findRequiredViewAsType(source, R.id.iv_verify_mobile, "field 'iv_verify_mobile'", ImageView.class);
    target.ctv_verify_email = Utils.findRequiredViewAsType(source, R.id.ctv_verify_email, "field 'ctv_verify_email'", CustomTextViewMedium.class);
    target.ctv_verify_mobile = Utils.findRequiredViewAsType(source, R.id.ctv_verify_mobile, "field 'ctv_verify_mobile'", CustomTextViewMedium.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.circlePageIndicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    target.rl_events = Utils.findRequiredViewAsType(source, R.id.rl_events, "field 'rl_events'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.toolbar = null;
    target.iv_toolbar_logo = null;
    target.tv_toolbar_name = null;
    target.txt_user_name = null;
    target.tv_search_institute = null;
    target.tv_scan_institute = null;
    target.ll_verify_message = null;
    target.iv_verify_email = null;
    target.iv_verify_mobile = null;
    target.ctv_verify_email = null;
    target.ctv_verify_mobile = null;
    target.view_pager = null;
    target.circlePageIndicator = null;
    target.rl_events = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    view2131363524.setOnClickListener(null);
    view2131363524 = null;
    view2131363523.setOnClickListener(null);
    view2131363523 = null;
    view2131362653.setOnClickListener(null);
    view2131362653 = null;
  }
}
