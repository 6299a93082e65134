/*
 * Callback through which an implementer receives a list of Syllabus models.
 */
package com.alvolia.interfaces;

import com.alvolia.models.Syllabus;

import java.util.ArrayList;

public interface ISyllabus {
    void syllabusList(ArrayList<Syllabus> syllabus);
}
