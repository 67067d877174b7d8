package com.qualaro.darzeejaan.adapters;

import com.qualaro.model.OptionValue2;
import com.qualaro.model.ProductOption;

/**
 * Callbacks from form rows to the screen that owns them; in the shown callers, option may be null
 * (a cleared row), and position is the row's own index.
 */
public interface OptionChangeListener {
    /**
     * The item callbacks share one argument order: option, then value or state, then row index.
     */
    void onItemPicked(ProductOption option, OptionValue2 value, int position);
    void onItemChecked(ProductOption option, boolean isChecked, int position);
    void onItemScheduled(ProductOption option, OptionValue2 value, int position);
    void onItemDetailsChanged(ProductOption option, OptionValue2 value, int position);
    /**
     * Unlike the others, this gets two indexes only, with no option or value.
     */
    void updateTotals(int parentOptionIndex,int selectedOptionIndex);
}
