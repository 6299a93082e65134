package com.alvolia.interfaces;

/**
 * Passes the server's message and the position of the removed student.
 */
public interface IRemoveStudent {
    void removeStudentAndUpdate(String message, int position);
}
