/*
 * Stand-in for the Paynimo payment SDK, which no registry serves. Billing is not rebuilt here: it
 * never takes a payment and always answers unpaid (see PaymentModesActivity).
 */
package com.paynimo.android.payment.model;

import com.paynimo.android.payment.model.response.ResponsePayload;

import java.io.Serializable;

/** The request as set by the app; the response stays empty, as no payment is taken. */
public class Checkout implements Serializable {

    private final RequestPayload request = new RequestPayload();
    private final ResponsePayload response = new ResponsePayload();

    /**
     * Setters with empty bodies drop their argument, unlike the SDK's checkout; the request kept
     * here holds only the transaction type and subtype.
     */
    public void setMerchantIdentifier(String value) {
    }

    public void setTransactionIdentifier(String value) {
        // Copied straight into the response, so getMerchantTransactionIdentifier gives back the
        // app's own identifier without any gateway reply.
        response.merchantTransactionIdentifier = value;
    }

    public void setTransactionReference(String value) {
    }

    public void setTransactionType(String value) {
        request.transaction.type = value;
    }

    public void setTransactionSubType(String value) {
        request.transaction.subType = value;
    }

    public void setTransactionCurrency(String value) {
    }

    public void setTransactionAmount(String value) {
    }

    public void setTransactionDateTime(String value) {
    }

    public void setConsumerIdentifier(String value) {
    }

    public void setConsumerEmailID(String value) {
    }

    public void setConsumerMobileNumber(String value) {
    }

    public void setConsumerAccountNo(String value) {
    }

    public void addCartItem(String itemCode, String amount, String surcharge, String discount, String sku,
                            String description, String providerId, String commission) {
    }

    public RequestPayload getMerchantRequestPayload() {
        return request;
    }

    public ResponsePayload getMerchantResponsePayload() {
        return response;
    }

    public static class RequestPayload implements Serializable {

        final Transaction transaction = new Transaction();

        public Transaction getTransaction() {
            return transaction;
        }
    }

    public static class Transaction implements Serializable {

        String type;
        String subType;

        public String getType() {
            return type;
        }

        public String getSubType() {
            return subType;
        }
    }
}
