package com.alvolia.interfaces;

/**
 * Same parameters as InstallmentDetails: amount is a String, recyclerItem an int.
 */
public interface ILinearInstallment {
    void linearInstallment(String monthDate, String amount, String installmentNumber, int recyclerItem);

}
