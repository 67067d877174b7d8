/*
 * Fetches and parses one product by id off the main thread through ProductApi, then hands the
 * resulting Product2, or null when the feed gave no JSON, to the ProductListener on the main
 * thread.
 */
package com.qualaro.darzeejaan.data;

import android.os.AsyncTask;

import org.json.JSONObject;

import com.qualaro.model.Product2;

public class ProductByIdTask extends AsyncTask<String, Void, Void> {

    private ProductListener listener;

    public ProductByIdTask(ProductListener listener) {
        this.listener = listener;
    }

    JSONObject json;
    Product2 product;

    /**
     * Only params[0], the product id, is used; with no params the background call throws.
     */
    protected Void fetchProduct(String ... args)
    {
        json = ProductApi.fetchJson("productId", args[0]);
        if (json != null) {
            product = ProductApi.parseProduct(json);
        } else {
            product = null;
        }
        return null;
    }

    @Override
    protected Void doInBackground(String... params) {
        return fetchProduct(params);
    }

    protected void deliverResult(Void res) {
        super.onPostExecute(res);
        listener.onProductLoaded(product);
    }

    @Override
    protected void onPostExecute(Void result) {
        deliverResult(result);
    }
}
