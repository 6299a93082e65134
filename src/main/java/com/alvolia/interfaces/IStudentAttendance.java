package com.alvolia.interfaces;

/**
 * The month's and the session's totals: percentage, present, absent and leave days, as Strings.
 */
public interface IStudentAttendance {
    void session(String percentage, String present, String absent, String leaves);

    void month(String percentage, String present, String absent, String leaves);
}
