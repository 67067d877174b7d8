/*
 * Receives the product load result. On success it stores the product on the activity, binds it and
 * hides the loader. On failure it shows a "Product not found" alert.
 */
package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.data.ResultCallback;
import com.qualaro.model.Product2;

class ProductLoadCallback implements ResultCallback<Product2> {
    final ProductDetailsActivity activity;

    ProductLoadCallback(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Product2 result) {
        activity.product = result;
        activity.bindProduct();
        activity.loader.hide();
    }

    @Override
    public void onFailure(String result) {
        final app.ui.dialog.AlertDialogBuilder alertBuilder = new app.ui.dialog.AlertDialogBuilder(activity);
        alertBuilder.setMessage("Product not found");
        alertBuilder.setTitle("Message:");
        // The builder is passed to the listener so the Ok click can dismiss this same alert before
        // going back.
        alertBuilder.setPositiveButton("Ok",new ProductLoadNotFoundOkListener(this,alertBuilder));
        alertBuilder.show();
    }
}
