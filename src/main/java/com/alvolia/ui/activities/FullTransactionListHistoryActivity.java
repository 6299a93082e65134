/*
 * Shows the full details of one fee payment and lets the user refresh a pending status or save and
 * share a receipt image. onCreate reads the launch extras and saved device details. init then
 * styles the status banner from the status string and, when a nameID is present, fetches the
 * payment details. getTransactionFullData turns that response into an entity that fills the
 * summary and receipt views, and it also stores the transaction name and gateway. A tap on the
 * label either posts a status check, whose result rewrites statusCheck and updatedMessage and runs
 * init again, or renders the receipt scroll view to a JPEG and offers to share or view it, with
 * the uri and file fields carrying the saved image between those steps.
 */
package com.alvolia.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alvolia.R;
import com.alvolia.config.App;
import com.alvolia.models.TransactionListHistoryFullEntity;
import com.alvolia.utils.HandlePermission;
import com.alvolia.utils.JSONUtilObject;
import com.alvolia.utils.Utils;
import com.alvolia.widget.CustomTextViewMedium;
import com.alvolia.wrapper.RestCallback;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class FullTransactionListHistoryActivity extends AppCompatActivity {

    /**
     * Text views filled from the fetched payment; most take their value through "" + so that
     * numbers become text, and a null value shows as the text "null".
     */
    private TextView txt_view_ad, text_mgs, text_instalment_name, text_fine, text_hotel, text_transport, txt_reciprt,
            txt_view_invoice_no, txt_view_name, txt_view_school, txt_view_date,
            txt_view_cash, text_course_fee, text_total_v, txt_coupon_code_re, text_course_name, txt_transaction_check,
            txt_success, txt_coupon_value, txt_coupon_code, txt_view_college_name, txt_view_address, text_oder_id, text_total_amount, text_date, txt_bank_charges, txt_discount,
            txt_gst, text_total, txt_fee_amount;
    /**
     * Last parsed payment details, replaced on each successful fetch.
     */
    private TransactionListHistoryFullEntity transactionDetails;
    private CardView card_view2, card_view3;
    private ImageView image_item, image_item2, iv_download_receipt;
    private ScrollView scrollView, scrollView2;
    private View view, viewLine;
    private LinearLayout liner_fine, liner_hostel, liner_transport, liner_pdf, liner_coupon, ll_bank_charges, ll_discount, ll_gst, ll_download_receipt;
    Activity activity;
    /**
     * statusCheck starts as the launch status and is overwritten by a status refresh; orderId
     * names the saved receipt image and stays empty until details load.
     */
    private String token, mobileId, mobileTime, mobileVersion, statusCheck = "", orderId = "", mainClass = "";
    /**
     * nameTransaction and paymentGateway are set while parsing the details response and become the
     * payload of a status refresh; updatedMessage holds the refresh message that init shows in an
     * alert when it is non-empty.
     */
    String receiptLabel, nameID = "", nameTransaction = "", updatedMessage = "", paymentGateway = "";
    /**
     * file is set only below Android Q, where the receipt is written to a plain file; on Q and
     * later the saved image is reached through uri instead.
     */
    private File file, myPath;
    private String fileName;
    /**
     * Holds the receipt's MediaStore entry on Q and later, or a FileProvider URI below Q once
     * sharing starts; shareURI and viewData both read it.
     */
    Uri uri;
    /**
     * Day number and month text, such as a day of 5 followed by the name that Utils.formatMonth
     * gives; both date views reuse it with the year appended.
     */
    String date = "";
    /**
     * Only the value "1" lets the bank charges and GST rows show.
     */
    String chargesBearer = "";
    private SharedPreferences preferences;

    /**
     * Views are bound before getData and init run, because init writes to them; getData must run
     * before init so that statusCheck is set when init picks a branch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_transaction_list_history);

        liner_transport = findViewById(R.id.liner_transport);
        liner_hostel = findViewById(R.id.liner_hostel);
        liner_fine = findViewById(R.id.liner_fine);
        scrollView = findViewById(R.id.scrollView);
        scrollView2 = findViewById(R.id.scrollView2);
        viewLine = findViewById(R.id.viewLine);
        text_mgs = findViewById(R.id.text_mgs);
        txt_view_ad = findViewById(R.id.txt_view_ad);
        text_instalment_name = findViewById(R.id.text_instalment_name);
        text_fine = findViewById(R.id.text_fine);
        text_hotel = findViewById(R.id.text_hotel);
        text_transport = findViewById(R.id.text_transport);
        liner_pdf = findViewById(R.id.liner_pdf);
        txt_reciprt = findViewById(R.id.txt_reciprt);
        txt_view_invoice_no = findViewById(R.id.txt_view_invoice_no);
        txt_view_name = findViewById(R.id.txt_view_name);
        txt_view_school = findViewById(R.id.txt_view_school);
        txt_view_date = findViewById(R.id.txt_view_date);
        txt_view_cash = findViewById(R.id.txt_view_cash);
        text_course_fee = findViewById(R.id.text_course_fee);
        text_total_v = findViewById(R.id.text_total_v);
        txt_coupon_code_re = findViewById(R.id.txt_coupon_code_re);
        text_course_name = findViewById(R.id.text_course_name);
        card_view2 = findViewById(R.id.card_view2);
        card_view3 = findViewById(R.id.card_view3);
        liner_coupon = findViewById(R.id.liner_coupon);
        ll_bank_charges = findViewById(R.id.ll_bank_charges);
        ll_gst = findViewById(R.id.ll_gst);
        ll_discount = findViewById(R.id.ll_discount);
        txt_transaction_check = findViewById(R.id.txt_transaction_check);
        txt_success = findViewById(R.id.txt_success);
        txt_coupon_value = findViewById(R.id.txt_coupon_value);
        txt_coupon_code = findViewById(R.id.txt_coupon_code);
        image_item = findViewById(R.id.image_item);
        image_item2 = findViewById(R.id.image_item2);
        txt_view_college_name = findViewById(R.id.txt_view_college_name);
        txt_view_address = findViewById(R.id.txt_view_address);
        text_oder_id = findViewById(R.id.text_oder_id);
        text_total_amount = findViewById(R.id.text_total_amount);
        text_date = findViewById(R.id.text_date);
        txt_fee_amount = findViewById(R.id.txt_fee_amount);
        txt_bank_charges = findViewById(R.id.txt_bank_charges);
        txt_gst = findViewById(R.id.txt_gst);
        txt_discount = findViewById(R.id.txt_discount);
        text_total = findViewById(R.id.text_total);
        iv_download_receipt = findViewById(R.id.iv_download_receipt);
        ll_download_receipt = findViewById(R.id.ll_download_receipt);

        // Kept in a field so that anonymous listeners and callbacks can pass the activity to
        // Utils.
        activity = this;

        /*** Get data from Intent */
        getData(getIntent().getExtras());

        /*** Init Activity */
        init();

        clickListeners();
    }

    /**
     * Reads the saved token and device details, which the status refresh sends, and the nameID,
     * status and class extras; with no extras the string fields keep their defaults.
     */
    private void getData(Bundle extras) {

        /** Get authorization token & device details from Shared Preference */
        token = App.getAppPreference().getSavedString("authorization_token", "");

        mobileId = App.getAppPreference().getSavedString("mobileID", "");

        mobileTime = App.getAppPreference().getSavedString("mobileTime", "");

        mobileVersion = App.getAppPreference().getSavedString("mobileVersion", "");

        /** Check Intent Bundle is null or not .. */
        if (extras != null) {

            nameID = extras.getString("nameID");
            statusCheck = extras.getString("status");
            mainClass = extras.getString("class");
        }
    }

    private void init() {

        // Takes nameID from the launch intent again, so a later call from the status refresh
        // queries the same payment.
        nameID = getIntent().getExtras().getString("nameID");
        mainClass.equalsIgnoreCase("main");

        // Each status string picks the banner text, the colours and whether the receipt or refresh
        // action shows; matching ignores case, and a status matching no branch leaves the layout's
        // defaults.
        if (statusCheck.equalsIgnoreCase("paid")) {

            ll_download_receipt.setVisibility(View.VISIBLE);
            iv_download_receipt.setVisibility(View.VISIBLE);
            txt_reciprt.setVisibility(View.VISIBLE);
            txt_success.setBackgroundColor(getResources().getColor(R.color.green));
            iv_download_receipt.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_download_grey));
            txt_transaction_check.setText("Your transaction has been successfull.");
            card_view2.setBackgroundColor(getResources().getColor(R.color.colorGoogle));
            txt_success.setText("Success");
            txt_reciprt.setText("Receipt");
            // updatedMessage is non-empty only after a status refresh, so the first run of init
            // shows no alert here.
            if (!updatedMessage.equalsIgnoreCase("")) {
                Utils.showAlert(activity, updatedMessage);

            }
        } else if (statusCheck.equalsIgnoreCase("authorized")) {

            ll_download_receipt.setVisibility(View.VISIBLE);
            iv_download_receipt.setVisibility(View.VISIBLE);
            txt_reciprt.setVisibility(View.VISIBLE);
            txt_success.setBackgroundColor(getResources().getColor(R.color.green));
            iv_download_receipt.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_download_grey));
            txt_transaction_check.setText("Your transaction has been successfull.");
            card_view2.setBackgroundColor(getResources().getColor(R.color.colorGoogle));
            txt_success.setText("Success");
            txt_reciprt.setText("Receipt");
            if (!updatedMessage.equalsIgnoreCase("")) {
                Utils.showAlert(activity, updatedMessage);

            }

        } else if (statusCheck.equalsIgnoreCase("created")) {

            txt_reciprt.setVisibility(View.GONE);
            ll_download_receipt.setVisibility(View.GONE);
            iv_download_receipt.setVisibility(View.GONE);
            txt_reciprt.setVisibility(View.GONE);
            txt_transaction_check.setText("Payment has not been completed for this transaction.");
            card_view2.setBackgroundColor(getResources().getColor(R.color.colorGoogle));
            txt_success.setText("Created");
            if (!updatedMessage.equalsIgnoreCase("")) {
                Utils.showAlert(activity, updatedMessage);
            }


        } else if (statusCheck.equalsIgnoreCase("refund")) {

            txt_reciprt.setVisibility(View.GONE);
            ll_download_receipt.setVisibility(View.GONE);
            iv_download_receipt.setVisibility(View.GONE);
            txt_reciprt.setVisibility(View.GONE);
            txt_transaction_check.setText("Refund will be transferred to your bank account within 7-10 working days.");
            card_view2.setBackgroundColor(getResources().getColor(R.color.green));
            txt_success.setText("Refund");

            if (!updatedMessage.equalsIgnoreCase("")) {
                Utils.showAlert(activity, updatedMessage);
            }

        } else if (statusCheck.equalsIgnoreCase("failed")) {

            txt_reciprt.setVisibility(View.GONE);
            ll_download_receipt.setVisibility(View.GONE);
            iv_download_receipt.setVisibility(View.GONE);
            txt_reciprt.setVisibility(View.GONE);
            txt_transaction_check.setText("This transaction has failed");
            card_view2.setBackgroundColor(getResources().getColor(R.color.green));
            txt_success.setText("Failed");
            if (!updatedMessage.equalsIgnoreCase("")) {
                Utils.showAlert(activity, updatedMessage);
            }
        } else if (statusCheck.equalsIgnoreCase("Pending")) {

            txt_reciprt.setVisibility(View.GONE);
            ll_download_receipt.setVisibility(View.VISIBLE);
            iv_download_receipt.setVisibility(View.VISIBLE);
            txt_reciprt.setVisibility(View.VISIBLE);
            iv_download_receipt.setImageDrawable(getResources().getDrawable(R.drawable.ic_refresh));
            txt_transaction_check.setText("This transaction is pending! Tap to refresh status");
            card_view2.setBackgroundColor(getResources().getColor(R.color.yellow_medium));
            card_view3.setBackgroundColor(getResources().getColor(R.color.colorAccentBlue));
            txt_success.setText("Pending");
            txt_reciprt.setText("Refresh");

            if (!updatedMessage.equalsIgnoreCase("")) {
                Utils.showAlert(activity, updatedMessage);
            }
        }

        // Only an ID other than the literal text "null" fetches details; the label stays disabled
        // until onSuccess re-enables it, so a tap cannot build a receipt before orderId and the
        // view contents arrive.
        if (!nameID.equalsIgnoreCase("null")) {

            if (Utils.checkInternetConnection(activity)) {
                txt_reciprt.setEnabled(false);
                getViewPaymentRequest();

            } else {
                Utils.showAlert(activity, "The internet seems unhealthy! check connections");
            }
        }

        // fromHtml renders the <b> tag as bold, and SPANNABLE stores the result on the view as a
        // Spannable.
        text_mgs.setText(Html.fromHtml("Your Transaction is " +
                "Successfully Completed. If you need " +
                "any further assistance, have any queries" +
                " or suggestions, Please feel free to reach out at <b>help@schoolfees.example</b>"), TextView.BufferType.SPANNABLE);
    }


    /**
     * Posts the payment id with the saved token. On success it parses the body and fills both the
     * summary card and the receipt scroll view; on failure it hides the summary scroll view.
     */
    private void getViewPaymentRequest() {

        Utils.showProgressDialog(activity);

        Map<String, String> params = new HashMap<>();
        params.put("id", nameID);

        App.getApiHelper().getRestApiService(false).getViewPaymentRequest(token, params)
                .enqueue(new RestCallback<Map>() {
                    @Override
                    public void onSuccess(final Map result, Response response) {
                        Utils.dismissProgressDialog();


                        // Parsing also sets nameTransaction and paymentGateway, which a later
                        // Refresh tap sends.
                        transactionDetails = getTransactionFullData(response);

                        if (transactionDetails != null) {

                            scrollView.setVisibility(View.VISIBLE);
                            txt_reciprt.setEnabled(true);

                            // Any failure while loading the logo, such as a null logo string, is
                            // swallowed and leaves the image views unchanged.
                            try {
                                if (!transactionDetails.getLogo().trim().equalsIgnoreCase("")) {
                                    showImage(transactionDetails.getLogo().toString());
                                } else {
                                    image_item.setImageDrawable(getResources().getDrawable(R.mipmap.nav_logo));
                                    image_item2.setImageDrawable(getResources().getDrawable(R.mipmap.nav_logo));
                                }
                            } catch (Exception e) {

                            }

                            // The entity name is split at commas: "North School, Main Road, Town"
                            // shows "North School" as the name and "Main Road" as the address, and
                            // the part after the second comma is not shown.
                            String address = transactionDetails.getName();
                            String[] addressParts = address.split(",");
                            if (addressParts.length > 1) {
                                txt_view_college_name.setText("" + addressParts[0].trim());
                                txt_view_address.setText("" + addressParts[1].trim());
                            } else {
                                txt_view_college_name.setText("" + addressParts[0].trim());
                                txt_view_address.setText("");
                            }

                            text_oder_id.setText("" + nameID);

                            text_total_amount.setText("" + transactionDetails.getTotalAmount());

                            // The date is read as year-month-day before a "T"; parseInt drops
                            // leading zeros, so a month part "04" becomes 4 and a day "09" becomes
                            // 9 before formatting.
                            String dateSplit = transactionDetails.getDate().split("T")[0];

                            String[] dateParts = dateSplit.split("-");

                            int currentYear = Integer.parseInt(dateParts[0]);
                            int currentMonth = Integer.parseInt(dateParts[1]);
                            int currentDay = Integer.parseInt(dateParts[2]);

                            // If formatMonth throws, date keeps its earlier value, which is "" on
                            // the first load.
                            try {
                                date = currentDay + " " + Utils.formatMonth(String.valueOf(currentMonth));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            text_date.setText(date+ ", " + currentYear);

                            txt_fee_amount.setText(""+transactionDetails.getTotalAmount());

                            chargesBearer = transactionDetails.getChargesBearer();

                            // Bank charges and GST appear only when the payer bears them ("1") and
                            // their string is not exactly "0"; a value such as "0.00" still shows.
                            if (chargesBearer.equalsIgnoreCase("1")){

                                if (!"0".equals(transactionDetails.getChargesAmount())) {

                                    txt_bank_charges.setVisibility(View.VISIBLE);

                                    txt_bank_charges.setText("" + transactionDetails.getChargesAmount());
                                } else {

                                    ll_bank_charges.setVisibility(View.GONE);
                                }

                                if (!"0".equals(transactionDetails.getTaxAmount())) {
                                    txt_gst.setVisibility(View.VISIBLE);
                                    txt_gst.setText("" + transactionDetails.getTaxAmount());
                                } else {
                                    ll_gst.setVisibility(View.GONE);
                                }

                            } else {
                                ll_bank_charges.setVisibility(View.GONE);
                                ll_gst.setVisibility(View.GONE);
                                ll_discount.setVisibility(View.GONE);
                            }

                            // couponAmount is an int, so any non-zero coupon shows the discount
                            // value.
                            if (transactionDetails.getCouponAmount()!=0) {
                                txt_discount.setVisibility(View.VISIBLE);

                                txt_discount.setText("" + transactionDetails.getCouponAmount());
                            } else {
                                ll_discount.setVisibility(View.GONE);
                            }

                            text_total.setText(""+transactionDetails.getPaidAmount());


                            if (!transactionDetails.getCouponCode().equalsIgnoreCase("")) {

                                liner_coupon.setVisibility(View.VISIBLE);
                                txt_coupon_code.setText("" + transactionDetails.getCouponCode());
                                txt_coupon_value.setText("Congratulations, you received ₹ " + transactionDetails.getCouponAmount()
                                        + " discount on your fee payment.");

                            }

                            // orderId becomes the receipt image's file name in takeScreenShot.
                            orderId = transactionDetails.getOrderId();

                            txt_view_invoice_no.setText("" + transactionDetails.getNameTransaction());
                            txt_view_name.setText("" + transactionDetails.getStudentName());
                            txt_view_school.setText("" + transactionDetails.getName());

                            txt_view_date.setText(date + ", " + currentYear);
                            txt_view_cash.setText("₹ " + transactionDetails.getTotalAmount());
                            // Course fee is what remains of the total after fine, transport and
                            // hostel: a total of 10000 with fine 200, transport 500 and hostel
                            // 1000 shows ₹ 8300.
                            text_course_fee.setText("₹ " + ((transactionDetails.getTotalAmount()) -
                                    (transactionDetails.getFineAmount() +
                                    transactionDetails.getTransportAmount() + transactionDetails.getHostel())));

                            // Each extra fee row is hidden on its own when its amount is zero.
                            if (transactionDetails.getTransportAmount() == 0) {
                                liner_transport.setVisibility(View.GONE);

                            }

                            if (transactionDetails.getFineAmount() == 0) {
                                liner_fine.setVisibility(View.GONE);
                            }

                            if (transactionDetails.getHostel() == 0) {
                                liner_hostel.setVisibility(View.GONE);
                            }

                            // When all three amounts are zero the divider turns INVISIBLE rather
                            // than GONE, so it keeps its space in the layout.
                            if ((transactionDetails.getTransportAmount() == 0) &
                                    (transactionDetails.getFineAmount() == 0) &
                                    (transactionDetails.getHostel() == 0)) {

                                viewLine.setVisibility(View.INVISIBLE);

                            }

                            txt_view_ad.setText("" + transactionDetails.getEnrollmentNumber());
                            text_instalment_name.setText("" + transactionDetails.getInstallmentName());
                            text_course_name.setText("" + transactionDetails.getCourseName());
                            text_transport.setText("₹ " + transactionDetails.getTransportAmount());
                            text_hotel.setText("₹ " + transactionDetails.getHostel());
                            text_fine.setText("₹ " + transactionDetails.getFineAmount());
                            text_total_v.setText("₹ " + (transactionDetails.getTotalAmount()));


                            // The receipt copy of the coupon note follows the same rule as the
                            // summary card above.
                            if (!transactionDetails.getCouponCode().equalsIgnoreCase("")) {
                                txt_coupon_code_re.setVisibility(View.VISIBLE);

                                txt_coupon_code_re.setText("Congratulations, you received ₹ " + (transactionDetails.getCouponAmount())
                                        + " discount on your fee payment.");

                            }


                        } else {
                            scrollView.setVisibility(View.GONE);

                        }
                    }

                    // A failed request dismisses the progress dialog and hides the summary; the
                    // label is left disabled.
                    @Override
                    public void onFailure(ResponseBody errorMessage) {
                        Utils.dismissProgressDialog();
                        scrollView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Loads the logo off the main thread; the task's result fills both image views.
     */
    private void showImage(String image) {
        new DownLoadImageTask().execute(image);
    }

    /**
     * Fetches one image URL on a background thread and returns null on any failure, which
     * onPostExecute then sets, clearing both logo views.
     */
    private class DownLoadImageTask extends AsyncTask<String, Void, Bitmap> {
        /*
            doInBackground(Params... params)
                Override this method to perform a computation on a background thread.
         */
        @Override
        protected Bitmap doInBackground(String... urls) {
            // Only the first URL passed to execute is used.
            String urlOfImage = urls[0];
            Bitmap logo = null;
            try {
                InputStream is = new URL(urlOfImage).openStream();
            /*
                decodeStream(InputStream is)
                    Decode an input stream into a bitmap.
             */
                logo = BitmapFactory.decodeStream(is);
                is.close();
            } catch (Exception e) { // Catch the download exception
                e.printStackTrace();
            }
            return logo;
        }

        /*
            onPostExecute(Result result)
                Runs on the UI thread after doInBackground(Params...).
         */
        @Override
        protected void onPostExecute(Bitmap result) {
            image_item.setImageBitmap(result);
            image_item2.setImageBitmap(result);
        }
    }


    /**
     * Turns the body back into JSON text through Gson and reads it with org.json. Fields are
     * copied only when present, and any exception stops parsing but still returns the partly
     * filled entity, never null.
     */
    private TransactionListHistoryFullEntity getTransactionFullData(Response response) {

        TransactionListHistoryFullEntity listItem = new TransactionListHistoryFullEntity();

        try {
            Gson gson = new Gson();
            String res = gson.toJson(response.body());
            JSONObject jsonObject = new JSONObject(res);
            // The payment sits under "data"; getString turns that nested object back into text for
            // a second parse.
            String dataVal = jsonObject.getString("data");

            JSONObject dataObj = new JSONObject(dataVal);
            if (dataObj.has("_id")) {
                listItem.setId(dataObj.getString("_id"));
            }
            // Paid, charges and tax amounts are kept as strings, while transport, hostel, fine,
            // total and coupon amounts go through getInt, which throws if a value cannot become an
            // int.
            if (dataObj.has("paidAmount")) {
                listItem.setPaidAmount(dataObj.getString("paidAmount"));
            }
            if (dataObj.has("date")) {
                listItem.setDate(dataObj.getString("date"));
            }
            // The payment name and gateway also go into the fields used by the status refresh;
            // optString gives "" when no gateway is sent.
            if (dataObj.has("name")) {
                nameTransaction = dataObj.getString("name");
                paymentGateway = dataObj.optString("paymentGateway");
                listItem.setNameTransaction(nameTransaction);
            }
            if (dataObj.has("orderId")) {
                listItem.setOrderId(dataObj.getString("orderId"));
            }
            if (dataObj.has("transportAmount")) {
                listItem.setTransportAmount(dataObj.getInt("transportAmount"));
            }
            if (dataObj.has("hostel")) {
                listItem.setHostel(dataObj.getInt("hostel"));
            }
            if (dataObj.has("fineAmount")) {
                listItem.setFineAmount(dataObj.getInt("fineAmount"));
            }
            if (dataObj.has("totalAmount")) {
                listItem.setTotalAmount(dataObj.getInt("totalAmount"));
            }
            if (dataObj.has("couponAmount")) {
                listItem.setCouponAmount(dataObj.getInt("couponAmount"));
            }

            if (dataObj.has("chargesAmount")) {
                listItem.setChargesAmount(dataObj.getString("chargesAmount"));
            }
            if (dataObj.has("taxAmount")) {
                listItem.setTaxAmount(dataObj.getString("taxAmount"));
            }
            if (dataObj.has("chargesBearer")) {
                listItem.setChargesBearer(dataObj.getString("chargesBearer"));
            }


            /*** Get Entity Object. Not Array */
            String entityValue = dataObj.getString("entity");

            JSONObject entityObj = new JSONObject(entityValue);
            if (entityObj.has("name")) {
                listItem.setName(entityObj.getString("name"));
            }
            if (entityObj.has("logo")) {
                // Spaces are stripped from the logo URL before it is downloaded.
                listItem.setLogo(entityObj.optString("logo").replace(" ",""));
            }
            //coupon
            if (entityObj.has("coupon")) {

                String coupon = entityObj.getString("coupon");

                JSONObject couponObj = new JSONObject(coupon);

                if (couponObj.has("code")) {
                    listItem.setCouponCode(couponObj.optString("code"));
                }

                if (couponObj.has("value")) {
                    listItem.setCouponValue(couponObj.getInt("value"));
                }
            }

            if (dataObj.has("studentName")) {
                listItem.setStudentName(dataObj.getString("studentName"));
            }

            if (dataObj.has("studentEnrollmentNumber")) {
                listItem.setEnrollmentNumber(dataObj.getString("studentEnrollmentNumber"));
            }

            // Course details come from an "installment" object with a nested course when one is
            // present, otherwise from the plain "installment" and "course" strings in "meta".
            String installmentDet = null;

            if (dataObj.has("installment")) {
                installmentDet = dataObj.getString("installment");
            }

            if (installmentDet != null) {

                JSONObject installObj = new JSONObject(dataObj.getString("installment"));

                listItem.setInstallmentName(installObj.getString("name"));
                JSONObject courseObj = new JSONObject(installObj.getString("course"));

                listItem.setCourseName(courseObj.getString("name"));
            } else {

                JSONObject dataObjKey = new JSONObject(dataObj.getString("meta"));
                listItem.setInstallmentName(dataObjKey.getString("installment"));
                listItem.setCourseName(dataObjKey.getString("course"));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listItem;
    }

    /**
     * A Receipt tap goes ahead only when HandlePermission's write-storage check returns true;
     * otherwise that tap does nothing further.
     */
    private void clickListeners() {


        // init() sets this label to "Receipt" or "Refresh", and a status refresh may change it, so
        // a tap reads it again. Any other label makes clicks do nothing.
        receiptLabel = txt_reciprt.getText().toString();

        txt_reciprt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                receiptLabel = txt_reciprt.getText().toString();
                // Refresh sends the transaction name and gateway that were saved while parsing the
                // details.
                if (receiptLabel.equalsIgnoreCase("Refresh")) {
                    afterPaymentSuccess(nameTransaction, paymentGateway);
                } else {
                    if (receiptLabel.equalsIgnoreCase("Receipt")) {

                        if (HandlePermission.checkPermissionWriteExternalStorage(activity)) {
                            showPDFAlertDialog();
                        }

                    }
                }
            }
        });


    }

    /**
     * Asks the server for the current status of the payment named nameTransaction through the
     * given gateway, sending the saved device details. On a reply carrying data.status it stores
     * the status and message and reruns init, which restyles the banner, shows the message and
     * fetches the details again.
     */
    private void afterPaymentSuccess(String nameTransaction, String phonepe) {
        Utils.showProgressDialog(activity);
        App.getApiHelper().getRestApiService(true).checkTxnStatus(token,
                phonepe.equalsIgnoreCase(phonepe) ?
                        JSONUtilObject.paymentHistory(nameTransaction, phonepe,mobileId,mobileTime,mobileVersion)
                        : null).
                enqueue(new RestCallback<JsonObject>() {
                    @Override
                    public void onSuccess(final JsonObject result, Response response) {
                        Utils.dismissProgressDialog();
                        try {

                            Gson gson = new Gson();
                            String res = gson.toJson(java.util.Collections.singletonMap("body", response.body()));
                            JSONObject jsonObject = new JSONObject(res);
                            // Reads the payload from the "body" key, as getViewPaymentRequest
                            // reads response.body().
                            String dataVal = jsonObject.getString("body");

                            // The body holds a "data" object whose "status" and "message" set the
                            // new state.
                            JSONObject dataObj = new JSONObject(dataVal);

                            String responseData = dataObj.getString("data");

                            JSONObject statusObj = new JSONObject(responseData);

                            if (statusObj.has("status")) {

                                // The status is stored only together with the message; if
                                // "message" is missing, getString throws and the old status stays.
                                String status = statusObj.getString("status");
                                String msg = statusObj.getString("message");
                                statusCheck = status;
                                updatedMessage = msg;
                                // Rerunning init also reloads the payment details, so the shown
                                // amounts follow the new status.
                                init();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(ResponseBody errorMessage) {
                        Utils.dismissProgressDialog();

                        // Shows the error body's "message" when present; a body that is not JSON
                        // falls back to the generic text.
                        try {
                            String err = null;

                            JSONObject jsonObject = new JSONObject(errorMessage.string());

                            if (jsonObject.has("message"))
                                err = jsonObject.getString("message");

                            Utils.showAlert(activity, err);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showAlert(activity, "Internal server error. Please try after some time.");

                        }
                    }
                });

    }

    /**
     * Saves the receipt image first, so the share and view buttons act on a file written before
     * the dialog opens; a tap on the outer layout closes the dialog.
     */
    public void showPDFAlertDialog() {

        takeScreenShot(scrollView2);

        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_show_pdf);

        final CustomTextViewMedium ctv_share = dialog.findViewById(R.id.ctv_share);
        final CustomTextViewMedium ctv_view = dialog.findViewById(R.id.ctv_view);
        RelativeLayout rl_alert_box = dialog.findViewById(R.id.rl_alert_box);

        ctv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On Q and later file is never set, so this passes "" and sharing relies on the
                // uri from takeScreenShot.
                if (file != null) {
                    String absolutePath = file.getPath();
                    singleData(absolutePath);
                } else {

                    singleData("");
                }
            }
        });

        ctv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                viewData();
            }
        });


        rl_alert_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Picks the stream to share: the MediaStore uri already saved on Q and later, or below Q a
     * FileProvider URI for the written file, whose authority has to match a provider declared with
     * that name.
     */
    private void singleData(final String absolutePath) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            shareURI();

        } else {

            uri = FileProvider.getUriForFile(getApplicationContext(),
                    "com.alvolia.provider", new File(absolutePath));

            shareURI();
        }
    }

    private void shareURI() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share Data"));

    }

    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Opens the receipt in an image viewer after a 1000 ms delay on the main thread. It uses the
     * MediaStore uri on Q and later and a fresh FileProvider URI for file below Q; the flags let
     * the viewer read the content URI.
     */
    private void viewData() {

        int splashInterval = 1000;

        new Handler().postDelayed(new Runnable() {
            public void run() {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "image/*");
                    intent.addFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri picUri = FileProvider.getUriForFile(FullTransactionListHistoryActivity.this,
                            "com.alvolia.provider", new File(file.getAbsolutePath()));
                    intent.setDataAndType(picUri, "image/*");
                    intent.addFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivity(intent);
                }
            }
        }, splashInterval);

    }

    /**
     * Sizes the bitmap from the scroll view's first child, so the whole scroll content is captured
     * and not only the visible part; the JPEG is named after orderId with ".jpg" added.
     */
    private void takeScreenShot(ScrollView v) {
        int totalHeight = v.getChildAt(0).getHeight();
        int totalWidth = v.getChildAt(0).getWidth();

        // A failure in either path is printed, and uri or file keep whatever value the last
        // completed step gave them.
        try {
            fileName = orderId + ".jpg";
            // On Q and later the image goes into a MediaStore entry in the Pictures folder, and
            // that entry's uri is kept for sharing and viewing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                ContentValues resolver = new ContentValues();
                resolver.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                resolver.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                resolver.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver);

                OutputStream fos = getContentResolver().openOutputStream(uri);

                Bitmap bitmap = getBitmapFromView(v, totalHeight, totalWidth);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();

            } else {
                // Below Q the JPEG is written to a folder in external storage, and insertImage
                // then also adds the bitmap to the device gallery.
                Bitmap bitmap = getBitmapFromView(v, totalHeight, totalWidth);

                // mkdirs creates the folder and any missing parents on first use.
                myPath = new File(Environment.getExternalStorageDirectory().toString() + "/", "Alvolia");
                if (!myPath.exists()) {
                    myPath.mkdirs();
                }

                file = new File(myPath, fileName);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                    fos.flush();
                    fos.close();

                    MediaStore.Images.Media.insertImage(getContentResolver(),
                            bitmap, "Alvolia", "screen");

                } catch (FileNotFoundException fnf) {
                    fnf.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the view's background, or white when it has none, and then the view into a new
     * ARGB_8888 bitmap. At 4 bytes a pixel, a 1080 by 5000 receipt needs about 21.6 MB, and a zero
     * width or height makes createBitmap throw.
     */
    public Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Reopens the receipt dialog when the write-storage request comes back with its first result
     * granted; a denial or an empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        if (requestCode == HandlePermission.REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                showPDFAlertDialog();

            }
        }
    }
}
