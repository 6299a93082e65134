/*
 * Describes one fee receipt as four strings set once and read through getters; the record's _id
 * and the receiptId are kept as separate values, and the total and payment date stay unparsed
 * text.
 */
package com.alvolia.models;

/**
 * One paid fee receipt of the school.
 */
public class TransactionList {

    private String _id;
    private String receiptId;
    private String totalPaidAmount;
    private String paymentDate;

    public TransactionList(String _id, String receiptId, String totalPaidAmount, String paymentDate) {
        this._id = _id;
        this.receiptId = receiptId;
        this.totalPaidAmount = totalPaidAmount;
        this.paymentDate = paymentDate;
    }

    public String get_id() {
        return _id;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public String getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }
}
