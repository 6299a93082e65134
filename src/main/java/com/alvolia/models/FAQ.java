/*
 * Holds one question, its answer and an id as strings that are fixed at construction. It is
 * Serializable, so it can be placed in an Intent or Bundle.
 */
package com.alvolia.models;

import java.io.Serializable;

/**
 * One question and answer of an event.
 */
public class FAQ implements Serializable {

    /**
     * Serialized forms stay readable for as long as this value and the field names and types stay
     * the same.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String question;
    private String answer;

    public FAQ(String id, String question, String answer) {
        this.id = id;
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
