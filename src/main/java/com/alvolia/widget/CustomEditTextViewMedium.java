/*
 * Gives an inflated edit box the system's medium sans-serif family, chosen by family name, instead
 * of the theme's face, once, in the inflater's two-argument constructor.
 */
package com.alvolia.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A EditText in the app's medium type face.
 */
public class CustomEditTextViewMedium extends AppCompatEditText {

    public CustomEditTextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
