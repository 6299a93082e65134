package com.alvolia.interfaces;

/**
 * Same parameters as ILinearInstallment, but the method is named installmentDetails.
 */
public interface InstallmentDetails {
    void installmentDetails(String monthDate, String amount, String installmentNumber, int recyclerItem);
}
