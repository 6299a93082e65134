/*
 * Plain mutable holder of two ints, hostelAmount and hostelMul, both set at construction and
 * changeable through setters. As primitives they can never be null, and fields never set default
 * to 0.
 */
package com.alvolia.models;

public class HostelInfoEntityPayment {
    public HostelInfoEntityPayment(int hostelAmount, int hostelMul) {
        this.hostelAmount = hostelAmount;
        this.hostelMul = hostelMul;
    }

    private int hostelAmount;
    private int hostelMul;

    public int getHostelAmount() {
        return hostelAmount;
    }

    public void setHostelAmount(int hostelAmount) {
        this.hostelAmount = hostelAmount;
    }

    public int getHostelMul() {
        return hostelMul;
    }

    public void setHostelMul(int hostelMul) {
        this.hostelMul = hostelMul;
    }
}
