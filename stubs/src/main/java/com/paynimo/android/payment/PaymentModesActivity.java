/*
 * Stand-in for the Paynimo payment SDK, which no registry serves. Billing is not rebuilt here: it
 * never takes a payment and always answers unpaid (the payment screen returns RESULT_CANCELED).
 */
package com.paynimo.android.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PaymentModesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }

    public static class Factory {

        public static Intent getAuthorizationIntent(Context context, boolean production) {
            return new Intent(context, PaymentModesActivity.class);
        }
    }
}
