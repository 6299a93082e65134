/*
 * A PaymentEntry with nothing added; its eight constructor strings are passed to PaymentEntry in
 * the same order.
 */
package com.alvolia.models;

/**
 * One payment still pending.
 */
public class PendingList extends PaymentEntry {

    public PendingList(String id, String name, String status, String date, String paidAmount, String studentName, String studentEnrollmentNumber, String logo) {
        super(id, name, status, date, paidAmount, studentName, studentEnrollmentNumber, logo);
    }
}
