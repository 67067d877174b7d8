/*
 * Click listener fixed to one page position. On click it reads the item at that position from the
 * adapter's current list, not from a copy taken at bind time, and hands it to the adapter's
 * productClickListener.
 */
package com.qualaro.customviewpager;

import android.view.View;

import com.qualaro.model.ProductVariant2;

// Handles click events for individual slider items
class ItemClickHandler implements View.OnClickListener {
    final SliderPagerAdapter adapter;
    final int position;

    ItemClickHandler(SliderPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ProductVariant2 product = adapter.items.get(position);
        String link = product.getMaterial();
        adapter.productClickListener.onProductClick(product);

        if (link.equals("product") || link.equals("category") || link.equals("search")) {
        } else if (!link.equals("url")) {
        }
    }
}
