package com.qualaro.darzeejaan.data;

import com.qualaro.model.Product2;

/**
 * Passes success and failure straight on to the wrapped callback.
 */
final class ProductForwardCallback implements ResultCallback<Product2> {
    final ResultCallback callback;

    ProductForwardCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Product2 result) {
        callback.onSuccess(result);
    }

    /**
     * Failures are passed on to the wrapped callback.
     */
    @Override
    public void onFailure(String message) {
        callback.onFailure(message);
    }
}
