package com.alvolia.interfaces;

/**
 * Both methods carry oid; every identifier and name is passed as a String.
 */
public interface IStudentAttendance {
    void session(String session, String sessionId, String className, String oid);

    void month(String dateId, String monthId, String oid, String studentId);
}
