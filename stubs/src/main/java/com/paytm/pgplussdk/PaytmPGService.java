/*
 * Stand-in for the Paytm payment SDK, which no registry serves. Billing is not rebuilt here: it
 * never takes a payment and always answers unpaid (the transaction is cancelled through the callback).
 */
package com.paytm.pgplussdk;

import android.content.Context;
import android.os.Bundle;

public class PaytmPGService {

    private PaytmOrder order;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public void initialize(PaytmOrder order, Object certificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParams,
                                        PaytmPaymentTransactionCallback callback) {
        Bundle response = new Bundle();
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("ORDERID", order == null ? null : order.params.get("ORDER_ID"));
        callback.onTransactionCancel("Payment not taken", response);
    }
}
