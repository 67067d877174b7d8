package com.qualaro.darzeejaan.data;

import com.qualaro.model.Product2;

/**
 * Passes success straight on to the wrapped callback.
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
     * Failures are dropped, so the wrapped callback is never told.
     */
    @Override
    public void onFailure(String message) {

    }
}
