/*
 * Converts a list of Shopify products from a Retrofit call into Product2 summaries appended to a
 * caller-supplied list, then passes that list to the ResultCallback. Each summary carries title,
 * vendor, availability, first-variant prices and image sources, without options or variants.
 * failure logs and reports onFailure, turning a timeout into a null message.
 */
package com.qualaro.darzeejaan.data;

import android.util.Log;

import com.shopify.buy.model.Image;
import com.shopify.buy.model.Product;
import com.shopify.buy.model.ProductVariant;
import com.qualaro.model.Product2;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class ShopifyProductListCallback implements Callback {
    final ResultCallback listener;
    /**
     * Caller-owned list that converted products are appended to; the same list goes to onSuccess,
     * so entries already in it stay in front.
     */
    final List products;

    ShopifyProductListCallback(List products, ResultCallback listener) {
        this.products = products;
        this.listener = listener;
    }

    @Override
    public void success(Object product, Response response) {
        applyProducts((List<Product>) product, response);
    }

    public void applyProducts(List<Product> shopifyProducts, Response response) {

        // An empty response skips conversion but still reports onSuccess with the list unchanged.
        if (shopifyProducts.size() > 0) {
            for (Product product : shopifyProducts
                    ) {
                Product2 product2 = new Product2();
                product2.setInStock(true);
                product2.setName(product.getTitle());
                if (product.getImages().size() > 0) {
                    product2.setBrand(product.getImages().get(0).getSrc());
                }
                product2.setDescription(product.getVendor());
                product2.setInStock(product.isAvailable());
                product2.setThumbnailUrl(product.getBodyHtml());
                product2.setSku(product.getProductId());
                List<ProductVariant> variants = product.getVariants();
                if (variants.size() > 0) {
                    product2.setFeatured(true);
                }
                product2.setSalePrice(Float.parseFloat(variants.get(0).getPrice()));
                // List price is the first variant's compare-at price when it parses and is above
                // zero; a zero, null or unparseable value falls back to the price, e.g. compare-at
                // "0.00" with price "49.99" gives 49.99 for both.
                try {
                    if (Float.parseFloat(variants.get(0).getCompareAtPrice()) > 0) {
                        product2.setPrice(Float.parseFloat(variants.get(0).getCompareAtPrice()));
                    } else {
                        product2.setPrice(Float.parseFloat(variants.get(0).getPrice()));
                    }
                } catch (Exception e) {
                    product2.setPrice(Float.parseFloat(variants.get(0).getPrice()));
                }
                List<Image> images = product.getImages();
                List<String> keywords = new ArrayList<String>();
                for (int i = 0; i < images.size(); i++) {
                    keywords.add(images.get(i).getSrc());
                }
                product2.setKeywords(keywords);

                products.add(product2);


            }
        }
        listener.onSuccess(products);

    }

    @Override
    public void failure(RetrofitError error) {
        // A timeout reports onFailure without a message; any other error with its message.
        Log.e("Error", "Retrofit error while retreiving products");
        if (error.getMessage() != null && error.getMessage().contains("ETIMEDOUT")) {
            listener.onFailure(null);
        } else {
            listener.onFailure(error.getMessage());
        }
    }
}
