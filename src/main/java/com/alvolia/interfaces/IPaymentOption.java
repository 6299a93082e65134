package com.alvolia.interfaces;

public interface IPaymentOption {
    /**
     * Six String arguments plus the int installmentAmount; callers must keep this order.
     */
    void paymentOption(String orderId, String userEmail, int installmentAmount, String courseId, String hostelId,
                       String paymentMode, String paymentGateway);

}
