/*
 * Handles a spinner choice in a row that may drive dependent values. When the owner has a
 * parentOption, the chosen value's child values from findChildValues replace owner.selectedValues,
 * and the list is redrawn only if that result is non-empty. The chosen value is then reported
 * through onItemPicked. Index -1 clears selectedValues, redraws and reports nulls.
 */
package com.qualaro.darzeejaan.adapters;

import android.view.View;
import android.widget.AdapterView;

import com.qualaro.model.OptionValue2;

import java.util.ArrayList;
import java.util.List;

class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final VariantAdapter owner;
    final List items;
    final int position;

    SpinnerSelectListener(VariantAdapter owner, List items, int position){
        this.owner = owner;
        this.items = items;
        this.position=position;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if(i != -1 ) {
                OptionValue2 option = (OptionValue2) items.get(i);
                if(owner.parentOption != null) {
                    owner.selectedValues = owner.findChildValues(option);
                    // An empty result still replaces selectedValues, but no redraw is requested,
                    // so rows already drawn stay until the next refresh.
                    if(owner.selectedValues.size() > 0) {
                        owner.notifyDataSetChanged();
                    }
                }
                owner.optionChangeListener.onItemPicked(owner.options.get(position), (OptionValue2) items.get(i), position);
            }
            else
            {
                owner.selectedValues = new ArrayList<>();
                owner.notifyDataSetChanged();
                owner.optionChangeListener.onItemPicked(null,null,position);
            }
        }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Reports this row's index, so the callback can tell which row lost its selection.
        owner.optionChangeListener.onItemPicked(null, null, position);
    }
}
