package com.qualaro.darzeejaan.adapters;

import com.qualaro.model.OptionValue2;
import com.qualaro.model.ProductOption;

/**
 * Told when a drop-down row of the product screen picks a value; value is null when the row is
 * cleared, and position is the row's index in the product's options.
 */
public interface OptionSelectionListener {
    void onOptionSelected(ProductOption option, OptionValue2 value, int position);
}
