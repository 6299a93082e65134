/*
 * Callback taking a feedback status string and an int rating value.
 */
package com.alvolia.interfaces;

public interface ISmile {
    void feedbackSmile(String status, int rating);
}
