/*
 * Receives the tapped slider item from SliderClickForwarder.
 */
package com.qualaro.customviewpager;

import com.qualaro.model.ProductVariant2;

public interface ItemSelectionListener {
    void onItemSelected(ProductVariant2 item);
}
