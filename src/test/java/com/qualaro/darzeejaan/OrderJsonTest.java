package com.qualaro.darzeejaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.qualaro.darzeejaan.data.RemoteApi;
import com.qualaro.model.AppPreferences;
import com.qualaro.model.Product2;
import com.qualaro.model.ProductDetails;
import com.qualaro.model.ProductListing;

/** The WooCommerce order that checkout posts: address, payment, line items and shipping. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderJsonTest {

    private ProductListing order(float total) {
        ProductDetails address = new ProductDetails();
        address.setName("Asha");
        address.setBrand("12 Mall Road");
        address.setColor("Pune");
        List<Product2> items = new ArrayList<Product2>();
        Product2 plain = new Product2();
        plain.setSku("101");
        plain.setQuantity(2);
        items.add(plain);
        Product2 sized = new Product2();
        sized.setSku("102");
        sized.setQuantity(1);
        sized.setManufacturer("Size");
        sized.setWeight("M");
        items.add(sized);
        ProductListing listing = new ProductListing();
        listing.setDetails(address);
        listing.setVariants(items);
        listing.setPrice(total);
        return listing;
    }

    @Test
    public void orderCarriesAddressItemsAndPaymentAndShipsFreeOnlyAboveTheThreshold() throws Exception {
        AppPreferences.maxQuantity = 1000;
        AppPreferences.currentPage = 50;
        JSONObject order = RemoteApi.buildOrderJson(order(400f), false).getJSONObject("order");
        assertEquals("cash_on_delivery", order.getJSONObject("payment_details").getString("method_id"));
        assertEquals("Pune", order.getJSONObject("shipping_address").getString("city"));
        assertEquals("12 Mall Road", order.getJSONObject("billing_address").getString("address_1"));
        assertEquals(2, order.getJSONArray("line_items").getJSONObject(0).getInt("quantity"));
        assertFalse(order.getJSONArray("line_items").getJSONObject(0).has("variations"));
        assertEquals("M", order.getJSONArray("line_items").getJSONObject(1)
                .getJSONObject("variations").getString("pa_size"));
        JSONObject shipping = order.getJSONArray("shipping_lines").getJSONObject(0);
        assertEquals("flat_rate", shipping.getString("method_id"));
        assertEquals("50", shipping.getString("total"));

        order = RemoteApi.buildOrderJson(order(1500f), true).getJSONObject("order");
        assertEquals("online_payments", order.getJSONObject("payment_details").getString("method_id"));
        assertEquals("free_shipping", order.getJSONArray("shipping_lines").getJSONObject(0).getString("method_id"));
    }
}
