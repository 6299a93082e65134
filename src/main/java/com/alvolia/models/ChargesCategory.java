/*
 * Gson-mapped shape of a charges response with three levels: a top-level gateway array, each
 * Gateway holding a paymentMode array, and each PaymentMode holding a paymentModeName.
 * @SerializedName binds each field to its JSON key. @Expose marks each field for Gson setups that
 * serialize only exposed fields. Only getters and setters are defined, with no logic.
 */
package com.alvolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChargesCategory {

    /**
     * Initialised to null, so a response without a gateway key leaves getGateway returning null
     * rather than an empty list; callers should check for null before iterating.
     */
    @SerializedName("gateway")
    @Expose
    private ArrayList<Gateway> gateway = null;

    public ArrayList<Gateway> getGateway() {
        return gateway;
    }

    public void setGateway(ArrayList<Gateway> gateway) {
        this.gateway = gateway;
    }



    /**
     * A non-static inner class, so creating one directly in Java code requires an enclosing
     * ChargesCategory instance.
     */
    public class Gateway {

        /**
         * Starts null like the outer list, so a gateway without a paymentMode key yields null from
         * getPaymentMode.
         */
        @SerializedName("paymentMode")
        @Expose
        private ArrayList<PaymentMode> paymentMode= null;


        public ArrayList<PaymentMode>getPaymentMode() {
            return paymentMode;
        }

        public void setPaymentMode(ArrayList<PaymentMode> paymentMode) {
            this.paymentMode = paymentMode;
        }

        /**
         * Nested one level deeper, so creating one in code needs an enclosing Gateway instance.
         */
        public class PaymentMode {

            @SerializedName("paymentModeName")
            @Expose
            private String paymentModeName;

            public String getPaymentModeName() {
                return paymentModeName;
            }

            public void setPaymentModeName(String paymentModeName) {
                this.paymentModeName = paymentModeName;
            }



        }

    }

}
