/*
 * Runs a fee-payment screen. It reads the student and fee record from the launching Intent, fills
 * the student, institute, installment, transport and hostel views, and keeps the payable amount in
 * totalAmount; once a coupon is accepted, amountAfterCoupon replaces it. Server calls through
 * App.getApiHelper() load installments, routes, fee breakdowns and coupon results, and their
 * callbacks write shared fields such as total, lateFine and installmentAmount that later steps
 * read. A pay tap first runs a recent-payment check, then either opens PaymentChargesActivity or
 * posts an order whose response names the gateway SDK to launch. The SDK's result, from
 * onActivityResult or a listener method, is reported back to the server before MainActivity is
 * restarted, and isClicked keeps a second order from starting while one is in flight.
 */
package com.alvolia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airpay.airpaysdk_simplifiedotp.AirpayActivity;
import com.airpay.airpaysdk_simplifiedotp.AirpayConfiguration;
import com.airpay.airpaysdk_simplifiedotp.ResponseMessage;
import com.airpay.airpaysdk_simplifiedotp.Transaction;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alvolia.R;
import com.alvolia.config.App;
import com.alvolia.dialogs.CustomHostelDialog;
import com.alvolia.dialogs.CustomInstallmentDialog;
import com.alvolia.dialogs.CustomLinearInstallmentDialog;
import com.alvolia.dialogs.CustomTransportDialog;
import com.alvolia.dialogs.DialogTransportation;
import com.alvolia.interfaces.IAlertDialog;
import com.alvolia.interfaces.IPaymentOption;
import com.alvolia.interfaces.ISetButtonText;
import com.alvolia.interfaces.ITransportDetails;
import com.alvolia.interfaces.InstallmentDetails;
import com.alvolia.models.GatewayNamesMode;
import com.alvolia.models.HostelInfoEntityPayment;
import com.alvolia.models.InstallmentEntity;
import com.alvolia.models.InstallmentInfoEntityPayment;
import com.alvolia.models.StudentRequest;
import com.alvolia.models.TransportEntity;
import com.alvolia.models.TransportInfoEntityPayment;
import com.alvolia.slidingPanel.SlidingUpPanelLayout;
import com.alvolia.utils.JSONUtilObject;
import com.alvolia.utils.Utils;
import com.alvolia.widget.CustomEditTextViewMedium;
import com.alvolia.widget.CustomRadioView;
import com.alvolia.widget.CustomTextView;
import com.alvolia.widget.CustomTextViewBold;
import com.alvolia.widget.CustomTextViewMedium;
import com.alvolia.wrapper.RestCallback;
import com.paynimo.android.payment.PaymentModesActivity;
import com.paynimo.android.payment.model.Checkout;
import com.paynimo.android.payment.model.response.ResponsePayload;
import com.paytm.pgplussdk.PaytmOrder;
import com.paytm.pgplussdk.PaytmPGService;
import com.paytm.pgplussdk.PaytmPaymentTransactionCallback;
import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.PhonePeInitException;
import com.phonepe.intent.sdk.api.ShowPhonePeCallback;
import com.phonepe.intent.sdk.api.TransactionRequest;
import com.phonepe.intent.sdk.api.TransactionRequestBuilder;
import com.razorpay.PaymentResultListener;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the callback interfaces through which the installment and transport pickers, the
 * payment-option and alert-dialog hooks, and the Razorpay, Paytm and Airpay SDKs hand results
 * back. setInterfacesContext, init and payNow register this instance with App's context so those
 * callbacks can reach it.
 */
public class AppPaymentActivity extends AppCompatActivity implements ISetButtonText, View.OnTouchListener, ITransportDetails, InstallmentDetails, PaymentResultListener, IPaymentOption, PaytmPaymentTransactionCallback, IAlertDialog, ResponseMessage {

    @BindView(R.id.input_promo_second)
    CustomEditTextViewMedium input_promo_second;

    @BindView(R.id.input_other)
    CustomEditTextViewMedium input_other;

    @BindView(R.id.txt_apply_coupon_first)
    CustomTextView txt_apply_coupon_first;

    @BindView(R.id.txt_apply_coupon_second)
    CustomTextView txt_apply_coupon_second;

    @BindView(R.id.txt_amount_promo_first)
    CustomTextViewBold txt_amount_promo_first;

    @BindView(R.id.input_amount_promo_first)
    CustomEditTextViewMedium input_amount_promo_first;

    @BindView(R.id.btn_apply_promocode)
    CustomTextView btn_apply_promocode;

    @BindView(R.id.have_a_promo_view)
    LinearLayout have_a_promo_view;

    @BindView(R.id.promocode_view)
    RelativeLayout promocode_view;

    @BindView(R.id.extra_btn_apply_promocode)
    CustomTextView extra_btn_apply_promocode;

    @BindView(R.id.extra_have_a_promo_view)
    LinearLayout extra_have_a_promo_view;

    @BindView(R.id.extra_promocode_view)
    RelativeLayout extra_promocode_view;

    @BindView(R.id.txt_amount_promo_second)
    CustomTextViewMedium txt_amount_promo_second;

