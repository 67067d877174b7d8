package com.shopify.buy.dataprovider;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Part of the BuyClient stand-in: hands a store answer to the retrofit callback on the main
 * thread, success when there is no error.
 */
class StoreReply implements Runnable {
    final Callback callback;
    final Object result;
    final Response response;
    final RetrofitError error;

    StoreReply(Callback callback, Object result, Response response, RetrofitError error) {
        this.callback = callback;
        this.result = result;
        this.response = response;
        this.error = error;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        if (error != null) {
            callback.failure(error);
        } else {
            callback.success(result, response);
        }
    }
}
