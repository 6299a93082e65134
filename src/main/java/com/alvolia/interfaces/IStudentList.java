/*
 * Callback receiving SelectStudent.Student entries on their own, without the outer SelectStudent.
 */
package com.alvolia.interfaces;

import com.alvolia.models.SelectStudent;

import java.util.ArrayList;

public interface IStudentList {
    void studentList(ArrayList<SelectStudent.Student> studentArrayList);
}
