/*
 * Only shows the activity_selected_course layout; it reads no extras and binds no views.
 */
package com.alvolia.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alvolia.R;

public class SelectedCourseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_course);
    }
}
