/*
 * Sets a radio button to the platform's default family at normal weight once, in the two-argument
 * constructor the layout inflater calls when building it.
 */
package com.alvolia.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A RadioButton in the app's regular type face.
 */
public class CustomRadioView extends AppCompatRadioButton {

    public CustomRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
