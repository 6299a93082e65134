/*
 * Callback that hands the implementer an amount, passed as a String.
 */
package com.alvolia.interfaces;

public interface IShowPayment {
    void showPayment(String amount);
}
