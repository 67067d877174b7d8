/*
 * Second step of the booking picker. Once a date is chosen, it builds a PickerView whose start and
 * minimum time are the hour and minute from DatePickerClickListener, with a TimeSetListener that
 * carries the chosen date. The view is stored in owner.pickerView for TimeSetListener's
 * isTimeAllowed check.
 */
package com.qualaro.darzeejaan.adapters;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.qualaro.darzeejaan.view.PickerView;
import com.qualaro.model.OptionValue2;

class DateSetListener implements DatePickerDialog.OnDateSetListener
{
    final DatePickerClickListener parent;
    final int hour;
    final int minute;
    final OptionValue2 item;

    DateSetListener(DatePickerClickListener parent, int hour, int minute, OptionValue2 item)
    {
        this.parent = parent;
        this.hour = hour;
        this.minute = minute;
        this.item = item;
    }
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        parent.owner.pickerView = new PickerView(parent.owner.context, new TimeSetListener(this, month, dayOfMonth, year), hour, minute, true);
        parent.owner.pickerView.setMinTime(hour, minute);
        parent.owner.pickerView.setTitle("Select time");
        parent.owner.pickerView.show();
    }
}
