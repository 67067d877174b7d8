/*
 * Starts checkout from the cart, and an empty cart sends the user to Home instead. Otherwise it
 * joins the product names into one text for analytics and picks a route by
 * AppPreferences.platform. The first value hands the cart to the in-app address screens through
 * AppState. The second builds a web cart URL and opens it in BrowserActivity. The third builds a
 * JSON cart body and gives it to the activity's payment page loader. A platform value matching
 * none of the three only logs the checkout click.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.view.View;

import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.darzeejaan.utils.AnalyticsTracker;
import com.qualaro.model.AppPreferences;
import com.qualaro.model.AppState;
import com.qualaro.model.Product2;
import com.qualaro.model.ProductListing;

class CartCheckoutListener implements View.OnClickListener {

    final CartActivity activity;

    CartCheckoutListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // An empty cart has nothing to buy; CLEAR_TOP returns to a Home screen already in the back
        // stack instead of stacking a new one on the cart.
        if(activity.cartItems.size() == 0){

            Intent toCart = new Intent(activity, HomeActivity.class);
            toCart.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(toCart);
        } else {

            StringBuilder products = new StringBuilder();
            for (Product2 product : activity.cartItems) {
                products.append(product.getName() + ", ");
            }
            products.deleteCharAt(products.length() - 1);

            if (AppPreferences.platform.equals("WooCommerce")) {
                ProductListing listing = new ProductListing();
                listing.setVariants(activity.cartItems);
                listing.setPrice(activity.totalAmount);
                AppState.setCurrentListing(listing);

                int count = StoreQueries.getUserCount(activity.store);

                // With at least one saved user record the address chooser opens; with none, the
                // details form opens with the new-user extra.
                if (count > 0) {
                    Intent intent = new Intent(activity, ChooseAddressActivity.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, UserDetailsActivity.class);
                    intent.putExtra("userDetail", "New User");
                    activity.startActivity(intent);
                }
            } else if (AppPreferences.platform.equals("Shopify")) {
                String channelId = AppPreferences.shopifyChannelId;

                StringBuilder urlBuilder = new StringBuilder();

                String requestUrl = "http://" + AppPreferences.shopifyDomain + "/cart/";

                urlBuilder.append(requestUrl);

                for (Product2 product : activity.cartItems) {
                    // Each item adds its weight value and its quantity as value:quantity. For
                    // example, weights 111 and 222 with quantities 2 and 1 give /cart/111:2,222:1,
                    // before the query string is added.
                    urlBuilder.append(product.getWeight() + ":" + product.getQuantity() + ",");
                }
                urlBuilder.append("?channel_id=" + channelId + "&channel=mobile_app&os=android");

                // This click is logged here with the cart URL, and logged again after the branch
                // with the product names.
                AnalyticsTracker.trackCheckoutClick(activity.totalAmount.toString(),urlBuilder.toString());

                Intent intent = new Intent(activity, BrowserActivity.class);
                intent.putExtra("url", urlBuilder.toString());
                intent.putExtra("products", products.toString());
                intent.putExtra("totalPrice", activity.totalAmount.toString());
                intent.putExtra("screenName", "Checkout");
                activity.startActivity(intent);
            } else if(AppPreferences.platform.equals("KartRocket")){
                StringBuilder urlBuilder = new StringBuilder();
                String cartUrl = AppPreferences.kartRocketBaseUrl+AppPreferences.addToCartPath;
                String cartJson = "";

                urlBuilder.append("{\"products\":[");

                for(Product2 product: activity.cartItems){

                    // Items whose model text is longer than one character carry an option object
                    // built from the weight value; all others send only the id and the quantity.
                    if(product.getModel().length()>1){
                        urlBuilder.append(String.format("{\"product_id\":\"%s\",\"quantity\":\"%s\",\"option\":{%s}},",product.getSku(),product.getQuantity().toString(),product.getWeight()));
                    }else {
                        urlBuilder.append(String.format("{\"product_id\":\"%s\",\"quantity\":\"%s\"},",product.getSku(),product.getQuantity().toString()));
                    }
                }

                // Removes the comma after the last item object so the array closes as valid JSON;
                // an empty cart never reaches this line.
                urlBuilder.deleteCharAt(urlBuilder.length()-1);

                urlBuilder.append("]}");

                cartJson = urlBuilder.toString();
                // Any literal ^,^ sequence anywhere in the body, including one inside an option
                // value, becomes a plain comma.
                cartJson = cartJson.replace("^,^",",");


                activity.loadPaymentPage(cartJson);

            }

            AnalyticsTracker.trackCheckoutClick(activity.totalAmount.toString(),products.toString());
        }
    }
}
