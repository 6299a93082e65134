package com.alvolia.models;

/**
 * One day of the attendance record marked absent: its date and value.
 */
public class Absent {

    private String date;
    private String value;

    public Absent(String date, String value) {
        this.date = date;
        this.value = value;
    }

    public String getDate() {
        return date;
    }
}
