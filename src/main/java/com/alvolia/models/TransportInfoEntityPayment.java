/*
 * Holds the transport part of a payment as ints: per the class comment the charge is
 * transportAmount times transportMul. For example, an amount of 500 with a mul of 3 gives 1500.
 * The fine fields travel with it. Every value comes from the constructor and can later be replaced
 * by its setter.
 */
package com.alvolia.models;

/**
 * The transport charge of a payment: amount times mul, and its late fine.
 */
public class TransportInfoEntityPayment {

    /**
     * Kept as an int per unit; the multiplication by transportMul is left to the caller.
     */
    private int transportAmount;
    private int transportMul;
    private int fineDays;
    private int fineValue;
    private int lateFine;

    public TransportInfoEntityPayment(int transportAmount, int transportMul, int fineDays, int fineValue, int lateFine) {
        this.transportAmount = transportAmount;
        this.transportMul = transportMul;
        this.fineDays = fineDays;
        this.fineValue = fineValue;
        this.lateFine = lateFine;
    }

    public int getTransportAmount() {
        return transportAmount;
    }

    public int getTransportMul() {
        return transportMul;
    }

    public void setTransportAmount(int transportAmount) {
        this.transportAmount = transportAmount;
    }

    public void setTransportMul(int transportMul) {
        this.transportMul = transportMul;
    }

    public void setFineDays(int fineDays) {
        this.fineDays = fineDays;
    }

    public void setFineValue(int fineValue) {
        this.fineValue = fineValue;
    }

    public void setLateFine(int lateFine) {
        this.lateFine = lateFine;
    }
}
