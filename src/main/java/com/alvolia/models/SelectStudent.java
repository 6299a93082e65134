/*
 * Gson-mapped response holding an id and a list of students. Each Student carries an enrollment
 * number, student name, mode, pay and ERP entity ids, entity name, course and id. Both the outer
 * id and Student's id are bound to the JSON key _id; every other field uses its own name as the
 * key. Student is a static nested Serializable class, so it can be created without an outer
 * SelectStudent. IStudentList's callback relies on this, passing Student lists on their own.
 */
package com.alvolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectStudent implements Serializable {

    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * No default list is assigned, so getStudents returns null when the JSON lacks a students key.
     */
    @SerializedName("students")
    @Expose
    private ArrayList<Student> students;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<Student> getStudents() {
        return students;
    }

    public void setStudents(ArrayList<Student> students) {
        this.students = students;
    }


    /**
     * Static, so it can be built and serialized independently of any SelectStudent instance.
     */
    public static class Student implements Serializable {

        public String getEnrollmentNumber() {
            return enrollmentNumber;
        }

        public void setEnrollmentNumber(String enrollmentNumber) {
            this.enrollmentNumber = enrollmentNumber;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getOdPayEntityId() {
            return odPayEntityId;
        }

        public void setOdPayEntityId(String odPayEntityId) {
            this.odPayEntityId = odPayEntityId;
        }

        public String getEntityName() {
            return entityName;
        }

        public void setEntityName(String entityName) {
            this.entityName = entityName;
        }

        public String getCourse() {
            return course;
        }

        public void setCourse(String course) {
            this.course = course;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOdErpEntityId() {
            return odErpEntityId;
        }

        public void setOdErpEntityId(String odErpEntityId) {
            this.odErpEntityId = odErpEntityId;
        }

        /**
         * Declared after the accessors; declaration order does not affect how Gson binds fields by
         * their annotations.
         */
        @SerializedName("enrollmentNumber")
        @Expose
        private String enrollmentNumber;
        @SerializedName("studentName")
        @Expose
        private String studentName;
        @SerializedName("mode")
        @Expose
        private String mode;
        @SerializedName("odPayEntityId")
        @Expose
        private String odPayEntityId;
        @SerializedName("entityName")
        @Expose
        private String entityName;
        @SerializedName("course")
        @Expose
        private String course;
        /**
         * Serialized as _id, the same JSON key the outer id uses; the Java name id is what callers
         * see.
         */
        @SerializedName("_id")
        @Expose
        private String id;
        @SerializedName("odErpEntityId")
        @Expose
        private String odErpEntityId;

        /**
         * Sets only id and name; the other six fields stay null, so getters such as getCourse or
         * getMode return null for these instances.
         */
        public Student(String _id, String studentName) {
            this.id = _id;
            this.studentName = studentName;
        }

        /**
         * Eight Strings in the order enrollment number, name, mode, pay entity id, entity name,
         * course, id, ERP entity id; a swapped pair still compiles because all share one type.
         */
        public Student(String enrollmentNumber, String studentName, String mode,
                       String odPayEntityId, String entityName, String course,
                       String id, String odErpEntityId) {
            this.enrollmentNumber = enrollmentNumber;
            this.studentName = studentName;
            this.mode = mode;
            this.odPayEntityId = odPayEntityId;
            this.entityName = entityName;
            this.course = course;
            this.id = id;
            this.odErpEntityId = odErpEntityId;
        }
    }
}
