/*
 * Callback through which an implementer receives a list of FailedList models.
 */
package com.alvolia.interfaces;

import com.alvolia.models.FailedList;

import java.util.ArrayList;

public interface IFailedList {
    void failedList(ArrayList<FailedList> arrayList);
}
