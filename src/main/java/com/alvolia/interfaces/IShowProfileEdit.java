/*
 * Callback taking one boolean status that governs the profile edit button.
 */
package com.alvolia.interfaces;

public interface IShowProfileEdit {
    void showEditButton(boolean status);
}
