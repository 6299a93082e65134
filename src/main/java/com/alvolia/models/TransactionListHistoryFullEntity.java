/*
 * Built empty and then filled one field at a time through setters, after which the receipt screen
 * reads it back through getters. String fields start as empty strings and int amounts start at 0,
 * so a field whose setter is never called still reads as blank or zero rather than null. Amounts
 * come in two forms: transport, hostel, fine, total and coupon amounts are ints, while paidAmount,
 * chargesAmount and taxAmount are strings. Any total that mixes the two must therefore parse the
 * strings first.
 */
package com.alvolia.models;

/**
 * One payment's detail (api/view/payment) as the receipt screen shows it.
 */
public class TransactionListHistoryFullEntity {

    /**
     * The empty-string starting values let getters return non-null text before any setter runs;
     * passing null to a setter replaces that, and the getter then returns null.
     */
    private String id = "";
    private String paidAmount = "";
    private String date = "";
    private String nameTransaction = "";
    private String orderId = "";
    /**
     * The int amounts read 0 until set, so a screen cannot tell a missing amount from a real zero.
     */
    private int transportAmount;
    private int hostel;
    private int fineAmount;
    private int totalAmount;
    private int couponAmount;
    private String chargesAmount = "";
    private String taxAmount = "";
    private String chargesBearer = "";
    private String name = "";
    private String logo = "";
    private String couponCode = "";
    private int couponValue;
    private String studentName = "";
    private String enrollmentNumber = "";
    private String installmentName = "";
    private String courseName = "";

    /**
     * Getters return the stored values unchanged; no formatting or arithmetic is done here.
     */
    public String getPaidAmount() {
        return paidAmount;
    }

    public String getDate() {
        return date;
    }

    public String getNameTransaction() {
        return nameTransaction;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getTransportAmount() {
        return transportAmount;
    }

    public int getHostel() {
        return hostel;
    }

    public int getFineAmount() {
        return fineAmount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public String getChargesAmount() {
        return chargesAmount;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getChargesBearer() {
        return chargesBearer;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getEnrollmentNumber() {
        return enrollmentNumber;
    }

    public String getInstallmentName() {
        return installmentName;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * Setters overwrite without checks, so the caller decides order and format; the object keeps
     * whatever the last call passed.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNameTransaction(String nameTransaction) {
        this.nameTransaction = nameTransaction;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTransportAmount(int transportAmount) {
        this.transportAmount = transportAmount;
    }

    public void setHostel(int hostel) {
        this.hostel = hostel;
    }

    public void setFineAmount(int fineAmount) {
        this.fineAmount = fineAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setChargesAmount(String chargesAmount) {
        this.chargesAmount = chargesAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setChargesBearer(String chargesBearer) {
        this.chargesBearer = chargesBearer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponValue(int couponValue) {
        this.couponValue = couponValue;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setEnrollmentNumber(String enrollmentNumber) {
        this.enrollmentNumber = enrollmentNumber;
    }

    public void setInstallmentName(String installmentName) {
        this.installmentName = installmentName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
