/*
 * A mutable part of an installment's breakdown. The no-argument constructor plus setters let it be
 * filled field by field, and value and mul stay 0 until they are set.
 */
package com.alvolia.models;

/**
 * One component of an installment's breakdown: value times mul.
 */
public class InstallmentInfoEntityPayment {

    private String name;
    private int value;
    /**
     * The multiplier for value. For example, value 500 with mul 3 makes the component 1500.
     * Nothing in this class computes that product.
     */
    private int mul;
    private String type;

    public InstallmentInfoEntityPayment() {
    }

    public InstallmentInfoEntityPayment(String name, int value, int mul, String type) {
        this.name = name;
        this.value = value;
        this.mul = mul;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public int getMul() {
        return mul;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setMul(int mul) {
        this.mul = mul;
    }

    public void setType(String type) {
        this.type = type;
    }
}
