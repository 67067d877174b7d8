/*
 * Called by the option adapter when a value is picked or cleared. It writes the result into the
 * activity's product option list at the given index. On WooCommerce only the selection changes. On
 * Shopify a pick also calls refreshOptions and refreshPrice. Any other platform name leaves the
 * product unchanged.
 */
package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.adapters.OptionSelectionListener;
import com.qualaro.model.AppPreferences;
import com.qualaro.model.OptionValue2;
import com.qualaro.model.ProductOption;

/**
 * Stores the chosen value on the product option at the given position, with behaviour chosen by
 * the platform name in AppPreferences.platform.
 */
class ProductOptionSelectionListener implements OptionSelectionListener {
    final ProductDetailsActivity activity;

    ProductOptionSelectionListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(ProductOption option, OptionValue2 value, int position) {
        if (AppPreferences.platform.equals("WooCommerce")){
            // A null option or value counts as clearing: the model is set to "" and that slot's
            // selection to null.
            if (option != null && value != null) {
                // position indexes getProductOptions(), so it must be inside that list's bounds.
                activity.product.getProductOptions().get(position).setSelectedOption(value);
            } else{
                activity.product.setModel("");
                activity.product.getProductOptions().get(position).setSelectedOption(null);
            }

        }else if (AppPreferences.platform.equals("Shopify")){
            if (option != null && value != null) {
                activity.product.getProductOptions().get(position).setSelectedOption(value);
                activity.refreshOptions();
                activity.refreshPrice();
            } else{
                // refreshPrice runs here before the selection is cleared, so it still sees the
                // previous value.
                activity.refreshPrice();
                activity.product.setModel("");
                activity.product.getProductOptions().get(position).setSelectedOption(null);
            }
        }

    }
}
