package com.alvolia.widget;

/**
 * Held by App; it carries no state yet.
 */
public class FlowOrganizer {
}
