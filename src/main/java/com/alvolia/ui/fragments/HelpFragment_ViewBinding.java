/*
 * ButterKnife view binder for HelpFragment. The constructor finds the four form fields, the submit
 * button and the WhatsApp icon in source, assigns them to the fragment and wires the two clickable
 * views to onClickSubmitButton and OnClickWhatsapp. It keeps those two views so unbind can detach
 * their listeners after nulling the fragment's fields. A second unbind throws
 * IllegalStateException.
 */
package com.alvolia.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.alvolia.R;
import com.alvolia.widget.CustomEditTextViewMedium;

import de.hdodenhof.circleimageview.CircleImageView;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View whatsappView;

  private View submitButtonView;

  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    target.ctv_name = Utils.findRequiredViewAsType(source, R.id.ctv_name, "field 'ctv_name'", CustomEditTextViewMedium.class);
    target.ctv_phone = Utils.findRequiredViewAsType(source, R.id.ctv_phone, "field 'ctv_phone'", CustomEditTextViewMedium.class);
    target.ctv_email = Utils.findRequiredViewAsType(source, R.id.ctv_email, "field 'ctv_email'", CustomEditTextViewMedium.class);
    target.ctv_message = Utils.findRequiredViewAsType(source, R.id.ctv_message, "field 'ctv_message'", CustomEditTextViewMedium.class);
    // Throws if the id is absent. The message names both the field and the click method bound to
    // it.
    view = Utils.findRequiredView(source, R.id.dx_submit_button, "field 'dx_submit_button' and method 'onClickSubmitButton'");
    target.dx_submit_button = Utils.castView(view, R.id.dx_submit_button, "field 'dx_submit_button'", LoadingButton.class);
    submitButtonView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a double tap starts one WhatsApp launch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmitButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_whatsapp, "field 'iv_whatsapp' and method 'OnClickWhatsapp'");
    target.iv_whatsapp = Utils.castView(view, R.id.iv_whatsapp, "field 'iv_whatsapp'", CircleImageView.class);
    whatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickWhatsapp();
      }
    });
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail here instead of touching nulled
    // views.
    this.target = null;

    target.ctv_name = null;
    target.ctv_phone = null;
    target.ctv_email = null;
    target.ctv_message = null;
    target.dx_submit_button = null;
    target.iv_whatsapp = null;

    // Detaching the listeners stops the views from calling back into a fragment whose views are
    // gone.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    whatsappView.setOnClickListener(null);
    whatsappView = null;
  }
}
