/*
 * When a text field in a form row loses focus, wraps its text in a new OptionValue2 whose label,
 * id and name all equal that text. It reports this with the row's option and index through
 * onItemDetailsChanged; an empty field reports empty strings. Gaining focus does nothing.
 */
package com.qualaro.darzeejaan.adapters;

import android.view.View;
import android.widget.EditText;

import com.qualaro.model.OptionValue2;

class FocusChangeListener implements View.OnFocusChangeListener {
    final VariantAdapter owner;
    final int position;

    FocusChangeListener(VariantAdapter owner, int position){
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(!hasFocus)
        {
            final EditText input = (EditText) view;
            OptionValue2 value = new OptionValue2();
            value.setLabel(input.getText().toString());
            value.setId(input.getText().toString());
            value.setName(input.getText().toString());
            owner.optionChangeListener.onItemDetailsChanged(owner.options.get(position), value, position);
        }
    }
}
