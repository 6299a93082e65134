/*
 * Stand-in for the DxLoadingButton library (com.dx.dxloadingbutton.lib), which no registry serves.
 * A plain button that shows its state in its text: "..." while loading, then a tick or a cross.
 * It is disabled while loading.
 */
package com.dx.dxloadingbutton.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class LoadingButton extends AppCompatButton {

    private CharSequence label = "";
    private boolean loading;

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
        loading = true;
        setEnabled(false);
        super.setText("...");
    }

    /** Ends loading with a tick; a button that is not loading stays as it is. */
    public void loadingSuccessful() {
        if (!loading) return;
        loading = false;
        setEnabled(true);
        super.setText("\u2713 " + label);
    }

    /** Ends loading with a cross; a button that is not loading stays as it is. */
    public void loadingFailed() {
        if (!loading) return;
        loading = false;
        setEnabled(true);
        super.setText("\u2717 " + label);
    }

    public void cancelLoading() {
        reset();
    }

    public void reset() {
        loading = false;
        setEnabled(true);
        super.setText(label);
    }
}
