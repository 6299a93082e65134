/*
 * Holds one fee head of a paid receipt as strings fixed at construction; the readable part is the
 * head, the mode of payment, the payable and paid amounts and the installment month. All amounts
 * stay text, so comparing payable with paid means parsing both first.
 */
package com.alvolia.models;

/**
 * One fee head of a paid receipt; month is the installment it pays.
 */
public class TransactionFeesDetail {

    private String id;
    private String studentName;
    private String regNo;
    private String receiptId;
    private String date;
    private String paymentMode;
    private String feeHead;
    private String payableAmount;
    private String paidAmount;
    /**
     * Per the class comment, the installment this head pays, kept as the text the caller passed.
     */
    private String month;

    public TransactionFeesDetail(String id, String studentName, String regNo, String receiptId, String date, String paymentMode, String feeHead, String payableAmount, String paidAmount, String month) {
        this.id = id;
        this.studentName = studentName;
        this.regNo = regNo;
        this.receiptId = receiptId;
        this.date = date;
        this.paymentMode = paymentMode;
        this.feeHead = feeHead;
        this.payableAmount = payableAmount;
        this.paidAmount = paidAmount;
        this.month = month;
    }

    public String getFeeHead() {
        return feeHead;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getMonth() {
        return month;
    }
}
