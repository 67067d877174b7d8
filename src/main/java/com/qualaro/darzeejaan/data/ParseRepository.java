/*
 * Static entry points that start asynchronous loads and hand each result to a ResultCallback. Most
 * methods build a Parse query against one class, optionally filtered by group or page, and pass a
 * mapper callback that turns rows into model objects. Product loads instead branch on
 * AppPreferences.platform to Shopify, KartRocket or WooCommerce helpers. Because that branch reads
 * the platform written by ConfigCallback, checkCustomerExists should complete first so the
 * platform reflects the store row.
 */
package com.qualaro.darzeejaan.data;

import android.content.Context;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

import com.qualaro.model.AppPreferences;
import com.qualaro.model.CategoryNode;
import com.qualaro.model.Product2;
import com.qualaro.model.ProductVariant2;

/**
 * Data access backed by Parse queries and the configured store platform.
 */
public class ParseRepository {
    /**
     * Shared by both paged queries, with pages starting at 1. Page n skips (n-1)*50 rows, so page
     * 3 skips 100 rows and returns at most rows 101 to 150.
     */
    private static int pageSize = 50;

    /** Paged products of a category, from Shopify or from Parse. */
    public static void loadCategoryProducts(CategoryNode category, Integer page,
            String orderBy, ResultCallback<List<Product2>> callback) {
        // Each call gets a fresh list, so results of separate loads never mix.
        List<Product2> items = new ArrayList<>();
        if (AppPreferences.platform.equals("Shopify")) {
            ShopifyProductApi.fetchProducts(category.getName(), page,
                    new AccumulatingCallback(items, callback));
        } else {
            // Non-Shopify stores are read from the Parse Product class, where the category key
            // depends on the platform.
            queryCategoryProducts(category, orderBy, page, new ListAppendCallback(items, callback));
        }
    }

    /** Loads one product from the configured store platform. */
    public static void loadProduct(String name, String sku, ResultCallback<Product2> callback) {
        // If the platform matches none of the three names, no branch runs and the callback is
        // never invoked.
        if (AppPreferences.platform.equals("KartRocket")) {
            new ProductByIdTask(new ProductOrNotFoundCallback(callback)).execute(name, sku);
        } else if (AppPreferences.platform.equals("WooCommerce")) {
            new ProductByKeyTask(new ProductByKeyCallback(callback)).execute(name, sku);
        } else if (AppPreferences.platform.equals("Shopify")) {
            ShopifyProductApi.fetchProduct(sku, new ProductForwardCallback(callback));
        }
    }

    /** Display categories ordered by name. */
    public static void loadDisplayCategories(ResultCallback<List<CategoryNode>> callback) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("DisplayCategory");
        query.orderByAscending("name");
        // The query is capped at 500 rows, which CategoryTreeCallback then turns into category
        // nodes.
        query.setLimit(500);
        query.findInBackground(new CategoryTreeCallback(callback));
    }

    /** Promoted categories of a group. */
    public static void loadPromotedCategories(ResultCallback<List<CategoryNode>> callback, int group) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("PromotedCategory");
        query.whereEqualTo("group", group);
        query.findInBackground(new CategoryListCallback(callback));
    }

    /** Loads the store configuration from the Customer class. */
    public static void checkCustomerExists(Context context, ResultCallback<Boolean> callback) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Customer");
        // Every Customer row is fetched without a filter. ConfigCallback applies each row to
        // global preferences and reports its active flag.
        query.findInBackground(new ConfigCallback(context, callback));
    }

    /**
     * The category filter value depends on the platform: WooCommerce uses the category id,
     * KartRocket uses the name wrapped in double quotes, and other platforms use the bare name.
     * whereContains performs a substring match on categoryId.
     */
    public static void queryCategoryProducts(CategoryNode category, String orderBy,
            Integer page, ResultCallback<List<Product2>> callback) {
        String categoryName = category.getName();
        if (AppPreferences.platform.equals("WooCommerce")) {
            categoryName = category.getId();
        } else if (AppPreferences.platform.equals("KartRocket")) {
            // With quotes, a categoryId holding "T-Shirts" in quotes does not contain "Shirts" in
            // quotes, whereas the bare name Shirts would match it.
            categoryName = "\"" + category.getName() + "\"";
        }
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Product");
        query.whereContains("categoryId", categoryName);
        query.setSkip((page - 1) * pageSize);
        query.setLimit(pageSize);
        // orderBy is a column name, and rows are sorted by it in ascending order.
        query.addAscendingOrder(orderBy);
        query.findInBackground(new ProductListCallback(callback));
    }

    /** Simple lists; the group is not used in the query. */
    public static void loadSimpleList(ResultCallback<List<ProductVariant2>> callback, int group) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("SimpleList");
        query.findInBackground(new SimpleListCallback(callback));
    }

    /** Products whose search field equals the query. */
    public static void searchProducts(String query, ResultCallback<List<Product2>> callback) {
        ParseQuery<ParseObject> parseQuery = ParseQuery.getQuery("Product");
        // This matches only rows whose q equals the query exactly, whereas the paged search below
        // matches q by substring.
        parseQuery.whereEqualTo("q", query);
        parseQuery.findInBackground(new ProductSearchCallback(callback));
    }

    /** Paged products whose search field contains the query. */
    public static void searchProductsPaged(String query, String orderBy, Integer page,
            ResultCallback<List<Product2>> callback) {
        ParseQuery<ParseObject> parseQuery = ParseQuery.getQuery("Product");
        parseQuery.whereContains("q", query);
        parseQuery.setSkip((page - 1) * pageSize);
        parseQuery.setLimit(pageSize);
        parseQuery.addAscendingOrder(orderBy);
        // The paged search maps prices with getInt rather than getDouble.
        parseQuery.findInBackground(new ProductIntPriceCallback(callback));
    }

    /** Featured slider items of a group. */
    public static void loadFeaturedSlider(ResultCallback<List<ProductVariant2>> callback, int group) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("FeaturedSlider");
        query.whereEqualTo("group", group);
        query.findInBackground(new ItemListCallback(callback));
    }

    /** Smart banners of a group. */
    public static void loadSmartBanners(ResultCallback<List<ProductVariant2>> callback, int group) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("SmartBanner");
        query.whereEqualTo("group", group);
        query.findInBackground(new SmartBannerListCallback(callback));
    }

    /** Blogs of a group. */
    public static void loadBlogs(ResultCallback<List<ProductVariant2>> callback, int group) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Blog");
        query.whereEqualTo("group", group);
        query.findInBackground(new BlogListCallback(callback));
    }

    /** Category grid of a group. */
    public static void loadCategoryGrid(ResultCallback<List<ProductVariant2>> callback, int group) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("CategoryGrid");
        query.whereEqualTo("group", group);
        query.findInBackground(new UnsortedItemListCallback(callback));
    }

    /** Dynamic objects of a page. */
    public static void loadDynamicObjects(ResultCallback<List<ProductVariant2>> callback, Integer page) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("DynamicObject");
        query.whereEqualTo("page", page);
        // Here page is a column value compared for equality, not a paging offset.
        query.findInBackground(new SortedItemListCallback(callback));
    }
}
