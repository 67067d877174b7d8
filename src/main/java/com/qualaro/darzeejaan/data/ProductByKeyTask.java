/*
 * Loads one product through RemoteApi off the main thread and delivers the Product2, or null when
 * RemoteApi.getJson returned null, to the ProductListener on the main thread.
 */
package com.qualaro.darzeejaan.data;

import android.os.AsyncTask;

import org.json.JSONObject;

import com.qualaro.model.Product2;

public class ProductByKeyTask extends AsyncTask<String, Void, Void> {

    private ProductListener listener;

    public ProductByKeyTask(ProductListener listener) {
        this.listener = listener;
    }

    JSONObject json;
    Product2 product;

    /**
     * The key is read from params[1] and params[0] is ignored, so callers must pass at least two
     * strings.
     */
    protected Void fetchProductByKey(String ... args)
    {
        json = RemoteApi.getJson(args[1]);
        if (json != null) {
            product = RemoteApi.parseProduct(json);
        } else {
            product = null;
        }
        return null;
    }

    @Override
    protected Void doInBackground(String... params) {
        return fetchProductByKey(params);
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
