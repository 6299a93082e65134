/*
 * Holds eight strings that describe one payment. The constructor sets them and they are read-only
 * afterwards. Subclasses add nothing, so only the subclass type tells pending and failed entries
 * apart. Amounts and dates stay as text.
 */
package com.alvolia.models;

/**
 * One of the user's payments as the payment lists show it. name is the institute's, id the
 * payment's.
 */
public abstract class PaymentEntry {

    private String id;
    private String name;
    private String status;
    private String date;
    private String paidAmount;
    private String studentName;
    private String studentEnrollmentNumber;
    private String logo;

    /**
     * Arguments are positional strings in this order: id, name, status, date, paidAmount,
     * studentName, studentEnrollmentNumber, logo. Swapping two of them still compiles.
     */
    protected PaymentEntry(String id, String name, String status, String date, String paidAmount, String studentName, String studentEnrollmentNumber, String logo) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.date = date;
        this.paidAmount = paidAmount;
        this.studentName = studentName;
        this.studentEnrollmentNumber = studentEnrollmentNumber;
        this.logo = logo;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentEnrollmentNumber() {
        return studentEnrollmentNumber;
    }

    public String getLogo() {
        return logo;
    }
}
