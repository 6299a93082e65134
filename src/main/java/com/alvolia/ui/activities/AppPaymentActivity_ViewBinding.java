/*
 * Binds the payment screen's views to fields of an AppPaymentActivity, wires thirteen click
 * handlers, and can later undo both. The constructor looks up each view by resource id under a
 * root view, casts it to the field's type and stores it on the target. Views that also take clicks
 * get a listener that forwards to a no-argument method on the target, and they are kept in fields
 * of this object. unbind() must come after construction and works only once: it nulls the target's
 * view fields and detaches those listeners.
 */
package com.alvolia.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.alvolia.R;
import com.alvolia.slidingPanel.SlidingUpPanelLayout;
import com.alvolia.widget.CustomEditTextViewMedium;
import com.alvolia.widget.CustomRadioView;
import com.alvolia.widget.CustomTextView;
import com.alvolia.widget.CustomTextViewBold;
import com.alvolia.widget.CustomTextViewMedium;

/**
 * Holds the bound activity and each clickable view so that unbind() can still reach them after the
 * constructor returns; one instance serves one binding.
 */
public class AppPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value here is how unbind() detects a second
   * call.
   */
  private AppPaymentActivity target;

  /**
   * Each of these listener fields refers to the same view object that was also assigned to the
   * matching activity field. The view is kept here because unbind() clears the activity fields
   * first and still needs the views to remove their click listeners.
   */
  private View txtApplyCouponFirstListenerView;

  private View txtApplyCouponSecondListenerView;

  private View btnApplyPromocodeListenerView;

  private View extraBtnApplyPromocodeListenerView;

  private View txtHostelInfoListenerView;

  private View txtTransportInfoListenerView;

  private View txtInstallmentInfoListenerView;

  private View linearInstallmentListenerView;

  private View linearTransportationListenerView;

  private View dxProceedListenerView;

  private View dxPayNowListenerView;

  private View dxProceedToPayListenerView;

  private View dxProceedToPhonepeListenerView;

  /**
   * Uses the activity window's decor view as the search root, so the layout must already be set on
   * the activity; otherwise the required-view lookups below find nothing and throw.
   */
  public AppPaymentActivity_ViewBinding(AppPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, so the same lookups can run over any view tree that contains
   * these ids. The target parameter is final because the anonymous click listeners capture it.
   */
  public AppPaymentActivity_ViewBinding(final AppPaymentActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is looked up untyped first, then
    // cast for the field, stored for unbind(), and given its listener.
    View view;
    // Every lookup here is required. If the layout lacks an id, or the view there is of a
    // different class than the field, the ButterKnife helper throws an IllegalStateException whose
    // message names the field (and the method, for clickable views). The activity therefore fails
    // at binding time rather than later with a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_logo = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_logo, "field 'iv_toolbar_logo'", ImageView.class);
    target.tv_toolbar_name = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'tv_toolbar_name'", CustomTextViewBold.class);
    target.extraScreen = Utils.findRequiredViewAsType(source, R.id.extraScreen, "field 'extraScreen'", RelativeLayout.class);
    target.sliding_layout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'sliding_layout'", SlidingUpPanelLayout.class);
    target.up_arrow = Utils.findRequiredViewAsType(source, R.id.up_arrow, "field 'up_arrow'", ImageView.class);
    target.installment_drop_icon = Utils.findRequiredViewAsType(source, R.id.installment_drop_icon, "field 'installment_drop_icon'", ImageView.class);
    target.transport_drop_icon = Utils.findRequiredViewAsType(source, R.id.transport_drop_icon, "field 'transport_drop_icon'", ImageView.class);
    target.text_sample = Utils.findRequiredViewAsType(source, R.id.text_sample, "field 'text_sample'", CustomTextViewMedium.class);
    target.txt_payment = Utils.findRequiredViewAsType(source, R.id.txt_payment, "field 'txt_payment'", CustomTextViewMedium.class);
    target.txt_total_amount = Utils.findRequiredViewAsType(source, R.id.txt_total_amount, "field 'txt_total_amount'", CustomTextViewMedium.class);
    target.input_amount_promo_first = Utils.findRequiredViewAsType(source, R.id.input_amount_promo_first, "field 'input_amount_promo_first'", CustomEditTextViewMedium.class);
    target.input_promo_second = Utils.findRequiredViewAsType(source, R.id.input_promo_second, "field 'input_promo_second'", CustomEditTextViewMedium.class);
    // Clickable views are fetched with findRequiredView and then cast separately, because the same
    // untyped view is needed afterwards for the listener and for the field used in unbind().
    view = Utils.findRequiredView(source, R.id.txt_apply_coupon_first, "field 'txt_apply_coupon_first' and method 'onClickApplyCouponFirst'");
    target.txt_apply_coupon_first = Utils.castView(view, R.id.txt_apply_coupon_first, "field 'txt_apply_coupon_first'", CustomTextView.class);
    txtApplyCouponFirstListenerView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A click disables
    // the flag, posts a runnable that re-enables it, and calls doClick. Taps that arrive before
    // that runnable runs, on this or any other bound view, are dropped, so a double tap calls
    // onClickApplyCouponFirst once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is not passed on, so each clickable view has its own handler method
        // rather than a shared one that checks the view.
        target.onClickApplyCouponFirst();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_apply_coupon_second, "field 'txt_apply_coupon_second' and method 'onClickApplyCouponSecond'");
    target.txt_apply_coupon_second = Utils.castView(view, R.id.txt_apply_coupon_second, "field 'txt_apply_coupon_second'", CustomTextView.class);
    txtApplyCouponSecondListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApplyCouponSecond();
      }
    });
    target.txt_amount_promo_first = Utils.findRequiredViewAsType(source, R.id.txt_amount_promo_first, "field 'txt_amount_promo_first'", CustomTextViewBold.class);
    target.txt_amount_promo_second = Utils.findRequiredViewAsType(source, R.id.txt_amount_promo_second, "field 'txt_amount_promo_second'", CustomTextViewMedium.class);
    target.promocode_view = Utils.findRequiredViewAsType(source, R.id.promocode_view, "field 'promocode_view'", RelativeLayout.class);
    target.extra_promocode_view = Utils.findRequiredViewAsType(source, R.id.extra_promocode_view, "field 'extra_promocode_view'", RelativeLayout.class);
    target.have_a_promo_view = Utils.findRequiredViewAsType(source, R.id.have_a_promo_view, "field 'have_a_promo_view'", LinearLayout.class);
    target.extra_have_a_promo_view = Utils.findRequiredViewAsType(source, R.id.extra_have_a_promo_view, "field 'extra_have_a_promo_view'", LinearLayout.class);
    // There are two promo apply buttons. btn_apply_promocode calls onClickApplyPromocode, while
    // extra_btn_apply_promocode below calls onClickPromocode, so a change to one handler does not
    // affect the other view.
    view = Utils.findRequiredView(source, R.id.btn_apply_promocode, "field 'btn_apply_promocode' and method 'onClickApplyPromocode'");
    target.btn_apply_promocode = Utils.castView(view, R.id.btn_apply_promocode, "field 'btn_apply_promocode'", CustomTextView.class);
    btnApplyPromocodeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApplyPromocode();
      }
    });
    view = Utils.findRequiredView(source, R.id.extra_btn_apply_promocode, "field 'extra_btn_apply_promocode' and method 'onClickPromocode'");
    target.extra_btn_apply_promocode = Utils.castView(view, R.id.extra_btn_apply_promocode, "field 'extra_btn_apply_promocode'", CustomTextView.class);
    extraBtnApplyPromocodeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPromocode();
      }
    });
    target.card_view_hotel = Utils.findRequiredViewAsType(source, R.id.card_view_hotel, "field 'card_view_hotel'", CardView.class);
    target.card_view_last = Utils.findRequiredViewAsType(source, R.id.card_view_last, "field 'card_view_last'", CardView.class);
    target.card_view_transport = Utils.findRequiredViewAsType(source, R.id.card_view_transport, "field 'card_view_transport'", CardView.class);
    target.input_other = Utils.findRequiredViewAsType(source, R.id.input_other, "field 'input_other'", CustomEditTextViewMedium.class);
    view = Utils.findRequiredView(source, R.id.txt_hostel_info, "field 'txt_hostel_info' and method 'onClickHostelInfo'");
    target.txt_hostel_info = Utils.castView(view, R.id.txt_hostel_info, "field 'txt_hostel_info'", CustomTextViewMedium.class);
    txtHostelInfoListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHostelInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_transport_info, "field 'txt_transport_info' and method 'onClickTransportInfo'");
    target.txt_transport_info = Utils.castView(view, R.id.txt_transport_info, "field 'txt_transport_info'", CustomTextViewMedium.class);
    txtTransportInfoListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTransportInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_installment_info, "field 'txt_installment_info' and method 'onClickInstallmentInfo'");
    target.txt_installment_info = Utils.castView(view, R.id.txt_installment_info, "field 'txt_installment_info'", CustomTextViewMedium.class);
    txtInstallmentInfoListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInstallmentInfo();
      }
    });
    target.txt_hostel = Utils.findRequiredViewAsType(source, R.id.txt_hostel, "field 'txt_hostel'", CustomTextViewMedium.class);
    target.txt_view_extra_installment = Utils.findRequiredViewAsType(source, R.id.txt_view_extra_installment, "field 'txt_view_extra_installment'", CustomTextViewMedium.class);
    target.txt_view_minimum = Utils.findRequiredViewAsType(source, R.id.txt_view_minimum, "field 'txt_view_minimum'", CustomTextViewMedium.class);
    target.image_item = Utils.findRequiredViewAsType(source, R.id.image_item, "field 'image_item'", ImageView.class);
    target.txt_view_institue_name = Utils.findRequiredViewAsType(source, R.id.txt_view_institue_name, "field 'txt_view_institue_name'", CustomTextView.class);
    target.txt_view_address = Utils.findRequiredViewAsType(source, R.id.txt_view_address, "field 'txt_view_address'", CustomTextViewMedium.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", CustomTextViewMedium.class);
    target.text_father_name = Utils.findRequiredViewAsType(source, R.id.text_father_name, "field 'text_father_name'", CustomTextViewMedium.class);
    target.text_register_no = Utils.findRequiredViewAsType(source, R.id.text_register_no, "field 'text_register_no'", CustomTextViewMedium.class);
    target.text_course_name = Utils.findRequiredViewAsType(source, R.id.text_course_name, "field 'text_course_name'", CustomTextViewMedium.class);
    target.txt_installment = Utils.findRequiredViewAsType(source, R.id.txt_installment, "field 'txt_installment'", CustomTextViewMedium.class);
    target.text_transport = Utils.findRequiredViewAsType(source, R.id.text_transport, "field 'text_transport'", CustomTextViewMedium.class);
    target.text_test = Utils.findRequiredViewAsType(source, R.id.text_test, "field 'text_test'", LinearLayout.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
    target.liner_other = Utils.findRequiredViewAsType(source, R.id.liner_other, "field 'liner_other'", LinearLayout.class);
    // Whole LinearLayout rows, not just their text, are made clickable here; the drop icon views
    // bound earlier are plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.linear_installment, "field 'linear_installment' and method 'onClickLinearInstallment'");
    target.linear_installment = Utils.castView(view, R.id.linear_installment, "field 'linear_installment'", LinearLayout.class);
    linearInstallmentListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLinearInstallment();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_transportation, "field 'linear_transportation' and method 'onClickLinearTransport'");
    target.linear_transportation = Utils.castView(view, R.id.linear_transportation, "field 'linear_transportation'", LinearLayout.class);
    linearTransportationListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLinearTransport();
      }
    });
    target.radioGender = Utils.findRequiredViewAsType(source, R.id.radioGender, "field 'radioGender'", RadioGroup.class);
    target.radioInstallment = Utils.findRequiredViewAsType(source, R.id.radioInstallment, "field 'radioInstallment'", CustomRadioView.class);
    target.radioMinimum = Utils.findRequiredViewAsType(source, R.id.radioMinimum, "field 'radioMinimum'", CustomRadioView.class);
    target.radioOther = Utils.findRequiredViewAsType(source, R.id.radioOther, "field 'radioOther'", CustomRadioView.class);
    // Each of the four LoadingButton views routes to a separate handler; the binding itself does
    // not disable or change their state.
    view = Utils.findRequiredView(source, R.id.dx_proceed, "field 'dx_proceed' and method 'onClickProceed'");
    target.dx_proceed = Utils.castView(view, R.id.dx_proceed, "field 'dx_proceed'", LoadingButton.class);
    dxProceedListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProceed();
      }
    });
    view = Utils.findRequiredView(source, R.id.dx_pay_now, "field 'dx_pay_now' and method 'onClickPayNow'");
    target.dx_pay_now = Utils.castView(view, R.id.dx_pay_now, "field 'dx_pay_now'", LoadingButton.class);
    dxPayNowListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPayNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.dx_proceed_to_pay, "field 'dx_proceed_to_pay' and method 'onClickProceedToPay'");
    target.dx_proceed_to_pay = Utils.castView(view, R.id.dx_proceed_to_pay, "field 'dx_proceed_to_pay'", LoadingButton.class);
    dxProceedToPayListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProceedToPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.dx_proceed_to_phonepe, "field 'dx_proceed_to_phonepe' and method 'onClickProceedToPhonepe'");
    target.dx_proceed_to_phonepe = Utils.castView(view, R.id.dx_proceed_to_phonepe, "field 'dx_proceed_to_phonepe'", LoadingButton.class);
    dxProceedToPhonepeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProceedToPhonepe();
      }
    });
  }

  /**
   * Releases the binding. Afterwards the activity's view fields are null, and the views no longer
   * hold listeners that capture the activity, so the views do not keep it alive through those
   * listeners.
   */
  @Override
  public void unbind() {
    AppPaymentActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind() call hits the check above, even though
    // the rest of this method keeps using the local copy.
    this.target = null;

    // Nulls every field the constructor set, including the clickable ones, so activity code that
    // touches them after unbind() gets a NullPointerException instead of a detached view.
    target.toolbar = null;
    target.iv_toolbar_logo = null;
    target.tv_toolbar_name = null;
    target.extraScreen = null;
    target.sliding_layout = null;
    target.up_arrow = null;
    target.installment_drop_icon = null;
    target.transport_drop_icon = null;
    target.text_sample = null;
    target.txt_payment = null;
    target.txt_total_amount = null;
    target.input_amount_promo_first = null;
    target.input_promo_second = null;
    target.txt_apply_coupon_first = null;
    target.txt_apply_coupon_second = null;
    target.txt_amount_promo_first = null;
    target.txt_amount_promo_second = null;
    target.promocode_view = null;
    target.extra_promocode_view = null;
    target.have_a_promo_view = null;
    target.extra_have_a_promo_view = null;
    target.btn_apply_promocode = null;
    target.extra_btn_apply_promocode = null;
    target.card_view_hotel = null;
    target.card_view_last = null;
    target.card_view_transport = null;
    target.input_other = null;
    target.txt_hostel_info = null;
    target.txt_transport_info = null;
    target.txt_installment_info = null;
    target.txt_hostel = null;
    target.txt_view_extra_installment = null;
    target.txt_view_minimum = null;
    target.image_item = null;
    target.txt_view_institue_name = null;
    target.txt_view_address = null;
    target.text_name = null;
    target.text_father_name = null;
    target.text_register_no = null;
    target.text_course_name = null;
    target.txt_installment = null;
    target.text_transport = null;
    target.text_test = null;
    target.dragView = null;
    target.liner_other = null;
    target.linear_installment = null;
    target.linear_transportation = null;
    target.radioGender = null;
    target.radioInstallment = null;
    target.radioMinimum = null;
    target.radioOther = null;
    target.dx_proceed = null;
    target.dx_pay_now = null;
    target.dx_proceed_to_pay = null;
    target.dx_proceed_to_phonepe = null;

    // Listeners are removed through the saved views because the activity fields were already
    // nulled above; each saved field is then dropped as well.
    txtApplyCouponFirstListenerView.setOnClickListener(null);
    txtApplyCouponFirstListenerView = null;
    txtApplyCouponSecondListenerView.setOnClickListener(null);
    txtApplyCouponSecondListenerView = null;
    btnApplyPromocodeListenerView.setOnClickListener(null);
    btnApplyPromocodeListenerView = null;
    extraBtnApplyPromocodeListenerView.setOnClickListener(null);
    extraBtnApplyPromocodeListenerView = null;
    txtHostelInfoListenerView.setOnClickListener(null);
    txtHostelInfoListenerView = null;
    txtTransportInfoListenerView.setOnClickListener(null);
    txtTransportInfoListenerView = null;
    txtInstallmentInfoListenerView.setOnClickListener(null);
    txtInstallmentInfoListenerView = null;
    linearInstallmentListenerView.setOnClickListener(null);
    linearInstallmentListenerView = null;
    linearTransportationListenerView.setOnClickListener(null);
    linearTransportationListenerView = null;
    dxProceedListenerView.setOnClickListener(null);
    dxProceedListenerView = null;
    dxPayNowListenerView.setOnClickListener(null);
    dxPayNowListenerView = null;
    dxProceedToPayListenerView.setOnClickListener(null);
    dxProceedToPayListenerView = null;
    dxProceedToPhonepeListenerView.setOnClickListener(null);
    dxProceedToPhonepeListenerView = null;
  }
}
