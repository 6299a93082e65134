/*
 * Stand-in for the Paytm payment SDK, which no registry serves. Billing is not rebuilt here: it
 * never takes a payment and always answers unpaid (see PaytmPGService).
 */
package com.paytm.pgplussdk;

import java.util.HashMap;
import java.util.Map;

public class PaytmOrder {

    final Map<String, String> params;

    public PaytmOrder(Map<String, String> params) {
        this.params = new HashMap<>(params);
    }
}
