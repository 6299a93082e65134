/*
 * Stand-in for the PhonePe payment SDK, which no registry serves. Billing is not rebuilt here: it
 * never takes a payment and always answers unpaid (the transaction screen returns RESULT_CANCELED).
 */
package com.phonepe.intent.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class PhonePe {

    private static Context context;

    private PhonePe() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void prime() {
    }

    /** The PhonePe app is never installed here. */
    public static void shouldShow(ShowPhonePeCallback callback) {
        callback.onResponse(false);
    }

    public static Intent getTransactionIntent(TransactionRequest request) throws PhonePeInitException {
        if (context == null) throw new PhonePeInitException("PhonePe.init was not called");
        return new Intent(context, TransactionActivity.class);
    }

    /** The payment screen: it closes at once as cancelled. */
    public static class TransactionActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
