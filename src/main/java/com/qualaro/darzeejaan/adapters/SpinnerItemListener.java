/*
 * Reports spinner choices for a form row. A selection at index i sends the row's option and
 * items[i], which must be an OptionValue2, to onItemPicked, then asks for totals with the owner's
 * parent and selected option indexes. Index -1 is ignored. When nothing is selected, it reports
 * null for both option and value, then asks for totals with -1, -1.
 */
package com.qualaro.darzeejaan.adapters;

import android.view.View;
import android.widget.AdapterView;

import com.qualaro.model.OptionValue2;

import java.util.List;

class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    final VariantAdapter owner;
    final int position;
    final List items;

    SpinnerItemListener(VariantAdapter owner, int position, List items){
        this.owner = owner;
        this.position = position;
        this.items = items;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != -1 ) {
                    owner.optionChangeListener.onItemPicked(owner.options.get(position), (OptionValue2) items.get(i), position);
                    owner.optionChangeListener.updateTotals(owner.parentOptionIndex,owner.selectedOptionIndex);
                }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        owner.optionChangeListener.onItemPicked(null,null,position);
        owner.optionChangeListener.updateTotals(-1,-1);
    }
}
