package com.qualaro.darzeejaan.view;

import android.app.TimePickerDialog;
import android.content.Context;

/**
 * Time picker dialog that knows the earliest time of day a booking may take.
 */
public class PickerView extends TimePickerDialog {

    /**
     * Both start at 0, so until setMinTime is called every non-negative hour and minute is
     * allowed.
     */
    int minHour;
    int minMinute;

    public PickerView(Context context, OnTimeSetListener listener, int hourOfDay, int minute,
                      boolean is24HourView) {
        super(context, listener, hourOfDay, minute, is24HourView);
    }

    /**
     * Sets the earliest allowed time.
     */
    public void setMinTime(int hour, int minute) {
        minHour = hour;
        minMinute = minute;
    }

    /**
     * True when hour:minute is at or after the earliest allowed time.
     */
    public boolean isTimeAllowed(int hour, int minute) {
        // Hours decide first and minutes only break a tie: with a minimum of 9:30, 10:05 passes
        // and 9:15 fails.
        return hour > minHour || (hour == minHour && minute >= minMinute);
    }
}
