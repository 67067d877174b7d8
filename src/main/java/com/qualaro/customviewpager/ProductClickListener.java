/*
 * Gets the item of the tapped page; SliderClickForwarder implements it.
 */
package com.qualaro.customviewpager;

import com.qualaro.model.ProductVariant2;

public interface ProductClickListener {
    void onProductClick(ProductVariant2 item);
}
