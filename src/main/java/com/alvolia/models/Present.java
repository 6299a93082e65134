package com.alvolia.models;

/**
 * One day of the attendance record marked present: its date and value.
 */
public class Present {

    private String date;
    private String value;

    public Present(String date, String value) {
        this.date = date;
        this.value = value;
    }

    public String getDate() {
        return date;
    }
}
