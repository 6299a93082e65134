/*
 * Stand-in for the Airpay payment SDK, which no registry serves. Billing is not rebuilt here: it
 * never takes a payment and always answers unpaid (the payment screen returns RESULT_CANCELED with no transactions).
 */
package com.airpay.airpaysdk_simplifiedotp;

import android.app.Activity;
import android.os.Bundle;

public class AirpayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new android.content.Intent());
        finish();
    }
}
