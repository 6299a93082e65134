package com.alvolia.models;

/**
 * One day of the attendance record marked leave: its date and value.
 */
public class Leave {

    private String date;
    private String value;

    public Leave(String date, String value) {
        this.date = date;
        this.value = value;
    }

    public String getDate() {
        return date;
    }
}
