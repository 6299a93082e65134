package com.alvolia.models;

/**
 * One assignment of the school diary.
 */
public class Assignment {
}
