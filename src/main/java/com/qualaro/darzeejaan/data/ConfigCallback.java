/*
 * Applies the Customer query result to global state. For each returned row it copies the platform,
 * that platform's store credentials and the store's contact and social details into static
 * AppPreferences fields, sets the currency symbol and store config in AppState, and then reports
 * the row's active flag. Rows are handled in order, so with several rows the later ones overwrite
 * earlier values and the callback fires once per row. An empty result never fires it.
 */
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
        // On a query error nothing in AppPreferences or AppState is touched and only the exception
        // message is reported.
        if (e == null) {
            for (int i = 0; i < objects.size(); i++) {
                ParseObject object = objects.get(i);
                String name = object.getString("config");
                AppPreferences.platform = object.getString("platform");
                // Only the branch matching the platform writes credentials. Fields of the other
                // platforms keep whatever values they already held, and a platform not listed here
                // writes none. The platform string must be non-null for these comparisons.
                if (AppPreferences.platform.equals("KartRocket")) {
                    AppPreferences.kartRocketBaseUrl = object.getString("kartrocketStoreBaseUrl");
                    AppPreferences.kartRocketStoreKey = object.getString("kartrocketStoreKey");
                } else if (AppPreferences.platform.equals("Shopify")) {
                    AppPreferences.shopifyDomain = object.getString("shopifyDomain");
                    AppPreferences.shopifyApiKey = object.getString("shopifyApiKey");
                    AppPreferences.shopifyChannelId = object.getString("shopifyChannelId");
                } else if (AppPreferences.platform.equals("WooCommerce")) {
                    AppPreferences.wooCommerceBaseUrl = object.getString("woocommerceStoreBaseUrl");
                    AppPreferences.wooCommerceAppId = object.getString("woocommerceAppId");
                    AppPreferences.wooCommerceSecretKey = object.getString("woocommerceSecretKey");
                }
                AppPreferences.storeName = object.getString("name");
                // The stored name is lowercased and then trimmed, for example "  My Store "
                // becomes "my store".
                AppPreferences.lowerCaseStoreName = object.getString("name").toLowerCase().trim();
                AppPreferences.termsUrl = object.getString("termsUrl");
                AppPreferences.priceFormat = object.getString("priceFormat");
                AppPreferences.storePhone = object.getString("phoneNumber");
                AppPreferences.address = object.getString("address");
                AppPreferences.facebookUrl = object.getString("facebookUrl");
                AppPreferences.twitterUrl = object.getString("twitterUrl");
                AppPreferences.instagramUrl = object.getString("instagramUrl");
                AppPreferences.storeEmail = object.getString("email");

                // INR takes its symbol from a string resource and USD uses "$". Any other format
                // leaves the current currency symbol unchanged.
                if (object.getString("priceFormat").equals("INR")) {
                    AppState.setCurrencySymbol(context.getResources().getString(R.string.INR));
                } else if (object.getString("priceFormat").equals("USD")) {
                    AppState.setCurrencySymbol("$");
                }
                AppState.setStoreConfig(name);
                boolean active = object.getBoolean("active");
                // This is reported only after all preferences and state for the row are written,
                // so the listener sees the updated configuration.
                callback.onSuccess(Boolean.valueOf(active));
            }
        } else {
            callback.onFailure(e.getMessage());
        }
    }
}
