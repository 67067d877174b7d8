package com.qualaro.darzeejaan.activity;

import android.view.View;
import android.widget.AdapterView;

import com.qualaro.model.ProductOption;

/**
 * Drop-down of one option row on the generic product screen: hands the picked value, or null for
 * the hint row or no selection, to the screen's OptionSelectionListener with the row's index.
 */
class OptionRowSelectListener implements AdapterView.OnItemSelectedListener {

    final ProductDetailsActivity activity;
    final ProductOption option;
    /**
     * Index of this row's option in getProductOptions, the same index optionTitles uses.
     */
    final int position;

    OptionRowSelectListener(ProductDetailsActivity activity, ProductOption option, int position) {
        this.activity = activity;
        this.option = option;
        this.position = position;
    }

    /**
     * Position -1 is the spinner's hint row.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The index is read straight from getOptions(), so the drop-down labels must keep the
        // option values' order, as buildOptionRow does.
        if (i >= 0) {
            activity.optionSelectionListener.onOptionSelected(option, option.getOptions().get(i), position);
        } else {
            activity.optionSelectionListener.onOptionSelected(option, null, position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // A cleared selection is reported as null, the same as the hint row.
        activity.optionSelectionListener.onOptionSelected(option, null, position);
    }
}
