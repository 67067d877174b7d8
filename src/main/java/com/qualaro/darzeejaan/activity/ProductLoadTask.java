/*
 * Fetches a product by id in the background and hands it to the details screen. The id is the
 * first execute argument, or the activity's current product SKU when no argument is passed. Back
 * on the main thread, a parsed product is displayed; otherwise a "Product not found" dialog offers
 * a way back. In both cases productLoaded becomes true, which the screen's add-to-cart, buy-now,
 * share and wishlist handlers wait for.
 */
package com.qualaro.darzeejaan.activity;

import android.os.AsyncTask;

import com.qualaro.darzeejaan.data.ProductApi;
import com.qualaro.model.Product2;

import app.ui.dialog.AlertDialogBuilder;

import org.json.JSONObject;

/**
 * AsyncTask used to load up the product
 */
public class ProductLoadTask extends AsyncTask<String, Void, Void> {

    final KartRocketProductDetailsActivity activity;
    Product2 product;

    public ProductLoadTask(KartRocketProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(String... productIds) {
        JSONObject json = ProductApi.fetchJson("id", productIds.length > 0 ? productIds[0] : this.activity.product.getSku());
        if (json != null) {
            this.product = ProductApi.parseProduct(json);
        } else {
            this.product = null;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The recently viewed list is saved only when the screen was opened with a productId
        // extra, whether or not the fetch succeeded.
        if (this.activity.intent.getStringExtra("productId") != null) {
            this.activity.recentlyViewed.save();
        }
        if (this.product != null) {
            this.activity.displayProduct(this.product);
        } else {
            final AlertDialogBuilder dialog = new AlertDialogBuilder(this.activity);
            dialog.setTitle("Product not found");
            dialog.setMessage("Message:");
            dialog.setPositiveButton("Ok", new ProductNotFoundOkListener(this, dialog));
            dialog.show();
        }
        this.activity.productLoaded = true;
    }
}
