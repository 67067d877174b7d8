/*
 * Holds the views of one variant form row (title, spinner, text input, date text and labels) so
 * listeners such as DatePickerClickListener can update them later.
 */
package com.qualaro.darzeejaan.adapters;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.ganfra.materialspinner.MaterialSpinner;

class FormRowHolder{
    LinearLayout container;
    TextView titleView;
    MaterialSpinner spinnerView;
    EditText inputView;
    TextView dateView;
    TextView dateLabelView;
    TextView inputTitleView;
    // The option position the row was built for.
    int position;
}
