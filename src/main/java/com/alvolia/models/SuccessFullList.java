/*
 * Carries one paid payment as five strings set once in the constructor and exposed read-only;
 * paidAmount stays text, so a caller summing a list of these must parse each value first.
 */
package com.alvolia.models;

/**
 * One paid payment. name is the institute's.
 */
public class SuccessFullList {

    /**
     * Per the class comment this is the institute's name, not the student's, which is held in
     * studentName.
     */
    private String name;
    private String paidAmount;
    private String studentName;
    private String studentEnrollmentNumber;
    private String logo;

    public SuccessFullList(String name, String paidAmount, String studentName, String studentEnrollmentNumber, String logo) {
        this.name = name;
        this.paidAmount = paidAmount;
        this.studentName = studentName;
        this.studentEnrollmentNumber = studentEnrollmentNumber;
        this.logo = logo;
    }

    public String getName() {
        return name;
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
