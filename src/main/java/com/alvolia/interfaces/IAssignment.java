/*
 * Callback through which an implementer receives a list of Assignment models.
 */
package com.alvolia.interfaces;

import com.alvolia.models.Assignment;

import java.util.ArrayList;

public interface IAssignment {
    void assignmentList(ArrayList<Assignment> assignments);
}
