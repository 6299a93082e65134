/*
 * Callback that hands the implementer a text for a dialog button.
 */
package com.alvolia.interfaces;

public interface ISetButtonText {
    void dialogButtonText(String text);
}
