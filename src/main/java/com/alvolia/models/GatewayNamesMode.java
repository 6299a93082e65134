/*
 * Serializable pair of a gateway name and a payment-mode name, both set in the constructor. The
 * fields are public, so code can read or write them directly as well as through the getters and
 * setters. Both routes act on the same values.
 */
package com.alvolia.models;

import java.io.Serializable;

public class GatewayNamesMode implements Serializable {

    public GatewayNamesMode(String gateway, String paymentModeName) {
        this.gateway = gateway;
        this.paymentModeName = paymentModeName;
    }

    /**
     * Public despite having accessors; direct writes skip the setters, which would matter if the
     * setters ever gained logic.
     */
    public String gateway;
    public String paymentModeName;

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getPaymentModeName() {
        return paymentModeName;
    }

    public void setPaymentModeName(String paymentModeName) {
        this.paymentModeName = paymentModeName;
    }



}
