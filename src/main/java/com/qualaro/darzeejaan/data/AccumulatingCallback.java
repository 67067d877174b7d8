/*
 * Appends each batch of products delivered to it to one shared list and forwards that whole
 * growing list, so every success reports all batches received so far.
 */
package com.qualaro.darzeejaan.data;

import java.util.List;

import com.qualaro.model.Product2;

final class AccumulatingCallback implements ResultCallback<List<Product2>> {
    final List items;
    final ResultCallback callback;

    AccumulatingCallback(List items, ResultCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<Product2> data) {
        // The same list instance receives every batch, so a second onSuccess reports the first
        // batch plus the second.
        this.items.addAll(data);
        this.callback.onSuccess(this.items);
    }

    @Override
    public void onFailure(String message) {
        // Failures are passed on
        this.callback.onFailure(message);
    }
}
