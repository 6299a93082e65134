/*
 * Callback taking a doneMore string together with an int ratingMore value.
 */
package com.alvolia.interfaces;

public interface IOnDoneSmile {
    void optDoneMoreSmile(String doneMore, int ratingMore);
}
