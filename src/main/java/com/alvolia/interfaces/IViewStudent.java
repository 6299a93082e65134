/*
 * Callback taking one boolean that reports whether the response succeeded.
 */
package com.alvolia.interfaces;

public interface IViewStudent {
    void viewStudent(boolean responseSuccess);
}
