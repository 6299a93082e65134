/*
 * Serializable holder pairing an assessment group string with a report card string. Both are set
 * in the constructor and can be replaced through the setters. Neither is checked, so either may be
 * null.
 */
package com.alvolia.models;

import java.io.Serializable;

public class Assessment implements Serializable {

    private String assessmentGroup;
    private String reportCard;

    public Assessment(String assessmentGroup, String reportCard) {
        this.assessmentGroup = assessmentGroup;
        this.reportCard = reportCard;
    }

    public String getAssessmentGroup() {
        return assessmentGroup;
    }

    public void setAssessmentGroup(String assessmentGroup) {
        this.assessmentGroup = assessmentGroup;
    }

    public String getReportCard() {
        return reportCard;
    }

    public void setReportCard(String reportCard) {
        this.reportCard = reportCard;
    }
}
