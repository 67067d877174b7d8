/*
 * Shows the timeline layout as a list screen; as a ListActivity, that layout needs a ListView with
 * the android list id.
 */
package com.qualaro.darzeejaan.activity;

import android.app.ListActivity;
import android.os.Bundle;

import com.qualaro.darzeejaan.R;

public class TimelineActivity extends ListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeline);
    }
}
