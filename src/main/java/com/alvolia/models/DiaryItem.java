/*
 * Holds the eleven strings that every diary entry carries. The constructor sets them once and
 * there are no setters, so an item never changes after it is created. Subclasses only choose the
 * kind of entry. For each row, the diary adapters read title, notificationType, assignmentDate and
 * subject.
 */
package com.alvolia.models;

/**
 * One item of the school diary, as every kind of item carries it.
 */
public abstract class DiaryItem {

    private String title;
    private String session;
    private String notificationType;
    private String subject;
    private String batch;
    private String message;
    private String assignmentDate;
    private String submissionDate;
    private String course;
    private String attachment;
    private String second_attachment;

    /**
     * Arguments are taken by position and all are strings, so swapping two still compiles; callers
     * must keep exactly this order. Null values are stored as given.
     */
    protected DiaryItem(String title, String session, String notificationType, String subject, String batch, String message, String assignmentDate, String submissionDate, String course, String attachment, String second_attachment) {
        this.title = title;
        this.session = session;
        this.notificationType = notificationType;
        this.subject = subject;
        this.batch = batch;
        this.message = message;
        this.assignmentDate = assignmentDate;
        this.submissionDate = submissionDate;
        this.course = course;
        this.attachment = attachment;
        this.second_attachment = second_attachment;
    }

    public String getTitle() {
        return title;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getSubject() {
        return subject;
    }

    public String getBatch() {
        return batch;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The diary adapters show this as the row's date. It is kept as text and never parsed.
     */
    public String getAssignmentDate() {
        return assignmentDate;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public String getCourse() {
        return course;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getSecond_attachment() {
        return second_attachment;
    }
}
