/*
 * Holds an installment's id, its name and its total fee as a whole number, all fixed at
 * construction.
 */
package com.alvolia.models;

/**
 * One installment of a course's fee structure.
 */
public class InstallmentEntity {

    private String _id;
    private String name;
    /**
     * Stored as an int, so the fee is in whole units and any fraction is lost before it reaches
     * here.
     */
    private int totalFee;

    public InstallmentEntity(String _id, String name, int totalFee) {
        this._id = _id;
        this.name = name;
        this.totalFee = totalFee;
    }

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public int getTotalFee() {
        return totalFee;
    }
}
