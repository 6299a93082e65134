/*
 * Carries one student's fee details as plain strings, plus a boolean metaData flag. The fields are
 * package-private, so StudentResponse, which is in the same package, sets them directly. Outside
 * the package there are only getters and two setters, for name and courseName. The class is
 * Serializable, so a record can be placed in an Intent or Bundle.
 */
package com.alvolia.models;

import java.io.Serializable;

/**
 * A student's fee record from the fee lookup (api/search/student), built by StudentResponse. Amounts are numeric strings.
 */
public class StudentRequest implements Serializable {

    /**
     * Serialized records stay readable for as long as this value and the field names and types
     * stay the same.
     */
    private static final long serialVersionUID = 1L;

    String name;
    String fatherName;
    String enrollmentNumber;
    String courseId;
    String courseName;
    /**
     * Numeric text such as "5" rather than a number; convert it before doing any arithmetic.
     */
    String amountDue;
    String days;
    String value;
    String minAmt;
    String lateFine;
    String hostelId;
    String hostelName;
    String transportId;
    String transportRoute;
    String metaCourse;
    String metaHostel;
    String metaInstallment;
    String metaRemark;
    String metaTransport;
    /**
     * This field and the five after it come from the item's nested entity object, not from the
     * item itself. When entity is missing, each one holds whatever Utils.jsonText returns for
     * null.
     */
    String entityId;
    String entityName;
    String entityLogo;
    String flexibilityType;
    String studentDataType;
    String paymentGateway;
    /**
     * StudentResponse sets this to true only when the JSON value is the boolean true. The string
     * "true" or the number 1 leaves it false.
     */
    boolean metaData;

    public String getName() {
        return name;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getEnrollmentNumber() {
        return enrollmentNumber;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getAmountDue() {
        return amountDue;
    }

    public String getDays() {
        return days;
    }

    public String getValue() {
        return value;
    }

    public String getMinAmt() {
        return minAmt;
    }

    public String getLateFine() {
        return lateFine;
    }

    public String getHostelId() {
        return hostelId;
    }

    public String getHostelName() {
        return hostelName;
    }

    public String getTransportId() {
        return transportId;
    }

    public String getTransportRoute() {
        return transportRoute;
    }

    public String getMetaCourse() {
        return metaCourse;
    }

    public String getMetaHostel() {
        return metaHostel;
    }

    public String getMetaInstallment() {
        return metaInstallment;
    }

    public String getMetaRemark() {
        return metaRemark;
    }

    public String getMetaTransport() {
        return metaTransport;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getEntityLogo() {
        return entityLogo;
    }

    public String getFlexibilityType() {
        return flexibilityType;
    }

    public String getStudentDataType() {
        return studentDataType;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public boolean isMetaData() {
        return metaData;
    }

    /**
     * Only name and courseName have setters; every other field can change only through direct
     * access from inside the package.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
