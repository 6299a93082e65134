/*
 * Binds FeeDetailsActivity's annotated fields to views, wires its two click handlers, and undoes
 * both in unbind. Each lookup goes through Utils.findRequiredViewAsType, or findRequiredView plus
 * castView. The description string each one takes appears in the error raised when a view is
 * missing or of the wrong type. The course-name field and the proceed button get
 * DebouncingOnClickListener handlers that call onClickCourseName and onClickProceedButton. Both
 * views are kept in fields so unbind can detach the listeners.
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

public class FeeDetailsActivity_ViewBinding implements Unbinder {
  private FeeDetailsActivity target;

  private View view7f0a02ac;

  private View view7f0a01dd;

  /**
   * Uses the activity's decor view as the root, so the lookups search the whole window.
   */
  public FeeDetailsActivity_ViewBinding(FeeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeeDetailsActivity_ViewBinding(final FeeDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_logo = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_logo, "field 'iv_toolbar_logo'", ImageView.class);
    target.tv_toolbar_name = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'tv_toolbar_name'", CustomTextViewBold.class);
    target.input_institue_name = Utils.findRequiredViewAsType(source, R.id.input_institue_name, "field 'input_institue_name'", CustomEditTextViewMedium.class);
    target.input_location = Utils.findRequiredViewAsType(source, R.id.input_location, "field 'input_location'", CustomEditTextViewMedium.class);
    target.input_register = Utils.findRequiredViewAsType(source, R.id.input_register, "field 'input_register'", CustomEditTextViewMedium.class);
    target.input_student = Utils.findRequiredViewAsType(source, R.id.input_student, "field 'input_student'", CustomEditTextViewMedium.class);
    target.input_father = Utils.findRequiredViewAsType(source, R.id.input_father, "field 'input_father'", CustomEditTextViewMedium.class);
    // The course-name field is both bound and clickable, so it is looked up once and kept in
    // view7f0a02ac for unbind.
    view = Utils.findRequiredView(source, R.id.input_course_name, "field 'input_course_name' and method 'onClickCourseName'");
    target.input_course_name = Utils.castView(view, R.id.input_course_name, "field 'input_course_name'", CustomEditTextViewMedium.class);
    view7f0a02ac = view;
    // Clicks are debounced, so a second tap arriving before the first has cleared is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCourseName();
      }
    });
    view = Utils.findRequiredView(source, R.id.dx_proceed_btn, "field 'dx_proceed_btn' and method 'onClickProceedButton'");
    target.dx_proceed_btn = Utils.castView(view, R.id.dx_proceed_btn, "field 'dx_proceed_btn'", LoadingButton.class);
    view7f0a01dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProceedButton();
      }
    });
  }

  @Override
  public void unbind() {
    FeeDetailsActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_toolbar_logo = null;
    target.tv_toolbar_name = null;
    target.input_institue_name = null;
    target.input_location = null;
    target.input_register = null;
    target.input_student = null;
    target.input_father = null;
    target.input_course_name = null;
    target.dx_proceed_btn = null;

    // Detaches both listeners so the views no longer call into the released activity.
    view7f0a02ac.setOnClickListener(null);
    view7f0a02ac = null;
    view7f0a01dd.setOnClickListener(null);
    view7f0a01dd = null;
  }
}
