/*
 * Sends each tracked user action to the analytics back ends, chosen by
 * AppPreferences.analyticsProvider, which MyApplication.loadAppConfig fills from a string
 * resource. For Flurry, a method logs a map of string properties. For Google Analytics, it sends
 * an event through the application's shared tracker. For Mixpanel, it sends a JSON object that
 * also carries the app name. The first three methods reach Mixpanel only when the provider is
 * "Mixpanel"; every later method sends to Mixpanel on every call, in addition to Flurry or Google
 * Analytics. All of them depend on MyApplication.onCreate having run, since getInstance and the
 * AppPreferences values are set there.
 */
package com.qualaro.darzeejaan.utils;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.qualaro.model.AppPreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {

    /**
     * Reassigned from MyApplication right before every Google Analytics send, so it only holds the
     * most recently fetched tracker; no method reads it before assigning it.
     */
    private static Tracker gaTracker;
    /**
     * Assigned only by the first three methods; the later methods call getMixpanel directly and
     * leave this field untouched.
     */
    private  static MixpanelAPI mixpanelApi;

   /**
    * The provider checks are exact, case-sensitive string matches, so a value matching none of the
    * three sends nothing here. In the Google Analytics branch, the product name becomes the action
    * and the type the label, so the product ID is not sent there.
    */
   public static void trackFeaturedProductClick(String type,String productName,String productId)
    {
        // The map is read only by the Flurry branch; passing true to logEvent records the event as
        // timed.
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("Type",type);
        articleParams.put("Name",productName);
        articleParams.put("Product ID",productId);
        if(AppPreferences.analyticsProvider.equals("FlurryAnalytics")) {
            FlurryAgent.logEvent("Featured Product Click", articleParams, true);
        }
        else if(AppPreferences.analyticsProvider.equals("GoogleAnalytics")){

            gaTracker = MyApplication.getInstance().getAnalyticsTracker();
            // Build and send an Event.
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Featured Product Click").setAction(productName).setLabel(type).build());


        }else if (AppPreferences.analyticsProvider.equals("Mixpanel"))
        {
            mixpanelApi = MyApplication.getInstance().getMixpanel();
            // A JSONException from put is only printed, and track still runs with whatever
            // properties were added before the failure.
            JSONObject mixPanelProperties = new JSONObject();
            try {
                mixPanelProperties.put("Type",type);
                mixPanelProperties.put("Name",productName);
                mixPanelProperties.put("Product ID",productId);
                mixPanelProperties.put("App Name",AppPreferences.appName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mixpanelApi.track("Featured Product Click",mixPanelProperties);

        }
    }	

	/**
	 * Same routing as trackFeaturedProductClick: one back end per call. The Google Analytics event
	 * carries only the product name as its action, with no label.
	 */
	public static void trackSearchResultsClick(String productName,String productId)
    {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("Name",productName);
        articleParams.put("Product ID",productId);
        if(AppPreferences.analyticsProvider.equals("FlurryAnalytics")) {
            FlurryAgent.logEvent("Search Results Click", articleParams, true);
        }
        else if(AppPreferences.analyticsProvider.equals("GoogleAnalytics")){

            gaTracker = MyApplication.getInstance().getAnalyticsTracker();
            // Build and send an Event.
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Search Results Click").setAction(productName).build());

        }
        else if (AppPreferences.analyticsProvider.equals("Mixpanel"))
        {
            mixpanelApi = MyApplication.getInstance().getMixpanel();
            JSONObject mixPanelProperties = new JSONObject();
            try {
                mixPanelProperties.put("Name",productName);
                mixPanelProperties.put("Product ID",productId);
                mixPanelProperties.put("App Name",AppPreferences.appName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mixpanelApi.track("Search Results Click",mixPanelProperties);

        }
	}	

	/**
	 * The source reaches Flurry and Mixpanel, but the Google Analytics event gets only the product
	 * name as its action.
	 */
	public static void trackProductViewed(String productName,String productId,String source)
    {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("Name",productName);
        articleParams.put("Source",source);
        articleParams.put("Product ID",productId);
        if(AppPreferences.analyticsProvider.equals("FlurryAnalytics")){
            FlurryAgent.logEvent("Product Viewed", articleParams, true);
        }
        else if(AppPreferences.analyticsProvider.equals("GoogleAnalytics")){
            gaTracker = MyApplication.getInstance().getAnalyticsTracker();
            // Build and send an Event.
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Product Viewed").setAction(productName).build());
        }
        else if (AppPreferences.analyticsProvider.equals("Mixpanel"))
        {
            mixpanelApi = MyApplication.getInstance().getMixpanel();
            JSONObject mixPanelProperties = new JSONObject();
            try {
                mixPanelProperties.put("Name",productName);
                mixPanelProperties.put("Source",source);
                mixPanelProperties.put("Product ID",productId);
                mixPanelProperties.put("App Name",AppPreferences.appName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mixpanelApi.track("Product Viewed",mixPanelProperties);

        }
	}

	/**
	 * From this method on, the Mixpanel send sits after the provider chain instead of inside it.
	 * Example: with the provider set to "GoogleAnalytics", one call sends a Google Analytics event
	 * and then a Mixpanel event.
	 */
	public static void trackProductSearchClick(String searchLabel)
    {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("Name",searchLabel);
        if(AppPreferences.analyticsProvider.equals("FlurryAnalytics")) {
            FlurryAgent.logEvent("Product Search Click", articleParams, true);
        }
        else if(AppPreferences.analyticsProvider.equals("GoogleAnalytics")){

            gaTracker = MyApplication.getInstance().getAnalyticsTracker();
            // Build and send an Event.
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Product Search Click").setAction(searchLabel).build());

        }
        // Built and sent on every call, whichever provider is configured.
        JSONObject mixPanelProperties = new JSONObject();
        try {
            mixPanelProperties.put("Name",searchLabel);
            mixPanelProperties.put("App Name",AppPreferences.appName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Fetches the Mixpanel instance from the application at send time instead of storing it in
        // mixpanelApi.
        MyApplication.getInstance().getMixpanel().track("Product Search Click",mixPanelProperties);
	}

    /**
     * The destination is recorded as Type and the link as Value for Flurry and Mixpanel. Google
     * Analytics gets the slider name as action and the destination as label, so the link is not
     * sent there.
     */
    public static void trackSliderClick(String destination, String slider,String link)
    {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("Type",destination);
        articleParams.put("Name",slider);
        articleParams.put("Value",link);
        if(AppPreferences.analyticsProvider.equals("FlurryAnalytics")) {
            FlurryAgent.logEvent("Slider Click", articleParams, true);
        }
        else if(AppPreferences.analyticsProvider.equals("GoogleAnalytics")){

            gaTracker = MyApplication.getInstance().getAnalyticsTracker();
            // Build and send an Event.
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Slider Click").setAction(slider).setLabel(destination).build());

        }

        JSONObject mixPanelProperties = new JSONObject();
        try {
            mixPanelProperties.put("Type",destination);
            mixPanelProperties.put("Name",slider);
            mixPanelProperties.put("Value",link);
            mixPanelProperties.put("App Name",AppPreferences.appName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyApplication.getInstance().getMixpanel().track("Slider Click",mixPanelProperties);
    }

    /**
     * Same shape as trackSliderClick, under the event name "Banner Click": the link reaches Flurry
     * and Mixpanel only.
     */
    public static void trackBannerClick(String destination, String name,String link)
    {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("Type",destination);
        articleParams.put("Name",name);
        articleParams.put("Value",link);
        if(AppPreferences.analyticsProvider.equals("FlurryAnalytics")) {
            FlurryAgent.logEvent("Banner Click", articleParams, true);
        }
        else if(AppPreferences.analyticsProvider.equals("GoogleAnalytics")){

            gaTracker = MyApplication.getInstance().getAnalyticsTracker();
            // Build and send an Event.
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Banner Click").setAction(name).setLabel(destination).build());

        }

        JSONObject mixPanelProperties = new JSONObject();
        try {
            mixPanelProperties.put("Type",destination);
            mixPanelProperties.put("Name",name);
            mixPanelProperties.put("Value",link);
            mixPanelProperties.put("App Name",AppPreferences.appName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyApplication.getInstance().getMixpanel().track("Banner Click",mixPanelProperties);

    }

    /**
     * Same shape as trackSliderClick, under the event name "Grid Click"; Google Analytics receives
     * the name and destination but not the link.
     */
    public static void trackGridClick(String destination, String name,String link)
    {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("Type",destination);
        articleParams.put("Name",name);
        articleParams.put("Value",link);
        if(AppPreferences.analyticsProvider.equals("FlurryAnalytics")) {
            FlurryAgent.logEvent("Grid Click", articleParams, true);
        }
        else if(AppPreferences.analyticsProvider.equals("GoogleAnalytics")){

            gaTracker = MyApplication.getInstance().getAnalyticsTracker();
            // Build and send an Event.
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Grid Click").setAction(name).setLabel(destination).build());

        }
        JSONObject mixPanelProperties = new JSONObject();
        try {
            mixPanelProperties.put("Type",destination);
            mixPanelProperties.put("Name",name);
            mixPanelProperties.put("Value",link);
            mixPanelProperties.put("App Name",AppPreferences.appName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyApplication.getInstance().getMixpanel().track("Grid Click",mixPanelProperties);
    }

    /**
     * The category ID goes to Flurry and Mixpanel; the Google Analytics event carries only the
     * category name as its action.
     */
    public static void trackCategoryClick(String categoryName,String categoryID)
    {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("Name",categoryName);
        articleParams.put("Category ID",categoryID);
        if(AppPreferences.analyticsProvider.equals("FlurryAnalytics")) {
            FlurryAgent.logEvent("Category Click", articleParams, true);
        }
        else if(AppPreferences.analyticsProvider.equals("GoogleAnalytics")){

            gaTracker = MyApplication.getInstance().getAnalyticsTracker();
            // Build and send an Event.
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Category Click").setAction(categoryName).build());

        }

        JSONObject mixPanelProperties = new JSONObject();
        try {
            mixPanelProperties.put("Name",categoryName);
            mixPanelProperties.put("Category ID",categoryID);
            mixPanelProperties.put("App Name",AppPreferences.appName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyApplication.getInstance().getMixpanel().track("Category Click",mixPanelProperties);
    }

    /**
     * Only the product name is recorded, plus the app name for Mixpanel, so repeated adds of one
     * product look identical in every back end.
     */
    public static void trackAddedToWishlist(String productName)
    {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("Name",productName);
        if(AppPreferences.analyticsProvider.equals("FlurryAnalytics")){
            FlurryAgent.logEvent("Added To Wishlist", articleParams, true);
        }
        else if(AppPreferences.analyticsProvider.equals("GoogleAnalytics")){

            gaTracker = MyApplication.getInstance().getAnalyticsTracker();
            // Build and send an Event.
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Added To Wishlist").setAction(productName).build());

        }

        JSONObject mixPanelProperties = new JSONObject();
        try {
            mixPanelProperties.put("Name",productName);
            mixPanelProperties.put("App Name",AppPreferences.appName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyApplication.getInstance().getMixpanel().track("Added To Wishlist",mixPanelProperties);
    }

    /**
     * Sends the same single-property payload as trackAddedToWishlist under the event name "Removed
     * From Wishlist".
     */
    public static void trackRemovedFromWishlist(String productName)
    {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("Name",productName);
        if(AppPreferences.analyticsProvider.equals("FlurryAnalytics")) {
            FlurryAgent.logEvent("Removed From Wishlist", articleParams, true);
        }
        else if(AppPreferences.analyticsProvider.equals("GoogleAnalytics")){
            gaTracker = MyApplication.getInstance().getAnalyticsTracker();
            // Build and send an Event.
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Removed From Wishlist").setAction(productName).build());

        }

        JSONObject mixPanelProperties = new JSONObject();
        try {
            mixPanelProperties.put("Name",productName);
            mixPanelProperties.put("App Name",AppPreferences.appName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyApplication.getInstance().getMixpanel().track("Removed From Wishlist",mixPanelProperties);
    }

    /**
     * Sends the product name only; quantity and price are not part of this event in any back end.
     */
    public static void trackAddedToCart(String productName)
    {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("Name",productName);
        if(AppPreferences.analyticsProvider.equals("FlurryAnalytics")) {
            FlurryAgent.logEvent("Added To Cart", articleParams, true);
        }
        else if(AppPreferences.analyticsProvider.equals("GoogleAnalytics")){

            gaTracker = MyApplication.getInstance().getAnalyticsTracker();
            // Build and send an Event.
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Added To Cart").setAction(productName).build());

        }

        JSONObject mixPanelProperties = new JSONObject();
        try {
            mixPanelProperties.put("Name",productName);
            mixPanelProperties.put("App Name",AppPreferences.appName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyApplication.getInstance().getMixpanel().track("Added To Cart",mixPanelProperties);
    }

    /**
     * The total price arrives as a string and is passed on unchanged to Flurry and Mixpanel;
     * Google Analytics gets only the name as its action.
     */
    public static void trackCheckoutClick(String totalPrice, String name)
    {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("Name",name);
        articleParams.put("Total Price",totalPrice);
        if(AppPreferences.analyticsProvider.equals("FlurryAnalytics")) {
            FlurryAgent.logEvent("Checkout Click",articleParams, true);
        }
        else if(AppPreferences.analyticsProvider.equals("GoogleAnalytics")){

            gaTracker = MyApplication.getInstance().getAnalyticsTracker();
            // Build and send an Event.
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Checkout Click").setAction(name).build());


        }

        JSONObject mixPanelProperties = new JSONObject();
        try {
            mixPanelProperties.put("Name",name);
            mixPanelProperties.put("Total Price",totalPrice);
            mixPanelProperties.put("App Name",AppPreferences.appName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyApplication.getInstance().getMixpanel().track("Checkout Click",mixPanelProperties);
    }

    /**
     * The type becomes the Google Analytics label; the link reaches Flurry and Mixpanel as Value.
     */
    public static void trackBlogClick(String name, String link,String type)
    {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("Name",name);
        articleParams.put("Value",link);
        articleParams.put("Type",type);
        if(AppPreferences.analyticsProvider.equals("FlurryAnalytics")) {
            FlurryAgent.logEvent("Blog Click", articleParams, true);
        }
        else if(AppPreferences.analyticsProvider.equals("GoogleAnalytics")){
            gaTracker = MyApplication.getInstance().getAnalyticsTracker();
            // Build and send an Event.
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Blog Click").setAction(name).setLabel(type).build());


        }

        JSONObject mixPanelProperties = new JSONObject();
        try {
            mixPanelProperties.put("Name",name);
            mixPanelProperties.put("Value",link);
            mixPanelProperties.put("Type",type);
            mixPanelProperties.put("App Name",AppPreferences.appName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyApplication.getInstance().getMixpanel().track("Blog Click",mixPanelProperties);
    }

    /**
     * Flurry logs this as "Successful purchase" with lowercase keys such as "order mode", while
     * Google Analytics and Mixpanel use "Order Completed" with capitalized keys. Example for
     * Google Analytics: order number "105" and value "2400" give the label " Order Number 105
     * Order Value 2400", and mode "COD" gives the action "Order Mode COD".
     */
    public static void trackOrderCompleted(String name,String orderMode, String orderNumber, String orderValue)
    {

        if(AppPreferences.analyticsProvider.equals("FlurryAnalytics")) {

            // Built inside the Flurry branch, so no Flurry map is created when another provider is
            // configured.
            Map<String, String> articleParams = new HashMap<String, String>();
            articleParams.put("Name", name);
            articleParams.put("order mode", orderMode);
            articleParams.put("order number", orderNumber);
            articleParams.put("order value", orderValue);
            FlurryAgent.logEvent("Successful purchase", articleParams, true);
        }
        else if(AppPreferences.analyticsProvider.equals("GoogleAnalytics")){

            Map proPrice = new HashMap<String, String>();
            proPrice.put("Name", name);
            proPrice.put("Order Mode", orderMode);
            proPrice.put("Order Number", orderNumber);
            proPrice.put("Total Price", orderValue);

            gaTracker = MyApplication.getInstance().getAnalyticsTracker();
            // Build and send an Event.
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Order Completed").setLabel(" Order Number "+orderNumber+" Order Value "+orderValue).setAction("Order Mode "+orderMode).build());

        }

        JSONObject mixPanelProperties = new JSONObject();
        try {
            mixPanelProperties.put("Name",name);
            mixPanelProperties.put("Order Mode",orderMode);
            mixPanelProperties.put("Order Number",orderNumber);
            mixPanelProperties.put("Total Price",orderValue);
            mixPanelProperties.put("App Name",AppPreferences.appName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyApplication.getInstance().getMixpanel().track("Order Completed",mixPanelProperties);
    }

    /**
     * Uses the same event names as trackOrderCompleted, so both kinds of completion land under one
     * event per back end. The Google Analytics strings are joined without a space: a total of
     * "1200" gives the label "Total Price1200".
     */
    public static void trackOrderCompletedByProducts(String products, String totalPrice) {

        if(AppPreferences.analyticsProvider.equals("FlurryAnalytics")) {

            Map<String, String> articleParams = new HashMap<String, String>();
            articleParams.put("Products", products);
            articleParams.put("Total Price", totalPrice);
            FlurryAgent.logEvent("Successful purchase", articleParams, true);
        }
        else if(AppPreferences.analyticsProvider.equals("GoogleAnalytics")){

            Map proPrice = new HashMap<String, String>();
            proPrice.put("Products", products);
            proPrice.put("Total Price", totalPrice);

            gaTracker = MyApplication.getInstance().getAnalyticsTracker();
            // Build and send an Event.
            gaTracker.send(new HitBuilders.EventBuilder().setCategory("Order Completed").setLabel("Total Price"+totalPrice).setAction("Products"+products).build());

        }

        JSONObject mixPanelProperties = new JSONObject();
        try {
            mixPanelProperties.put("Products",products);
            mixPanelProperties.put("Total Price",totalPrice);
            mixPanelProperties.put("App Name",AppPreferences.appName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyApplication.getInstance().getMixpanel().track("Order Completed",mixPanelProperties);
    }
}
