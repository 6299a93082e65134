/*
 * Gives a text view the platform's default family in bold through defaultFromStyle, set once in
 * the two-argument constructor the layout inflater calls.
 */
package com.alvolia.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the app's bold type face.
 */
public class CustomTextViewBold extends AppCompatTextView {

    public CustomTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
