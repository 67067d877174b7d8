/*
 * Loads one product from a remote JSON feed and maps it into a Product2 with its images,
 * attributes, discount tiers and selectable options. fetchJson does a blocking HTTP GET and
 * returns the parsed body or null, so it must run off the main thread; ProductByIdTask calls it
 * from doInBackground and then passes the result to parseProduct. The two URL templates are filled
 * by String.format and end in "skip=" for a page offset.
 */
package com.qualaro.darzeejaan.data;

import android.text.Html;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.qualaro.model.AppPreferences;
import com.qualaro.model.CartItemInfo;
import com.qualaro.model.ChoiceGroup;
import com.qualaro.model.InputType;
import com.qualaro.model.OptionValue2;
import com.qualaro.model.ProductOption;
import com.qualaro.model.Product2;

public class ProductApi {

    static String configBaseUrl = "http://config.example/config/";
    static ArrayList<Product2> products;
    public static String categoryKey = "category";
    /**
     * The two %s slots take the search text, placed inside a "q" regex, and the sort field; a page
     * holds up to 50 rows and the caller appends the offset, e.g. String.format(template, "kurta",
     * "sort") + 50 asks for rows 51 to 100.
     */
    public static String productSearchUrlTemplate = "https://api.parse.com/1/classes/Product?where={\"q\":{\"$regex\":\".*%s.*\"}}&order=%s&limit=50&skip=";
    /**
     * Same paging as the search template, but the first %s is a whole where-clause JSON object and
     * the second is the sort order.
     */
    public static String productListUrlTemplate = "https://api.parse.com/1/classes/Product?where=%s&order=%s&limit=50&skip=";

