/*
 * Relays a checkbox change in a variant form row. On every change, checked or not, the row's value
 * is added to the row's option through addExtraOption. The option is then reported to the owner's
 * listener when checked, and null is reported when unchecked, along with the row index.
 */
package com.qualaro.darzeejaan.adapters;

import android.widget.CompoundButton;

import com.qualaro.model.OptionValue2;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final VariantAdapter owner;
    final int position;
    final OptionValue2 item;

    CheckedChangeListener(VariantAdapter owner, int position, OptionValue2 item){
        this.owner = owner;
        this.position = position;
        this.item = item;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        owner.options.get(position).addExtraOption(item);
        if(compoundButton.isChecked()) {
            owner.optionChangeListener.onItemChecked(owner.options.get(position), isChecked, position);
        }
        else
        {
            owner.optionChangeListener.onItemChecked(null, isChecked, position);
        }
    }
}