    @BindView(R.id.txt_total_amount)
    CustomTextViewMedium txt_total_amount;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.image_item)
    ImageView image_item;

    @BindView(R.id.text_name)
    CustomTextViewMedium text_name;

    @BindView(R.id.text_register_no)
    CustomTextViewMedium text_register_no;

    @BindView(R.id.text_course_name)
    CustomTextViewMedium text_course_name;

    @BindView(R.id.text_father_name)
    CustomTextViewMedium text_father_name;

    @BindView(R.id.text_transport)
    CustomTextViewMedium text_transport;

    @BindView(R.id.txt_installment)
    CustomTextViewMedium txt_installment;

    @BindView(R.id.text_sample)
    CustomTextViewMedium text_sample;

    @BindView(R.id.txt_hostel)
    CustomTextViewMedium txt_hostel;

    @BindView(R.id.text_test)
    LinearLayout text_test;

    @BindView(R.id.tv_toolbar_name)
    CustomTextViewBold tv_toolbar_name;

    @BindView(R.id.radioGender)
    RadioGroup radioGender;

    @BindView(R.id.radioMinimum)
    CustomRadioView radioMinimum;

    @BindView(R.id.radioOther)
    CustomRadioView radioOther;

    @BindView(R.id.radioInstallment)
    CustomRadioView radioInstallment;

    @BindView(R.id.txt_view_minimum)
    CustomTextViewMedium txt_view_minimum;

    @BindView(R.id.txt_view_extra_installment)
    CustomTextViewMedium txt_view_extra_installment;

    @BindView(R.id.txt_view_address)
    CustomTextViewMedium txt_view_address;

    @BindView(R.id.txt_view_institue_name)
    CustomTextView txt_view_institue_name;

    @BindView(R.id.txt_installment_info)
    CustomTextViewMedium txt_installment_info;

    @BindView(R.id.txt_transport_info)
    CustomTextViewMedium txt_transport_info;

    @BindView(R.id.txt_hostel_info)
    CustomTextViewMedium txt_hostel_info;

    @BindView(R.id.txt_payment)
    CustomTextViewMedium txt_payment;

    @BindView(R.id.liner_other)
    LinearLayout liner_other;

    @BindView(R.id.dragView)
    LinearLayout dragView;

    @BindView(R.id.up_arrow)
    ImageView up_arrow;

    @BindView(R.id.transport_drop_icon)
    ImageView transport_drop_icon;

    @BindView(R.id.installment_drop_icon)
    ImageView installment_drop_icon;

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout sliding_layout;

    @BindView(R.id.card_view_transport)
    CardView card_view_transport;

    @BindView(R.id.card_view_hotel)
    CardView card_view_hotel;

    @BindView(R.id.extraScreen)
    RelativeLayout extraScreen;

    @BindView(R.id.card_view_last)
    CardView card_view_last;

    @BindView(R.id.linear_installment)
    LinearLayout linear_installment;

    @BindView(R.id.linear_transportation)
    LinearLayout linear_transportation;

    @BindView(R.id.iv_toolbar_logo)
    ImageView iv_toolbar_logo;

    /**
     * Four pay buttons share this screen and init shows two of them: dx_proceed with
     * dx_proceed_to_pay, or dx_pay_now with dx_proceed_to_phonepe, depending on the chargeCategory
     * extra. The payment callbacks drive their loading, failed and successful states.
     */
    @BindView(R.id.dx_pay_now)
    LoadingButton dx_pay_now;

    @BindView(R.id.dx_proceed)
    LoadingButton dx_proceed;

    @BindView(R.id.dx_proceed_to_pay)
    LoadingButton dx_proceed_to_pay;

    @BindView(R.id.dx_proceed_to_phonepe)
    LoadingButton dx_proceed_to_phonepe;

    /**
     * Options-menu items are cached in onPrepareOptionsMenu only so they can be hidden; they stay
     * null until the menu is first prepared.
     */
    MenuItem action_logout;
    MenuItem action_search;
    MenuItem action_settings;
    /**
     * Holds the student fee records from the "entityArrayList" Intent extra. The code reads only
     * element 0, so the list must be non-empty before the delayed setup in init or any button
     * handler runs.
     */
    private ArrayList<StudentRequest> entityArrayList = new ArrayList<StudentRequest>();
    /**
     * Holds the gateway and mode list from the "gatewayName" extra and forwards it unchanged to
     * PaymentChargesActivity.
     */
    private ArrayList<GatewayNamesMode> gatewayNameModeList = new ArrayList<GatewayNamesMode>();
    /**
     * getData loads these session values from preferences. token is the authorization argument of
     * every REST call here, and the mobile* values go into most request bodies.
     */
    private String email = "", userName, userMobile, mobileId, mobileTime, mobileVersion, token, deviceName, deviceVersion, _id;
    /**
     * Milliseconds that init waits before filling the views from the Intent data.
     */
    long delayTime = 500;
    /**
     * Holds the fee component rows (name, value, mul) that CustomInstallmentDialog shows and every
     * order sends. The total shown for them is the sum of value × mul. The fine blocks in init
     * append to this list, and jsonPaymentCheck replaces it wholesale, with null when the response
     * has no components.
     */
    private ArrayList<InstallmentInfoEntityPayment> installmentInfoEntityPayments = new ArrayList<>();
    /**
     * Hostel amount/multiplier pair parsed from payment-check responses. It is null until the
     * first such response, which is why onClickHostelInfo checks for null.
     */
    private HostelInfoEntityPayment hostelInfoEntityPayment;
    /**
     * Transport amount/multiplier pair from jsonPaymentCheckTransport. It is null until that call
     * succeeds, so onClickTransportInfo shows nothing before then.
     */
    private TransportInfoEntityPayment transportInfoEntityPayment;
    /**
     * Installments of the course, filled by setInstallmentEntities. While it is null,
     * onClickLinearInstallment opens no dialog.
     */
    private ArrayList<InstallmentEntity> installmentEntities;
    /**
     * Parsed from the "chargeCategory" string extra with Boolean.parseBoolean. Only a
     * case-insensitive "true" gives true; any other text, or a missing extra, gives false.
     */
    private boolean chargeCategory = false;
    /**
     * Holds the gateway order or transaction id from the latest order response. The Razorpay
     * checkout options, the Paytm parameter map and afterPaymentSuccess all read it, so
     * jsonPaynimoOrder must set it before any of those run.
     */
    private String orderId;
    /**
     * installmentAmount is what the installment radio option charges. transportFees and hostelFees
     * feed only their info labels.
     */
    private double installmentAmount = 0D, transportFees = 0D, hostelFees = 0D;
    /**
     * Holds the "message" extra. "fromMain" selects the full branch in init and changes which
     * value the installment radio option shows. It stays empty until the delayed setup runs.
     */
    private String message = "";
    int strChargesBearer = 0;
    /**
     * Same instance as this, kept so dialogs, alerts and the anonymous callbacks have a context.
     */
    Activity activity;
    /**
     * isClicked is true while no order request is in flight; the order paths set it false and the
     * failure and hand-off paths set it back. isOther is true while the Other radio is selected,
     * and it turns on the minimum-amount check.
     */
    private boolean isClicked = true, isOther = false;
    /**
     * totalAmount is the amount before any coupon, and minAmt is the lowest amount allowed for the
     * Other option. amountAfterCoupon is the coupon response's finalAmount; 0 means no coupon is
     * applied.
     */
    private double totalAmount = 0D, minAmt = 0D, amountAfterCoupon = 0D;
    /**
     * Selected ids and labels for installment, transport and hostel. Empty strings mean nothing is
     * chosen, and they are sent as such in the payment-check and order bodies.
     */
    private String inputRegister = "", idCourse = "", entityId = "", txtInstallment = "", txtTransportInfo = "", txtTransportInfoID = "", txtHostelInfo = "", txtHostelId = "";
    /**
     * whichBox records which coupon box, "first" or "second", was last edited or applied. The
     * coupon* strings hold the accepted coupon and are cleared together whenever the amount or the
     * code text changes.
     */
    private String txtInstallmentID = "", whichBox = "", enrollmentNumber = "", studentName = "", hostelId = "", fatherName = "", couponType = "", couponId = "", couponCode = "", couponAmount = "";
    /**
     * While true, tapping the installment row opens nothing, which keeps the installment fixed in
     * the layouts that set this flag.
     */
    private boolean notClicked = false;
    /**
     * Transport routes appended by getAllTransport and listed by DialogTransportation.
     */
    private ArrayList<TransportEntity> transportEntities = new ArrayList<>();
    private static final String TAG = AppPaymentActivity.class.getName();
    /**
     * Created in init with the pattern "###.#": at most one fraction digit and none when it is
     * zero. So 1234.56 shows as "1234.6" and 1500.0 as "1500".
     */
    DecimalFormat df;
    /**
     * Both are written as side effects of the response parsers. total is set by
     * getInstallmentInfoEntityPayment and getTransportInfoEntityPayment, and lateFine by their
     * fine handling. Callers read these right after parsing, so the parse call must come first.
     */
    int lateFine = 0, total = 0;
    /**
     * Position of the installment chosen in the picker, stored by installmentDetails.
     */
    private int installmentPosition = 0;

    /**
     * Request codes that onActivityResult matches: DEBIT_REQUEST_CODE for the PhonePe debit
     * intent, and AIRPAY_REQUEST_CODE on the next line for AirpayActivity.
     */
    private static int DEBIT_REQUEST_CODE = 777;
    private static int AIRPAY_REQUEST_CODE = 778;
    /**
     * Gateway name from the order response for razorpay, phonepe, paytm and airpay orders.
     * afterPaymentSuccess checks it before its own argument.
     */
    private String updatedPaymentGateway;
    /**
     * Airpay transactions read from the "DATA" extra in onActivityResult.
     */
    ArrayList<Transaction> transactionList;
    ResponseMessage resp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Binding must come before every step below, since each of them touches injected views.
        ButterKnife.bind(this);
        activity = this;
        setInterfacesContext();
        // PhonePe is initialised here so that checkPhonePeInstalled and startDebit can use it
        // later; a failure in prime is only logged.
        setPhonePay();
        setupToolbar();
        // getData runs before init so that the token and device values exist for the requests
        // started by init's delayed work.
        getData();
        setText();
        init();

    }

    private void setInterfacesContext() {
        // Registers this activity with App's context as its IAlertDialog, the interface whose
        // alertDialog method resumes payNow after the recent-payment warning.
        App.getAppContext().setiAlertDialog(this);
    }

    private void showRemark() {

        // Shows the record's remark in an OK alert only when one exists; the studentDataType 2 and
        // 3 setup calls this.
        if (entityArrayList.get(0).getMetaRemark() != null) {
            Utils.generalOkAlert(entityArrayList.get(0).getMetaRemark(), "Remark", activity);
        }

    }


    private void setPhonePay() {
        PhonePe.init(this);
        try {
            PhonePe.prime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupToolbar() {
        // The built-in title is hidden because tv_toolbar_name shows the title text. The home
        // arrow is handled in onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void getData() {

        // Each value defaults to an empty string when missing, so later requests send "" rather
        // than null.
        email = App.getAppPreference().getSavedString("email", "");
        userName = App.getAppPreference().getSavedString("userName", "");
        userMobile = App.getAppPreference().getSavedString("phone", "");
        mobileId = App.getAppPreference().getSavedString("mobileID", "");
        mobileTime = App.getAppPreference().getSavedString("mobileTime", "");
        mobileVersion = App.getAppPreference().getSavedString("mobileVersion", "");
        token = App.getAppPreference().getSavedString("authorization_token", "");
        deviceName = App.getAppPreference().getSavedString("deviceName", "");
        deviceVersion = App.getAppPreference().getSavedString("deviceVersion", "");
        _id = App.getAppPreference().getSavedString("_id", "");

    }

    private void setText() {
        tv_toolbar_name.setText("Pay Your Fee");
    }

    private void init() {
        // Registers for the picker callbacks installmentDetails and transportDetails.
        App.getAppContext().setInstallmentDetails(this);
        App.getAppContext().setTransportDetails(this);
        // Resets two preference flags to "false" each time the screen opens.
        App.getAppPreference().saveString("receipt_feedback", "false");
        App.getAppPreference().saveString("is_highlighted", "false");
        df = new DecimalFormat("###.#");

        // Unchecked casts of the Serializable extras. A missing extra gives null, and the first
        // get(0) in the delayed setup would then throw.
        entityArrayList = (ArrayList<StudentRequest>) getIntent().getSerializableExtra("entityArrayList");
        gatewayNameModeList = (ArrayList<GatewayNamesMode>) getIntent().getSerializableExtra("gatewayName");

        chargeCategory = Boolean.parseBoolean(getIntent().getStringExtra("chargeCategory"));
        // When chargeCategory is false, dx_proceed and dx_proceed_to_pay are shown. When it is
        // true, dx_pay_now and dx_proceed_to_phonepe are shown instead; both call
        // recentPaymentCheck(false) and so go through the charges screen.
        if (!chargeCategory) {
            dx_proceed.setVisibility(View.VISIBLE);
            dx_pay_now.setVisibility(View.GONE);
            dx_proceed_to_pay.setVisibility(View.VISIBLE);
            dx_proceed_to_phonepe.setVisibility(View.GONE);
        } else {
            dx_proceed.setVisibility(View.GONE);
            dx_pay_now.setVisibility(View.VISIBLE);
            dx_proceed_to_pay.setVisibility(View.GONE);
            dx_proceed_to_phonepe.setVisibility(View.VISIBLE);
        }

        // The panel starts disabled. installmentDetails and some branches of the delayed setup
        // enable it, and onTouch warns the user while it stays disabled.
        sliding_layout.setDragView(findViewById(R.id.dragView));
        sliding_layout.setAnchorPoint(0.8f);
        sliding_layout.setEnabled(false);
        sliding_layout.requestLayout();

        // The text and radio listeners are attached before the delayed setup, so the setChecked
        // calls made there already reach the radio listener and reprice totalAmount.
        couponTextChanger();
        radioClickListeners();
        panelListener();

        // Everything in the runnable runs delayTime ms later on the main thread. Until then
        // totalAmount, message and the ids keep their defaults, so a tap in that window works with
        // empty values; with no extras at all, nothing is filled.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            new Handler().postDelayed(new Runnable() { // delayed work!
                @Override
                public void run() {


                    // The type codes arrive as decimal strings; they are parsed as double and then
                    // truncated, so "2.0" and "2" both become 2. A null field counts as 0, which
                    // matches no branch below.
                    double fType = entityArrayList.get(0).getFlexibilityType() != null ? Double.parseDouble(entityArrayList.get(0).getFlexibilityType()) : 0;
                    double sType = entityArrayList.get(0).getStudentDataType() != null ? Double.parseDouble(entityArrayList.get(0).getStudentDataType()) : 0;
                    // The late fine is also truncated to int. Only whether it is non-zero is used,
                    // to decide whether the fine rows are added.
                    int fineValue = entityArrayList.get(0).getLateFine()!=null? (int) Double.parseDouble(entityArrayList.get(0).getLateFine()):0;
                    int flexibilityType = (int) fType;
                    int studentDataType = (int) sType;
                    message = bundle.getString("message");
                    entityId = entityArrayList.get(0).getEntityId();

                    // "fromMain" takes the branch keyed on studentDataType and flexibilityType.
                    // Any other message takes enrollment, student and father names and the course
                    // id from the extras instead of from the record.
                    if (message.equalsIgnoreCase("fromMain")) {

                        if (entityArrayList.size() != 0) {

                            if (entityArrayList.get(0).getEntityLogo() != null) {
                                // Spaces in the logo URL are encoded as %20 before Picasso loads
                                // it, and nav_logo shows while it loads.
                                Picasso.get().load(entityArrayList.get(0).getEntityLogo().trim().replace(" ", "%20")).placeholder(R.mipmap.nav_logo).into(image_item);
                            }

                            String name = entityArrayList.get(0).getEntityName().trim();
                            // Name and logo are saved to preferences, where
                            // creatingRazorPayCheckOutObjects reads them for the checkout
                            // description and image.
                            App.getAppPreference().saveString("entity Name", name);
                            App.getAppPreference().saveString("entity logo", entityArrayList.get(0).getEntityLogo());

                            // The first comma-separated part is the institute name and the rest is
                            // the address. Example: "Alpha Institute, Block B, North Campus" gives
                            // the name "Alpha Institute" and the address "Block B,North Campus",
                            // because each part is trimmed, joined with commas and the trailing
                            // comma removed. A name without commas shows "-" as the address.
                            final String[] split = name.split(",");
                            StringBuilder sb;
                            if (split.length > 1) {
                                txt_view_institue_name.setText("" + split[0].trim());
                                sb = new StringBuilder("");
                                for (int i = 1; i < split.length; i++) {
                                    sb.append(split[i].trim()).append(",");
                                }

                                String address = sb.toString();
                                if (address.endsWith(",")) {
                                    address = address.substring(0, address.length() - 1);
                                }
                                txt_view_address.setText("" + address);
                            } else {

                                txt_view_institue_name.setText("" + split[0].trim());
                                txt_view_address.setText("-");

                            }

                            enrollmentNumber = entityArrayList.get(0).getEnrollmentNumber();
                            studentName = entityArrayList.get(0).getName();

                            text_register_no.setText("" + enrollmentNumber);
                            text_name.setText("" + studentName);

                            if (entityArrayList.get(0).getFatherName() != null) {
                                fatherName = entityArrayList.get(0).getFatherName().trim();
                                text_father_name.setText("" + fatherName);
                            }

                            // studentDataType 1 lets the student pick an installment, so the drop
                            // icon is shown. Types 2 and 3 show the installment from the record
                            // and hide the picker icon.
                            if (studentDataType == 1) {
                                installment_drop_icon.setVisibility(View.VISIBLE);

                                if (entityArrayList.get(0).getCourseId() != null) {
                                    idCourse = entityArrayList.get(0).getCourseId().toString();
                                }

                                // flexibilityType 1 charges the full amount due. The transport
                                // card is hidden, the panel is hidden with height 0, and
                                // notClicked blocks the picker unless a course id clears it below.
                                if (flexibilityType == 1) {

                                    notClicked = true;
                                    card_view_transport.setVisibility(View.GONE);
                                    card_view_last.setVisibility(View.VISIBLE);
                                    sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                                    sliding_layout.setPanelHeight(0);
                                    sliding_layout.setVisibility(View.VISIBLE);

                                    // The amount due becomes both the payable amount and the
                                    // installment amount.
                                    totalAmount = Double.parseDouble(entityArrayList.get(0).getAmountDue());
                                    installmentAmount = totalAmount;
                                    // With a late fine, the amount due is split into a base row
                                    // and a Fine row, so the dialog shows them separately.
                                    // Example: due 10500, days 5, value 100 gives a base of 10500
                                    // − 5 × 100 = 10000 (mul 1) and a Fine row of 5 × 100 = 500,
                                    // which add back to 10500.
                                    if (fineValue != 0) {
                                        InstallmentInfoEntityPayment installmentInfoEntityPayment = new InstallmentInfoEntityPayment();
                                        // The base is cast to int, so any fraction in the amount
                                        // due is dropped from this row.
                                        installmentInfoEntityPayment.setValue((int) (installmentAmount - Double.parseDouble(entityArrayList.get(0).getDays()) * Double.parseDouble(entityArrayList.get(0).getValue())));
                                        installmentInfoEntityPayment.setName("" + entityArrayList.get(0).getMetaInstallment().trim());
                                        installmentInfoEntityPayment.setMul(1);
                                        installmentInfoEntityPayments.add(installmentInfoEntityPayment);

                                        InstallmentInfoEntityPayment jsonPayment = new InstallmentInfoEntityPayment();
                                        // Integer.parseInt needs whole-number strings here, so
                                        // "5.0" for days or value throws; the later copies of this
                                        // block parse through Double and truncate instead.
                                        int value = Integer.parseInt(entityArrayList.get(0).getDays().toString());

                                        jsonPayment.setValue(value);

                                        jsonPayment.setName("Fine");
                                        int mul1 = Integer.parseInt(entityArrayList.get(0).getValue().toString());
                                        jsonPayment.setMul(mul1);

                                        installmentInfoEntityPayments.add(jsonPayment);

                                        txt_installment_info.setText("₹ " + df.format(installmentAmount));
                                        txt_installment_info.setVisibility(View.VISIBLE);
                                    }
                                    // With a course id the picker is enabled again, and whichBox
                                    // is set to "first" so jsonPaymentCheck later relabels
                                    // dx_proceed. The course's installments are then fetched.
                                    if (entityArrayList.get(0).getCourseId() != null) {
                                        notClicked = false;
                                        whichBox = "first";
                                        text_course_name.setText("" + entityArrayList.get(0).getMetaCourse());
                                        getAllInstallment(idCourse);
                                    }

                                } else if (flexibilityType == 2) {
                                    // For flexibilityType 2 the minimum comes from the record. If
                                    // a hostel is assigned, its fees are checked at once, and then
                                    // the routes and course installments are loaded for the
                                    // pickers.
                                    sliding_layout.setVisibility(View.VISIBLE);
                                    minAmt = Double.parseDouble(entityArrayList.get(0).getMinAmt());
                                    if (entityArrayList != null) {

                                        if (entityArrayList.get(0).getHostelId() != null) {
                                            card_view_hotel.setVisibility(View.VISIBLE);
                                            txt_hostel.setText("" + entityArrayList.get(0).getHostelName());
                                            txtHostelInfo = "" + entityArrayList.get(0).getHostelName();
                                            txtHostelId = "" + entityArrayList.get(0).getHostelId();

                                            // txtInstallmentID and txtTransportInfoID are still
                                            // empty strings at this point, so only the hostel id
                                            // describes a choice.
                                            jsonPaymentCheck(entityId, entityArrayList.get(0).getEnrollmentNumber(), entityArrayList.get(0).getEntityName(), idCourse, txtInstallmentID, txtTransportInfoID, txtHostelId);

                                        }
                                        getAllTransport(entityId);
                                        if (idCourse != null) {
                                            getAllInstallment(idCourse);
                                        }

                                    }

                                } else if (flexibilityType == 3) {

                                    // For flexibilityType 3 the transport card is shown, unless a
                                    // hostel is assigned; then the hostel card replaces it.
                                    sliding_layout.setVisibility(View.VISIBLE);
                                    card_view_transport.setVisibility(View.VISIBLE);
                                    card_view_last.setVisibility(View.GONE);

                                    entityId = entityArrayList.get(0).getEntityId();

                                    minAmt = Double.parseDouble(entityArrayList.get(0).getMinAmt());

                                    if (entityArrayList.get(0).getHostelId() != null) {
                                        card_view_hotel.setVisibility(View.VISIBLE);
                                        txt_hostel.setText("" + entityArrayList.get(0).getHostelName());
                                        txtHostelInfo = "" + entityArrayList.get(0).getHostelName();
                                        txtHostelId = "" + entityArrayList.get(0).getHostelId();
                                        card_view_transport.setVisibility(View.GONE);
                                    }

                                    // The installment amount is the amount due. The fine split
                                    // below uses the same arithmetic as the flexibilityType 1
                                    // block, but parses days and value through Double.
                                    installmentAmount = Double.parseDouble(entityArrayList.get(0).getAmountDue());
                                    if (fineValue != 0) {
                                        InstallmentInfoEntityPayment installmentInfoEntityPayment = new InstallmentInfoEntityPayment();
                                        installmentInfoEntityPayment.setValue((int) (installmentAmount - Double.parseDouble(entityArrayList.get(0).getDays()) * Double.parseDouble(entityArrayList.get(0).getValue())));
                                        installmentInfoEntityPayment.setName("" + entityArrayList.get(0).getMetaInstallment().trim());
                                        installmentInfoEntityPayment.setMul(1);
                                        installmentInfoEntityPayments.add(installmentInfoEntityPayment);

                                        int value = (int) Double.parseDouble(entityArrayList.get(0).getDays().toString());
                                        int mul1 = (int) Double.parseDouble(entityArrayList.get(0).getValue().toString());

                                        InstallmentInfoEntityPayment jsonPayment = new InstallmentInfoEntityPayment();

                                        jsonPayment.setValue(value);

                                        jsonPayment.setName("Fine");
                                        jsonPayment.setMul(mul1);

                                        installmentInfoEntityPayments.add(jsonPayment);

                                        txt_installment_info.setText("₹ " + df.format(installmentAmount));
                                        txt_installment_info.setVisibility(View.VISIBLE);
                                    }

                                    // When the record has a meta hostel label, the labels come
                                    // from the meta fields. Otherwise the course, its installments
                                    // and the transport route are taken or fetched from the
                                    // record.
                                    if (entityArrayList.get(0).getMetaHostel() != null) {
                                        if (entityArrayList.get(0).getMetaHostel() != null) {
                                            card_view_hotel.setVisibility(View.VISIBLE);
                                            txt_hostel.setText("" + entityArrayList.get(0).getMetaHostel());
                                        }

                                        // Without a meta installment, the panel opens directly on
                                        // the amount due: the picker is blocked and the extra
                                        // screen is shown. Checking the installment radio fires
                                        // the radio listener, which sets totalAmount from
                                        // installmentAmount.
                                        if (entityArrayList.get(0).getMetaInstallment() == null) {
                                            txt_installment.setText("Not Provided");
                                            sliding_layout.setEnabled(true);
                                            notClicked = true;

                                            installmentAmount = Double.parseDouble(entityArrayList.get(0).getAmountDue());

                                            txt_view_extra_installment.setText("" + entityArrayList.get(0).getAmountDue());
                                            totalAmount = Double.parseDouble(entityArrayList.get(0).getAmountDue());

                                            radioInstallment.setChecked(true);
                                            dragView.setVisibility(View.VISIBLE);
                                            sliding_layout.setDragView(0);
                                            sliding_layout.setVisibility(View.VISIBLE);
                                            extraScreen.setVisibility(View.VISIBLE);

                                        } else {
                                            sliding_layout.setEnabled(true);
                                            radioInstallment.setChecked(true);
                                        }

                                        // A meta transport label keeps the transport card; without
                                        // one the card is hidden.
                                        if (entityArrayList.get(0).getMetaTransport() != null) {
                                            if (flexibilityType != 3) {
                                                getAllTransport(entityId);
                                            }
                                        } else {
                                            card_view_transport.setVisibility(View.GONE);
                                        }
                                    } else {
                                        text_course_name.setText("" + entityArrayList.get(0).getMetaCourse());
                                        idCourse = entityArrayList.get(0).getCourseId();
                                        getAllInstallment(idCourse);
                                        // A route already on the record is used as the selection;
                                        // otherwise the entity's routes are fetched so the student
                                        // can pick one.
                                        if (entityArrayList.get(0).getTransportId() != null) {
                                            txtTransportInfoID = entityArrayList.get(0).getTransportId();
                                            txtTransportInfo = entityArrayList.get(0).getTransportRoute();
                                            text_transport.setText("" + entityArrayList.get(0).getTransportRoute());
                                        } else {
                                            getAllTransport(entityId);
                                        }
                                    }

                                }

                                // Every studentDataType 1 layout shows the record's minimum for
                                // the Minimum radio option.
                                txt_view_minimum.setText("" + entityArrayList.get(0).getMinAmt());

                            } else if (studentDataType == 2 || studentDataType == 3) {

                                showRemark();

                                installment_drop_icon.setVisibility(View.GONE);

                                if (entityArrayList.get(0).getMetaInstallment() != null) {
                                    txt_installment.setText("" + entityArrayList.get(0).getMetaInstallment().trim());
                                }
                                // fatherName was set above only when the record had one; otherwise
                                // the empty default is shown.
                                text_father_name.setText("" + fatherName);

                                if (entityArrayList.get(0).getMetaCourse() != null) {
                                    text_course_name.setText("" + entityArrayList.get(0).getMetaCourse());
                                }
                                // Same fixed-amount layout as flexibilityType 1 for
                                // studentDataType 1, but here the pay buttons show the amount
                                // straight away.
                                if (flexibilityType == 1) {

                                    notClicked = true;
                                    card_view_transport.setVisibility(View.GONE);
                                    card_view_last.setVisibility(View.VISIBLE);
                                    sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                                    sliding_layout.setPanelHeight(0);
                                    sliding_layout.setVisibility(View.VISIBLE);

                                    if (entityArrayList.get(0).getAmountDue() != null) {
                                        installmentAmount = Double.parseDouble(entityArrayList.get(0).getAmountDue());
                                    }

                                    totalAmount = Double.parseDouble(entityArrayList.get(0).getAmountDue());

                                    // These labels append the raw double, so 1500 shows as
                                    // "1500.0", unlike the df-formatted labels elsewhere.
                                    dx_proceed.setText("Proceed To Pay - ₹ " + totalAmount);
                                    dx_pay_now.setText("Pay Now - ₹ " + totalAmount);
                                    entityId = entityArrayList.get(0).getEntityId();

                                    if (fineValue != 0) {
                                        InstallmentInfoEntityPayment installmentInfoEntityPayment = new InstallmentInfoEntityPayment();
                                        installmentInfoEntityPayment.setValue((int) (installmentAmount - Double.parseDouble(entityArrayList.get(0).getDays()) * Double.parseDouble(entityArrayList.get(0).getValue())));
                                        installmentInfoEntityPayment.setName("" + entityArrayList.get(0).getMetaInstallment().trim());
                                        installmentInfoEntityPayment.setMul(1);
                                        installmentInfoEntityPayments.add(installmentInfoEntityPayment);

                                        int value = (int) Double.parseDouble(entityArrayList.get(0).getDays().toString());
                                        int mul1 = (int) Double.parseDouble(entityArrayList.get(0).getValue().toString());

                                        InstallmentInfoEntityPayment jsonPayment = new InstallmentInfoEntityPayment();

                                        jsonPayment.setValue(value);

                                        jsonPayment.setName("Fine");
                                        jsonPayment.setMul(mul1);

                                        installmentInfoEntityPayments.add(jsonPayment);

                                        txt_installment_info.setText("₹ " + df.format(installmentAmount));
                                        txt_installment_info.setVisibility(View.VISIBLE);
                                    }

                                } else if (flexibilityType == 3) {

                                    // For flexibilityType 3 with studentDataType 2 or 3,
                                    // totalAmount and installmentAmount both start at the amount
                                    // due, and the total label shows the record's raw string.
                                    sliding_layout.setVisibility(View.VISIBLE);
                                    card_view_transport.setVisibility(View.VISIBLE);
                                    card_view_last.setVisibility(View.GONE);

                                    entityId = entityArrayList.get(0).getEntityId();

                                    minAmt = Double.parseDouble(entityArrayList.get(0).getMinAmt());

                                    installmentAmount = Double.parseDouble(entityArrayList.get(0).getAmountDue());
                                    totalAmount = installmentAmount;

                                    txt_total_amount.setVisibility(View.VISIBLE);
                                    txt_total_amount.setText("₹ " + entityArrayList.get(0).getAmountDue());

                                    if (entityArrayList.get(0).getHostelId() != null) {
                                        card_view_hotel.setVisibility(View.VISIBLE);
                                        txt_hostel.setText("" + entityArrayList.get(0).getHostelName());
                                        txtHostelInfo = "" + entityArrayList.get(0).getHostelName();
                                        txtHostelId = "" + entityArrayList.get(0).getHostelId();
                                        card_view_transport.setVisibility(View.GONE);
                                    }
                                    // The fine rows are appended to whatever
                                    // installmentInfoEntityPayments already holds; a later
                                    // jsonPaymentCheck replaces the whole list.
                                    if (fineValue != 0) {
                                        InstallmentInfoEntityPayment installmentInfoEntityPayment = new InstallmentInfoEntityPayment();
                                        installmentInfoEntityPayment.setValue((int) (installmentAmount - Double.parseDouble(entityArrayList.get(0).getDays()) * Double.parseDouble(entityArrayList.get(0).getValue())));
                                        installmentInfoEntityPayment.setName("" + entityArrayList.get(0).getMetaInstallment().trim());
                                        installmentInfoEntityPayment.setMul(1);
                                        installmentInfoEntityPayments.add(installmentInfoEntityPayment);

                                        int value = (int) Double.parseDouble(entityArrayList.get(0).getDays().toString());
                                        int mul1 = (int) Double.parseDouble(entityArrayList.get(0).getValue().toString());

                                        InstallmentInfoEntityPayment jsonPayment = new InstallmentInfoEntityPayment();

                                        jsonPayment.setValue(value);

                                        jsonPayment.setName("Fine");
                                        jsonPayment.setMul(mul1);

                                        installmentInfoEntityPayments.add(jsonPayment);

                                        txt_installment_info.setText("₹ " + df.format(installmentAmount));
                                        txt_installment_info.setVisibility(View.VISIBLE);
                                    }


                                    if (entityArrayList.get(0).getMetaHostel() != null) {
                                        if (entityArrayList.get(0).getMetaHostel() != null) {
                                            card_view_hotel.setVisibility(View.VISIBLE);
                                            txt_hostel.setText("" + entityArrayList.get(0).getMetaHostel());
                                        }
                                    }

                                    // As in the studentDataType 1 variant: without a meta
                                    // installment the extra screen opens on the amount due. With
                                    // one, the installment radio is checked and the panel enabled.
                                    if (entityArrayList.get(0).getMetaInstallment() == null) {
                                        txt_installment.setText("Not Provided");
                                        sliding_layout.setEnabled(true);
                                        notClicked = true;

                                        installmentAmount = Double.parseDouble(entityArrayList.get(0).getAmountDue());

                                        txt_view_extra_installment.setText("" + entityArrayList.get(0).getAmountDue());
                                        totalAmount = Double.parseDouble(entityArrayList.get(0).getAmountDue());

                                        radioInstallment.setChecked(true);
                                        dragView.setVisibility(View.VISIBLE);
                                        sliding_layout.setDragView(0);
                                        sliding_layout.setVisibility(View.VISIBLE);
                                        extraScreen.setVisibility(View.VISIBLE);

                                    } else {
                                        sliding_layout.setEnabled(true);
                                        radioInstallment.setChecked(true);
                                    }

                                    // The transport card stays only when a meta transport label
                                    // exists.
                                    if (entityArrayList.get(0).getMetaTransport() != null) {
                                        if (flexibilityType != 3) {
                                            getAllTransport(entityId);
                                        }

                                    } else {
                                        card_view_transport.setVisibility(View.GONE);
                                    }

                                } else if (flexibilityType == 4) {

                                    // For flexibilityType 4 the panel is enabled from the start
                                    // and text_sample is shown. When a meta installment exists,
                                    // the Other radio is preselected so the student types the
                                    // amount.
                                    text_sample.setVisibility(View.VISIBLE);
                                    sliding_layout.setVisibility(View.VISIBLE);
                                    sliding_layout.setEnabled(true);
                                    card_view_transport.setVisibility(View.VISIBLE);
                                    card_view_last.setVisibility(View.GONE);

                                    entityId = entityArrayList.get(0).getEntityId();

                                    text_course_name.setText("" + entityArrayList.get(0).getMetaCourse());
                                    if (entityArrayList.get(0).getHostelId() != null) {
                                        card_view_hotel.setVisibility(View.VISIBLE);
                                        txt_hostel.setText("" + entityArrayList.get(0).getHostelName());
                                        txtHostelInfo = "" + entityArrayList.get(0).getHostelName();
                                        txtHostelId = "" + entityArrayList.get(0).getHostelId();
                                        card_view_transport.setVisibility(View.GONE);
                                    }

                                    installmentAmount = Double.parseDouble(entityArrayList.get(0).getAmountDue());
                                    if (fineValue != 0) {
                                        InstallmentInfoEntityPayment installmentInfoEntityPayment = new InstallmentInfoEntityPayment();
                                        installmentInfoEntityPayment.setValue((int) (installmentAmount - Double.parseDouble(entityArrayList.get(0).getDays()) * Double.parseDouble(entityArrayList.get(0).getValue())));
                                        installmentInfoEntityPayment.setName("" + entityArrayList.get(0).getMetaInstallment().trim());
                                        installmentInfoEntityPayment.setMul(1);
                                        installmentInfoEntityPayments.add(installmentInfoEntityPayment);


                                        int value = (int) Double.parseDouble(entityArrayList.get(0).getDays().toString());
                                        int mul1 = (int) Double.parseDouble(entityArrayList.get(0).getValue().toString());

                                        InstallmentInfoEntityPayment jsonPayment = new InstallmentInfoEntityPayment();

                                        jsonPayment.setValue(value);

                                        jsonPayment.setName("Fine");
                                        jsonPayment.setMul(mul1);

                                        installmentInfoEntityPayments.add(jsonPayment);

                                        txt_installment_info.setText("₹ " + df.format(installmentAmount));
                                        txt_installment_info.setVisibility(View.VISIBLE);

                                    }

                                    // Any of the four meta fields being set selects the meta
                                    // layout. Only when all four are null are the course
                                    // installments and transport fetched from the record.
                                    if (entityArrayList.get(0).getMetaInstallment() != null || entityArrayList.get(0).getMetaCourse() != null || entityArrayList.get(0).getMetaHostel() != null || entityArrayList.get(0).getMetaTransport() != null) {

                                        if (entityArrayList.get(0).getMetaHostel() != null) {
                                            card_view_hotel.setVisibility(View.VISIBLE);
                                            txt_hostel.setText("" + entityArrayList.get(0).getMetaHostel());
                                        }

                                        if (entityArrayList.get(0).getMetaInstallment() == null) {
                                            txt_installment.setText("Not Provided");
                                            sliding_layout.setEnabled(true);
                                            notClicked = true;

                                            installmentAmount = Double.parseDouble(entityArrayList.get(0).getAmountDue());

                                            txt_view_extra_installment.setText("" + entityArrayList.get(0).getAmountDue());
                                            totalAmount = Double.parseDouble(entityArrayList.get(0).getAmountDue());

                                            dragView.setVisibility(View.VISIBLE);
                                            sliding_layout.setDragView(0);
                                            sliding_layout.setVisibility(View.VISIBLE);
                                            extraScreen.setVisibility(View.VISIBLE);

                                        } else {
                                            // radioOther.setChecked fires the radio listener. It
                                            // sets isOther, shows the input row and takes
                                            // totalAmount from input_other, which is 0 while the
                                            // field is empty.
                                            radioOther.setChecked(true);
                                            txt_payment.setText("Please Enter Your Amount");
                                            text_test.setVisibility(View.GONE);
                                            liner_other.setVisibility(View.VISIBLE);
                                            sliding_layout.setEnabled(true);
                                        }

                                        // flexibilityType is 4 in this branch, so routes are
                                        // fetched whenever a meta transport exists.
                                        if (entityArrayList.get(0).getMetaTransport() != null) {
                                            if (flexibilityType != 3) {
                                                getAllTransport(entityId);
                                            }

                                        } else {
                                            card_view_transport.setVisibility(View.GONE);
                                        }

                                    } else {
                                        text_course_name.setText("" + entityArrayList.get(0).getMetaCourse());
                                        idCourse = entityArrayList.get(0).getCourseId();
                                        getAllInstallment(idCourse);
                                        if (entityArrayList.get(0).getTransportId() != null) {
                                            txtTransportInfoID = entityArrayList.get(0).getTransportId();
                                            txtTransportInfo = entityArrayList.get(0).getTransportRoute();
                                            text_transport.setText("" + entityArrayList.get(0).getTransportRoute());
                                        } else {
                                            getAllTransport(entityId);
                                        }
                                    }

                                }

                                // For studentDataType 2 and 3, the amount due and the minimum from
                                // the record are shown whatever the flexibility type.
                                txt_view_extra_installment.setText(entityArrayList.get(0).getAmountDue());
                                txt_view_minimum.setText("" + entityArrayList.get(0).getMinAmt());
                            }
                        }


                    } else {

                        // Launch other than "fromMain": identity fields come from the extras,
                        // while the institute, hostel, minimum and amounts still come from element
                        // 0.
                        sliding_layout.setVisibility(View.VISIBLE);
                        idCourse = bundle.getString("idCourse");
                        enrollmentNumber = bundle.getString("inputRegister");
                        studentName = bundle.getString("inputStudent");
                        fatherName = bundle.getString("inputFather");
                        minAmt = Double.parseDouble(entityArrayList.get(0).getMinAmt());

                        if (entityArrayList != null) {

                            if (entityArrayList.get(0).getEntityLogo() != null) {
                                Picasso.get().load(entityArrayList.get(0).getEntityLogo().trim().replace(" ", "%20")).placeholder(R.mipmap.nav_logo).into(image_item);
                            }
                            // Same name/address split as the fromMain branch, except the institute
                            // part is not trimmed, so a space before the first comma stays.
                            final String[] split = (entityArrayList.get(0).getEntityName().trim()).split(",");
                            StringBuilder sb;
                            if (split.length > 1) {
                                txt_view_institue_name.setText("" + split[0]);
                                sb = new StringBuilder("");
                                for (int i = 1; i < split.length; i++) {
                                    sb.append(split[i].trim()).append(",");
                                }

                                String address = sb.toString();
                                if (address.endsWith(",")) {
                                    address = address.substring(0, address.length() - 1);
                                }
                                txt_view_address.setText("" + address);

                            } else {
                                txt_view_institue_name.setText("" + split[0]);
                                txt_view_address.setText("-");

                            }

                            // A hostel on the record sets idCourse and entityId from the record
                            // and then runs an immediate payment check.
                            if (entityArrayList.get(0).getHostelId() != null) {
                                card_view_hotel.setVisibility(View.VISIBLE);
                                txt_hostel.setText("" + entityArrayList.get(0).getHostelName());
                                txtHostelInfo = "" + entityArrayList.get(0).getHostelName();
                                txtHostelId = "" + entityArrayList.get(0).getHostelId();

                                idCourse = entityArrayList.get(0).getCourseId();

                                entityId = entityArrayList.get(0).getEntityId();


                                jsonPaymentCheck(entityId, entityArrayList.get(0).getEnrollmentNumber(), entityArrayList.get(0).getEntityName(), idCourse, txtInstallmentID, txtTransportInfoID, txtHostelId);

                            }

                            text_register_no.setText("" + enrollmentNumber);
                            text_name.setText("" + studentName);
                            text_father_name.setText("" + fatherName);

                            text_course_name.setText("" + entityArrayList.get(0).getMetaCourse());


                            txt_view_minimum.setText("" + entityArrayList.get(0).getMinAmt());

                            entityId = entityArrayList.get(0).getEntityId();
                            // Routes always load in this branch. Installments load only when
                            // idCourse is non-null after the extras and the hostel step.
                            getAllTransport(entityId);

                            if (idCourse != null) {
                                getAllInstallment(idCourse);

                            }
                        }
                    }
                }
            }, delayTime);


        }
    }

    /**
     * Each watcher drops any applied coupon as soon as its text changes, so a coupon stays applied
     * only until the code or the amount is edited; the pay labels fall back to totalAmount.
     */
    private void couponTextChanger() {
        input_amount_promo_first.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Editing the first code box resets its Apply label and the coupon state, and
                // shows the undiscounted total on both pay buttons.
                txt_apply_coupon_first.setTextColor(getResources().getColor(R.color.colorEditBox));
                txt_apply_coupon_first.setText("Apply");
                txt_amount_promo_first.setVisibility(View.GONE);
                whichBox = "first";
                amountAfterCoupon = 0;
                couponId = "";
                couponCode = "";
                couponAmount = "";
                couponType = "";
                // dx_proceed uses df while dx_pay_now shows the raw double, so 1500.0 appears as
                // "1500" and "1500.0".
                dx_proceed.setText("Proceed To Pay - ₹ " + df.format(totalAmount));
                dx_pay_now.setText("Pay Now - ₹ " + totalAmount);
            }
        });

        input_promo_second.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Editing the second code box resets its own label and the coupon state, and
                // relabels the total and dx_proceed_to_pay.
                txt_apply_coupon_second.setTextColor(getResources().getColor(R.color.colorEditBox));
                txt_apply_coupon_second.setText("Apply");
                txt_amount_promo_second.setVisibility(View.GONE);
                whichBox = "second";
                amountAfterCoupon = 0;
                couponId = "";
                couponCode = "";
                couponAmount = "";
                couponType = "";
                // If the Other field has text, it is read into totalAmount again; otherwise
                // totalAmount keeps its current value.
                if (!input_other.getText().toString().equalsIgnoreCase("")) {
                    totalAmount = Double.parseDouble(input_other.getText().toString());
                }

                txt_total_amount.setVisibility(View.VISIBLE);
                txt_total_amount.setText("₹ " + df.format(totalAmount));
                dx_proceed_to_pay.setText("Proceed To Pay - ₹ " + df.format(totalAmount));
            }
        });


        input_other.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Typing an amount drops any applied coupon, whose finalAmount was computed from
                // the previous totalAmount, and makes the typed value the new totalAmount.
                if (s.length() > 0) {
                    if (amountAfterCoupon != 0) {
                        amountAfterCoupon = 0;
                        couponId = "";
                        couponCode = "";
                        couponAmount = "";
                        couponType = "";
                        txt_apply_coupon_second.setTextColor(getResources().getColor(R.color.colorEditBox));
                        txt_apply_coupon_second.setText("Apply");
                        txt_amount_promo_second.setVisibility(View.GONE);
                    }

                    // The text is parsed as a double, so "2500.5" gives 2500.5, shown as "2500.5"
                    // by df.
                    totalAmount = Double.parseDouble(s.toString());
                    txt_total_amount.setVisibility(View.VISIBLE);
                    txt_total_amount.setText("₹ " + df.format(totalAmount));
                    dx_proceed_to_pay.setText("Proceed To Pay - ₹ " + df.format(totalAmount));

                } else {

                    // Clearing the field sets the payable amount to 0, which payNow rejects with
                    // its greater-than-0 alert.
                    totalAmount = 0D;
                    amountAfterCoupon = 0D;
                    couponId = "";
                    couponCode = "";
                    couponAmount = "";
                    couponType = "";
                    txt_total_amount.setVisibility(View.VISIBLE);
                    txt_total_amount.setText("₹ " + df.format(totalAmount));
                    dx_proceed_to_pay.setText("Proceed To Pay - ₹ " + df.format(totalAmount));
                }
            }
        });
    }

    private void radioClickListeners() {
        // The group listener recomputes totalAmount for the chosen option and drops any applied
        // coupon, since the coupon's finalAmount was based on the previous amount.
        radioGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Installment option: the payable amount is installmentAmount. For "fromMain" the
                // labels show that value; otherwise they show the record's amount-due string.
                if (checkedId == R.id.radioInstallment){

                    isOther = false;
                    liner_other.setVisibility(View.GONE);

                    if (message.equalsIgnoreCase("fromMain")) {
                        totalAmount = installmentAmount;
                        txt_total_amount.setVisibility(View.VISIBLE);
                        txt_total_amount.setText("₹ " + totalAmount);
                        dx_proceed_to_pay.setText("Proceed To Pay - ₹ " + totalAmount);
                    } else {
                        totalAmount = installmentAmount;
                        txt_total_amount.setVisibility(View.VISIBLE);
                        txt_total_amount.setText("₹ " + entityArrayList.get(0).getAmountDue());
                        dx_proceed_to_pay.setText("Proceed To Pay - ₹ " + entityArrayList.get(0).getAmountDue());
                    }

                    if (amountAfterCoupon != 0) {
                        amountAfterCoupon = 0;
                        couponId = "";
                        couponCode = "";
                        couponAmount = "";
                        txt_apply_coupon_second.setTextColor(getResources().getColor(R.color.colorEditBox));
                        txt_apply_coupon_second.setText("Apply");
                        txt_amount_promo_second.setVisibility(View.GONE);
                    }
                } else if (checkedId == R.id.radioMinimum) {
                    isOther = false;
                    liner_other.setVisibility(View.GONE);

                    totalAmount = Double.parseDouble(entityArrayList.get(0).getMinAmt());
                    txt_total_amount.setVisibility(View.VISIBLE);
                    txt_total_amount.setText("₹ " + entityArrayList.get(0).getMinAmt());
                    dx_proceed_to_pay.setText("Proceed To Pay - ₹ " + entityArrayList.get(0).getMinAmt());

                    if (amountAfterCoupon != 0) {
                        amountAfterCoupon = 0;
                        couponId = "";
                        couponCode = "";
                        couponAmount = "";
                        txt_apply_coupon_second.setTextColor(getResources().getColor(R.color.colorEditBox));
                        txt_apply_coupon_second.setText("Apply");
                        txt_amount_promo_second.setVisibility(View.GONE);
                    }
                } else if (checkedId == R.id.radioOther) {
                    isOther = true;
                    input_other.setFocusable(true);
                    input_other.requestFocus();
                    input_other.setFocusableInTouchMode(true);
                    liner_other.setVisibility(View.VISIBLE);

                    if (!input_other.getText().toString().equalsIgnoreCase("")) {
                        totalAmount = Double.parseDouble(input_other.getText().toString());

                    }else{
                        totalAmount = 0D;
                    }
                    txt_total_amount.setVisibility(View.VISIBLE);
                    txt_total_amount.setText("₹ " + df.format(totalAmount));
                    dx_proceed_to_pay.setText("Proceed To Pay - ₹ " +totalAmount);

                    if (amountAfterCoupon != 0) {
                        amountAfterCoupon = 0;
                        couponId = "";
                        couponCode = "";
                        couponAmount = "";
                        txt_apply_coupon_second.setTextColor(getResources().getColor(R.color.colorEditBox));
                        txt_apply_coupon_second.setText("Apply");
                        txt_amount_promo_second.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void panelListener() {
        // The arrow follows the panel: collapsing plays semi_rotate_anim and anchoring plays
        // semi_anti_rotate_anim. Tapping the faded area collapses the panel.
        sliding_layout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    rotatePhoneAntiClockwise(up_arrow);
                } else if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
                    rotatePhoneClockwise(up_arrow);
                }
            }
        });
        sliding_layout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.sliding_layout) {
            if (!sliding_layout.isEnabled()) {
                Utils.showAlert(activity, "First select installment for payment");
                return false;
            }
        }
        return false;
    }


    /**
     * This is the dx_proceed path, and isClicked turns repeat taps into no-ops until a failure
     * restores it. The amount sent is amountAfterCoupon when a coupon is applied, else
     * totalAmount; the undiscounted totalAmount is always passed as the two amount arguments.
     */
    private void setGatewayAndProceed(String strGateWay, String paymentMode, String integrationType) {
        if (isClicked) {
            isClicked = false;
            dx_proceed.startLoading();
            if (isOther) {
                Log.e("total dx_proceed", " " + minAmt + " amount " + totalAmount);

                // The minimum is checked against the undiscounted amount. With minAmt 2000, typing
                // 1999 is rejected even if a coupon would lower it further, and 2000 passes.
                if (totalAmount >= minAmt) {
                    if (amountAfterCoupon == 0) {
                        double totAmount = totalAmount;
                        jsonPaynimoOrder(totAmount, idCourse, enrollmentNumber, entityId, txtHostelId, txtInstallmentID, lateFine, studentName, strGateWay, totAmount, totAmount, txtTransportInfoID, email, installmentInfoEntityPayments, hostelInfoEntityPayment, transportInfoEntityPayment, installmentAmount, "", "", "", paymentMode, integrationType);
                    } else {
                        jsonPaynimoOrder(amountAfterCoupon, idCourse, enrollmentNumber, entityId, txtHostelId, txtInstallmentID, lateFine, studentName, strGateWay, totalAmount, totalAmount, txtTransportInfoID, email, installmentInfoEntityPayments, hostelInfoEntityPayment, transportInfoEntityPayment, installmentAmount, couponId, couponAmount, couponCode, paymentMode, integrationType);
                    }
                } else {
                    // Restores the guard and the button so the user can correct the amount and
                    // retry.
                    isClicked = true;
                    dx_proceed.loadingFailed();
                    Utils.showAlert(activity, "Please select greater than min amount.");

                }
            } else {
                if (amountAfterCoupon == 0) {
                    double totAmount = totalAmount;
                    jsonPaynimoOrder(totAmount, idCourse, enrollmentNumber, entityId, txtHostelId, txtInstallmentID, lateFine, studentName, strGateWay, totAmount, totAmount, txtTransportInfoID, email, installmentInfoEntityPayments, hostelInfoEntityPayment, transportInfoEntityPayment, installmentAmount, "", "", "", paymentMode, integrationType);

                } else {
                    jsonPaynimoOrder(amountAfterCoupon, idCourse, enrollmentNumber, entityId, txtHostelId, txtInstallmentID, lateFine, studentName, strGateWay, totalAmount, totalAmount, txtTransportInfoID, email, installmentInfoEntityPayments, hostelInfoEntityPayment, transportInfoEntityPayment, installmentAmount, couponId, couponAmount, couponCode, paymentMode, integrationType);
                }
            }
        }
    }

    @OnClick(R.id.dx_proceed)
    public void onClickProceed() {
        if ("razorpay".equalsIgnoreCase(entityArrayList.get(0).getPaymentGateway())) {
            setGatewayAndProceed("razorpay", "", "");
        }
        if ("paynimo".equalsIgnoreCase(entityArrayList.get(0).getPaymentGateway())) {
            setGatewayAndProceed("paynimo", "card", "");
        }
    }


    @OnClick(R.id.dx_proceed_to_pay)
    public void onClickProceedToPay() {
        recentPaymentCheck(true);
    }

    @OnClick(R.id.dx_pay_now)
    public void onClickPayNow() {
        recentPaymentCheck(false);
    }

    @OnClick(R.id.dx_proceed_to_phonepe)
    public void onClickProceedToPhonepe() {
        recentPaymentCheck(false);
    }

    /**
     * Posts the user, entity, enrollment, contact and amount to recentPaymentCheck, using the
     * coupon's finalAmount when one is applied. A "count" above 0 shows a warning whose answer
     * arrives in alertDialog; 0 goes straight to payNow. Both keep the button flag.
     */
    private void recentPaymentCheck(boolean isProceedToPayButtonClick) {

        if (amountAfterCoupon == 0) {
            double totAmount = totalAmount;
            JsonObject object = JSONUtilObject.setRecentPaymentCheckData(_id, entityId, enrollmentNumber, email, userMobile, totAmount);
            Utils.showProgressDialog(activity);
            Call<Map> call = App.getApiHelper().getRestApiService(false).recentPaymentCheck(token, object);
            call.enqueue(new RestCallback<Map>() {
                @Override
                public void onSuccess(Map result, Response response) {
                    Utils.dismissProgressDialog();
                    try {
                        Gson gson = new Gson();
                        String request = gson.toJson(response.body());
                        JSONObject jsonObject = new JSONObject(request);
                        int count = jsonObject.getInt("count");
                        if (count > 0) {
                            // The flag travels with the alert so that alertDialog can resume with
                            // the same button choice.
                            Utils.showAlertDialog(activity, "Alert!", "If payment has been deducted from your bank account, please do not pay again.", isProceedToPayButtonClick);
                        } else {
                            payNow(isProceedToPayButtonClick);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ResponseBody error) {
                    Utils.dismissProgressDialog();
                    try {
                        // A failed check still goes on to the charges screen, whichever button was
                        // used; the catch only covers paymentCharges itself throwing.
                        paymentCharges();
                    } catch (Exception e) {
                        Utils.showAlert(activity, "Internal server error. Please try after some time.");
                    }
                }
            });
        } else {
            // Same flow, but the discounted amount is sent for the check.
            double totAmount = amountAfterCoupon;
            JsonObject object = JSONUtilObject.setRecentPaymentCheckData(_id, entityId, enrollmentNumber, email, userMobile, totAmount);
            Utils.showProgressDialog(activity);
            Call<Map> call = App.getApiHelper().getRestApiService(false).recentPaymentCheck(token, object);
            call.enqueue(new RestCallback<Map>() {
                @Override
                public void onSuccess(Map result, Response response) {
                    Utils.dismissProgressDialog();
                    try {
                        Gson gson = new Gson();
                        String request = gson.toJson(response.body());
                        JSONObject jsonObject = new JSONObject(request);
                        int count = jsonObject.getInt("count");
                        if (count > 0) {
                            Utils.showAlertDialog(activity, "Alert!", "If payment has been deducted from your bank account, please do not pay again.", isProceedToPayButtonClick);
                        } else {
                            payNow(isProceedToPayButtonClick);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ResponseBody error) {
                    Utils.dismissProgressDialog();
                    try {
                        paymentCharges();
                    } catch (Exception e) {
                        Utils.showAlert(activity, "Internal server error. Please try after some time.");
                    }
                }
            });
        }
    }

    @Override
    public void alertDialog(boolean success, boolean isProceedToPayButtonClick) {

        if (success) {
            payNow(isProceedToPayButtonClick);
        }

    }

    /**
     * Registers for paymentOption first, then validates the amount: it must be above 0 and at most
     * 500000, so 500000 passes and 500000.01 is rejected. totalAmount is the value checked, even
     * when a coupon is applied.
     */
    private void payNow(boolean isProceedToPayButtonClick) {
        App.getAppContext().setiPaymentOption(this);
        if (totalAmount > 0) {
            if (totalAmount > 500000) {
                Utils.showAlert(activity, "Please enter amount below 5,00,000");
                input_other.setError("Please enter amount below 5,00,000");
            } else {
                // dx_proceed_to_pay goes straight to the record's gateway, only for razorpay or
                // paynimo and only while no order is in flight. The other buttons open
                // PaymentChargesActivity to choose a mode.
                if (isProceedToPayButtonClick) {
                    if ("razorpay".equalsIgnoreCase(entityArrayList.get(0).getPaymentGateway()) && isClicked) {
                        dx_proceed_to_pay.startLoading();
                        setGatewayAndPay("razorpay", "", "");
                    }
                    if ("paynimo".equalsIgnoreCase(entityArrayList.get(0).getPaymentGateway()) && isClicked) {
                        dx_proceed_to_pay.startLoading();
                        setGatewayAndPay("paynimo", "", "");
                    }
                } else {
                    paymentCharges();
                }
            }
        } else {
            Utils.showAlert(activity, "Please enter amount greater than 0");
        }

    }

    @Override
    public void paymentOption(String orderId, String userEmail, int installmentAmount, String courseId, String hostelId, String paymentMode, String paymentGateway) {
        Log.i(TAG, "paymentOption: ");
        checkPhonePeInstalled(paymentGateway, paymentMode);

    }

    /**
     * The SDK answers asynchronously whether PhonePe can be shown. The answer selects
     * integrationType "intent" or "webview", which goes into the order request for every gateway,
     * not only phonepe.
     */
    public void checkPhonePeInstalled(String paymentGateway, String paymentMode) {

        try {

            PhonePe.shouldShow(new ShowPhonePeCallback() {
                @Override
                public void onResponse(boolean isInstalled) {
                    if (!isInstalled) {
                        initiateTxn(paymentGateway, paymentMode,"webview");
                    } else {
                        initiateTxn(paymentGateway, paymentMode,"intent");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the gateway name to setGatewayAndPay and starts the dx_proceed_to_phonepe spinner.
     * Names other than the five listed, and any call while an order is in flight, do nothing.
     */
    public void initiateTxn(String paymentGateway, String paymentMode, String intentOrWebview) {

        if ("phonepe".equalsIgnoreCase(paymentGateway)) {
            if (isClicked) {
                dx_proceed_to_phonepe.startLoading();
                setGatewayAndPay("phonepe",paymentMode,intentOrWebview);
            }
        } else if ("razorpay".equalsIgnoreCase(paymentGateway)) {
            if (isClicked) {
                dx_proceed_to_phonepe.startLoading();
                setGatewayAndPay("razorpay",paymentMode,intentOrWebview);
            }
        } else if ("paynimo".equalsIgnoreCase(paymentGateway)) {
            if (isClicked) {
                dx_proceed_to_phonepe.startLoading();
                setGatewayAndPay("paynimo",paymentMode,intentOrWebview);
            }
        } else if ("paytm".equalsIgnoreCase(paymentGateway)) {
            if (isClicked) {
                dx_proceed_to_phonepe.startLoading();
                setGatewayAndPay("paytm",paymentMode,intentOrWebview);
            }
        } else if ("airpay".equalsIgnoreCase(paymentGateway)) {
            if (isClicked) {
                dx_proceed_to_phonepe.startLoading();
                setGatewayAndPay("airpay",paymentMode,intentOrWebview);
            }
        }
    }


    /**
     * Clears isClicked unconditionally, so callers must check it first, as initiateTxn and payNow
     * do. The amount choice and the Other minimum check match setGatewayAndProceed, but a
     * rejection resets dx_proceed_to_pay and dx_proceed_to_phonepe instead of dx_proceed.
     */
    private void setGatewayAndPay(String strGateWay, String paymentMode, String integrationType) {
        isClicked = false;
        if (isOther) {
            Log.e("total amount ", " " + minAmt + " amount " + totalAmount);
            if (totalAmount >= minAmt) {
                if (amountAfterCoupon == 0) {
                    double totAmount = totalAmount;
                    jsonPaynimoOrder(totAmount, idCourse, enrollmentNumber, entityId, txtHostelId, txtInstallmentID, lateFine, studentName, strGateWay, totAmount, totAmount, txtTransportInfoID, email, installmentInfoEntityPayments, hostelInfoEntityPayment, transportInfoEntityPayment, installmentAmount, "", "", "", paymentMode, integrationType);

                } else {
                    jsonPaynimoOrder(amountAfterCoupon, idCourse, enrollmentNumber, entityId, txtHostelId, txtInstallmentID, lateFine, studentName, strGateWay, totalAmount, totalAmount, txtTransportInfoID, email, installmentInfoEntityPayments, hostelInfoEntityPayment, transportInfoEntityPayment, installmentAmount, couponId, couponAmount, couponCode, paymentMode, integrationType);
                }
            } else {
                isClicked = true;
                dx_proceed_to_pay.loadingFailed();
                dx_proceed_to_phonepe.loadingFailed();
                Utils.showAlert(activity, "Please select greater than min amount.");
            }
        } else {
            if (amountAfterCoupon == 0) {
                double totAmount = totalAmount;
                jsonPaynimoOrder(totAmount, idCourse, enrollmentNumber, entityId, txtHostelId, txtInstallmentID, lateFine, studentName, strGateWay, totAmount, totAmount, txtTransportInfoID, email, installmentInfoEntityPayments, hostelInfoEntityPayment, transportInfoEntityPayment, installmentAmount, "", "", "", paymentMode, integrationType);
            } else {
                jsonPaynimoOrder(amountAfterCoupon, idCourse, enrollmentNumber, entityId, txtHostelId, txtInstallmentID, lateFine, studentName, strGateWay, totalAmount, totalAmount, txtTransportInfoID, email, installmentInfoEntityPayments, hostelInfoEntityPayment, transportInfoEntityPayment, installmentAmount, couponId, couponAmount, couponCode, paymentMode, integrationType);
            }
        }
    }

    /**
     * Opens PaymentChargesActivity with the entity, the amount (the coupon finalAmount when one is
     * applied), the token, the coupon type and amount, and the gateway list. It uses
     * startActivity, so nothing returns through onActivityResult.
     */
    private void paymentCharges() {
        String entityId = entityArrayList.get(0).getEntityId();
        Intent intent = new Intent(getApplicationContext(), PaymentChargesActivity.class);

        intent.putExtra("entityId", entityId);
        if (amountAfterCoupon == 0) {
            // String.valueOf on a double always includes a fraction, so 1500 is sent as "1500.0".
            intent.putExtra("totalAmount", String.valueOf(totalAmount));
        } else {
            intent.putExtra("totalAmount", String.valueOf(amountAfterCoupon));
        }
        intent.putExtra("token", token);
        intent.putExtra("couponType", couponType);
        intent.putExtra("couponAmount", couponAmount);
        intent.putExtra("gatewayName", gatewayNameModeList);
        startActivity(intent);
    }

    @OnClick(R.id.btn_apply_promocode)
    public void onClickApplyPromocode() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out);
        promocode_view.setVisibility(View.VISIBLE);
        promocode_view.startAnimation(animation);
        have_a_promo_view.setVisibility(View.GONE);
    }

    @OnClick(R.id.extra_btn_apply_promocode)
    public void onClickPromocode() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out);
        extra_promocode_view.setVisibility(View.VISIBLE);
        extra_promocode_view.startAnimation(animation);
        extra_have_a_promo_view.setVisibility(View.GONE);
    }

    @OnClick(R.id.txt_apply_coupon_first)
    public void onClickApplyCouponFirst() {
        if (txt_apply_coupon_first.getText().toString().equalsIgnoreCase("Apply")) {
            redText(txt_apply_coupon_first);
            jsonPaymentCouponCodeFirst(input_amount_promo_first.getText().toString(), "first");
        }
    }


    @OnClick(R.id.txt_apply_coupon_second)
    public void onClickApplyCouponSecond() {
        if (txt_apply_coupon_second.getText().toString().equalsIgnoreCase("Apply")) {
            redText(txt_apply_coupon_second);
            jsonPaymentCouponCodeFirst(input_promo_second.getText().toString(), "second");
        }
    }

    @OnClick(R.id.txt_installment_info)
    public void onClickInstallmentInfo() {
        CustomInstallmentDialog installmentDialog = new CustomInstallmentDialog(activity, installmentInfoEntityPayments, txtInstallment);
        installmentDialog.show();
    }

    @OnClick(R.id.txt_transport_info)
    public void onClickTransportInfo() {
        if (transportInfoEntityPayment != null) {
            CustomTransportDialog transportDialog = new CustomTransportDialog(activity, transportInfoEntityPayment, txtTransportInfo);
            transportDialog.show();
        }
    }

    @OnClick(R.id.txt_hostel_info)
    public void onClickHostelInfo() {
        if (hostelInfoEntityPayment != null) {
            CustomHostelDialog hostelDialog = new CustomHostelDialog(activity, hostelInfoEntityPayment, txtHostelInfo);
            hostelDialog.show();
        }
    }

    @OnClick(R.id.linear_installment)
    public void onClickLinearInstallment() {
        if (!notClicked) {
            if (installmentEntities != null) {
                CustomLinearInstallmentDialog customLinearInstallmentDialog = new CustomLinearInstallmentDialog(activity, installmentEntities, "");
                customLinearInstallmentDialog.show();
            }
        }
    }

    @OnClick(R.id.linear_transportation)
    public void onClickLinearTransport() {
        if (transportEntities != null) {
            DialogTransportation dialogTransportation = new DialogTransportation(activity, transportEntities);
            dialogTransportation.show();
        }
    }

    /**
     * Posts the current entity, course, installment, transport and hostel selection, and refreshes
     * the amounts from the breakdown. Parsing comes first because it sets total, which then
     * becomes installmentAmount and totalAmount. Example: rows 10000 × 1 and a fine of 3 × 50 give
     * an info label of ₹ 10150.
     */
    private void jsonPaymentCheck(String entityId, String enrollmentNumber, String entityName, String idCourse, String txtInstallmentID, String txtTransportInfoID, String txtHostelId) {

        JsonObject object = JSONUtilObject.toPaymentInfo(entityId, enrollmentNumber, entityName, idCourse, txtInstallmentID, txtTransportInfoID, txtHostelId, mobileId, mobileTime, mobileVersion);
        Call<Map> call = App.getApiHelper().getRestApiService(true).checkPaymentRequest(token, object);
        call.enqueue(new RestCallback<Map>() {
            @Override
            public void onSuccess(Map result, Response response) {

                installmentInfoEntityPayments = getInstallmentInfoEntityPayment(response);
                if (installmentInfoEntityPayments != null && installmentInfoEntityPayments.size() > 0) {
                    // total is the value just parsed from this response. The label is written
                    // twice, the second time through df.
                    txt_view_extra_installment.setText("" + total);
                    installmentAmount = total;
                    totalAmount = total;

                    txt_view_extra_installment.setText("" + df.format(installmentAmount));
                    txt_total_amount.setVisibility(View.VISIBLE);
                    txt_total_amount.setText("₹ " + df.format(totalAmount));
                    // dx_proceed is relabelled only while the first coupon box is the active one;
                    // dx_proceed_to_pay is relabelled below for every response.
                    if(whichBox.equalsIgnoreCase("first")) {
                        dx_proceed.setText("Proceed To Pay - ₹ " + df.format(totalAmount));
                        txt_total_amount.setVisibility(View.VISIBLE);
                        txt_total_amount.setText("₹ " + df.format(totalAmount));
                    }
                    // Integer sum of value × mul over every row, Fine rows included.
                    int totalInstallmentAmount = 0;
                    for (int i = 0; i < installmentInfoEntityPayments.size(); i++) {
                        totalInstallmentAmount = totalInstallmentAmount + installmentInfoEntityPayments.get(i).getValue() * installmentInfoEntityPayments.get(i).getMul();

                    }
                    txt_installment_info.setText("₹ " + totalInstallmentAmount);
                    txt_installment_info.setVisibility(View.VISIBLE);


                }

                // Hostel data is parsed only when a hostel is selected, and hostelFees = amount ×
                // mul, e.g. 3000 × 2 = 6000. The hostel part does not change totalAmount itself.
                if (!txtHostelInfo.equalsIgnoreCase("")) {
                    hostelInfoEntityPayment = getHostelInfoEntityPayment(response);
                    hostelFees = hostelInfoEntityPayment.getHostelAmount() * hostelInfoEntityPayment.getHostelMul();

                    txt_view_extra_installment.setText("" + totalAmount);
                    txt_total_amount.setVisibility(View.VISIBLE);
                    txt_total_amount.setText("₹ " + df.format(totalAmount));

                    txt_hostel_info.setVisibility(View.VISIBLE);
                    txt_hostel_info.setText("₹ " + df.format(hostelFees));

                }
                // The pay label copies txt_view_extra_installment's text, so it shows the
                // formatted total when components were present, and otherwise whatever that view
                // already held.
                dx_proceed_to_pay.setText("Proceed To Pay - ₹ " + txt_view_extra_installment.getText().toString());
                // If the installment radio was not already checked, this fires the radio listener,
                // which sets totalAmount from installmentAmount and drops any coupon.
                radioInstallment.setChecked(true);


            }

            @Override
            public void onFailure(ResponseBody error) {

            }
        });
    }

    /**
     * Wraps the Gson-decoded body in a {"body": …} map, serializes it again and reads "body" back
     * as a string to reach the nested "hostel" object. Missing keys stay 0, and any parse error
     * returns the (0, 0) default, so callers never get null.
     */
    private HostelInfoEntityPayment getHostelInfoEntityPayment(Response response) {
        HostelInfoEntityPayment hostelInfoEntityPayment = new HostelInfoEntityPayment(0, 0);
        try {
            Gson gson = new Gson();
            String request = gson.toJson(java.util.Collections.singletonMap("body", response.body()));
            JSONObject object = new JSONObject(request);
            if (object.has("body")) {
                String body = object.getString("body");
                object = new JSONObject(body);
                JSONObject hostel = new JSONObject("" + object.getString("hostel"));
                if (hostel.has("amount")) {
                    hostelInfoEntityPayment.setHostelAmount(hostel.optInt("amount"));
                }
                if (hostel.has("mul")) {
                    hostelInfoEntityPayment.setHostelMul(hostel.optInt("mul"));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return hostelInfoEntityPayment;
    }

    /**
     * Builds the row list from "components", adds at most one Fine row and stores "total" in the
     * total field. It returns null when components is "null" or "No Data", or when parsing fails
     * before the list exists. A failure after that returns the rows added so far.
     */
    private ArrayList getInstallmentInfoEntityPayment(Response response) {
        ArrayList<InstallmentInfoEntityPayment> installmentInfoEntityPayments = null;
        try {
            Gson gson = new Gson();
            String request = gson.toJson(java.util.Collections.singletonMap("body", response.body()));
            JSONObject object = new JSONObject(request);
            if (object.has("body")) {
                String body = object.getString("body");
                object = new JSONObject(body);
                if (!object.getString("components").equalsIgnoreCase("null") && !object.getString("components").equalsIgnoreCase("No Data")) {
                    JSONArray components = new JSONArray(object.getString("components"));
                    // name, type, value and mul are declared outside the loop, so a component that
                    // lacks a key keeps that key's value from the previous component.
                    String name = null, type = null;
                    int value = 0, mul = 0;
                    installmentInfoEntityPayments = new ArrayList<>();

                    for (int i = 0; i < components.length(); i++) {
                        JSONObject component = components.getJSONObject(i);
                        if (component.has("name")) {
                            name = component.getString("name");
                        }
                        if (component.has("amount")) {
                            value = component.getInt("amount");
                        }
                        if (component.has("mul")) {
                            mul = component.getInt("mul");
                        }
                        if (component.has("type")) {
                            type = component.getString("type");
                        }
                        installmentInfoEntityPayments.add(new InstallmentInfoEntityPayment(name, value, mul, type));
                    }

                    // A fine object with "value" becomes a row of days × value, e.g. 4 days × 25 =
                    // 100, added only when days is non-zero. Without "value", or with no fine
                    // object, a non-zero top-level lateFine becomes a single row of lateFine × 1.
                    if (!object.getString("fine").equalsIgnoreCase("null") && !object.getString("fine").equalsIgnoreCase("No Data")) {
                        JSONObject fineObject = new JSONObject(object.getString("fine"));
                        if (fineObject.has("value")) {
                            InstallmentInfoEntityPayment installmentInfoEntityPayment = new InstallmentInfoEntityPayment();
                            installmentInfoEntityPayment.setName("Fine");
                            installmentInfoEntityPayment.setMul(fineObject.optInt("value"));
                            installmentInfoEntityPayment.setValue(fineObject.optInt("days"));
                            installmentInfoEntityPayment.setType("Fine");
                            if(installmentInfoEntityPayment.getValue() != 0) {
                                installmentInfoEntityPayments.add(installmentInfoEntityPayment);
                                lateFine = object.optInt("lateFine");
                            }
                        } else if (object.optInt("lateFine") != 0) {
                            lateFine = object.optInt("lateFine");
                            InstallmentInfoEntityPayment installmentInfoEntityPayment = new InstallmentInfoEntityPayment();
                            installmentInfoEntityPayment.setName("Fine");
                            installmentInfoEntityPayment.setMul(1);
                            installmentInfoEntityPayment.setValue(object.optInt("lateFine"));
                            installmentInfoEntityPayment.setType("Fine");
                            installmentInfoEntityPayments.add(installmentInfoEntityPayment);
                        }
                    } else {
                        if (object.optInt("lateFine") != 0) {
                            lateFine = object.optInt("lateFine");
                            InstallmentInfoEntityPayment installmentInfoEntityPayment = new InstallmentInfoEntityPayment();
                            installmentInfoEntityPayment.setName("Fine");
                            installmentInfoEntityPayment.setMul(1);
                            installmentInfoEntityPayment.setValue(object.optInt("lateFine"));
                            installmentInfoEntityPayment.setType("Fine");
                            installmentInfoEntityPayments.add(installmentInfoEntityPayment);
                        }
                    }
                    // getInt throws when "total" is missing. That happens after the rows are
                    // built, so the exception is caught and the list is still returned, with total
                    // unchanged.
                    total = object.getInt("total");

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return installmentInfoEntityPayments;
    }

    /**
     * Loads the entity's routes with limit=true behind a progress dialog. Each route becomes a
     * TransportEntity of id, route and the amount string as sent. id, route and amount keep the
     * previous route's values when a key is missing, and with no routes the icon and card are
     * hidden.
     */
    private void getAllTransport(String entityId) {
        final Map<String, String> params = new HashMap<>();
        params.put("entity", entityId);
        params.put("limit", "true");
        Utils.showProgressDialog(activity);
        Call<Map> call = App.getApiHelper().getRestApiService(true).getTransportRequest(token, params);
        call.enqueue(new RestCallback<Map>() {
            @Override
            public void onSuccess(Map result, Response response) {
                Utils.dismissProgressDialog();
                try {
                    transport_drop_icon.setVisibility(View.VISIBLE);
                    Gson gson = new Gson();
                    String request = gson.toJson(response.body());
                    String route = null, id = null;
                    JSONObject jsonObject = new JSONObject(request);
                    JSONArray array = jsonObject.getJSONArray("data");
                    String amount = "";
                    for (int index = 0; index < array.length(); index++) {
                        JSONObject transportObj = array.getJSONObject(index);
                        if (transportObj.has("_id")) {
                            id = transportObj.getString("_id");
                        }
                        if (transportObj.has("route")) {
                            route = transportObj.getString("route");
                        }
                        if (transportObj.has("amount")) {
                            amount = transportObj.getString("amount");
                        }
                        if (amount != null) {
                            transportEntities.add(new TransportEntity(id, route, amount));
                        } else {
                            transportEntities.add(new TransportEntity(id, route));
                        }

                    }

                    if (!(transportEntities != null & transportEntities.size() > 0)) {
                        transport_drop_icon.setVisibility(View.GONE);
                        // INVISIBLE rather than GONE, so the empty card keeps its space in the
                        // layout.
                        card_view_transport.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ResponseBody error) {
                Utils.dismissProgressDialog();
            }
        });
    }

    /**
     * Fetches the course's installments without a progress dialog and hands the "data" array to
     * setInstallmentEntities. A failed call leaves installmentEntities as it was.
     */
    private void getAllInstallment(String idCourse) {
        final Map<String, String> params = new HashMap<>();
        params.put("course", idCourse);
        params.put("limit", "true");
        Call<Map> call = App.getApiHelper().getRestApiService(true).getInstallmentRequest(token, params);
        call.enqueue(new RestCallback<Map>() {
            @Override
            public void onSuccess(Map result, Response response) {
                try {
                    Gson gson = new Gson();
                    String request = gson.toJson(response.body());
                    JSONObject jsonObject = new JSONObject(request);
                    JSONArray array = jsonObject.getJSONArray("data");
                    if (!array.equals("null")) {
                        setInstallmentEntities(array);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ResponseBody error) {
            }
        });
    }


    /**
     * Replaces the list on each call. A row that fails to parse is skipped, and id or name carries
     * over from the previous row when a key is missing. The third InstallmentEntity argument is
     * always 0.
     */
    public void setInstallmentEntities(JSONArray array) {
        if (array == null) {
            return;
        }
        installmentEntities = new ArrayList<>();
        String id = null, name = null;
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonObject = array.getJSONObject(i);

                if (jsonObject.has("_id")) {
                    id = jsonObject.getString("_id");
                }

                if (jsonObject.has("name")) {
                    name = jsonObject.getString("name");
                }

                installmentEntities.add(new InstallmentEntity(id, name, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The amount parameter holds the text of the chosen code box; it is sent with the current
     * totalAmount and kept as couponCode. The response's data supplies value, _id, type and
     * finalAmount. whichNumber chooses whose labels and pay buttons show the discount.
     */
    private void jsonPaymentCouponCodeFirst(String amount, String whichNumber) {
        JsonObject object = JSONUtilObject.toPaymentCoupon(entityId, amount, totalAmount, mobileId, mobileTime, mobileVersion);
        Utils.showProgressDialog(activity);
        Call<Map> call = App.getApiHelper().getRestApiService(false).getPaymentCouponRequest(token, object);
        call.enqueue(new RestCallback<Map>() {
            @Override
            public void onSuccess(Map result, Response response) {
                Utils.dismissProgressDialog();
                try {
                    Gson gson = new Gson();
                    String responseResult = gson.toJson(response.body());
                    JSONObject jsonObject = new JSONObject(responseResult);
                    JSONObject couponObj = jsonObject.getJSONObject("data");
                    String value = couponObj.getString("value");
                    couponId = couponObj.getString("_id");
                    couponType = couponObj.getString("type");
                    couponCode = "" + amount;
                    couponAmount = value;

                    if (whichNumber.equalsIgnoreCase("first")) {
                        whichBox = whichNumber;
                        txt_amount_promo_first.setVisibility(View.VISIBLE);
                        txt_apply_coupon_first.setText("Applied");
                        txt_apply_coupon_first.setTextColor(getResources().getColor(R.color.green));
                        // finalAmount becomes amountAfterCoupon, which from now on replaces
                        // totalAmount in the recent-payment check, the charges screen and the
                        // order request.
                        amountAfterCoupon = couponObj.getDouble("finalAmount");
                        txt_total_amount.setText("₹ " + amountAfterCoupon);
                        dx_proceed.setText("Proceed To Pay - ₹ " + amountAfterCoupon);
                        dx_pay_now.setText("Pay Now - ₹ " + amountAfterCoupon);
                        txt_amount_promo_first.setText("Congratulations, you have received ₹" + value + " discount on your fee.");
                    } else {
                        whichBox = whichNumber;
                        txt_apply_coupon_second.setTextColor(getResources().getColor(R.color.green));
                        txt_apply_coupon_second.setText("Applied");
                        txt_amount_promo_second.setVisibility(View.VISIBLE);
                        amountAfterCoupon = couponObj.getDouble("finalAmount");
                        txt_total_amount.setText("₹ " + amountAfterCoupon);
                        dx_proceed_to_pay.setText("Proceed To Pay - ₹ " + amountAfterCoupon);


                        txt_amount_promo_second.setText("Congratulations, you have received ₹" + value + " discount on your fee.");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ResponseBody error) {
                Utils.dismissProgressDialog();
                try {
                    JSONObject errorObj = new JSONObject(error.string());
                    String message = null;
                    if (errorObj.has("message")) {
                        message = errorObj.getString("message");
                    }
                    Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
                    dx_proceed_to_pay.loadingFailed();
                    Utils.showAlert(activity, message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showAlert(activity, "Internal server error. Please try after some time.");
                }

                if (whichNumber.equalsIgnoreCase("first")) {
                    txt_apply_coupon_first.setTextColor(getResources().getColor(R.color.colorEditBox));
                    txt_apply_coupon_first.setText("Apply");
                    txt_amount_promo_first.setVisibility(View.GONE);
                    amountAfterCoupon = 0;
                    couponId = "";
                    couponAmount = "";
                    couponCode = "";
                    couponType = "";
                    dx_proceed.setText("Proceed To Pay - ₹ " + totalAmount);
                } else {
                    txt_apply_coupon_second.setTextColor(getResources().getColor(R.color.colorEditBox));
                    txt_apply_coupon_second.setText("Apply");
                    txt_amount_promo_second.setVisibility(View.GONE);
                    amountAfterCoupon = 0;
                    couponId = "";
                    couponCode = "";
                    couponAmount = "";
                    couponType = "";
                    dx_proceed_to_pay.setText("Proceed To Pay - ₹ " + totalAmount);
                }

            }
        });
    }



    public void redText(TextView text) {
        // Colours the Apply label while the coupon request is pending; success turns it green and
        // failure restores colorEditBox.
        text.setTextColor(0xFFCD8BF8);
    }

    @Override
    public void dialogButtonText(String value) {
        proceedToPay(value);
    }

    /**
     * Dispatches on the record's gateway with its own mode: razorpay uses "razorpay", paynimo
     * "card" and phonepe "phonepe", each with an empty integration type. This path neither checks
     * nor sets isClicked before ordering.
     */
    private void proceedToPay(String text) {
        if ("razorpay".equalsIgnoreCase(entityArrayList.get(0).getPaymentGateway())) {
            dx_proceed_to_pay.startLoading();
            setGatewayAndProceedToPay(text, "razorpay", "razorpay", "");
        }
        if ("paynimo".equalsIgnoreCase(entityArrayList.get(0).getPaymentGateway())) {
            dx_proceed_to_pay.startLoading();
            setGatewayAndProceedToPay(text, "paynimo", "card", "");
        }
        if ("phonepe".equalsIgnoreCase(entityArrayList.get(0).getPaymentGateway())) {
            dx_proceed_to_phonepe.startLoading();
            setGatewayAndProceedToPay(text, "phonepe", "phonepe", "");
        }
    }

    private void setGatewayAndProceedToPay(String value, String paymentGateway, String paymentMode, String integrationType) {
        // Any text other than "Proceed" (case-insensitive) cancels. The guard is restored and all
        // three proceed buttons are failed and then reset to idle.
        if (value.equalsIgnoreCase("Proceed")) {
            if (amountAfterCoupon == 0) {
                double totAmount = totalAmount;
                jsonPaynimoOrder(totAmount, idCourse, enrollmentNumber, entityId, txtHostelId, txtInstallmentID, lateFine, studentName, paymentGateway, totAmount, totAmount, txtTransportInfoID, email, installmentInfoEntityPayments, hostelInfoEntityPayment, transportInfoEntityPayment, installmentAmount, "", "", "", paymentMode, integrationType);

            } else {
                jsonPaynimoOrder(amountAfterCoupon, idCourse, enrollmentNumber, entityId, txtHostelId, txtInstallmentID, lateFine, studentName, paymentGateway, totalAmount, totalAmount, txtTransportInfoID, email, installmentInfoEntityPayments, hostelInfoEntityPayment, transportInfoEntityPayment, installmentAmount, couponId, couponAmount, couponCode, paymentMode, integrationType);
            }

        } else {
            isClicked = true;
            dx_proceed.loadingFailed();
            dx_proceed_to_pay.loadingFailed();
            dx_proceed_to_phonepe.loadingFailed();
            dx_proceed.reset();
            dx_proceed_to_pay.reset();
            dx_proceed_to_phonepe.reset();
        }
    }

    /**
     * Builds the order body, with the meta labels when the record isMetaData, and posts it. The
     * response's paymentGateway field, not the requested gateway, picks the SDK to launch. Every
     * gateway except paynimo also stores orderId and updatedPaymentGateway for the success report.
     */
    public void jsonPaynimoOrder(double totAmount, String idCourse, String enrollmentNumber, String entityId, String txtHostelId, String txtInstallmentID, int lateFine, String studentName, String strGateWay, double amount, double amount1, String txtTransportInfoID, String email, ArrayList<InstallmentInfoEntityPayment> installmentInfoEntityPayments, HostelInfoEntityPayment hostelInfoEntityPayment, TransportInfoEntityPayment transportInfoEntityPayment, double installmentAmount, String couponId , String couponAmount , String couponCode, String paymentMode, String integrationType) {

        JsonObject object;
        if (entityArrayList.get(0).isMetaData()) {
            object = JSONUtilObject.paymentMetaData(_id, userMobile, totAmount, idCourse, enrollmentNumber, entityId, txtHostelId, txtInstallmentID, lateFine, studentName, strGateWay, amount, amount1, txtTransportInfoID, email, installmentInfoEntityPayments, hostelInfoEntityPayment, transportInfoEntityPayment, this.mobileId, this.mobileTime, this.mobileVersion, entityArrayList.get(0).getMetaInstallment(), entityArrayList.get(0).getMetaCourse(), entityArrayList.get(0).getMetaHostel(), entityArrayList.get(0).getMetaTransport(), installmentAmount, couponId, couponAmount, couponCode, this.email, paymentMode, integrationType);
        } else {
            object = JSONUtilObject.toPaymentGatewayOrder(_id, userMobile, totAmount, idCourse, enrollmentNumber, entityId, txtHostelId, txtInstallmentID, lateFine, studentName, strGateWay, amount, amount1, txtTransportInfoID, email, installmentInfoEntityPayments, hostelInfoEntityPayment, transportInfoEntityPayment, this.mobileId, this.mobileTime, this.mobileVersion, installmentAmount, couponId, couponAmount, couponCode, this.email, paymentMode, integrationType);
        }
        Call<Map> call = App.getApiHelper().getRestApiService(false).jsonRequest(token, object);
        call.enqueue(new RestCallback<Map>() {
            @Override
            public void onSuccess(Map result, Response response) {
                try {
                    Gson gson = new Gson();
                    String responseResult = gson.toJson(response.body());
                    JSONObject jsonObject = new JSONObject(responseResult);
                    // A response missing an expected key throws JSONException, which is only
                    // logged; the button keeps loading and isClicked stays false.
                    String paymentGateway = jsonObject.getString("paymentGateway");
                    if (paymentGateway.equalsIgnoreCase("paynimo")) {
                        String mobilePaynimo = jsonObject.getString("mobilePaynimo");
                        String merchantTransactionIdentifier = jsonObject.getString("merchantTransactionIdentifier");
                        String amount = jsonObject.getString("amount");
                        String schemeCode = jsonObject.getString("schemeCode");
                        JSONObject paymentMethod = new JSONObject(jsonObject.getString("paymentMethod"));
                        JSONObject paymentTransaction = new JSONObject(paymentMethod.getString("paymentTransaction"));
                        String dateTime = paymentTransaction.getString("dateTime");
                        // Only the text before the first space of dateTime goes to the checkout; a
                        // "<date> <time>" value passes just "<date>".
                        String[] dateParts = dateTime.split(" ");
                        sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                        creatingPaynimoCheckOutObjects(mobilePaynimo, merchantTransactionIdentifier, amount, schemeCode, dateParts[0]);
                    }
                    // razorpay: id becomes orderId, key becomes the checkout key id, and the int
                    // amount from the response goes to the checkout unchanged.
                    if (paymentGateway.equalsIgnoreCase("razorpay")) {
                        String orderId = jsonObject.getString("id");
                        String entity = jsonObject.getString("entity");
                        int amount = jsonObject.getInt("amount");
                        String amount_paid = jsonObject.getString("amount_paid");
                        String mobilePaynimo = jsonObject.getString("key");
                        String receipt = jsonObject.getString("receipt");
                        AppPaymentActivity.this.orderId = orderId;
                        updatedPaymentGateway = paymentGateway;
                        creatingRazorPayCheckOutObjects(mobilePaynimo, amount, paymentMode);
                    }
                    // phonepe: transactionId becomes orderId. The debit request is built from the
                    // server's base64 payload, checksum and callback URL.
                    if (paymentGateway.equalsIgnoreCase("phonepe")) {
                        String data = jsonObject.getString("data");
                        JSONObject dataObject = new JSONObject(data);
                        String merchantId = dataObject.getString("merchantId");
                        String transactionId = dataObject.getString("transactionId");
                        String merchantUserId = dataObject.getString("merchantUserId");
                        String amount = dataObject.getString("amount");
                        String merchantOrderId = dataObject.getString("merchantOrderId");
                        String message = dataObject.getString("message");
                        String mobileNumber = dataObject.getString("mobileNumber");
                        String email = dataObject.getString("email");
                        String shortName = dataObject.getString("shortName");
                        String signature = dataObject.getString("salt");
                        int signatureNumber = dataObject.getInt("saltIndex");
                        String strBase64 = dataObject.getString("strBase64");
                        String checksum = dataObject.getString("checksum");
                        String xCall = dataObject.getString("xCallbackURL");
                        AppPaymentActivity.this.orderId = transactionId;
                        updatedPaymentGateway = paymentGateway;
                        startDebit(merchantId, transactionId, merchantUserId, amount, merchantOrderId, message, mobileNumber, email, shortName, signature, signatureNumber, strBase64, checksum, xCall);
                    }
                    // paytm: ORDER_ID becomes orderId, and initializePaytmPayment reads it back
                    // from that field rather than from an argument.
                    if (paymentGateway.equalsIgnoreCase("paytm")) {
                        String redirectUrl = jsonObject.getString("redirectUrl");
                        String paytmParams = jsonObject.getString("paytmParams");
                        JSONObject paytmParamsObject = new JSONObject(paytmParams);
                        String MID = paytmParamsObject.getString("MID");
                        String ORDER_ID = paytmParamsObject.getString("ORDER_ID");
                        String CUST_ID = paytmParamsObject.getString("CUST_ID");
                        String TXN_AMOUNT = paytmParamsObject.getString("TXN_AMOUNT");
                        String CHANNEL_ID = paytmParamsObject.getString("CHANNEL_ID");
                        String WEBSITE = paytmParamsObject.getString("WEBSITE");
                        String MOBILE_NO = paytmParamsObject.getString("MOBILE_NO");
                        String EMAIL = paytmParamsObject.getString("EMAIL");
                        String INDUSTRY_TYPE_ID = paytmParamsObject.getString("INDUSTRY_TYPE_ID");
                        String PAYMENT_MODE_ONLY = paytmParamsObject.getString("PAYMENT_MODE_ONLY");
                        String AUTH_MODE = paytmParamsObject.getString("AUTH_MODE");
                        String PAYMENT_TYPE_ID = paytmParamsObject.getString("PAYMENT_TYPE_ID");
                        String BANK_CODE = paytmParamsObject.getString("BANK_CODE");
                        String CHECKSUMHASH = paytmParamsObject.getString("CHECKSUMHASH");
                        String CALLBACK_URL = paytmParamsObject.getString("CALLBACK_URL");
                        AppPaymentActivity.this.orderId = ORDER_ID;
                        updatedPaymentGateway = paymentGateway;
                        initializePaytmPayment(redirectUrl, MID, CUST_ID, TXN_AMOUNT, CHANNEL_ID, WEBSITE, MOBILE_NO, EMAIL, INDUSTRY_TYPE_ID, PAYMENT_MODE_ONLY, AUTH_MODE, PAYMENT_TYPE_ID, BANK_CODE, CHECKSUMHASH, CALLBACK_URL);
                    }
                    // airpay: the login values and buyer data from the response are forwarded to
                    // AirpayActivity. The local orderId shadows the field only inside this block
                    // and is copied into it.
                    if (paymentGateway.equalsIgnoreCase("airpay")) {
                        String redirectUrl = jsonObject.getString("redirectUrl");
                        String username = jsonObject.getString("username");
                        String password = jsonObject.getString("password");
                        String secret = jsonObject.getString("secret");
                        String airpayData = jsonObject.getString("airpayData");
                        JSONObject airpayDataObject = new JSONObject(airpayData);
                        String buyerEmail = airpayDataObject.getString("buyerEmail");
                        String buyerPhone = airpayDataObject.getString("buyerPhone");
                        String buyerFirstName = airpayDataObject.getString("buyerFirstName");
                        String buyerLastName = airpayDataObject.getString("buyerLastName");
                        String buyerAddress = airpayDataObject.getString("buyerAddress");
                        String buyerCity = airpayDataObject.getString("buyerCity");
                        String buyerState = airpayDataObject.getString("buyerState");
                        String buyerCountry = airpayDataObject.getString("buyerCountry");
                        String buyerPinCode = airpayDataObject.getString("buyerPinCode");
                        String orderId = airpayDataObject.getString("orderid");
                        String amount = airpayDataObject.getString("amount");
                        String customvar = airpayDataObject.getString("customvar");
                        String txnsubtype = airpayDataObject.getString("txnsubtype");
                        String token = airpayDataObject.getString("token");
                        String wallet = airpayDataObject.getString("wallet");
                        String currency = airpayDataObject.getString("currency");
                        String isocurrency = airpayDataObject.getString("isocurrency");
                        String chmod = airpayDataObject.getString("chmod");
                        String stringParam = airpayDataObject.getString("stringParam");
                        String privatekey = airpayDataObject.getString("privatekey");
                        String md5Param = airpayDataObject.getString("md5Param");
                        String checksum = airpayDataObject.getString("checksum");
                        String mercid = airpayDataObject.getString("mercid");

                        AppPaymentActivity.this.orderId = orderId;
                        updatedPaymentGateway = paymentGateway;
                        initializeAirpayPayment(username, password, secret, mercid, buyerEmail, buyerPhone, buyerFirstName, buyerLastName, buyerAddress
                                , buyerCity
                                , buyerState
                                , buyerCountry
                                , buyerPinCode
                                , orderId
                                , amount
                                , currency
                                , isocurrency
                                , chmod
                                , customvar
                                , txnsubtype
                                , wallet);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(ResponseBody error) {
                isClicked = true;
                dx_proceed_to_pay.loadingFailed();
                dx_proceed_to_phonepe.loadingFailed();
                try {
                    JSONObject errorObj = new JSONObject(error.string());
                    String message = null;
                    if (errorObj.has("message")) {
                        message = errorObj.getString("message");
                    }
                    Utils.showAlert(activity, message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showAlert(activity, "Internal server error. Please try after some time.");
                }
            }
        });
    }

    /**
     * Puts the response values into the bundle under upper-case keys and starts AirpayActivity
     * with AIRPAY_REQUEST_CODE. isClicked is restored before the launch, so the guard no longer
     * blocks a new order while that screen is open.
     */
    private void initializeAirpayPayment(String username, String password, String secret, String mercid, String buyerEmail, String buyerPhone, String buyerFirstName, String buyerLastName, String buyerAddress, String buyerCity, String buyerState, String buyerCountry, String buyerPinCode, String orderId, String amount, String currency, String isoCurrency, String chmod, String customVar, String txnSubType, String wallet) {
        AirpayConfiguration config = new AirpayConfiguration("mode_production",102);

        Intent airpayIntent = new Intent(this, AirpayActivity.class);
        airpayIntent.putExtra("mode_airpay_configuration",config);
        Bundle bundle = new Bundle();
        bundle.putString("USERNAME",username);
        bundle.putString("PASSWORD",password);
        bundle.putString("SECRET",secret);
        bundle.putString("MERCHANT_ID",mercid);
        bundle.putString("EMAIL",buyerEmail);
        bundle.putString("PHONE",buyerPhone);
        bundle.putString("FIRSTNAME",buyerFirstName);
        bundle.putString("LASTNAME",buyerLastName);
        bundle.putString("ADDRESS",buyerAddress);
        bundle.putString("CITY",buyerCity);
        bundle.putString("STATE",buyerState);
        bundle.putString("COUNTRY",buyerCountry);
        bundle.putString("PIN_CODE",buyerPinCode);
        bundle.putString("ORDER_ID",orderId);
        bundle.putString("AMOUNT",amount);
        bundle.putString("CURRENCY",currency);
        bundle.putString("ISOCURRENCY",isoCurrency);
        bundle.putString("CHMOD",chmod);
        bundle.putString("CUSTOMVAR",customVar);
        bundle.putString("TXNSUBTYPE",txnSubType);
        bundle.putString("WALLET",wallet);
        bundle.putString("SUCCESS_URL","https://api.feeportal.example/api/process/airpay");
        bundle.putString("FAILURE_URL","https://api.feeportal.example/api/process/airpay");
        bundle.putParcelable("RESPONSEMESSAGE", (Parcelable) resp);
        airpayIntent.putExtras(bundle);
        isClicked = true;
        startActivityForResult(airpayIntent, AIRPAY_REQUEST_CODE);
    }

    /**
     * Fills a Paynimo Checkout as a SALE/DEBIT in INR with the server's merchant identifier,
     * transaction identifier (also used as the reference), amount and date. It adds one cart item
     * coded with the scheme code, with the session email and mobile as the consumer.
     */
    private void creatingPaynimoCheckOutObjects(String mobilePaynimo, String merchantTransactionIdentifier, String amount, String schemeCode, String dateTime) {
        Checkout mCheckout = new Checkout();
        mCheckout.setMerchantIdentifier(mobilePaynimo);
        mCheckout.setTransactionIdentifier(merchantTransactionIdentifier);
        mCheckout.setTransactionReference(merchantTransactionIdentifier);
        mCheckout.setTransactionType("SALE");
        mCheckout.setTransactionSubType("DEBIT");
        mCheckout.setTransactionCurrency("INR");
        mCheckout.setTransactionAmount(amount);
        mCheckout.setTransactionDateTime(dateTime);
        mCheckout.setConsumerIdentifier("");
        mCheckout.setConsumerEmailID(email);
        mCheckout.setConsumerMobileNumber(userMobile);
        mCheckout.setConsumerAccountNo("");
        String itemCode = schemeCode;
        mCheckout.addCartItem(itemCode, amount, "0.0", "0.0", "", "", "", "");
        // The guard is restored before the gateway screen opens, so only the result handlers below
        // reset the buttons.
        isClicked = true;
        callingPaymentActivity(mCheckout);

    }

    private void callingPaymentActivity(Checkout mCheckout) {

        // Requests all payment modes; the result comes back to onActivityResult under request code
        // 7281, the same literal checked there.
        Intent mpayIntent = PaymentModesActivity.Factory.getAuthorizationIntent(getApplicationContext(), true);
        mCheckout.getMerchantRequestPayload().toString();
        mpayIntent.putExtra("checkoutData", mCheckout);
        mpayIntent.putExtra("paynimo.payment.publicKey", "YOUR_PAYNIMO_PUBLIC_KEY");
        mpayIntent.putExtra("paynimo.payment.requestedPaymentMode", "All");
        startActivityForResult(mpayIntent, 7281);

    }

    private void rotatePhoneClockwise(ImageView imageView) {
        Animation rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.semi_anti_rotate_anim);
        imageView.startAnimation(rotateAnimation);
    }

    private void rotatePhoneAntiClockwise(ImageView imageView) {
        Animation rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.semi_rotate_anim);
        imageView.startAnimation(rotateAnimation);
    }

    @Override
    public void installmentDetails(String installmentId, String installmentName, String installmentCourses, int install) {
        installmentPosition = install;
        txtInstallment = installmentName;
        txtInstallmentID = installmentId;
        txt_installment.setText("" + installmentName);
        txt_installment_info.setVisibility(View.GONE);
        sliding_layout.setEnabled(true);
        jsonPaymentCheck(entityId = entityArrayList.get(0).getEntityId(), entityArrayList.get(0).getEnrollmentNumber(), entityArrayList.get(0).getEntityName(), idCourse, txtInstallmentID, txtTransportInfoID, txtHostelId);
        if (!txtTransportInfo.equalsIgnoreCase("")) {
            jsonPaymentCheckTransport(entityId, entityArrayList.get(0).getEnrollmentNumber(), entityArrayList.get(0).getEntityName(), idCourse, txtInstallmentID, txtTransportInfoID, txtHostelId);
        }
    }

    @Override
    public void transportDetails(String transportId, String transportName, String amount) {
        txtTransportInfoID = transportId;
        txtTransportInfo = transportName;
        text_transport.setText("" + transportName);
        entityId = entityArrayList.get(0).getEntityId();
        idCourse = entityArrayList.get(0).getCourseId();
        jsonPaymentCheckTransport(entityId, entityArrayList.get(0).getEnrollmentNumber(), entityArrayList.get(0).getEntityName(), idCourse, txtInstallmentID, txtTransportInfoID, txtHostelId);
    }

    /**
     * Sends the same body as jsonPaymentCheck. The response sets the transport fee and replaces
     * installmentAmount and totalAmount with the total parsed here. The parser always returns an
     * object, so a malformed body gives transportFees of 0 and leaves total as it was.
     */
    private void jsonPaymentCheckTransport(String entityId, String enrollmentNumber, String entityName, String idCourse, String txtInstallmentID, String txtTransportInfoID, String txtHostelId) {
        JsonObject object = JSONUtilObject.toPaymentInfo(entityId, enrollmentNumber, entityName, idCourse, txtInstallmentID, txtTransportInfoID, txtHostelId, mobileId, mobileTime, mobileVersion);
        Call<Map> call = App.getApiHelper().getRestApiService(true).checkPaymentRequest(token, object);
        call.enqueue(new RestCallback<Map>() {
            @Override
            public void onSuccess(Map result, Response response) {

                if (AppPaymentActivity.this.txtTransportInfoID != null) {
                    transportInfoEntityPayment = getTransportInfoEntityPayment(response);
                    if (transportInfoEntityPayment != null) {
                        // transportFees = amount × mul, e.g. 1200 × 3 = 3600; only the info label
                        // shows it.
                        transportFees = transportInfoEntityPayment.getTransportAmount() * transportInfoEntityPayment.getTransportMul();
                        installmentAmount = total;
                        totalAmount = total;
                        txt_view_extra_installment.setText("" + df.format(totalAmount));
                        txt_total_amount.setVisibility(View.VISIBLE);
                        txt_total_amount.setText("₹ " + df.format(totalAmount));

                        txt_transport_info.setText("₹ " + df.format(transportFees));
                        txt_transport_info.setVisibility(View.VISIBLE);
                        dx_proceed_to_pay.setText("Proceed To Pay - ₹ " + txt_view_extra_installment.getText().toString());
                    }
                }
                // Runs even without transport data, so the radio listener may fire and reprice as
                // it does after jsonPaymentCheck.
                radioInstallment.setChecked(true);


            }

            @Override
            public void onFailure(ResponseBody error) {

            }
        });
    }

    /**
     * Unwraps the body like getHostelInfoEntityPayment. It reads total, the transport amount and
     * mul, and, when fine is present, its days, value and lateFine; the last is also stored in the
     * lateFine field that orders send. Anything missing stays 0, and an exception returns what was
     * set so far.
     */
    private TransportInfoEntityPayment getTransportInfoEntityPayment(Response response) {
        TransportInfoEntityPayment transportInfoEntityPayment = new TransportInfoEntityPayment(0, 0, 0, 0, 0);
        try {
            Gson gson = new Gson();
            String request = gson.toJson(java.util.Collections.singletonMap("body", response.body()));
            JSONObject object = new JSONObject(request);
            if (object.has("body")) {
                String body = object.getString("body");
                object = new JSONObject(body);
                if (object.has("total")) {
                    total = object.getInt("total");
                }
                JSONObject transport = new JSONObject("" + object.getString("transport"));
                if (transport.has("amount")) {
                    transportInfoEntityPayment.setTransportAmount(transport.optInt("amount"));
                }
                if (transport.has("mul")) {
                    transportInfoEntityPayment.setTransportMul(transport.optInt("mul"));
                }
                if (!object.getString("fine").equalsIgnoreCase("null") && !object.getString("fine").equalsIgnoreCase("No Data")) {
                    JSONObject fine = new JSONObject("" + object.getString("fine"));
                    if (fine.has("days")) {
                        transportInfoEntityPayment.setFineDays(fine.optInt("days"));
                    }
                    if (fine.has("value")) {
                        transportInfoEntityPayment.setFineValue(fine.optInt("value"));
                    }
                    if (fine.has("lateFine")) {
                        transportInfoEntityPayment.setLateFine(lateFine=fine.optInt("lateFine"));
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return transportInfoEntityPayment;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menuobj) {
        getMenuInflater().inflate(R.menu.menu, menuobj);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // All three menu items are hidden on this screen; returning true still lets the menu be
        // displayed.
        super.onPrepareOptionsMenu(menu);
        action_settings = menu.findItem(R.id.action_settings);
        action_search = menu.findItem(R.id.action_search);
        action_logout = menu.findItem(R.id.action_logout);
        action_settings.setVisible(false);
        action_search.setVisible(false);
        action_logout.setVisible(false);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation empties the record list before finishing, just like back.
            case android.R.id.home:
                clearPaymentData();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        clearPaymentData();
        super.onBackPressed();
    }

    private void clearPaymentData() {
        // Empties the record list received from the Intent before the screen closes.
        entityArrayList.clear();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 7281) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    try {
                        // The returned Checkout carries the gateway's response payload under the
                        // same "checkoutData" key that callingPaymentActivity used.
                        Checkout mCheckout = (Checkout) data.getSerializableExtra("checkoutData");
                        String transactionType = mCheckout.getMerchantRequestPayload().getTransaction().getType();
                        String orderType = mCheckout.getMerchantRequestPayload().getTransaction().getSubType();
                        // For a PREAUTH/RESERVE transaction the bank status is compared with
                        // "0200"; for any other type with "0300". Codes that match neither fail
                        // both buttons and alert the user.
                        if (transactionType != null && transactionType.equalsIgnoreCase("PREAUTH") && orderType != null && orderType.equalsIgnoreCase("RESERVE")) {
                            String strStatusCode_BankResponse = mCheckout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusCode();
                            if (strStatusCode_BankResponse.equalsIgnoreCase("0200")) {
                                mCheckout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getStatusCode().equalsIgnoreCase("");
                            } else {
                                Log.e("TRANSACTION STATUS=>", "FAILURE Bank");
                                dx_proceed_to_pay.loadingFailed();
                                dx_proceed.loadingFailed();
                                Utils.showAlert(activity, "Transaction Status - Failure");
                            }
                        } else {
                            String strStatusCode_BankResponse = mCheckout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusCode();
                            if (strStatusCode_BankResponse.equalsIgnoreCase("0300")) {
                                String instructionStatusCode_BankResponse = mCheckout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getStatusCode();
                                if (!instructionStatusCode_BankResponse.equalsIgnoreCase("") && !instructionStatusCode_BankResponse.equalsIgnoreCase("0300")) {
                                    dx_proceed_to_pay.loadingFailed();
                                    dx_proceed.loadingFailed();
                                }
                            } else {
                                dx_proceed_to_pay.loadingFailed();
                                dx_proceed.loadingFailed();
                                Utils.showAlert(activity, "Transaction Status - Failure");
                                Log.e("TRANSACTION STATUS=>", "FAILURE error Bank");
                            }
                        }
                        // Independently of the branch above, a status code of "0300" reports
                        // success through jsonPaynimoSuccess. The summary string built below is
                        // only logged.
                        if (mCheckout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusCode().equalsIgnoreCase("0300")) {
                            Log.d("PaynimoSuccess Response", " " + mCheckout.getMerchantResponsePayload().toString());
                            jsonPaynimoSuccess(mCheckout.getMerchantResponsePayload(), "paynimo");
                        }
                        String result = "";
                        result += "StatusCode : " + mCheckout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusCode();
                        result += "\nStatusMessage : " + mCheckout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusMessage();
                        result += "\nErrorMessage : " + mCheckout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getErrorMessage();
                        result += "\nAmount : " + mCheckout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getAmount();
                        result += "\nDateTime : " + mCheckout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getDateTime();
                        result += "\nMerchantTransactionIdentifier : " + mCheckout.getMerchantResponsePayload().getMerchantTransactionIdentifier();
                        result += "\nIdentifier : " + mCheckout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getIdentifier();
                        Log.e("result", " after " + result);
                        Log.d("Checkout Response Obj", mCheckout.getMerchantResponsePayload().toString());


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == -2) {
                dx_proceed_to_pay.loadingFailed();
                dx_proceed.loadingFailed();
                Utils.showAlert(activity, "Transaction got an error");
                if (data.hasExtra("error_code") && data.hasExtra("error_description")) {
                    String errorType = data.getStringExtra("error_code");
                    String errorText = data.getStringExtra("error_description");
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled gateway screen fails both buttons and tells the user the transaction
                // was aborted.
                Utils.showAlert(activity, "Transaction Aborted by User");
                dx_proceed_to_pay.loadingFailed();
                dx_proceed.loadingFailed();
            }
        } else if (requestCode == DEBIT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Bundle bundle = data.getExtras();
                JSONObject obj = new JSONObject();

                for (String key : bundle.keySet()) {

                    try {

                        afterPaymentSuccess(null, "phonepe", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Cancelling restores the guard and stops the phonepe button's spinner without marking
            // it failed.
            if (resultCode == Activity.RESULT_CANCELED) {
                isClicked = true;
                dx_proceed_to_phonepe.cancelLoading();
            }
        } else if (requestCode == AIRPAY_REQUEST_CODE) {
            // Reads the first transaction from the "DATA" extra. A null Intent or an empty list
            // throws, and the exception is only logged.
            try {
                dx_proceed_to_phonepe.cancelLoading();
                Bundle b = data.getExtras();
                transactionList = new ArrayList<>();
                transactionList = (ArrayList<Transaction>) b.getSerializable("DATA");
                if (transactionList != null) {
                    String status = transactionList.get(0).getSTATUS();
                    String merchantKey = transactionList.get(0).getMERCHANTKEY();
                    String merchantPostType = transactionList.get(0).getMERCHANTPOSTTYPE();
                    String statusMessage = transactionList.get(0).getSTATUSMSG();
                    String transactionAmount = transactionList.get(0).getTRANSACTIONAMT();
                    String txnMode = transactionList.get(0).getTXN_MODE();
                    String customVar = transactionList.get(0).getCUSTOMVAR();
                    String transactionId = transactionList.get(0).getTRANSACTIONID();
                    String secureHash = transactionList.get(0).getSECUREHASH();
                    String merchantTransactionId = transactionList.get(0).getMERCHANTTRANSACTIONID();
                    String txnCurrencyCode = transactionList.get(0).getTXN_CURRENCY_CODE();
                    String transactionStatus = transactionList.get(0).getTRANSACTIONSTATUS();
                    String chmod = transactionList.get(0).getCHMOD();
                    String transactionVariant = transactionList.get(0).getTRANSACTIONVARIANT();
                    String cardIssuer = transactionList.get(0).getCARDISSUER();
                    String bankName = transactionList.get(0).getBANKNAME();
                    String fullName = transactionList.get(0).getFULLNAME();
                    String txnDateTime = transactionList.get(0).getTXN_DATE_TIME();
                    String emailId = transactionList.get(0).getEMAIL();
                    String contactNo = transactionList.get(0).getCONTACTNO();
                    String settlementDate = transactionList.get(0).getSETTLEMENT_DATE();
                    String surcharge = transactionList.get(0).getSURCHARGE();
                    String billedAmount = transactionList.get(0).getBILLEDAMOUNT();
                    String isRisk = transactionList.get(0).getISRISK();
                    String merchantName = transactionList.get(0).getMERCHANT_NAME();

                    // Argument order matters: transactionId fills both txnId and txToken, and
                    // txnMode fills paymentMode. transactionStatus fills transactionStatus, an
                    // empty string fills transactionMessage, and chmod fills the last parameter.
                    afterPaymentSuccess(null, "airpay", null, null, null, null, transactionAmount, null, null, transactionId, null, txnMode, null, null, null, null, transactionId, transactionStatus, "", chmod);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Error Message --- >>>", "Error Message --- >>> " + e.getMessage());
            }
        }

    }

    /**
     * Sends the Paynimo response payload to the payment-process endpoint. On success it saves the
     * merchant transaction identifier as "nameID" and restarts MainActivity in a fresh task with
     * dialog="yes". On failure only dx_proceed_to_pay is failed and the message shown.
     */
    private void jsonPaynimoSuccess(ResponsePayload merchantResponsePayload, String paymentGateway) {

        JsonObject object = JSONUtilObject.toPaynimoSuccess(merchantResponsePayload, email, entityArrayList.get(0).getEntityId(), userMobile, mobileId, mobileTime, mobileVersion, paymentGateway);

        Call<JsonObject> call = App.getApiHelper().getRestApiService(true).paymentProcessRequest(token, object);
        call.enqueue(new RestCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result, Response response) {
                dx_proceed_to_pay.loadingSuccessful();
                dx_proceed.loadingSuccessful();
                App.getAppPreference().saveString("nameID", merchantResponsePayload.getMerchantTransactionIdentifier());
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("dialog", "yes");
                startActivity(intent);
                finish();

            }

            @Override
            public void onFailure(ResponseBody error) {
                dx_proceed_to_pay.loadingFailed();
                try {
                    JSONObject errorObj = new JSONObject(error.string());
                    String message = null;
                    if (errorObj.has("message")) {
                        message = errorObj.getString("message");
                    }
                    Utils.showAlert(activity, message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showAlert(activity, "Internal server error. Please try after some time.");
                }
            }
        });
    }

    /**
     * Opens the Razorpay checkout for orderId, which jsonPaynimoOrder must already have set; the
     * amount from the order response is passed on unchanged. The description and image come from
     * the preferences saved during the fromMain setup; the logo falls back to the record's own
     * when none was saved.
     */
    private void creatingRazorPayCheckOutObjects(String mobilePaynimo, int amount, String paymentMode) {
        final com.razorpay.Checkout checkout = new com.razorpay.Checkout();
        checkout.setKeyID(mobilePaynimo);
        String userEmail = App.getAppPreference().getSavedString("email", "");
        String userMobile = App.getAppPreference().getSavedString("phone", "");
        String entityName = App.getAppPreference().getSavedString("entity Name", "");
        String entityLogo = App.getAppPreference().getSavedString("entity logo", entityArrayList.get(0).getEntityLogo());

        try {
            JSONObject options = new JSONObject();
            options.put("order_id", orderId);
            options.put("name", "Fee Portal");
            options.put("description", entityName);
            options.put("image", entityLogo);
            options.put("currency", "INR");
            options.put("amount", amount);

            JSONObject preFill = new JSONObject();
            preFill.put("email", userEmail);
            preFill.put("contact", userMobile);
            preFill.put("method", paymentMode); // Set the default payment method here

            // Limit the checkout to the chosen payment method
            JSONObject config = new JSONObject();
            // Each known mode adds a config entry whose display block lists only that method, with
            // card further limited to debit types. Any other mode, including an empty string,
            // leaves config empty.
            switch (paymentMode) {
                case "card":
                    config.put("card", "{display:{blocks:{banks:{name:'PayviaCard',instruments:[{method:'card',types:['debit']}]},},sequence:['block.banks'],preferences:{show_default_blocks:false,},},}");
                    break;
                case "wallet":
                    config.put("wallet", "{display:{blocks:{banks:{name:'Payviawallet',instruments:[{method:'wallet',}]},},sequence:['block.banks'],preferences:{show_default_blocks:false,},},}");
                    break;
                case "upi":
                    config.put("upi", "{display:{blocks:{banks:{name:'PayviaUPI',instruments:[{method:'upi',}]},},sequence:['block.banks'],preferences:{show_default_blocks:false,},},}");
                    break;
                case "netbanking":
                    config.put("netbanking", "{display:{blocks:{banks:{name:'PayviaNetBanking',instruments:[{method:'netbanking',}]},},sequence:['block.banks'],preferences:{show_default_blocks:false,},},}");
                    break;
            }

            options.put("prefill", preFill);
            options.put("config", config);

            checkout.open(activity, options);
        } catch (Exception e) {
            // An error while building the options is shown to the user as a toast.
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    @Override
    public void onPaymentSuccess(String s) {
        try {
            com.razorpay.Checkout.clearUserData(activity);
            afterPaymentSuccess(s, updatedPaymentGateway, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    /**
     * Builds the success report and posts it to paymentProcessRequest. updatedPaymentGateway equal
     * to "razorpay" wins over the argument; otherwise the argument picks the fields. phonepe sends
     * only the order id, paytm the full response fields, and airpay the amount, ids, status and
     * last parameter, with no orderId.
     */
    private void afterPaymentSuccess(String paymentId, String paymentGateway, String status, String checksumHash, String bankName, String paytmOrderId, String txnAmount, String txnDate, String mid, String txnId, String respCode, String paymentMode, String bankTxnId, String currency, String gatewayName, String respMsg, String txToken, String transactionStatus, String transactionMessage, String razorpayPaymentId) {

        JsonObject object;
        if (updatedPaymentGateway.equalsIgnoreCase("razorpay")) {
            object = JSONUtilObject.paymentOnSuccess(orderId, updatedPaymentGateway, paymentId, mobileId, mobileTime, mobileVersion, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        } else if (paymentGateway.equalsIgnoreCase("phonepe")) {
            object = JSONUtilObject.paymentOnSuccess(orderId, paymentGateway, paymentId, mobileId, mobileTime, mobileVersion, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        } else if (paymentGateway.equalsIgnoreCase("paytm")) {
            object = JSONUtilObject.paymentOnSuccess(orderId, paymentGateway, paymentId, mobileId, mobileTime, mobileVersion, status, checksumHash, bankName, paytmOrderId, txnAmount, txnDate, mid, txnId, respCode, paymentMode, bankTxnId, currency, gatewayName, respMsg, null, null, null, null);
        } else if (paymentGateway.equalsIgnoreCase("airpay")) {
            object = JSONUtilObject.paymentOnSuccess(null, updatedPaymentGateway, null, mobileId, mobileTime, mobileVersion, null, null, null, null, txnAmount, null, null, txnId, null, null, null, null, null, null, txToken, transactionStatus, transactionMessage, razorpayPaymentId);
        } else {
            object = null;
        }

        Call<JsonObject> call = App.getApiHelper().getRestApiService(true).paymentProcessRequest(token, object);
        call.enqueue(new RestCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject result, Response response) {
                dx_proceed_to_pay.loadingSuccessful();
                dx_proceed.loadingSuccessful();
                dx_proceed_to_phonepe.loadingSuccessful();
                try {
                    JsonObject jsonObject = result.get("data").getAsJsonObject();
                    String name = jsonObject.get("name").getAsString();
                    Log.i(TAG, "onSuccess: ");
                    App.getAppPreference().saveString("nameID", name);
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("dialog", "yes");
                    startActivity(intent);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ResponseBody error) {
                isClicked = true;
                dx_proceed_to_pay.loadingFailed();
                dx_proceed_to_phonepe.loadingFailed();
                try {
                    JSONObject errorObj = new JSONObject(error.string());
                    String message = null;
                    if (errorObj.has("message")) {
                        message = errorObj.getString("message");
                    }
                    Utils.showAlert(activity, message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showAlert(activity, "Internal server error. Please try after some time.");
                }
            }
        });
    }

    @Override
    public void onPaymentError(int i, String s) {
        try {
            isClicked = true;
            dx_proceed_to_pay.loadingFailed();
            dx_proceed.loadingFailed();
            dx_proceed_to_phonepe.loadingFailed();
            Toast.makeText(this, "Payment failed:  " + s, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }

    /**
     * Builds a PhonePe debit TransactionRequest for the "/v3/debit" path from the server's base64
     * data and checksum, with the callback URL header and POST call mode. It starts the request
     * with DEBIT_REQUEST_CODE. If PhonePe was not initialised, PhonePeInitException is only
     * logged.
     */
    private void startDebit(String merchantId, String merchantTransactionId, String merchantUserId, String amount, String orderid, String message, String mobileNumber, String email, String shortName, String signature, int signatureNumber, String strBase64, String checksum, String xCall) {

        HashMap<String, String> path = new HashMap<String, String>();
        path.put("X-CALLBACK-URL", xCall);
        path.put("X-CALL-MODE", "POST");

        HashMap<String, String> payload = new HashMap<String, String>();
        payload.put("merchantId", merchantId);
        payload.put("transactionId", merchantTransactionId);
        payload.put("amount", amount);
        payload.put("merchantOrderId", orderid);
        payload.put("message", message);
        payload.put("merchantUserId", merchantUserId);
        if (!Utils.isEmpty(mobileNumber)) payload.put("mobileNumber", mobileNumber);
        if (!Utils.isEmpty(email)) payload.put("email", email);
        if (!Utils.isEmpty(shortName)) payload.put("shortName", shortName);


        TransactionRequest debit = new TransactionRequestBuilder()
                .setData(strBase64)
                .setChecksum(checksum)
                .setUrl("/v3/debit")
                .setHeaders(path)
                .build();


        try {
            Intent intent = PhonePe.getTransactionIntent(debit);
            startActivityForResult(intent, DEBIT_REQUEST_CODE);
        } catch (PhonePeInitException e) {
            e.printStackTrace();
        }

    }

    private void initializePaytmPayment(String redirectUrl, String MID, String CUST_ID, String TXN_AMOUNT, String CHANNEL_ID, String WEBSITE, String MOBILE_NO, String EMAIL, String INDUSTRY_TYPE_ID, String PAYMENT_MODE_ONLY, String AUTH_MODE, String PAYMENT_TYPE_ID, String BANK_CODE, String CHECKSUMHASH, String CALLBACK_URL) {
        // Uses Paytm's production service with the parameters the server prepared and signed.
        // ORDER_ID is read from the orderId field set just before this call.
        PaytmPGService Service = PaytmPGService.getProductionService();
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("MID", MID);
        paramMap.put("ORDER_ID", orderId);
        paramMap.put("CUST_ID", CUST_ID);
        paramMap.put("MOBILE_NO", MOBILE_NO);
        paramMap.put("EMAIL", EMAIL);
        paramMap.put("CHANNEL_ID", CHANNEL_ID);
        paramMap.put("TXN_AMOUNT", TXN_AMOUNT);
        paramMap.put("WEBSITE", WEBSITE);
        paramMap.put("INDUSTRY_TYPE_ID", INDUSTRY_TYPE_ID);
        paramMap.put("CALLBACK_URL", CALLBACK_URL);
        paramMap.put("CHECKSUMHASH", CHECKSUMHASH);
        paramMap.put("PAYMENT_MODE_ONLY", PAYMENT_MODE_ONLY);
        paramMap.put("AUTH_MODE", AUTH_MODE);
        paramMap.put("BANK_CODE", BANK_CODE);
        paramMap.put("PAYMENT_TYPE_ID", PAYMENT_TYPE_ID);


        PaytmOrder Order = new PaytmOrder(paramMap);
        // initialize receives no certificate, and the transaction starts with this activity as
        // both context and callback.
        Service.initialize(Order, null);

        Service.startPaymentTransaction(this, true, true, this);
    }

    @Override
    public void onTransactionResponse(Bundle inResponse) {
        isClicked = true;
        dx_proceed_to_phonepe.loadingFailed();
        String STATUS = inResponse.getString("STATUS");
        String CHECKSUMHASH = inResponse.getString("CHECKSUMHASH");
        String BANKNAME = inResponse.getString("BANKNAME");
        String ORDERID = inResponse.getString("ORDERID");
        String TXNAMOUNT = inResponse.getString("TXNAMOUNT");
        String TXNDATE = inResponse.getString("TXNDATE");
        String MID = inResponse.getString("MID");
        String TXNID = inResponse.getString("TXNID");
        String RESPCODE = inResponse.getString("RESPCODE");
        String PAYMENTMODE = inResponse.getString("PAYMENTMODE");
        String BANKTXNID = inResponse.getString("BANKTXNID");
        String CURRENCY = inResponse.getString("CURRENCY");
        String GATEWAYNAME = inResponse.getString("GATEWAYNAME");
        String RESPMSG = inResponse.getString("RESPMSG");
        afterPaymentSuccess(null, updatedPaymentGateway, STATUS, CHECKSUMHASH, BANKNAME, ORDERID, TXNAMOUNT, TXNDATE, MID, TXNID, RESPCODE, PAYMENTMODE, BANKTXNID, CURRENCY, GATEWAYNAME, RESPMSG, null, null, null, null);
    }

    @Override
    public void networkNotAvailable() {
        isClicked = true;
        dx_proceed_to_phonepe.loadingFailed();
        Toast.makeText(this, "Network error", Toast.LENGTH_LONG).show();
    }

    @Override
    public void clientAuthenticationFailed(String inErrorMessage) {
        isClicked = true;
        dx_proceed_to_phonepe.loadingFailed();
        Toast.makeText(this, inErrorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void someUIErrorOccurred(String inErrorMessage) {
        isClicked = true;
        dx_proceed_to_phonepe.loadingFailed();

    }

    @Override
    public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
        isClicked = true;
        dx_proceed_to_phonepe.loadingFailed();
        Toast.makeText(this, inErrorMessage, Toast.LENGTH_LONG).show();

    }

    @Override
    public void onBackPressedCancelTransaction() {
        isClicked = true;
        dx_proceed_to_phonepe.loadingFailed();

    }

    @Override
    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
        isClicked = true;
        dx_proceed_to_phonepe.loadingFailed();

        Toast.makeText(this, inErrorMessage + inResponse.toString(), Toast.LENGTH_LONG).show();

    }

    @Override
    public void callback(ArrayList<Transaction> transactionList, boolean b) {

    }

}
