/*
 * Holds one subject's result for an assessment as five strings fixed at construction and read back
 * through getters; nothing is parsed or checked, so marks and grade stay text, and any of them is
 * null if the caller passed null.
 */
package com.alvolia.models;

/**
 * One subject's marks or grade in an assessment.
 */
public class Subjects {

    /**
     * Kept with the subject so a screen can tell which assessment model the marks belong to; only
     * its getter reads it.
     */
    private String assessmentModel;
    private String name;
    private String totalMarks;
    private String grade;
    private String obtainedMarks;

    public Subjects(String assessmentModel, String name, String totalMarks, String grade, String obtainedMarks) {
        this.assessmentModel = assessmentModel;
        this.name = name;
        this.totalMarks = totalMarks;
        this.grade = grade;
        this.obtainedMarks = obtainedMarks;
    }

    public String getAssessmentModel() {
        return assessmentModel;
    }

    public String getName() {
        return name;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public String getGrade() {
        return grade;
    }

    public String getObtainedMarks() {
        return obtainedMarks;
    }
}
