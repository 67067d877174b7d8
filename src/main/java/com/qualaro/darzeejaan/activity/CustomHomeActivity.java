/*
 * Shows the activity_custom_home layout, with no setup or behaviour beyond inflating it.
 */
package com.qualaro.darzeejaan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.qualaro.darzeejaan.R;

public class CustomHomeActivity extends AppCompatActivity {
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_home);
    }
}
