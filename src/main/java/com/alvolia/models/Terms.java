/*
 * Pairs a term's name with its assessments; the getter hands back the same list object the
 * constructor received, so a change made through either reference is seen by both.
 */
package com.alvolia.models;

import java.util.ArrayList;

/**
 * One assessment term with its assessments.
 */
public class Terms {

    private String name;
    private ArrayList<Assessments> assessmentArrayList;

    public Terms(String name, ArrayList<Assessments> assessmentArrayList) {
        this.name = name;
        this.assessmentArrayList = assessmentArrayList;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Assessments> getAssessmentArrayList() {
        return assessmentArrayList;
    }
}
