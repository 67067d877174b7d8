package com.shopify.buy.dataprovider;

/**
 * Stand-in for the Shopify Buy SDK's BuyClientFactory (com.shopify.mobilebuysdk:buy 1.x).
 */
public final class BuyClientFactory {

    private BuyClientFactory() {
    }

    /** Returns a client for the shop at shopDomain, e.g. "127.0.0.1:8480". */
    public static BuyClient getBuyClient(String shopDomain, String apiKey, String channelId,
            String applicationName) {
        return new BuyClient(shopDomain, apiKey, channelId, applicationName);
    }
}
