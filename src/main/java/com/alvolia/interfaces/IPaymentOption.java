package com.alvolia.interfaces;

public interface IPaymentOption {
    /**
     * Six String arguments plus the int clearAll; callers must keep this order.
     */
    void paymentOption(String gateWayName, String paymentOption, int clearAll, String payAmount, String paymentName, String paymentId
            , String cId);

}
