/*
 * Stand-in for the PhonePe payment SDK, which no registry serves. Billing is not rebuilt here: it
 * never takes a payment and always answers unpaid (see PhonePe).
 */
package com.phonepe.intent.sdk.api;

public interface ShowPhonePeCallback {

    void onResponse(boolean isInstalled);
}
