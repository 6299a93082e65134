/*
 * Stand-in for the DxLoadingButton library (com.dx.dxloadingbutton.lib), which no registry serves.
 * A plain button that shows its state in its text: "..." while loading, then a tick or a cross.
 */
package com.dx.dxloadingbutton.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class LoadingButton extends AppCompatButton {

    private CharSequence label = "";

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        label = getText();
    }

    /** The button's label; it comes back after loading ends. */
    public void setText(String text) {
        label = text;
        super.setText(text);
    }

    public void startLoading() {
        setEnabled(false);
        super.setText("...");
    }

    public void loadingSuccessful() {
        setEnabled(true);
        super.setText("\u2713 " + label);
    }

    public void loadingFailed() {
        setEnabled(true);
        super.setText("\u2717 " + label);
    }

    public void cancelLoading() {
        reset();
    }

    public void reset() {
        setEnabled(true);
        super.setText(label);
    }
}
