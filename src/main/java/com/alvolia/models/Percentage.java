package com.alvolia.models;

/**
 * One day of the attendance percentage series: its date and value.
 */
public class Percentage {

    private String date;
    private String value;

    public Percentage(String date, String value) {
        this.date = date;
        this.value = value;
    }
}
