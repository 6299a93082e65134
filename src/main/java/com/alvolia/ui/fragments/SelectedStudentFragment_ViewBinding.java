/*
 * Finds each annotated view in the source view, casts it and stores it in the matching field of
 * the fragment, then routes taps on the pay-fees and add-student buttons to onClickPayFees and
 * onClickAddStudent through debouncing listeners. unbind reverses this: it nulls every field,
 * removes both click listeners and clears the target, so a second call throws
 * IllegalStateException.
 */
package com.alvolia.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.alvolia.R;
import com.alvolia.widget.CustomEditTextViewMedium;
import com.alvolia.widget.CustomTextViewMedium;
import com.viewpagerindicator.CirclePageIndicator;

public class SelectedStudentFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; its being null is what marks the bindings as cleared.
   */
  private SelectedStudentFragment target;

  /**
   * Kept so that unbind can remove the pay-fees button's click listener.
   */
  private View view2131362266;

  /**
   * Kept so that unbind can remove the add-student button's click listener.
   */
  private View view2131362260;

  public SelectedStudentFragment_ViewBinding(final SelectedStudentFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.ctv_select_institute = Utils.findRequiredViewAsType(source, R.id.ctv_select_institute, "field 'ctv_select_institute'", CustomTextViewMedium.class);
    target.ctv_location = Utils.findRequiredViewAsType(source, R.id.ctv_location, "field 'ctv_location'", CustomTextViewMedium.class);
    target.ctv_school_number = Utils.findRequiredViewAsType(source, R.id.ctv_school_number, "field 'ctv_school_number'", CustomEditTextViewMedium.class);
    view = Utils.findRequiredView(source, R.id.dx_pay_fees, "field 'dx_pay_fees' and method 'onClickPayFees'");
    target.dx_pay_fees = Utils.castView(view, R.id.dx_pay_fees, "field 'dx_pay_fees'", LoadingButton.class);
    view2131362266 = view;
    // The debouncing listener drops repeat taps that come in quick succession, so one tap starts
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPayFees();
      }
    });
    view = Utils.findRequiredView(source, R.id.dx_add_student, "field 'dx_add_student' and method 'onClickAddStudent'");
    target.dx_add_student = Utils.castView(view, R.id.dx_add_student, "field 'dx_add_student'", LoadingButton.class);
    view2131362260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddStudent();
      }
    });
    target.tv_search_institute = Utils.findRequiredViewAsType(source, R.id.tv_search_institute, "field 'tv_search_institute'", TextView.class);
    target.tv_scan_institute = Utils.findRequiredViewAsType(source, R.id.tv_scan_institute, "field 'tv_scan_institute'", TextView.class);
    target.ctv_events = Utils.findRequiredViewAsType(source, R.id.ctv_events, "field 'ctv_events'", CustomTextViewMedium.class);
    target.rl_events = Utils.findRequiredViewAsType(source, R.id.rl_events, "field 'rl_events'", RelativeLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.circlePageIndicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    SelectedStudentFragment target = this.target;
    // Guards against a second call, which would otherwise dereference fields that have already
    // been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctv_select_institute = null;
    target.ctv_location = null;
    target.ctv_school_number = null;
    target.dx_pay_fees = null;
    target.dx_add_student = null;
    target.tv_search_institute = null;
    target.tv_scan_institute = null;
    target.ctv_events = null;
    target.rl_events = null;
    target.view_pager = null;
    target.circlePageIndicator = null;

    // Listeners are removed so the views no longer hold a reference to the fragment through the
    // click callbacks.
    view2131362266.setOnClickListener(null);
    view2131362266 = null;
    view2131362260.setOnClickListener(null);
    view2131362260 = null;
  }
}
