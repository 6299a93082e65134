/*
 * A DiaryItem with one extra link string. Its constructor takes redirectUrl between attachment and
 * second_attachment, so its argument order differs from the other diary kinds by one place.
 */
package com.alvolia.models;

/**
 * One e-learning item of the school diary, with its link.
 */
public class ELearning extends DiaryItem {

    private String redirectUrl;

    public ELearning(String title, String session, String notificationType, String subject, String batch, String message, String assignmentDate, String submissionDate, String course, String attachment, String redirectUrl, String second_attachment) {
        super(title, session, notificationType, subject, batch, message, assignmentDate, submissionDate, course, attachment, second_attachment);
        this.redirectUrl = redirectUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
