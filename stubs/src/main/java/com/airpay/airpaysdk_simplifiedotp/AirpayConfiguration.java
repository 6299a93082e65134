/*
 * Stand-in for the Airpay payment SDK, which no registry serves. Billing is not rebuilt here: it
 * never takes a payment and always answers unpaid (see AirpayActivity).
 */
package com.airpay.airpaysdk_simplifiedotp;

import java.io.Serializable;

public class AirpayConfiguration implements Serializable {

    final String mode;

    public AirpayConfiguration(String mode, int version) {
        this.mode = mode;
    }
}
