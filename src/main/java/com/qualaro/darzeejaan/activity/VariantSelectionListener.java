/*
 * Writes the user's option choices back into the activity's product and redraws the option panel
 * after each change. A picked value sets or clears the selection of the option at optionId. A
 * checked option copies its selection and extra options, and for hidden options the sale price is
 * recomputed from basePrice. updateTotals picks the variant whose label encodes the chosen size
 * and colour ids. optionId, chosenSize and chosenColor are all indexes into
 * product.getProductOptions().
 */
package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.adapters.OptionChangeListener;
import com.qualaro.model.OptionValue2;
import com.qualaro.model.ProductOption;

/**
 * Handles all option selection changes in a product's option panel.
 */
class VariantSelectionListener implements OptionChangeListener {

    final KartRocketProductDetailsActivity activity;

    VariantSelectionListener(KartRocketProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemPicked(ProductOption option, OptionValue2 value, int optionId) {
        if (option != null && value != null) {
            this.activity.product.getProductOptions().get(optionId).setSelectedOption(value);
            this.activity.refreshOptionPanel();
        } else {
            this.activity.refreshOptionPanel();
            // A null option or value clears the model to an empty string and clears the selection
            // at optionId.
            this.activity.product.setModel("");
            this.activity.product.getProductOptions().get(optionId).setSelectedOption(null);
        }
    }

    @Override
    public void onItemChecked(ProductOption option, boolean isChecked, int optionId) {
        if (option != null) {
            activity.product.getProductOptions().get(optionId).setSelectedOption(option.getSelectedOption());
            // Price adjustments apply only to hidden options. Each pass sets the price from
            // basePrice again, so adjustments do not add up. For example, basePrice 500 with
            // extras 50 (sku "-") then 20 gives 450 after the first pass and ends at 520.
            for (OptionValue2 extraOption : option.getExtraOptions()) {
                if (option.isHidden()) {
                    if (isChecked) {
                        // A sku of "-" subtracts the adjustment from basePrice; any other sku adds
                        // it.
                        if (extraOption.getSku().equals("-"))
                            activity.product.setSalePrice(activity.basePrice - extraOption.getPriceAdjustment());
                        else
                            activity.product.setSalePrice(activity.basePrice + extraOption.getPriceAdjustment());
                    } else {
                        if (extraOption.getSku().equals("-"))
                            activity.product.setSalePrice(activity.basePrice);
                        else
                            activity.product.setSalePrice(activity.basePrice);
                    }
                }
            }
            activity.product.getProductOptions().get(optionId).setExtraOptions(option.getExtraOptions());
            activity.refreshOptionPanel();
        } else {
            // With a null option, the price goes back to basePrice, and both the model and the
            // extra options at optionId are cleared.
            activity.product.setModel("");
            activity.product.setSalePrice(activity.basePrice);
            activity.refreshOptionPanel();
            activity.product.getProductOptions().get(optionId).setExtraOptions(null);
        }

    }

    @Override
    public void onItemScheduled(ProductOption option, OptionValue2 choice, int optionId) {
    }

    @Override
    public void onItemDetailsChanged(ProductOption option, OptionValue2 choice, int optionId) {
    }

    /**
     * -1 means that option has no index, and nothing is marked. Ids 3 and 7 match a label
     * containing "(3x7)" or "(7x3)"; the first matching pair wins.
     */
    @Override
    public void updateTotals(int chosenSize, int chosenColor) {
        if (chosenSize == -1 || chosenColor == -1) return;
        OptionValue2 size = activity.product.getProductOptions().get(chosenSize).getSelectedOption();
        OptionValue2 color = activity.product.getProductOptions().get(chosenColor).getSelectedOption();
        // When no label matches, the matrix keeps its earlier selection and the panel is not
        // refreshed.
        for (OptionValue2 variant : activity.variantMatrix.getOptions()) {

            if (variant.getLabel().contains("(" + size.getId() + "x" + color.getId() + ")") || variant.getLabel().contains("(" + color.getId() + "x" + size.getId() + ")")){
                activity.variantMatrix.setSelectedOption(variant);
                activity.refreshOptionPanel();
                return;
            }
        }
    }

}
