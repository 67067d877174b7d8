/*
 * WooCommerce access over HTTPS. It builds an order JSON from a ProductListing, posts it to the
 * orders endpoint, fetches one product's JSON by id, and parses that JSON into a Product2 with
 * option groups and variation options. The base URL, app id and secret key come from static
 * AppPreferences fields written by ConfigCallback. The two network methods block until the
 * response is read, so callers must run them off the Android main thread. Failures are printed or
 * logged and surface as a null or partially filled result rather than as an exception.
 */
package com.qualaro.darzeejaan.data;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.qualaro.model.AppPreferences;
import com.qualaro.model.ChoiceGroup;
import com.qualaro.model.OptionValue2;
import com.qualaro.model.ProductDetails;
import com.qualaro.model.ProductListing;
import com.qualaro.model.Product2;
import com.qualaro.model.ProductOption;

public class RemoteApi {
    static String apiPrefix = "";

    /**
     * Everything is nested under a single "order" key. Because that key is added last, any
     * exception while building leaves the returned object empty.
     */
    public static JSONObject buildOrderJson(ProductListing product, boolean onlinePayment) {
        JSONObject output = new JSONObject();
        try {
            JSONObject order = new JSONObject();

            JSONObject paymentDetails = new JSONObject();
            // The paid flag mirrors the choice: online payment is sent as paid true, and cash on
            // delivery as false.
            if (onlinePayment) {
                paymentDetails.put("method_id", "online_payments");
                paymentDetails.put("method_title", "Online Payments");
            } else {
                paymentDetails.put("method_id", "cash_on_delivery");
                paymentDetails.put("method_title", "Cash on Delivery");
            }
            paymentDetails.put("paid", onlinePayment);

            order.put("payment_details", paymentDetails);

            JSONObject shippingDetails = new JSONObject();
            // Shipping and billing are filled from the same ProductDetails getters. Billing also
            // carries email and phone, from thumbUrl and link, and leaves out postcode.
            ProductDetails details = product.getDetails();
            shippingDetails.put("first_name", details.getName());
            shippingDetails.put("last_name", details.getSubtitle());
            shippingDetails.put("address_1", details.getBrand());
            shippingDetails.put("address_2", details.getCategory());
            shippingDetails.put("city", details.getColor());
            shippingDetails.put("state", details.getSize());
            shippingDetails.put("postcode", details.getStock());
            shippingDetails.put("country", details.getImageUrl());
            order.put("shipping_address", shippingDetails);

            JSONObject billingDetails = new JSONObject();
            billingDetails.put("first_name", details.getName());
            billingDetails.put("last_name", details.getSubtitle());
            billingDetails.put("address_1", details.getBrand());
            billingDetails.put("address_2", details.getCategory());
            billingDetails.put("city", details.getColor());
            billingDetails.put("state", details.getSize());
            billingDetails.put("country", details.getImageUrl());
            billingDetails.put("email", details.getThumbUrl());
            billingDetails.put("phone", details.getLink());
            order.put("billing_address", billingDetails);

            JSONArray lineItems = new JSONArray();
            for (Product2 item : product.getVariants()) {
                JSONObject lineItem = new JSONObject();
                lineItem.put("product_id", item.getSku());
                lineItem.put("quantity", item.getQuantity());
                // A null or empty weight adds no variations key. Otherwise the key is "pa_" plus
                // the lowercased manufacturer, so Size with XL gives {"pa_size":"XL"}.
                if (item.getWeight() == null || item.getWeight().length() <= 0) {
                } else {
                    JSONObject attributeDetails = new JSONObject();
                    attributeDetails.put("pa_" + item.getManufacturer().toLowerCase(), item.getWeight());
                    lineItem.put("variations", attributeDetails);
                }
                lineItems.put(lineItem);
            }
            order.put("line_items", lineItems);

            JSONArray shippingLines = new JSONArray();
            JSONObject shipping = new JSONObject();
            // The comparison is strictly greater: with a threshold of 1000, a price of exactly
            // 1000 gets the flat rate, while 1000.5 gets free shipping with a total of "0".
            if (product.getPrice() > AppPreferences.freeShippingThreshold) {
                shipping.put("method_id", "free_shipping");
                shipping.put("method_title", "Free Shipping");
                shipping.put("total", "0");
            } else {
                shipping.put("method_id", "flat_rate");
                shipping.put("method_title", "Flat Rate");
                shipping.put("total", AppPreferences.flatShippingRate.toString());
            }
            shippingLines.put(shipping);
            order.put("shipping_lines", shippingLines);

            output.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Posts content to the base URL plus ordersPath, with the app id and secret key as query
     * parameters. It returns the parsed response body on 200 or 201 and null otherwise.
     */
    public static JSONObject postJson(String content) {
        JSONObject result = null;
        HttpsURLConnection conn = null;
        String endpoint = AppPreferences.wooCommerceBaseUrl + AppPreferences.ordersPath;
        String urlString = String.format(
                endpoint
                        + "?consumer_key=%s&consumer_secret=%s",
                AppPreferences.wooCommerceAppId, AppPreferences.wooCommerceSecretKey);
        URL url = null;
        try {
            try {
                url = new URL(urlString);
            } catch (MalformedURLException e2) {
                e2.printStackTrace();
            }
            conn = (HttpsURLConnection) url.openConnection();
            conn.setRequestProperty("Accept-Encoding", "");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestMethod("POST");
            // The connect timeout is 30000 ms, which is 30 seconds. The read timeout of 2000000 ms
            // is about 33 minutes.
            int timeoutConnection = 30000;
            conn.setConnectTimeout(timeoutConnection);
            int timeoutSocket = 2000000;
            conn.setReadTimeout(timeoutSocket);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            // getOutputStream already opens the connection, so the later connect() is ignored. The
            // body has to be written and closed before getResponseCode sends the request and
            // waits.
            OutputStream outputStream = conn.getOutputStream();
            byte[] postDataBytes = content.getBytes("UTF-8");
            outputStream.write(postDataBytes);
            outputStream.close();
            conn.connect();
            int responseCode = conn.getResponseCode();
            System.out.println("POST Response Code : " + responseCode);

            // A created order may come back as 201, so it is accepted alongside 200.
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String inputLine;
                StringBuffer response = new StringBuffer();
                // readLine drops line breaks, so the lines are joined without them. This does not
                // change how the JSON parses.
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();
                try {
                    result = new JSONObject(response.toString());
                } catch (JSONException e) {
                    Log.e("JSON Parser", "Error parsing data " + e.toString());
                    // An unparseable body returns null at once instead of falling through to the
                    // final return.
                    return null;
                }
            } else {
                // Any other status leaves result null, and the error body is not read.
                System.out.println("POST request not worked");
            }
        } catch (ProtocolException e2) {
            e2.printStackTrace();
            result = null;
        } catch (IOException e) {
            e.printStackTrace();
            result = null;
        } catch (Exception e3) {
            e3.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Fetches one product as JSON. Credentials are sent both as query parameters and as a Basic
     * Authorization header. It returns null on any non-200 status or on any failure.
     */
    public static JSONObject getJson(String productId) {
        JSONObject result = null;
        HttpsURLConnection conn = null;
        String endpoint = AppPreferences.wooCommerceBaseUrl + AppPreferences.productPathFormat;
        // The format arguments are consumed in order, so the product id fills the first specifier,
        // which must come from productPathFormat, before the two credential slots.
        String urlString = String.format(
                endpoint
                        + "?consumer_key=%s&consumer_secret=%s",
                productId, AppPreferences.wooCommerceAppId, AppPreferences.wooCommerceSecretKey);
        URL url = null;
        try {
            try {
                url = new URL(urlString);
            } catch (MalformedURLException e2) {
                e2.printStackTrace();
            }
            try {
                conn = (HttpsURLConnection) url.openConnection();
                conn.setRequestProperty("Accept-Encoding", "");
                conn.setRequestMethod("GET");

                int timeoutConnection = 30000;
                conn.setConnectTimeout(timeoutConnection);

                int timeoutSocket = 2000000;
                conn.setReadTimeout(timeoutSocket);

                String userpass = AppPreferences.wooCommerceAppId + ":" + AppPreferences.wooCommerceSecretKey;
                // NO_WRAP keeps the Base64 of "appId:secret" on one line, as a header value
                // requires.
                String basicAuth = "Basic " + new String(Base64.encodeToString(userpass.getBytes(), Base64.NO_WRAP));
                conn.setRequestProperty("Authorization", basicAuth);

                conn.connect();
                int responseCode = conn.getResponseCode();
                System.out.println("GET Response Code :: " + responseCode);

                if (responseCode == HttpURLConnection.HTTP_OK) { // success
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String inputLine;
                    StringBuffer response = new StringBuffer();

                    while ((inputLine = in.readLine()) != null) {
                        response.append(inputLine);
                    }
                    in.close();

                    try {
                        result = new JSONObject(response.toString());
                    } catch (JSONException e) {
                        Log.e("JSON Parser", "Error parsing data " + e.toString());
                        result = null;
                    }
                } else {
                    System.out.println("GET request not worked");
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the "product" object field by field. The first JSONException stops the parse and is
     * caught at the end, so the returned Product2 keeps only the fields set before the missing
     * key. Some fields hold unrelated data: description goes into thumbnailUrl, the categories
     * array text into mainImageUrl, and featured_src into brand.
     */
    public static Product2 parseProduct(JSONObject productJson) {
        Product2 output = new Product2();
        try {
            JSONObject productData = productJson.getJSONObject("product");
            output.setName(productData.getString("title"));
            output.setSku(String.valueOf(productData.getInt("id")));
            output.setThumbnailUrl(productData.getString("description"));
            output.setUrl(productData.getString("permalink"));
            output.setDescription("");
            output.setInStock(productData.getBoolean("in_stock"));
            output.setMainImageUrl(productData.getJSONArray("categories").toString());
            output.setReviewCount(Integer.valueOf(productData.getInt("rating_count")));
            output.setRating(Float.valueOf(Float.parseFloat(productData.getString("average_rating"))));
            output.setBrand(productData.getString("featured_src"));
            // An empty price string becomes 0.0, for example "" gives 0.0 and "19.99" gives 19.99.
            output.setSalePrice(Float.valueOf(productData.getString("price").length() > 0 ? Float.parseFloat(productData.getString("price")) : 0.0f));
            JSONArray variations = productData.getJSONArray("variations");
            if (variations.length() > 0) {
                // Only the first variation supplies the prices
                for (int i = 0; i < variations.length(); i++) {
                    JSONObject variant = variations.getJSONObject(i);
                    // The variant's sale price is used only when the top-level price gave 0. For
                    // example, a price of "" with a variant sale_price of "15" yields a sale price
                    // of 15.
                    output.setPrice(Float.valueOf(Float.parseFloat(variant.getString("regular_price"))));
                    if (output.getSalePrice().floatValue() == 0.0f) {
                        output.setSalePrice(Float.valueOf(variant.getString("sale_price").length() > 0 ? Float.parseFloat(variant.getString("sale_price")) : 0.0f));
                    }
                    break;
                }
            } else {
                // Without variations, the top-level regular_price is used, and an empty string
                // gives 0.
                String regularPrice = productData.getString("regular_price");
                if (regularPrice.length() > 0) {
                    output.setPrice(Float.valueOf(Float.parseFloat(productData.getString("regular_price"))));
                } else {
                    output.setPrice(Float.valueOf(0.0f));
                }
            }
            // The gallery image src values are stored as keywords, in array order.
            ArrayList<String> galleryImages = new ArrayList<>();
            JSONArray images = productData.getJSONArray("images");
            for (int i2 = 0; i2 < images.length(); i2++) {
                galleryImages.add(images.getJSONObject(i2).getString("src"));
            }
            output.setKeywords(galleryImages);
            try {
                // Only digits are kept, so "AB-12C3" becomes "123". A missing sku gives an empty
                // display name.
                output.setDisplayName(productData.getString("sku").replaceAll("\\D+", ""));
            } catch (Exception e) {
                output.setDisplayName("");
            }
            // Related product ids are stored as string tags.
            JSONArray tags = productData.getJSONArray("related_ids");
            for (int i3 = 0; i3 < tags.length(); i3++) {
                output.addTag(String.valueOf(tags.getInt(i3)));
            }
            // A failure in this attribute and variation section is caught here, so the fields set
            // above stay intact and the product options may be left unset.
            try {
                JSONArray attributes = productData.getJSONArray("attributes");
                ProductOption currentOption = null;
                for (int i4 = 0; i4 < attributes.length(); i4++) {
                    JSONObject attribute = attributes.getJSONObject(i4);
                    // Each attribute becomes a ChoiceGroup: name is the label, slug is the value,
                    // position is the index and visible is the required flag. All of its option
                    // strings are added.
                    ChoiceGroup attributeGroup = new ChoiceGroup();
                    attributeGroup.setLabel(attribute.getString("name"));
                    attributeGroup.setValue(attribute.getString("slug"));
                    attributeGroup.setIndex(Integer.valueOf(attribute.getInt("position")));
                    attributeGroup.setRequired(attribute.getBoolean("visible"));
                    JSONArray optionArray = attribute.getJSONArray("options");
                    boolean isVarying = attribute.getBoolean("variation");
                    // Each varying attribute replaces currentOption, so only the last attribute
                    // flagged as variation is kept.
                    if (isVarying) {
                        currentOption = new ProductOption();
                        currentOption.setTypeName(attributeGroup.getLabel());
                        currentOption.setPlaceholder(attributeGroup.getValue());
                    }
                    for (int j = 0; j < optionArray.length(); j++) {
                        attributeGroup.addOption(optionArray.getString(j));
                    }
                    output.addOptionGroup(attributeGroup);
                }
                ArrayList<ProductOption> optionList = new ArrayList<>();
                JSONArray productVariations = productData.getJSONArray("variations");
                // Every variation becomes an OptionValue2 under that one option. Its label is the
                // first attribute's option, regular_price goes into weightAdjustment and
                // sale_price into priceAdjustment. Selected is set from the product-level
                // in_stock.
                for (int i5 = 0; i5 < productVariations.length(); i5++) {
                    JSONObject variation = productVariations.getJSONObject(i5);
                    OptionValue2 paramValue = new OptionValue2();
                    paramValue.setId(String.valueOf(variation.getInt("id")));
                    paramValue.setLabel(variation.getJSONArray("attributes").getJSONObject(0).getString("option"));
                    paramValue.setWeightAdjustment(Float.valueOf(Float.parseFloat(variation.getString("regular_price"))));
                    try {
                        // An unparseable sale price, such as an empty string, falls back to the
                        // regular price.
                        paramValue.setPriceAdjustment(Float.valueOf(Float.parseFloat(variation.getString("sale_price"))));
                    } catch (Exception e2) {
                        paramValue.setPriceAdjustment(paramValue.getWeightAdjustment());
                    }
                    paramValue.setSelected(productData.getBoolean("in_stock"));
                    currentOption.addOption(paramValue);
                }
                // The list ends up with at most one option, and it is empty when no attribute is
                // varying.
                if (currentOption != null) {
                    optionList.add(currentOption);
                }
                output.setProductOptions(optionList);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } catch (JSONException e4) {
            e4.printStackTrace();
        }
        return output;
    }
}
