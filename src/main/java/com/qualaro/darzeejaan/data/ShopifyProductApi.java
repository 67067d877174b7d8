/*
 * Queries a Shopify store through the Buy SDK. Each fetch builds a fresh BuyClient from
 * AppPreferences and keeps it in the shared static field. Results come back asynchronously through
 * ProductCallback and ShopifyProductListCallback, not through return values.
 */
package com.qualaro.darzeejaan.data;

import com.shopify.buy.dataprovider.BuyClient;
import com.shopify.buy.dataprovider.BuyClientFactory;
import com.shopify.buy.model.Collection;

import java.util.ArrayList;
import java.util.List;

import com.qualaro.model.AppPreferences;
import com.qualaro.model.OptionValue2;
import com.qualaro.model.ProductOption;
import com.qualaro.model.Product2;

public class ShopifyProductApi {

    static private BuyClient buyClient;

    /**
     * Returns at once the same Product2 handed to ProductCallback, so its fields may still be
     * empty until the callback has run.
     */
    public static Product2 fetchProduct(String productId, ResultCallback<Product2> callback)
    {
        buyClient = BuyClientFactory.getBuyClient(AppPreferences.shopifyDomain,AppPreferences.shopifyApiKey, AppPreferences.shopifyChannelId,AppPreferences.storeName);
        Product2 product = new Product2();
        buyClient.getProduct(productId, new ProductCallback(product, callback));
        return product;
    }

    public static void fetchProducts(String collectionId, Integer count, ResultCallback<List<Product2>> callback)
    {
        List<Product2> items = new ArrayList<Product2>();
        buyClient = BuyClientFactory.getBuyClient(AppPreferences.shopifyDomain,AppPreferences.shopifyApiKey, AppPreferences.shopifyChannelId,AppPreferences.storeName);
        // Exceptions thrown while starting the request are only printed, and this method then
        // never calls callback itself.
        try {
            buyClient.getProducts(count, collectionId, Collection.SortOrder.BEST_SELLING, new ShopifyProductListCallback(items, callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches labels exactly and case-sensitively; a null options list gives false.
     */
    public static boolean hasOptionValue(ProductOption productOption, String label) {
        if(productOption.getOptions() != null) {
            for (OptionValue2 optionValue : productOption.getOptions()) {
                if (optionValue.getLabel().equals(label)) {
                    return true;
                }
            }
        }
        return false;
    }
}
