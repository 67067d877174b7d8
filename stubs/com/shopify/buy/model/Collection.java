package com.shopify.buy.model;

/**
 * Stand-in for the Shopify Buy SDK's Collection (com.shopify.mobilebuysdk:buy 1.x); the app uses
 * only its sort orders.
 */
public class Collection {

    /** The orders products of a collection can be asked in. */
    public enum SortOrder {
        BEST_SELLING,
        TITLE_ASCENDING,
        TITLE_DESCENDING,
        PRICE_ASCENDING,
        PRICE_DESCENDING
    }
}
