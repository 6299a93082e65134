/*
 * Stand-in for the Razorpay checkout SDK. Billing is not rebuilt here: it never takes a payment and
 * always answers unpaid, through the activity's PaymentResultListener.onPaymentError.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public class Checkout {

    public static final int PAYMENT_CANCELED = 0;

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        if (activity instanceof PaymentResultListener) {
            ((PaymentResultListener) activity).onPaymentError(PAYMENT_CANCELED, "Payment not taken");
        }
    }

    public static void clearUserData(Context context) {
    }
}
