/*
 * Callback through which an implementer receives marks as a list of Subjects.
 */
package com.alvolia.interfaces;

import com.alvolia.models.Subjects;

import java.util.ArrayList;

public interface IMarksSheet {
    void marks(ArrayList<Subjects> subjects);
}
