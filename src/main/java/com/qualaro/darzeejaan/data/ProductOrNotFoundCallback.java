/*
 * Adapts a ProductListener result to a ResultCallback: a non-null Product2 goes to onSuccess, and
 * null becomes onFailure with the message "Product not found".
 */
package com.qualaro.darzeejaan.data;

import com.qualaro.model.Product2;

final class ProductOrNotFoundCallback implements ProductListener {
    final ResultCallback callback;

    ProductOrNotFoundCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProductLoaded(Product2 product) {
        if (product != null) {
            callback.onSuccess(product);
        } else {
            callback.onFailure("Product not found");
        }
    }
}
