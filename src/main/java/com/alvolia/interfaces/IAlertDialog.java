package com.alvolia.interfaces;

/**
 * Callback taking whether to show a dialog and whether it can be cancelled.
 */
public interface IAlertDialog {
    void alertDialog(boolean showingDialog, boolean cancelable);
}
