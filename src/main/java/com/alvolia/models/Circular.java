/*
 * A DiaryItem with no fields of its own. Its eleven constructor strings are passed to DiaryItem in
 * the same order, and the class alone marks the entry as a circular.
 */
package com.alvolia.models;

/**
 * One circular item of the school diary.
 */
public class Circular extends DiaryItem {

    public Circular(String title, String session, String notificationType, String subject, String batch, String message, String assignmentDate, String submissionDate, String course, String attachment, String second_attachment) {
        super(title, session, notificationType, subject, batch, message, assignmentDate, submissionDate, course, attachment, second_attachment);
    }
}
