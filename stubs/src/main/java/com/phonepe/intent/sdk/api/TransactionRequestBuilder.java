/*
 * Stand-in for the PhonePe payment SDK, which no registry serves. Billing is not rebuilt here: it
 * never takes a payment and always answers unpaid (see PhonePe).
 */
package com.phonepe.intent.sdk.api;

import java.util.HashMap;

public class TransactionRequestBuilder {

    private String data;

    public TransactionRequestBuilder setData(String data) {
        this.data = data;
        return this;
    }

    public TransactionRequestBuilder setChecksum(String checksum) {
        return this;
    }

    public TransactionRequestBuilder setUrl(String url) {
        return this;
    }

    public TransactionRequestBuilder setHeaders(HashMap<String, String> headers) {
        return this;
    }

    public TransactionRequest build() {
        return new TransactionRequest(data);
    }
}
