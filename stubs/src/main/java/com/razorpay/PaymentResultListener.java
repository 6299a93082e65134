/*
 * Stand-in for the Razorpay checkout SDK (see Checkout): how the result reaches the activity.
 */
package com.razorpay;

public interface PaymentResultListener {

    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String description);
}
