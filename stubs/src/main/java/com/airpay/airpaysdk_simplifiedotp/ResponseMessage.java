/*
 * Stand-in for the Airpay payment SDK, which no registry serves. Billing is not rebuilt here: it
 * never takes a payment and always answers unpaid (see AirpayActivity).
 */
package com.airpay.airpaysdk_simplifiedotp;

import java.util.ArrayList;

public interface ResponseMessage {

    void callback(ArrayList<Transaction> transactions, boolean success);
}
