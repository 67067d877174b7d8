/*
 * Opens the date step of a booking picker for a form row. It works out the earliest bookable date
 * and hour, then shows a DatePickerDialog that starts on today and blocks earlier dates. The hour,
 * minute and a new OptionValue2 go to DateSetListener for the time step.
 */
package com.qualaro.darzeejaan.adapters;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.qualaro.model.AppState;
import com.qualaro.model.CategoryNode;
import com.qualaro.model.OptionValue2;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
    final VariantAdapter owner;
    final FormRowHolder holder;
    final int position;

    DatePickerClickListener(VariantAdapter owner, FormRowHolder holder, int position){
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // With 12 slots and opening hours 10 to 21 (11 hours per day), extraslots is 12 / 11 = 1
        // and the hour moves by 12 % 11 = 1. At 15:30 the first date is tomorrow and the first
        // hour is 16. At 21:xx the hour becomes 22, which is past 21, so two days are skipped and
        // the hour becomes 22 - 21 + 10 = 11.
        Integer nbslots = 12;
        Integer fh = 10;
        Integer th = 21;
        Integer hoursPerDay = th - fh;

        if(owner.dateLabel.length()>0) {
            for (CategoryNode category : AppState.getCategories()) {
                if (owner.dateLabel.contains(category.getName().toString())) {
                    break;
                }
            }
        }
        Calendar calendar = Calendar.getInstance();
        final OptionValue2 booking = new OptionValue2();

        int dd   = calendar.get(Calendar.DATE);
        int mm   = calendar.get(Calendar.MONTH);
        int yyyy = calendar.get(Calendar.YEAR);
        int hh   = calendar.get(Calendar.HOUR_OF_DAY);
        int mn   = calendar.get(Calendar.MINUTE);

        // Days to skip before the first bookable date, and the hour offered first
        int extraslots;
        if(nbslots == 24) {
            extraslots = 1;
        }
        else {
            extraslots = nbslots / hoursPerDay;
            hh = hh + nbslots % hoursPerDay;
        }
        // Past closing hour: move one more day and carry the overflow past opening hour
        if(hh > th) {
            extraslots++;
            hh = hh - th + fh;
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(owner.context, new DateSetListener(this, hh, mn, booking), yyyy, mm, dd);
        Calendar low = Calendar.getInstance();
        DatePicker datePicker = datePickerDialog.getDatePicker();
        low.add(Calendar.DATE, extraslots);
        // low is today plus the skipped days, cut back to midnight, so the whole first bookable
        // day can be chosen.
        low.set(Calendar.HOUR_OF_DAY, low.getMinimum(Calendar.HOUR_OF_DAY));
        low.set(Calendar.MINUTE, low.getMinimum(Calendar.MINUTE));
        low.set(Calendar.SECOND, low.getMinimum(Calendar.SECOND));
        low.set(Calendar.MILLISECOND, low.getMinimum(Calendar.MILLISECOND));
        datePicker.setMinDate(low.getTimeInMillis());
        datePickerDialog.setTitle("Select Date");
        datePickerDialog.show();
    }
}
