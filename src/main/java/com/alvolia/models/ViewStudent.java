/*
 * Gson fills a student's record from JSON by matching field names. Only "_id" is renamed, through
 * SerializedName. There are no setters, so the values come from parsing alone. A key missing from
 * the JSON leaves its string field and the result list null and status false. Each element of the
 * academicResult array is parsed as AcademicResult and so carries Assessment's fields.
 */
package com.alvolia.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A student's school record (api/view/student on the school host), parsed by Gson.
 */
public class ViewStudent {

    /**
     * Read through isStatus; false both when the JSON sends false and when it leaves the key out.
     */
    private boolean status;
    /**
     * The JSON key "_id" maps to id; every other field uses its own name as the key.
     */
    @SerializedName("_id")
    private String id;
    private String regNo;
    private String rollNo;
    private String course;
    private String stream;
    private String batch;
    private String section;
    private String name;
    private String dob;
    private String fatherName;
    private String motherName;
    private String gender;
    private String address;
    private String photo;
    private String studentAttendance;
    private String pickUpPoint;
    private String vehicleRoute;
    /**
     * The getter returns this list itself, so changes made by a caller alter the parsed record; it
     * is null if the JSON has no academicResult key.
     */
    private ArrayList<AcademicResult> academicResult;

    public boolean isStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getRollNo() {
        return rollNo;
    }

    public String getCourse() {
        return course;
    }

    public String getStream() {
        return stream;
    }

    public String getBatch() {
        return batch;
    }

    public String getSection() {
        return section;
    }

    public String getName() {
        return name;
    }

    public String getDob() {
        return dob;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getGender() {
        return gender;
    }

    public String getAddress() {
        return address;
    }

    public String getPhoto() {
        return photo;
    }

    public String getStudentAttendance() {
        return studentAttendance;
    }

    public String getPickUpPoint() {
        return pickUpPoint;
    }

    public String getVehicleRoute() {
        return vehicleRoute;
    }

    public ArrayList<AcademicResult> getAcademicResult() {
        return academicResult;
    }

    /**
     * One report card of the record: an Assessment as the school host sends it.
     */
    public static class AcademicResult extends Assessment {

        /**
         * Keeps this type's Java-serialized form stable under changes to the class.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Adds nothing to Assessment; both values go straight to its constructor.
         */
        public AcademicResult(String assessmentGroup, String reportCard) {
            super(assessmentGroup, reportCard);
        }
    }
}
