package com.qualaro.darzeejaan.adapters;

import android.content.Intent;
import android.view.View;

import com.qualaro.darzeejaan.activity.ImageZoomActivity;
import com.qualaro.model.AppState;

/**
 * Opens the zoom screen for the product shown in the product screen's image pager.
 */
class ProductImageClickListener implements View.OnClickListener {

    final ProductImagePagerAdapter pagerAdapter;

    ProductImageClickListener(ProductImagePagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    /**
     * Hands the product over through AppState, then starts ImageZoomActivity.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(pagerAdapter.context, ImageZoomActivity.class);
        // Set before startActivity so the zoom screen finds this product; the intent carries no
        // extras. A later click overwrites it.
        AppState.setCurrentProduct(pagerAdapter.product);
        pagerAdapter.context.startActivity(intent);
    }
}
