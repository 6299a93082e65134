/*
 * Callback delivering four attendance lists in one call: percentages, present, absent and leave
 * entries, each in its own ArrayList of model objects.
 */
package com.alvolia.interfaces;

import com.alvolia.models.Absent;
import com.alvolia.models.Leave;
import com.alvolia.models.Percentage;
import com.alvolia.models.Present;

import java.util.ArrayList;

public interface IPerDayAttendance {
    void perDayAttendance(ArrayList<Percentage> percentages, ArrayList<Present> presents
            , ArrayList<Absent> absents, ArrayList<Leave> leaves);
}
