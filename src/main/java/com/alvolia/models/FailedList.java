/*
 * A PaymentEntry with nothing added; its eight constructor strings are passed to PaymentEntry in
 * the same order.
 */
package com.alvolia.models;

/**
 * One failed payment.
 */
public class FailedList extends PaymentEntry {

    public FailedList(String id, String name, String status, String date, String paidAmount, String studentName, String studentEnrollmentNumber, String logo) {
        super(id, name, status, date, paidAmount, studentName, studentEnrollmentNumber, logo);
    }
}
