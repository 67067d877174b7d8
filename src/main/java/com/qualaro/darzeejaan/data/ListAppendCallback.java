package com.qualaro.darzeejaan.data;

import com.qualaro.model.Product2;

import java.util.List;

/**
 * Adds each successful page to a shared list and passes on the whole list so far, or the failure.
 */
final class ListAppendCallback implements ResultCallback<List<Product2>> {
    final List<Product2> items;
    final ResultCallback callback;

    ListAppendCallback(List<Product2> items, ResultCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<Product2> result) {
        items.addAll(result);
        // The same list object is passed on every time.
        callback.onSuccess(items);
    }

    /**
     * Failures are passed on to the wrapped callback.
     */
    @Override
    public void onFailure(String message) {
        callback.onFailure(message);
    }
}
