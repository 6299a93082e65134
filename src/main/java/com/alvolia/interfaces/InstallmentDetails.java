package com.alvolia.interfaces;

/**
 * The picked installment: its id, its name, its courses and its position.
 */
public interface InstallmentDetails {
    void installmentDetails(String installmentId, String installmentName, String installmentCourses, int position);
}
