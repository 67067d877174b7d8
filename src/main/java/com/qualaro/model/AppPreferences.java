package com.qualaro.model;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Process-wide static settings; the static fields live only in memory and reset when the process
 * restarts, while the display type and notification values below persist in default shared
 * preferences.
 */
public class AppPreferences {

    public static String wooCommerceAppId;
    public static String wooCommerceSecretKey;
    public static String wooCommerceBaseUrl;
    public static String shopifyDomain;

    public static String shopifyApiKey;

    public static String sessionCookie = "";
    public static String csrfToken = "";

    public static String cartId;

    public static String storeName;

    public static String lowerCaseStoreName;

    public static String storeEmail;

    public static String twitterUrl;

    public static String facebookUrl;

    public static String instagramUrl;

    public static String termsUrl;

    public static String platform;

    public static String storePhone;

    public static String email;

    public static String phone;

    public static String address;

    public static String priceFormat;

    public static String postalCode;

    public static String countryCode;

    public static String zoneCode;

    public static String kartRocketStoreKey;

    public static String kartRocketBaseUrl;
    /** App settings copied from string resources by MyApplication.loadAppConfig. */
    public static String packageName, parseAppId, parseClientKey, analyticsProvider, flurryApiKey,
            mixpanelToken, appName;
    public static Integer pageSize = 10;
    public static Integer freeShippingThreshold = 9999;
    public static Integer flatShippingRate = 0;
    public static Integer cartItemCount = 0;
    /**
     * Relative paths appended to a base URL elsewhere; the feed path ends with "key=", so the key
     * value must be concatenated directly after it.
     */
    public static String productFeedPath = "/index.php?route=feed/web_api/product&key=";
    public static String checkoutPath = "/index.php?route=checkout/checkout&mapp=1";
    public static String addToCartPath = "/index.php?route=checkout/cart/addMultiple";
    public static String emptyCartPath = "/index.php?route=checkout/cart&empty=1";
    /**
     * These two paths have no leading slash, unlike the ones above, so the joining code must add
     * the separator itself.
     */
    public static String ordersPath = "wc-api/v3/orders";
    public static String productPathFormat = "wc-api/v3/products/%s";
    public static String shopifyChannelId = "";
    /**
     * Method to store Display type of products selected by the user
     */
    public static void setDisplayType(Context context, int displayType)
    {
        // commit writes synchronously and blocks the calling thread until the value is on disk.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("DisplayType", displayType).commit();
    }

    /**
     * Method to get Display type of products selected by the user
     */
    public static int getDisplayType(Context context)
    {
        // Returns 1 when nothing has been stored yet.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("DisplayType", 1);
    }

    /**
     * Method to store number of notifications count of the user
     */
    public static void setNotifCount(Context context, int notifCount)
    {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("notifCount", notifCount).commit();
    }

    /**
     * Method to get number of notifications count of the user
     */
    public static int getNotifCount(Context context)
    {
        // Returns 0 when no count has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("notifCount", 0);
    }

    /**
     * Method to store the notification status of the user
     */
    public static void setNotifStatus(Context context, int notifStatus)
    {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("notifStatus", notifStatus).commit();
    }

    /**
     * Method to get the notification status of the user
     */
    public static int getNotifStatus(Context context)
    {
        // Defaults to 1 when no status has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("notifStatus", 1);
    }
}
