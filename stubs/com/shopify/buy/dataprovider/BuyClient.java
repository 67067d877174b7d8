package com.shopify.buy.dataprovider;

import android.os.Handler;
import android.os.Looper;

import com.shopify.buy.model.Collection;
import com.shopify.buy.model.Product;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import retrofit.Callback;

/**
 * Stand-in for the Shopify Buy SDK's BuyClient: reads products from the store stand-in over plain
 * HTTP (GET http://shopDomain/products?collection=..&page=.. and
 * GET http://shopDomain/products/id) on a background thread, and calls the retrofit
 * callback on the main thread. The store answers in one order, so the sort order is not sent;
 * the API key, channel and application name are kept but not sent.
 */
public class BuyClient {
    final String shopDomain;
    final String apiKey;
    final String channelId;
    final String applicationName;
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    BuyClient(String shopDomain, String apiKey, String channelId, String applicationName) {
        this.shopDomain = shopDomain;
        this.apiKey = apiKey;
        this.channelId = channelId;
        this.applicationName = applicationName;
    }

    /** Reads one product. */
    public void getProduct(String productId, Callback<Product> callback) {
        start(new StoreRequest(url("/products/" + encode(productId)), false, callback,
                mainHandler));
    }

    /** Reads one page (from 1) of a collection's products. */
    public void getProducts(int page, String collectionId, Collection.SortOrder sortOrder,
            Callback<List<Product>> callback) {
        start(new StoreRequest(url("/products?collection=" + encode(collectionId)
                + "&page=" + page), true, callback, mainHandler));
    }

    String url(String path) {
        return "http://" + shopDomain + path;
    }

    static String encode(String text) {
        try {
            return URLEncoder.encode(String.valueOf(text), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static void start(StoreRequest request) {
        new Thread(request, "BuyClient").start();
    }
}
