/*
 * Robolectric tests of the cart, checkout and address screens. Each test starts from the copied
 * asset database and the store mapping that setUp loads. It seeds cart or address rows through the
 * AppRun helpers, drives the screens with clicks, then checks shown texts, started intents and
 * database row counts. Checkout tests either switch platform first (WooCommerce, Shopify) or keep
 * the KartRocket mapping from loadStore. The WooCommerce order test reads back the order the local
 * store server recorded.
 */
package com.qualaro.darzeejaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualaro.darzeejaan.activity.BrowserActivity;
import com.qualaro.darzeejaan.activity.CartActivity;
import com.qualaro.darzeejaan.activity.ChooseAddressActivity;
import com.qualaro.darzeejaan.activity.HomeActivity;
import com.qualaro.darzeejaan.activity.OrderSuccessActivity;
import com.qualaro.darzeejaan.activity.OrderSummaryActivity;
import com.qualaro.darzeejaan.activity.UserDetailsActivity;
import com.qualaro.darzeejaan.activity.WishlistActivity;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.model.AppState;
import com.qualaro.model.ProductDetails;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Cart, checkout on each platform, the in-app browser and addresses, on the asset database and
 * against the store stand-in (services from server/start.sh).
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends AppRun {

    /**
     * Opened again in each setUp on the application context; tests pass it to StoreQueries to seed
     * rows and count them.
     */
    DatabaseHelper db;

    /** The database as Home leaves it (asset copied), the store as the app's start maps it. */
    @Before
    public void setUp() throws Exception {
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Copies the bundled database only when none exists, so seeded rows are added to the
        // asset's state.
        db.copyDatabaseIfMissing();
        // Runs the splash against the store, so AppPreferences holds the mapped store before any
        // screen is built; platform() switches it afterwards.
        loadStore();
    }

    /**
     * Reads a whole response body: the \A delimiter matches only at input start, so next() returns
     * everything as one token. An empty body would make next() throw NoSuchElementException.
     * try-with-resources closes scanner and stream.
     */
    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void cartShowsTotalsChangesQuantityRemovesRowsAndEmpties() {
        // Worked totals for the two rows: MRP 1499+899 = 2398, sale 1199+749 = 1948, discount
        // 2398-1948 = 450.
        addToCart(db, "101", "Indigo Block Print Kurti", 1499f, 1199f, "", "");
        addToCart(db, "114", "Embroidered Potli Bag", 899f, 749f, "", "");
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        // Label is plural for two rows; with one row below it reads "ITEM (1):".
        assertEquals("ITEMS (2):", text(cart, R.id.items_count_textview));
        assertEquals("\u20B9 2398.00", text(cart, R.id.mrp_total_textview));
        assertEquals("\u20B9 1948.00", text(cart, R.id.top_total_textview));
        assertEquals("\u20B9 1948.00", text(cart, R.id.bottom_total_textview));
        assertEquals("-\u20B9 450.00", text(cart, R.id.discount_total_textview));
        assertEquals("PLACE ORDER", text(cart, R.id.checkout_button));

        // + on the first row: quantity 2, totals follow (in memory only).
        ListView list = (ListView) cart.findViewById(R.id.cartlist);
        // Plus on the kurti's row: sale 1948+1199 = 3147, MRP 2398+1499 = 3897, discount 3897-3147
        // = 750.
        row(list, 0).findViewById(R.id.plus_iv).performClick();
        // row() lays the list out again on each call, so it returns the row as redrawn after the
        // click.
        assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.quantity)).getText().toString());
        assertEquals("\u20B9 3147.00", text(cart, R.id.top_total_textview));
        assertEquals("\u20B9 3897.00", text(cart, R.id.mrp_total_textview));
        assertEquals("-\u20B9 750.00", text(cart, R.id.discount_total_textview));
        // Minus brings the quantity back to 1 and the total back to 1948.
        row(list, 0).findViewById(R.id.minus_iv).performClick();
        assertEquals("\u20B9 1948.00", text(cart, R.id.bottom_total_textview));

        // Row menu: view product, then remove (No keeps it, Yes removes it from list and database).
        rowMenu(list, 1, R.id.view_product);
        // The product screen gets the row's sku as productId; the KartRocket details screen opens
        // because loadStore mapped KartRocket.
        Intent product = shadowOf(cart).getNextStartedActivity();
        assertStarts(com.qualaro.darzeejaan.activity.KartRocketProductDetailsActivity.class, product);
        assertEquals("114", product.getStringExtra("productId"));
        rowMenu(list, 1, R.id.remove_product);
        // clickInDialog returns the dialog's text from before the click, which names the product
        // in quotes; No leaves both rows in the database.
        assertTrue(clickInDialog("No").contains("\"Embroidered Potli Bag\""));
        assertEquals(2, StoreQueries.getCartCount(db).intValue());
        rowMenu(list, 1, R.id.remove_product);
        clickInDialog("Yes");
        // Yes drops the bag's row: one row left, the label turns singular and the total is the
        // kurti's 1199.
        assertEquals(1, StoreQueries.getCartCount(db).intValue());
        assertEquals("ITEM (1):", text(cart, R.id.items_count_textview));
        assertEquals("\u20B9 1199.00", text(cart, R.id.top_total_textview));

        // Removing the last row shows the empty cart; the button then leads back home.
        rowMenu(list, 0, R.id.remove_product);
        clickInDialog("Yes");
        // With no rows left, the empty-cart layout replaces the scroll view and the checkout
        // button changes role.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.empty_cart_layout).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.cart_items_scrollview).getVisibility());
        assertEquals("START SHOPPING", text(cart, R.id.checkout_button));
        cart.findViewById(R.id.checkout_button).performClick();
        Intent home = shadowOf(cart).getNextStartedActivity();
        assertStarts(HomeActivity.class, home);
        // Masking checks only the CLEAR_TOP bit, so other flags on the intent do not affect the
        // assertion.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The wishlist entry opens the wishlist.
        cart.findViewById(R.id.favorite_layout).performClick();
        assertStarts(WishlistActivity.class, shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void rowFreedByARemovedPlainProductShowsTheNextProductsOptions() {
        // The plain bag goes in first so it is row 0, whose view the kurti's row takes over after
        // removal.
        addToCart(db, "114", "Embroidered Potli Bag", 899f, 749f, "", "");
        addToCart(db, "101", "Indigo Block Print Kurti", 1499f, 1199f, "M", "Size: M");
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        ListView list = (ListView) cart.findViewById(R.id.cartlist);
        // The bag's row (no options) is removed; its view is reused for the kurti and its size.
        rowMenu(list, 0, R.id.remove_product);
        clickInDialog("Yes");
        TextView options = (TextView) row(list, 0).findViewById(R.id.variant_title_tv);
        // Options text is prefixed with "- "; the visibility check catches a reused view that
        // keeps the bag row's hidden state.
        assertEquals("- Size: M", options.getText().toString());
        assertEquals(View.VISIBLE, options.getVisibility());
    }

    /** The address form as the checkout opens it for a first address, with one saree in the cart. */
    UserDetailsActivity firstAddressForm() {
        // One cart row so checkout can proceed; callers switch platform first, and with no saved
        // address the cart starts the form built here.
        addToCart(db, "107", "Printed Cotton Saree", 1799f, 1499f, "", "");
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        cart.findViewById(R.id.checkout_button).performClick();
        return Robolectric.buildActivity(UserDetailsActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
    }

    /** Fills the address form and saves it. */
    static void fillAddress(UserDetailsActivity form, String first, String line1, String city, String state, String pin, String email) {
        ((EditText) form.findViewById(R.id.first_name_edittext)).setText(first);
        ((EditText) form.findViewById(R.id.last_name_edittext)).setText("Rao");
        ((EditText) form.findViewById(R.id.address_edittext)).setText(line1);
        ((EditText) form.findViewById(R.id.address1_edittext)).setText("Near the clock tower");
        ((EditText) form.findViewById(R.id.city_edittext)).setText(city);
        ((EditText) form.findViewById(R.id.state_edittext)).setText(state);
        ((EditText) form.findViewById(R.id.postal_code_edittext)).setText(pin);
        ((EditText) form.findViewById(R.id.email_edittext)).setText(email);
        ((EditText) form.findViewById(R.id.phone_edittext)).setText("9876543210");
        // Save validates the fields and shows a dialog; callers press its Ok through clickInDialog
        // before reading what started.
        form.findViewById(R.id.save_button).performClick();
    }

    @Test
    public void wooCommerceCheckoutPlacesCashOnDeliveryOrderAndShowsTheStoreOrderNumber() throws Exception {
        // platform() runs after loadStore, so the cart built next checks out the WooCommerce way.
        platform("WooCommerce");
        addToCart(db, "107", "Printed Cotton Saree", 1799f, 1499f, "", "");
        // The weight argument carries the size value M; it reaches the order as the pa_size
        // variation checked below.
        addToCart(db, "101", "Indigo Block Print Kurti", 1499f, 1199f, "M", "Size");
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        cart.findViewById(R.id.checkout_button).performClick();

        // No saved address yet: the form opens for a new one; saving it leads to the summary.
        Intent details = shadowOf(cart).getNextStartedActivity();
        assertStarts(UserDetailsActivity.class, details);
        // The extra value New User marks the form as blank, for a first address.
        assertEquals("New User", details.getStringExtra("userDetail"));
        UserDetailsActivity form = Robolectric.buildActivity(UserDetailsActivity.class, details).setup().get();
        fillAddress(form, "Asha", "12 Mall Road", "Pune", "MH", "411001", "asha@example.com");
        clickInDialog("Ok");
        Intent summaryIntent = shadowOf(form).getNextStartedActivity();
        assertStarts(OrderSummaryActivity.class, summaryIntent);
        // Saving the form stored exactly one address row.
        assertEquals(1, StoreQueries.getUserCount(db).intValue());

        OrderSummaryActivity summary = Robolectric.buildActivity(OrderSummaryActivity.class, summaryIntent).setup().get();
        String shown = texts(summary.getWindow().getDecorView());
        // Summary total is 1499+1199 = 2698; the name shows as first name, space, dash and last
        // name.
        assertTrue(shown, shown.contains("Asha -Rao") && shown.contains("12 Mall Road")
                && shown.contains("Printed Cotton Saree x 1") && shown.contains("\u20B9 2698.00"));

        // No payment option chosen: a message; cash on delivery: the order goes to the store.
        summary.findViewById(R.id.place_order_button).performClick();
        // The message comes in the screen's own popup view, not a dialog, and popup_close hides
        // it.
        assertEquals(View.VISIBLE, summary.findViewById(R.id.popup_view).getVisibility());
        assertTrue(texts(summary.findViewById(R.id.popup_view)).contains("Kindly select an option"));
        summary.findViewById(R.id.popup_close).performClick();
        ((CompoundButton) summary.findViewById(R.id.cod_radiobutton)).setChecked(true);
        summary.findViewById(R.id.place_order_button).performClick();
        Intent successIntent = nextStarted(summary);
        assertStarts(OrderSuccessActivity.class, successIntent);
        // The lookup defaults to true, so false proves the extra was sent as false for cash on
        // delivery.
        assertFalse(successIntent.getBooleanExtra("online_payment", true));

        // The store server lists every order it received; the one just placed is the last.
        JSONArray orders = new JSONObject(get(STORE + "orders.json")).getJSONArray("orders");
        JSONObject last = orders.getJSONObject(orders.length() - 1);
        assertEquals("WooCommerce", last.getString("platform"));
        JSONObject order = last.getJSONObject("order");
        assertEquals("cash_on_delivery", order.getJSONObject("payment_details").getString("method_id"));
        assertFalse(order.getJSONObject("payment_details").getBoolean("paid"));
        assertEquals("Pune", order.getJSONObject("shipping_address").getString("city"));
        // The sized row goes as its variation; below the free-shipping threshold, the flat rate.
        JSONArray lines = order.getJSONArray("line_items");
        // Line items keep cart order: the saree has no size, so its variations object is empty.
        assertEquals(0, lines.getJSONObject(0).getJSONObject("variations").length());
        assertEquals("M", lines.getJSONObject(1).getJSONObject("variations").getString("pa_size"));
        assertEquals("flat_rate", order.getJSONArray("shipping_lines").getJSONObject(0).getString("method_id"));

        OrderSuccessActivity success = Robolectric.buildActivity(OrderSuccessActivity.class, successIntent).setup().get();
        assertEquals(View.VISIBLE, success.findViewById(R.id.success_layout).getVisibility());
        // The success screen shows the order number the store returned.
        assertEquals("Order number: " + last.getString("order_number"), text(success, R.id.order_number_textview));
        // A placed order empties the local cart.
        assertEquals(0, StoreQueries.getCartCount(db).intValue());
        success.findViewById(R.id.continue_button).performClick();
        assertStarts(HomeActivity.class, shadowOf(success).getNextStartedActivity());
        // Continue both opens Home and finishes the success screen.
        assertTrue(success.isFinishing());
    }

    /** An order that cannot be sent (store unreachable, or no network) says so and opens no success screen. */
    @Test
    public void wooCommerceOrderThatCannotBeSentSaysSo() throws Exception {
        // The store's address is one where nothing answers.
        platform("WooCommerce", "woocommerceStoreBaseUrl", "https://127.0.0.1:1/");
        // firstAddressForm builds the cart after platform(), so the unreachable store address is
        // already in force at checkout.
        UserDetailsActivity form = firstAddressForm();
        fillAddress(form, "Asha", "12 Mall Road", "Pune", "MH", "411001", "asha@example.com");
        clickInDialog("Ok");
        OrderSummaryActivity summary = Robolectric.buildActivity(OrderSummaryActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        ((CompoundButton) summary.findViewById(R.id.cod_radiobutton)).setChecked(true);
        // Both failures below, the unreachable store and then no network, show this same text.
        String failed = "Unable to process the order. Kindly make sure you have a working internet connection";

        summary.findViewById(R.id.place_order_button).performClick();
        // Sending runs off the main thread, so the test polls for the popup instead of idling
        // once.
        waitUntil(() -> summary.findViewById(R.id.popup_view).getVisibility() == View.VISIBLE);
        assertEquals(failed, text(summary, R.id.popup_message));
        // The dialog shown last is no longer showing once the failure message is up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        summary.findViewById(R.id.popup_close).performClick();

        ConnectivityManager cm = (ConnectivityManager) summary.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks every network disconnected; the message is read right after the next click with no
        // waiting, so this attempt reports failure without any request.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        summary.findViewById(R.id.place_order_button).performClick();
        assertEquals(failed, text(summary, R.id.popup_message));
        // Neither attempt opened the success screen, and the cart row is still there.
        assertNull(shadowOf(summary).getNextStartedActivity());
        assertEquals(1, StoreQueries.getCartCount(db).intValue());
    }

    @Test
    public void shopifyCheckoutOpensTheStoreCartUrlBuiltFromVariantIds() throws Exception {
        platform("Shopify");
        // For Shopify the weight argument holds the variant id: 10102 and 10700 give the path
        // 10102:1,10700:1, with quantity 1 each and a trailing comma.
        addToCart(db, "101", "Indigo Block Print Kurti", 1499f, 1199f, "10102", "Size: M");
        addToCart(db, "107", "Printed Cotton Saree", 1799f, 1499f, "10700", "");
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        cart.findViewById(R.id.checkout_button).performClick();
        Intent browser = shadowOf(cart).getNextStartedActivity();
        assertStarts(BrowserActivity.class, browser);
        String url = browser.getStringExtra("url");
        assertEquals("http://127.0.0.1:8480/shopify/cart/10102:1,10700:1,?channel_id=1&channel=mobile_app&os=android", url);
        assertEquals("Checkout", browser.getStringExtra("screenName"));
        // totalPrice is the float sale total 1199+1499 as text, so 2698.0.
        assertEquals("2698.0", browser.getStringExtra("totalPrice"));
        // Fetching the built URL checks that the store server resolves those variant ids to both
        // product names.
        String page = get(url);
        assertTrue(page, page.contains("Indigo Block Print Kurti") && page.contains("Printed Cotton Saree"));
    }

    @Test
    public void kartRocketCheckoutEmptiesTheStoreCartPostsTheCartAndOpensCheckout() {
        // No platform() call, so the KartRocket mapping from loadStore stays; the weight argument
        // is a quoted option string passed through as is.
        addToCart(db, "101", "Indigo Block Print Kurti", 1499f, 1199f, "\"226\":\"15\"", "Size: M");
        addToCart(db, "114", "Embroidered Potli Bag", 899f, 749f, "", "");
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        cart.findViewById(R.id.checkout_button).performClick();

        // The hidden web view first loads the empty-cart page; when it finishes the cart is posted,
        // and when that page finishes the checkout page opens in the browser screen.
        WebView web = (WebView) cart.findViewById(R.id.webview);
        // STORE already ends with a slash, so the expected URL has a double slash, matching what
        // the web view loaded.
        assertEquals(STORE + "/index.php?route=checkout/cart&empty=1", shadowOf(web).getLastLoadedUrl());
        // Finishing the empty-cart page posts the cart but starts no screen yet.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(cart).getNextStartedActivity());
        // Finishing the page after the post is what opens the browser screen on the checkout URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, STORE + "/index.php?route=checkout/cart/addMultiple");
        Intent browser = shadowOf(cart).getNextStartedActivity();
        assertStarts(BrowserActivity.class, browser);
        assertEquals(STORE + "/index.php?route=checkout/checkout&mapp=1", browser.getStringExtra("url"));
        assertEquals("Checkout", browser.getStringExtra("screenName"));
    }

    @Test
    public void browserShowsTitleAndProgressGoesBackAndItsSuccessPageClearsTheCart() {
        addToCart(db, "101", "Indigo Block Print Kurti", 1499f, 1199f, "", "");
        // Built directly with the extras the cart sends, so the browser is tested without going
        // through checkout.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("url", STORE + "/index.php?route=checkout/checkout&mapp=1")
                .putExtra("screenName", "Checkout");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView web = (WebView) browser.findViewById(R.id.webview);
        assertEquals(STORE + "/index.php?route=checkout/checkout&mapp=1", shadowOf(web).getLastLoadedUrl());
        assertEquals("Checkout", text(browser, R.id.text_view_toolbar_title));

        ProgressBar progress = (ProgressBar) browser.findViewById(R.id.progress_bar);
        // Progress below 100 shows the bar at that value; 100 hides it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // A page that is not the success page leaves the cart alone.
        shadowOf(web).getWebViewClient().onPageStarted(web, STORE + "/index.php?route=checkout/checkout&mapp=1", null);
        shadowOf(web).getWebViewClient().onPageFinished(web, STORE + "/index.php?route=checkout/checkout&mapp=1");
        assertEquals(1, StoreQueries.getCartCount(db).intValue());
        // The success route with an order id is what clears the cart; the checkout page before it
        // left the one row in place.
        String success = STORE + "index.php?route=checkout/success&order_id=1001";
        shadowOf(web).getWebViewClient().onPageStarted(web, success, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, success);
        assertEquals(0, StoreQueries.getCartCount(db).intValue());

        // Back walks the page history first, then closes; the toolbar arrow closes.
        shadowOf(web).setCanGoBack(true);
        browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With history, back calls goBack once and keeps the screen open.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        shadowOf(web).setCanGoBack(false);
        browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Without history, back finishes the screen.
        assertTrue(browser.isFinishing());
    }

    @Test
    public void addressesAreChosenAddedEditedAndDeleted() throws Exception {
        platform("WooCommerce");
        addToCart(db, "107", "Printed Cotton Saree", 1799f, 1499f, "", "");
        // Address parts are stored in ProductDetails fields; the values show the mapping: brand
        // the street line, color the city, size the state, stock the pincode, thumbUrl the email
        // and link the phone.
        ProductDetails saved = new ProductDetails();
        saved.setName("Asha");
        saved.setSubtitle("Rao");
        saved.setBrand("12 Mall Road");
        saved.setCategory("");
        saved.setColor("Pune");
        saved.setSize("MH");
        saved.setStock(411001);
        saved.setImageUrl("IN");
        saved.setThumbUrl("asha@example.com");
        saved.setLink("9876543210");
        // A saved address before the cart opens makes checkout go to the address choice instead of
        // the blank form.
        assertTrue(StoreQueries.insertUser(saved, db));

        // With a saved address the cart's checkout opens the address choice.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        cart.findViewById(R.id.checkout_button).performClick();
        Intent chooseIntent = shadowOf(cart).getNextStartedActivity();
        assertStarts(ChooseAddressActivity.class, chooseIntent);
        // Kept as a controller so pause and resume can make the screen re-read addresses after
        // other screens save.
        ActivityController<ChooseAddressActivity> chooseController =
                Robolectric.buildActivity(ChooseAddressActivity.class, chooseIntent).setup();
        ChooseAddressActivity choose = chooseController.get();
        ListView list = (ListView) choose.findViewById(R.id.address_list);
        assertTrue(texts(row(list, 0)).contains("12 Mall Road"));

        // Done without a choice: a message; after choosing, the summary with that address.
        choose.findViewById(R.id.done_button).performClick();
        assertTrue(texts(choose.findViewById(R.id.popup_view)).contains("Kindly choose an address."));
        choose.findViewById(R.id.popup_close).performClick();
        // Tapping a row's address layout selects it; done then proceeds instead of showing the
        // message.
        row(list, 0).findViewById(R.id.address_layout).performClick();
        choose.findViewById(R.id.done_button).performClick();
        assertStarts(OrderSummaryActivity.class, shadowOf(choose).getNextStartedActivity());
        // The chosen address is passed on through AppState, and its brand holds the street line.
        assertEquals("12 Mall Road", AppState.getCurrentListing().getDetails().getBrand());

        // New address: the blank form; saved, it is in the list when the screen comes back.
        choose.findViewById(R.id.new_address_button).performClick();
        Intent newIntent = shadowOf(choose).getNextStartedActivity();
        assertStarts(UserDetailsActivity.class, newIntent);
        assertEquals("New User", newIntent.getStringExtra("userDetail"));
        UserDetailsActivity form = Robolectric.buildActivity(UserDetailsActivity.class, newIntent).setup().get();
        // State is left empty: a city alone passes validation.
        fillAddress(form, "Ravi", "4 Lake View", "Bhopal", "", "462001", "ravi@example.com");
        clickInDialog("Ok");
        chooseController.pause().resume();
        // After pause and resume, the list shows both addresses.
        assertEquals(2, list.getAdapter().getCount());

        // Edit: the form comes filled; the change is saved and the form closes.
        row(list, 1).findViewById(R.id.edit_button).performClick();
        Intent editIntent = shadowOf(choose).getNextStartedActivity();
        assertStarts(UserDetailsActivity.class, editIntent);
        UserDetailsActivity edit = Robolectric.buildActivity(UserDetailsActivity.class, editIntent).setup().get();
        assertEquals("4 Lake View", ((EditText) edit.findViewById(R.id.address_edittext)).getText().toString());
        assertEquals("462001", ((EditText) edit.findViewById(R.id.postal_code_edittext)).getText().toString());
        ((EditText) edit.findViewById(R.id.address_edittext)).setText("9 Hill Road");
        edit.findViewById(R.id.save_button).performClick();
        clickInDialog("Ok");
        // Saving an edit finishes the form.
        assertTrue(edit.isFinishing());
        chooseController.pause().resume();
        assertTrue(texts(row(list, 1)).contains("9 Hill Road"));
        // The edit updated the row in place, so there are still two addresses.
        assertEquals(2, StoreQueries.getUserCount(db).intValue());

        // Delete: No keeps it, Yes removes it from the database and the list.
        row(list, 0).findViewById(R.id.delete_button).performClick();
        clickInDialog("No");
        assertEquals(2, StoreQueries.getUserCount(db).intValue());
        // Row 0 is the first saved address; after Yes, the edited one becomes row 0.
        row(list, 0).findViewById(R.id.delete_button).performClick();
        clickInDialog("Yes");
        assertEquals(1, StoreQueries.getUserCount(db).intValue());
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(texts(choose.findViewById(R.id.popup_view)).contains("Details deleted successfully"));
        assertTrue(texts(row(list, 0)).contains("9 Hill Road"));
    }

    @Test
    public void addressFormRejectsMissingFieldsBadEmailAndShortPincode() throws Exception {
        // Opened as the WooCommerce checkout opens it for a first address.
        platform("WooCommerce");
        UserDetailsActivity form = firstAddressForm();
        // Each case leaves one field empty or malformed. The third empties both city and state,
        // because either one alone is accepted. Rejected pincodes are empty, five digits and ten
        // digits.
        String[][] cases = {
                // first name, line 1, city, state, pincode, email -> message
                {"", "12 Mall Road", "Pune", "MH", "411001", "asha@example.com", "Kindly enter all the fields."},
                {"Asha", "", "Pune", "MH", "411001", "asha@example.com", "Kindly enter all the fields."},
                {"Asha", "12 Mall Road", "", "", "411001", "asha@example.com", "Kindly enter all the fields."},
                {"Asha", "12 Mall Road", "Pune", "MH", "411001", "", "Kindly enter all the fields."},
                {"Asha", "12 Mall Road", "Pune", "MH", "411001", "asha@example", "Invalid Email address. Please enter a valid Email address"},
                {"Asha", "12 Mall Road", "Pune", "MH", "", "asha@example.com", "Please enter a pincode value"},
                {"Asha", "12 Mall Road", "Pune", "MH", "99999", "asha@example.com", "Please enter a pincode value"},
                {"Asha", "12 Mall Road", "Pune", "MH", "4110011234", "asha@example.com", "Please enter a pincode value"},
        };
        // The same form is reused: each fill overwrites every field and saves again.
        for (String[] c : cases) {
            fillAddress(form, c[0], c[1], c[2], c[3], c[4], c[5]);
            String shown = clickInDialog("Ok");
            assertTrue(shown, shown.contains(c[6]));
            // A rejected save starts no screen.
            assertNull(shadowOf(form).getNextStartedActivity());
        }
        // No case saved an address row.
        assertEquals(0, StoreQueries.getUserCount(db).intValue());
        // City or state is enough.
        fillAddress(form, "Asha", "12 Mall Road", "", "MH", "100000", "asha.rao@mail.example.in");
        // Six digits (100000) pass the pincode check, and a dotted multi-part email domain passes
        // the email check.
        assertTrue(clickInDialog("Ok").contains("Address values updated successfully"));
        assertEquals(1, StoreQueries.getUserCount(db).intValue());
    }
}
