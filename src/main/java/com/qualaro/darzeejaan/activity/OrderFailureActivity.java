package com.qualaro.darzeejaan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.qualaro.darzeejaan.R;

/**
 * Tells the user the order could not be completed; the button leads back home.
 */
public class OrderFailureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_failure);
        // The home button is the only control wired here; back keeps its default behaviour.
        findViewById(R.id.home_button).setOnClickListener(new OrderFailureHomeClickListener(this));
    }
}