    /**
     * Appends "&key=id" to the base URL, feed path and store key from AppPreferences, e.g.
     * "&productId=42", with the id not URL-encoded. Returns null on a status other than 200 or
     * 201, on an I/O error or when the body is not a JSON object.
     */
    public static JSONObject fetchJson(String key, String id) {

        String feedUrl = AppPreferences.kartRocketBaseUrl + AppPreferences.productFeedPath + AppPreferences.kartRocketStoreKey + "&" + key + "=" + id;

        StringBuilder feedBuilder = new StringBuilder();
        JSONObject jsonData = null;

        HttpURLConnection connection = null;
        try {

            //Prepare connection
            URL url = new URL(feedUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(30000);
            // The connect timeout is 30 seconds; the read timeout of 2,000,000 ms is about 33
            // minutes, so a stalled server can hold the calling thread that long.
            connection.setReadTimeout(2000000);
            connection.connect();

            int responseCode = connection.getResponseCode();
            System.out.println("GET Response Code : " + responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK
                    || responseCode == HttpURLConnection.HTTP_CREATED) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                StringBuffer feedBuffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    feedBuffer.append(line);
                }

                reader.close();

                // Parsing data as JSONObject
                try {
                    jsonData = new JSONObject(feedBuffer.toString());
                } catch (JSONException e) {
                    Log.e("JSON Parser", "Error parsing data " + e.toString());
                }

            } else {
                System.out.println("GET request not worked");
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return jsonData;
    }

    /**
     * Reads keys from the "product" object in a fixed order; a missing or mistyped key throws
     * JSONException, which is printed, and the partly filled Product2 is still returned. A price,
     * quantity or discount with no digits throws NumberFormatException, which reaches the caller.
     */
    public static Product2 parseProduct(JSONObject json)
    {
        Product2 info = null;
        products = new ArrayList<Product2>();
        info = new Product2();

        try {
            JSONObject root = (JSONObject) json.get("product");

            info.setSku(root.getString("id"));

            info.setName(String.valueOf(Html.fromHtml(root.getString("name"))));
            info.setThumbnailUrl(root.getString("description"));
            // This description is replaced further down by "manufacturer", so the "model" value
            // only remains if a key read in between throws.
            info.setDescription(root.getString("model"));
            info.setDisplayName(root.getString("sku"));
            // extractNumber joins every run of digits, so "Rs.1,299.00" yields "1" and "299.00",
            // i.e. "1299.00", and a price of 1299.0.
            info.setPrice(Float.valueOf(extractNumber(root.getString("price"))));

            // A "special" of false copies the regular price into the sale price, and true leaves
            // it unset; any other value, such as "Rs.999", makes getBoolean throw, and the catch
            // parses it as sale price 999.0.
            try {
                if (!root.getBoolean("special"))
                    info.setSalePrice(Float.valueOf(extractNumber(root.getString("price"))));
            } catch (Exception e) {
                info.setSalePrice(Float.valueOf(extractNumber(root.getString("special"))));
            }
            info.setBrand(root.getString("image"));

            JSONArray imageArray = root.getJSONArray("images");
            String imageUrl;
            ArrayList<String> list = new ArrayList<>();

            for (int i = 0; i < imageArray.length(); i++) {

                imageUrl = imageArray.get(i).toString();
                // An address on the storage host is cut at that host name and decoded; one on any
                // other host is kept as it is.
                Integer hostIndex = imageUrl.indexOf("kartrocket-mtp.s3.amazonaws.com");

                try {
                    if (hostIndex >= 0)
                        imageUrl = "http://" + URLDecoder.decode(imageUrl.substring(hostIndex), "UTF-8");
                    list.add(imageUrl);
                } catch (UnsupportedEncodingException e) {
                    list.add(imageUrl);
                }
            }
            info.setKeywords(list);
            info.setDescription(root.getString("manufacturer"));
            info.setThumbnailUrl(root.getString("description"));
            info.setCategory(root.getString("points"));
            info.setVideoUrl(root.getString("reward"));

            // The text "null", which org.json's getString gives for a JSON null, is shown as "-".
            if (info.getDescription().equals("null")) {
                info.setDescription("-");
            }

            // The count must be an integer string; above 0 marks the product in stock, and the raw
            // count, even 0 or negative, becomes the minimum quantity.
            int stockCount = Integer.parseInt(root.getString("quantity"));
            if (stockCount > 0)
                info.setInStock(true);
            else
                info.setInStock(false);
            info.setMinQuantity(stockCount);
            ArrayList<ChoiceGroup> optionGroups = new ArrayList<>();
            JSONArray attributeGroups = root.getJSONArray("attribute_groups");
            // Attributes of all groups are flattened into one list of label/value pairs; since
            // setOptionGroups is called inside the loop, it is never called when there are no
            // attributes.
            for (int i = 0; i < attributeGroups.length(); i++) {
                JSONArray attributes = attributeGroups.getJSONObject(i).getJSONArray("attribute");

                for (int j = 0; j < attributes.length(); j++) {
                    ChoiceGroup group = new ChoiceGroup();

                    JSONObject optionObj = (JSONObject) attributes.get(j);
                    group.setLabel(optionObj.getString("name"));

                    if (optionObj.getString("text") != null) {
                        group.setValue(optionObj.getString("text"));
                    } else {
                        group.setValue("");
                    }

                    optionGroups.add(group);
                    info.setOptionGroups(optionGroups);
                }
            }

            ArrayList<CartItemInfo> cartInfos = new ArrayList<>();
            JSONArray discountArray = root.getJSONArray("discounts");
            // Each discount tier keeps its quantity and its parsed price, stored as weight, e.g.
            // {"quantity":"5","price":"Rs.900"} gives quantity 5 and weight 900.0.
            for (int i = 0; i < discountArray.length(); i++) {
                CartItemInfo cartInfo = new CartItemInfo();
                JSONObject discountJson = (JSONObject) discountArray.get(i);
                cartInfo.setQuantity(Integer.parseInt(discountJson.getString("quantity")));
                cartInfo.setWeight(Float.valueOf(extractNumber(discountJson.getString("price"))));
                cartInfos.add(cartInfo);
            }
            info.setCartInfos(cartInfos);

            ArrayList<ProductOption> productOptions = new ArrayList<>();
            JSONArray options = root.getJSONArray("options");

            for (int i = 0; i < options.length(); i++) {
                JSONObject optionJson = options.getJSONObject(i);
                ProductOption productOption = new ProductOption();

                productOption.setTypeName(optionJson.getString("name"));
                productOption.setCode(optionJson.getString("option_id"));
                productOption.setLabel(optionJson.getString("product_option_id"));
                String type = optionJson.getString("type");

                // Types outside these six, for example "file", leave the input type unset.
                if (type.equals("textarea") || type.equals("text"))
                    productOption.setInputType(InputType.TEXT_INPUT);
                else if (type.equals("select") || type.equals("radio"))
                    productOption.setInputType(InputType.DROP_DOWN);
                else if (type.equals("datetime")) {
                    productOption.setInputType(InputType.DATE_TIME_PICKER);
                } else if (type.equals("checkbox"))
                    productOption.setInputType(InputType.CHECK_BOX);

                // Any "required" value except "0" enables multiple choice.
                String allowMultiple = optionJson.getString("required");
                if (!allowMultiple.equals("0"))
                    productOption.setAllowMultiple(true);
                else
                    productOption.setAllowMultiple(false);

                ArrayList<OptionValue2> optionValues = new ArrayList<>();
                // Only choice types carry "option_value"; text, textarea and datetime options get
                // no values list.
                if (type.equals("radio") || type.equals("select") || type.equals("checkbox")) {
                    JSONArray optionValueArray = optionJson.getJSONArray("option_value");

                    for (int k = 0; k < optionValueArray.length(); k++) {
                        JSONObject valueJson = optionValueArray.getJSONObject(k);

                        OptionValue2 value = new OptionValue2();
                        value.setLabel(String.valueOf(Html.fromHtml(valueJson.getString("name"))));

                        value.setImage(valueJson.getString("image"));
                        value.setId(valueJson.getString("option_value_id"));
                        value.setName(valueJson.getString("product_option_value_id"));
                        value.setSku(valueJson.getString("price_prefix"));
                        value.setImageUrl(valueJson.getString("quantity"));

                        // A "price" of false means no adjustment, and true leaves it unset; a
                        // price string makes getBoolean throw, marks the whole option hidden and
                        // parses the amount, e.g. "Rs.150.00" gives 150.0.
                        try {
                            if (!valueJson.getBoolean("price"))
                                value.setPriceAdjustment(Float.valueOf(0.0F));
                        } catch (Exception e) {
                            productOption.setHidden(true);
                            value.setPriceAdjustment(Float.valueOf(extractNumber(valueJson.getString("price").replace("Rs.", ""))));
                        }

                        optionValues.add(value);
                    }

                    productOption.setOptions(optionValues);
                }

                productOptions.add(productOption);
            }

            info.setProductOptions(productOptions);

            // href is the only key checked before reading, so a product without it keeps its URL
            // unset instead of ending the parse.
            if (root.has("href")) {
                info.setUrl(root.getString("href"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Concatenates every decimal or integer run in str; text with no digits gives "", which
     * Float.valueOf rejects. A second dot splits the number, e.g. "1.2.3" gives "1.2" then "3", so
     * "1.23".
     */
    private static String extractNumber(final String str) {

        StringBuilder sb = new StringBuilder();
        Pattern p = Pattern.compile("(\\d+\\.\\d+)|(\\d+)");
        Matcher m = p.matcher(str);

        while (m.find()) {
            sb.append(m.group());
        }
        return sb.toString();
    }
}
