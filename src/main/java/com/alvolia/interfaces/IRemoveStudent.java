package com.alvolia.interfaces;

/**
 * Passes the student ID with its position, so both must describe one entry.
 */
public interface IRemoveStudent {
    void removeStudentAndUpdate(String studentId, int position);
}
