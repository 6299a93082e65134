/*
 * Two payment callbacks: one takes a payable amount string, the other a boolean.
 */
package com.alvolia.interfaces;

public interface IproceedPayment {
    void proceedPayment(String payableAmount);

    void receiveNotification(boolean proceedPayment);
}
