package com.alvolia.interfaces;

/**
 * Called by the alert's OK, with whether the proceed-to-pay button raised the alert.
 */
public interface IAlertDialog {
    void alertDialog(boolean success, boolean isProceedToPayButtonClick);
}
