/*
 * Connects SelectEventActivity's view fields to the views of its layout and routes clicks on the
 * proceed button to onClickSearchInstitute through a DebouncingOnClickListener. The constructor
 * fills every field once; unbind reverses this by clearing the fields and detaching the click
 * listener, and can run only once per binding.
 */
package com.alvolia.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.alvolia.R;
import com.alvolia.animation.AnimatedExpandableListView;
import com.alvolia.widget.CustomTextViewBold;
import com.alvolia.widget.CustomTextViewMedium;

public class SelectEventActivity_ViewBinding implements Unbinder {
  private SelectEventActivity target;

  private View dxProceedView;

  public SelectEventActivity_ViewBinding(SelectEventActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectEventActivity_ViewBinding(final SelectEventActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view is of the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_logo = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_logo, "field 'iv_toolbar_logo'", ImageView.class);
    target.tv_toolbar_name = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'tv_toolbar_name'", CustomTextViewBold.class);
    target.iv_event_image = Utils.findRequiredViewAsType(source, R.id.iv_event_image, "field 'iv_event_image'", ImageView.class);
    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", CustomTextViewMedium.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", CustomTextViewMedium.class);
    target.tv_faq = Utils.findRequiredViewAsType(source, R.id.tv_faq, "field 'tv_faq'", CustomTextViewMedium.class);
    target.rv_faqs = Utils.findRequiredViewAsType(source, R.id.rv_faqs, "field 'rv_faqs'", AnimatedExpandableListView.class);
    // The proceed button is found once and serves both the field and the click binding; the raw
    // view is kept so unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.dx_proceed, "field 'dx_proceed' and method 'onClickSearchInstitute'");
    target.dx_proceed = Utils.castView(view, R.id.dx_proceed, "field 'dx_proceed'", LoadingButton.class);
    dxProceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchInstitute();
      }
    });
    target.view_detail = Utils.findRequiredViewAsType(source, R.id.view_detail, "field 'view_detail'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    SelectEventActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_toolbar_logo = null;
    target.tv_toolbar_name = null;
    target.iv_event_image = null;
    target.tv_event_name = null;
    target.tv_description = null;
    target.tv_faq = null;
    target.rv_faqs = null;
    target.dx_proceed = null;
    target.view_detail = null;
    target.scrollView = null;

    // Detaching the listener stops the view from keeping a reference to the activity through the
    // click callback.
    dxProceedView.setOnClickListener(null);
    dxProceedView = null;
  }
}
