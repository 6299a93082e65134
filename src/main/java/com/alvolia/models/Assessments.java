/*
 * Serializable record of one assessment for a student, held as seven Strings: entity, session,
 * student ID, assessment name, assessment model, result-declared value and display name. The
 * constructor sets every field, and each field has a plain getter and setter. No value is
 * validated or parsed, so any field may be null or empty, and callers must interpret the text
 * themselves.
 */
package com.alvolia.models;

import java.io.Serializable;

public class Assessments implements Serializable {

    private String entity;
    private String session;
    private String studentID;
    private String assessmentName;
    private String assessmentModel;
    /**
     * Held as a String rather than a boolean, so callers compare its text instead of testing a
     * flag.
     */
    private String resultDeclared;
    private String displayName;

    /**
     * Arguments follow the field order; because all seven are Strings, swapping two of them still
     * compiles and silently stores values in the wrong fields.
     */
    public Assessments(String entity, String session, String studentID, String assessmentName, String assessmentModel, String resultDeclared, String displayName) {
        this.entity = entity;
        this.session = session;
        this.studentID = studentID;
        this.assessmentName = assessmentName;
        this.assessmentModel = assessmentModel;
        this.resultDeclared = resultDeclared;
        this.displayName = displayName;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getStudentID() {
        return studentID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public String getAssessmentName() {
        return assessmentName;
    }

    public void setAssessmentName(String assessmentName) {
        this.assessmentName = assessmentName;
    }

    public String getAssessmentModel() {
        return assessmentModel;
    }

    public void setAssessmentModel(String assessmentModel) {
        this.assessmentModel = assessmentModel;
    }

    public String getResultDeclared() {
        return resultDeclared;
    }

    public void setResultDeclared(String resultDeclared) {
        this.resultDeclared = resultDeclared;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
