/*
 * Final step of the booking picker. It writes the chosen date and time into the row's date view,
 * the owner's dateSelection and timeSelection, and the shared OptionValue2. It then reports the
 * value through onItemScheduled with the row's option and index.
 */
package com.qualaro.darzeejaan.adapters;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener
{
    final DateSetListener parent;
    final int month;
    final int day;
    final int year;

    TimeSetListener(DateSetListener parent, int month, int day, int year)
    {
        this.parent = parent;
        this.month = month;
        this.day = day;
        this.year = year;
    }


    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Fall back to the earliest offered time when the picked one is not allowed
        if(!parent.parent.owner.pickerView.isTimeAllowed(hourOfDay,minute))
        {
            hourOfDay = parent.hour;
            minute = parent.minute;
        }

        // DatePicker months start at 0, hence month + 1. Minutes are not zero-padded, so day 7,
        // month 0 and 14:05 give the label "7/1/Y 14:5 hrs", where Y is the year.
        parent.parent.holder.dateView.setText(day + "/ " + (month + 1) + "/ " + year);
        parent.parent.owner.dateSelection = day + "/" + (month + 1) + "/" + year;
        parent.parent.holder.dateView.append(" at " + hourOfDay +  ":" +  minute  + " hrs");
        parent.parent.owner.timeSelection = " " + hourOfDay +  ":" +  minute  + " hrs";
        parent.item.setLabel(parent.parent.owner.dateSelection + parent.parent.owner.timeSelection);
        parent.item.setId(parent.parent.owner.dateSelection + parent.parent.owner.timeSelection);
        parent.item.setName(parent.parent.owner.dateSelection + parent.parent.owner.timeSelection);
        parent.parent.owner.optionChangeListener.onItemScheduled(parent.parent.owner.options.get(parent.parent.position), parent.item, parent.parent.position);
    }
}
