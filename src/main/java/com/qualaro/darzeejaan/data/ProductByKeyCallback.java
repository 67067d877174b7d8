package com.qualaro.darzeejaan.data;

import com.qualaro.model.Product2;

/**
 * Does the same as ProductOrNotFoundCallback for ProductByKeyTask: a null product becomes a failure.
 */
final class ProductByKeyCallback implements ProductListener {

    /**
     * Raw ResultCallback, so onSuccess takes the product with no generic type check.
     */
    final ResultCallback callback;

    ProductByKeyCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProductLoaded(Product2 product) {
        if (product != null) {
            // Only a product that is not null reaches onSuccess.
            callback.onSuccess(product);
        } else {
            // A null product is the only way this reaches onFailure.
            callback.onFailure("Product not found");
        }
    }
}
