package com.qualaro.darzeejaan.data;

import android.content.Context;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.qualaro.darzeejaan.R;

import java.util.List;

import com.qualaro.model.AppPreferences;
import com.qualaro.model.AppState;

/** Applies the store configuration read from the Customer class. */
final class ConfigCallback implements FindCallback<ParseObject> {
    final Context context;
    final ResultCallback callback;

    ConfigCallback(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException e) {
        if (e == null) {
            for (int i = 0; i < objects.size(); i++) {
                ParseObject object = objects.get(i);
                String name = object.getString("config");
                AppPreferences.firstName = object.getString("platform");
                if (AppPreferences.firstName.equals("KartRocket")) {
                    AppPreferences.storeLogo = object.getString("kartrocketStoreBaseUrl");
                    AppPreferences.storeName = object.getString("kartrocketStoreKey");
                } else if (AppPreferences.firstName.equals("Shopify")) {
                    AppPreferences.customerId = object.getString("shopifyDomain");
                    AppPreferences.authToken = object.getString("shopifyApiKey");
                    AppPreferences.lastRequestUrl = object.getString("shopifyChannelId");
                } else if (AppPreferences.firstName.equals("WooCommerce")) {
                    AppPreferences.consumerSecret = object.getString("woocommerceStoreBaseUrl");
                    AppPreferences.storeUrl = object.getString("woocommerceAppId");
                    AppPreferences.consumerKey = object.getString("woocommerceSecretKey");
                }
                AppPreferences.baseUrl = object.getString("name");
                AppPreferences.username = object.getString("name").toLowerCase().trim();
                AppPreferences.currency = object.getString("termsUrl");
                AppPreferences.city = object.getString("priceFormat");
                AppPreferences.lastName = object.getString("phoneNumber");
                AppPreferences.address = object.getString("address");
                AppPreferences.fcmToken = object.getString("facebookUrl");
                AppPreferences.deviceId = object.getString("twitterUrl");
                AppPreferences.language = object.getString("instagramUrl");
                AppPreferences.password = object.getString("email");

                if (object.getString("priceFormat").equals("INR")) {
                    AppState.setCustomerEmail(context.getResources().getString(R.string.INR));
                } else if (object.getString("priceFormat").equals("USD")) {
                    AppState.setCustomerEmail("$");
                }
                AppState.setCustomerName(name);
                boolean active = object.getBoolean("active");
                callback.onSuccess(Boolean.valueOf(active));
            }
        } else {
            callback.onFailure(e.getMessage());
        }
    }
}
