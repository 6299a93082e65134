/*
 * Stand-in for the Paynimo payment SDK, which no registry serves. Billing is not rebuilt here: it
 * never takes a payment and always answers unpaid (see PaymentModesActivity).
 */
package com.paynimo.android.payment.model.response;

import java.io.Serializable;

public class ResponsePayload implements Serializable {

    public String merchantTransactionIdentifier;
    private final PaymentMethod paymentMethod = new PaymentMethod();

    public String getMerchantTransactionIdentifier() {
        return merchantTransactionIdentifier;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public static class PaymentMethod implements Serializable {

        private final PaymentTransaction paymentTransaction = new PaymentTransaction();

        public PaymentTransaction getPaymentTransaction() {
            return paymentTransaction;
        }
    }

    /** Status "0399" (failure): no payment is taken. */
    public static class PaymentTransaction implements Serializable {

        private final Instruction instruction = new Instruction();

        public String getStatusCode() {
            return "0399";
        }

        public String getStatusMessage() {
            return "Payment not taken";
        }

        public String getErrorMessage() {
            return "Payment not taken";
        }

        /**
         * Amount, date-time and identifier are fixed empty strings here, not the gateway's values.
         */
        public String getAmount() {
            return "";
        }

        public String getDateTime() {
            return "";
        }

        public String getIdentifier() {
            return "";
        }

        public Instruction getInstruction() {
            return instruction;
        }
    }

    public static class Instruction implements Serializable {

        public String getStatusCode() {
            return "";
        }
    }
}
