/*
 * Shows the merchant checkout layout and adds no other behaviour to AppCompatActivity.
 */
package com.alvolia.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alvolia.R;

public class CheckoutActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_activity_checkout);
    }
}
