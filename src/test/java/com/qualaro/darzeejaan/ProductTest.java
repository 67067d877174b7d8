/*
 * Drives the two product detail screens under Robolectric and checks both what they show and what
 * they store. Each test starts a screen with a product id and a "Test" source and waits until the
 * product name is filled in. It then clicks views and reads the cart, wishlist and recently viewed
 * lists back through StoreQueries on a new DatabaseHelper. Tests for the generic screen call
 * platform(...) before opening it, while the KartRocket tests never call it. setUp reloads the
 * store before every test, so each count starts from what loadStore leaves.
 */
package com.qualaro.darzeejaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.qualaro.darzeejaan.activity.BrowserActivity;
import com.qualaro.darzeejaan.activity.ImageZoomActivity;
import com.qualaro.darzeejaan.activity.KartRocketProductDetailsActivity;
import com.qualaro.darzeejaan.activity.ProductDetailsActivity;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.model.Product2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The product screens against the demo store (services from server/start.sh): the KartRocket
 * screen through the store stand-in's feed, the generic screen for WooCommerce (stand-in over
 * HTTPS) and Shopify (SDK stand-in), image zoom, and the option rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductTest extends AppRun {

    /**
     * Serves as the Context for every Intent and DatabaseHelper the tests build.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test; assertions such as exactly one cart row after one add rely on
        // each test starting from the freshly loaded store.
        loadStore();
    }

    // ---- KartRocket screen ----

    @Test
    public void kartRocketShowsTheProductAndRecordsItAsRecentlyViewed() {
        // Product 102 has two options and two images, so the options list and the pager each
        // report two entries.
        KartRocketProductDetailsActivity a = open(KartRocketProductDetailsActivity.class, "102");

        assertEquals("Mustard Anarkali Kurti", text(a, R.id.product_name));
        // endsWith leaves whatever comes before the amount unchecked; the full text is passed as
        // the failure message.
        assertTrue(text(a, R.id.product_selling_price), text(a, R.id.product_selling_price).endsWith("1899.00"));
        assertEquals("In Stock", text(a, R.id.product_stock));
        assertEquals(2, ((ListView) a.findViewById(R.id.options_list)).getAdapter().getCount());
        assertEquals(2, ((ViewPager) a.findViewById(R.id.viewpager)).getChildCount());
        // The specs section appears only after its tab is clicked, and its first child holds the
        // first specification line.
        a.findViewById(R.id.specs_tab).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.specs_layout).getVisibility());
        assertEquals("Fabric: Rayon", ((TextView) ((ViewGroup) a.findViewById(R.id.specs_layout)).getChildAt(0)).getText().toString());

        // Opening the screen once is enough to record product 102, and it is recorded exactly
        // once.
        List<Product2> recent = StoreQueries.getRecentlyViewed("", new DatabaseHelper(app));
        assertEquals(1, recent.size());
        assertEquals("102", recent.get(0).getSku());
    }

    @Test
    public void kartRocketAddToCartNeedsTheRequiredOptionAddsTheCheckedExtraPriceOnceAndNotWhenOutOfStock() {
        KartRocketProductDetailsActivity a = open(KartRocketProductDetailsActivity.class, "102");
        // Adding before the required option is chosen shows the in-screen popup instead of adding.
        a.findViewById(R.id.add_to_cart_button).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.popup_view).getVisibility());
        assertEquals("Kindly select an option before adding to cart", text(a, R.id.popup_message));
        a.findViewById(R.id.popup_close).performClick();

        // Position 2 is the second real size, because position 0 of every option spinner is the
        // hint row.
        pick(optionRow(a, 0), 2); // M
        // The check option is a LinearLayout of TableRows, and the first child of the first row is
        // the gift wrap CheckBox.
        CheckBox giftWrap = (CheckBox) ((TableRow) ((LinearLayout) optionRow(a, 1).findViewById(R.id.option_check)).getChildAt(0)).getChildAt(0);
        giftWrap.performClick();
        idle();
        // The 1899.00 shown on open becomes 1949.00 after size M and the gift wrap, so the two
        // picks together add 50.00, counted once.
        assertTrue(text(a, R.id.product_selling_price), text(a, R.id.product_selling_price).endsWith("1949.00"));

        a.findViewById(R.id.add_to_cart_button).performClick();
        assertEquals("Product added to cart Successfully", ShadowToast.getTextOfLatestToast());
        List<Product2> cart = StoreQueries.getCartItems(new DatabaseHelper(app), "");
        assertEquals(1, cart.size());
        // The model column keeps the readable selection, one "name: value" per chosen option,
        // joined by a comma.
        assertEquals("Size: M, Gift Wrap: Gift wrap", cart.get(0).getModel());
        // The weight column keeps one quoted id pair per chosen option, in option-row order,
        // joined by ^,^.
        assertEquals("\"1021\":\"10212\"^,^\"1022\":\"10221\"", cart.get(0).getWeight());
        assertEquals("1", text(a, R.id.badgeValueView));

        // Adding the same selection a second time is refused with an "Oops:" dialog, and the cart
        // still holds one row.
        a.findViewById(R.id.add_to_cart_button).performClick();
        assertTrue(dialogText().contains("Oops:"));
        assertEquals(1, StoreQueries.getCartItems(new DatabaseHelper(app), "").size());

        // Product 103 is out of stock, so its add shows the stock popup and the cart keeps only
        // the earlier row.
        KartRocketProductDetailsActivity soldOut = open(KartRocketProductDetailsActivity.class, "103");
        soldOut.findViewById(R.id.add_to_cart_button).performClick();
        assertEquals("One or more variant of the product you chose is out of stock. Please check after sometime.",
                text(soldOut, R.id.popup_message));
        assertEquals(1, StoreQueries.getCartItems(new DatabaseHelper(app), "").size());
    }

    /** Size and colour narrow each other through the "(sizexcolour)" labels of a third option. */
    @Test
    public void kartRocketSizeAndColourMarkTheirPairInTheVariantMatrix() {
        KartRocketProductDetailsActivity a = open(KartRocketProductDetailsActivity.class, "117");
        pick(optionRow(a, 0), 2); // M
        // Size is picked first because the colours offered depend on it; reversing the two picks
        // would change what position 1 means.
        pick(optionRow(a, 1), 1); // Red, the first colour offered for M

        // Choosing size and colour also fills the third option with the matching variant, even
        // though its spinner is never touched.
        assertEquals("Size: M, Colour: Red, Variant: M Red (12x21)", text(a, R.id.selected_options));
        a.findViewById(R.id.add_to_cart_button).performClick();
        // The third id pair, for option 1173, is stored even though no one picked it directly.
        assertEquals("\"1171\":\"11712\"^,^\"1172\":\"11721\"^,^\"1173\":\"11733\"",
                StoreQueries.getCartItems(new DatabaseHelper(app), "").get(0).getWeight());
    }

    @Test
    public void kartRocketListsEachBulkDiscountWithItsPrice() {
        KartRocketProductDetailsActivity a = open(KartRocketProductDetailsActivity.class, "101");
        // Only the first discount row is read; its text is the minimum quantity, the rupee sign
        // and the price, ending in a newline.
        assertEquals("3 or more \u20B91099.0\n", texts(row((ListView) a.findViewById(R.id.discounts_list), 0)));
    }

    @Test
    public void kartRocketBuyNowEmptiesTheStoreCartPostsTheProductAndOpensCheckout() {
        KartRocketProductDetailsActivity a = open(KartRocketProductDetailsActivity.class, "101");
        // Position 1 is the first real size, S.
        pick(optionRow(a, 0), 1); // S
        a.findViewById(R.id.buy_now_button).performClick();

        WebView web = (WebView) a.findViewById(R.id.webview);
        // Buy now first loads the cart-emptying page in the screen's WebView; the URL is compared
        // character for character, double slash included.
        assertEquals("http://127.0.0.1:8480//index.php?route=checkout/cart&empty=1", shadowOf(web).getLastLoadedUrl());
        WebViewClient emptied = shadowOf(web).getWebViewClient();
        // Each onPageFinished call plays the end of a page load, and the first call finishes the
        // emptying page.
        emptied.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // The client is looked up again instead of reusing emptied, so whichever client is set
        // after the first finish gets the second call, which leads to checkout.
        shadowOf(web).getWebViewClient().onPageFinished(web, "");

        // The checkout start is captured by the shadow, not really launched, so its extras can be
        // read.
        Intent checkout = shadowOf(a).getNextStartedActivity();
        assertStarts(BrowserActivity.class, checkout);
        assertEquals("http://127.0.0.1:8480//index.php?route=checkout/checkout&mapp=1", checkout.getStringExtra("url"));
        assertEquals("Checkout", checkout.getStringExtra("screenName"));
    }

    @Test
    public void kartRocketWishlistToggleAndImageTapOpenZoom() {
        KartRocketProductDetailsActivity a = open(KartRocketProductDetailsActivity.class, "104");
        // The first click adds to the wishlist and shows a toast; the second click below removes
        // the product again.
        a.findViewById(R.id.favorite_button).performClick();
        assertTrue(StoreQueries.isFavorite("104", new DatabaseHelper(app)));
        assertEquals("Item added to wishlist", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.favorite_button).performClick();
        assertFalse(StoreQueries.isFavorite("104", new DatabaseHelper(app)));

        // Product 104 is the one whose name the zoom helper expects as the title.
        assertImageTapOpensZoom(a);
    }

    /** A tap on the screen's first image opens the zoom screen on the product's two images. */
    void assertImageTapOpensZoom(Activity a) {
        ((ViewPager) a.findViewById(R.id.viewpager)).getChildAt(0).findViewById(R.id.product_image).performClick();
        // The tap on the first page's image queues an intent for the zoom screen, and the shadow
        // captures it.
        Intent zoom = shadowOf(a).getNextStartedActivity();
        assertStarts(ImageZoomActivity.class, zoom);

        // The zoom activity is built from the captured intent so it gets the same extras; idle
        // lets its queued work finish before the title and pager are read.
        ImageZoomActivity z = Robolectric.buildActivity(ImageZoomActivity.class, zoom).setup().get();
        idle();
        // This fixed title ties the helper to product 104 on both screens.
        assertEquals("Ivory Chikankari Kurti", text(z, R.id.text_view_toolbar_title));
        assertEquals(2, ((ViewPager) z.findViewById(R.id.viewpager)).getChildCount());
    }

    /** Events go to the provider that the "analytic" resource names, which logs them. */
    @Test
    public void productViewIsTrackedWithTheProviderTheAnalyticResourceNames() {
        // The resource value is pinned first, so a configuration change fails here and not in the
        // log checks that follow.
        assertEquals("FlurryAnalytics", app.getString(R.string.analytic));
        open(KartRocketProductDetailsActivity.class, "102");
        List<String> flurry = new ArrayList<>();
        // Only Flurry-tagged messages for the view event are kept; because exactly one is
        // expected, logging the event twice on open would fail.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Flurry")) {
            if (item.msg.startsWith("logEvent Product Viewed")) flurry.add(item.msg);
        }
        assertEquals(flurry.toString(), 1, flurry.size());
        assertTrue(flurry.get(0), flurry.get(0).contains("Name=Mustard Anarkali Kurti") && flurry.get(0).contains("Source=Test"));
        // The other provider's log tag must not mention the event, which shows that only the named
        // provider received it.
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").toString().indexOf("Product Viewed") < 0);
    }

    // ---- generic screen ----

    @Test
    public void wooCommerceShowsTheProductAndAddsTheChosenVariation() throws Exception {
        // The platform is set before the screen is built, because open creates the activity at
        // once.
        platform("WooCommerce");
        ProductDetailsActivity a = open(ProductDetailsActivity.class, "101");

        assertEquals("Indigo Block Print Kurti", text(a, R.id.product_name));
        assertTrue(text(a, R.id.product_selling_price), text(a, R.id.product_selling_price).endsWith("1199.00"));
        // The generic screen puts each option as a child of options_layout, not as a list row;
        // position 3 is L.
        pick(((ViewGroup) a.findViewById(R.id.options_layout)).getChildAt(0), 3); // L
        // This screen's variant is added through the bottom add button.
        a.findViewById(R.id.add_to_cart_bottom_button).performClick();

        assertEquals("Product added to cart Successfully", ShadowToast.getTextOfLatestToast());
        Product2 row = StoreQueries.getCartItems(new DatabaseHelper(app), "").get(0);
        // On this platform the cart row keeps the chosen value in the weight column and the option
        // name in the manufacturer column.
        assertEquals("L", row.getWeight());
        assertEquals("Size", row.getManufacturer());
    }

    @Test
    public void shopifyNeedsAnOptionThenTakesTheVariantOfTheChosenValues() throws Exception {
        platform("Shopify");
        ProductDetailsActivity a = open(ProductDetailsActivity.class, "108");

        assertEquals("White Linen Kurta", text(a, R.id.product_name));
        // As on the KartRocket screen, an add with no option chosen shows the popup.
        a.findViewById(R.id.add_to_cart_button).performClick();
        assertEquals("Kindly select an option before adding to cart", text(a, R.id.popup_message));
        a.findViewById(R.id.popup_close).performClick();

        pick(((ViewGroup) a.findViewById(R.id.options_layout)).getChildAt(0), 2); // M
        // After a pick, the option title shows the option name with its chosen value.
        assertEquals("Size: M", ((TextView) a.findViewById(R.id.option_title_textview)).getText().toString());
        a.findViewById(R.id.add_to_cart_button).performClick();
        // The weight column now holds the id of the variant matching M, not the value itself.
        assertEquals("10802", StoreQueries.getCartItems(new DatabaseHelper(app), "").get(0).getWeight());

        // A second add of the same variant opens a dialog and hides the bottom bar while it is
        // open; Cancel closes it and shows the bar again.
        a.findViewById(R.id.add_to_cart_button).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.bottom_bar).getVisibility());
        clickInDialog("Cancel");
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottom_bar).getVisibility());
    }

    /** The generic screen's menu shares an invitation to the app with its store link. */
    @Test
    public void menuShareInvitesToTheAppWithItsStoreLink() throws Exception {
        platform("WooCommerce");
        ProductDetailsActivity a = open(ProductDetailsActivity.class, "101");
        // The overflow button opens a PopupMenu, and its click listener is called directly with
        // the share item to choose it.
        a.findViewById(R.id.overflow_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.share_product));

        // The started activity is a chooser, and the share intent itself is carried in its
        // EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Inviting you to use Darzeejaan", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The message ends with the store details address plus this app's package name.
        assertEquals("I found this awesome shopping app. I am sure you would love it too. Click here to download "
                + "http://play.google.com/store/apps/details?id=" + a.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void wooCommerceImageTapOpensTheZoomOnTheProductsImages() throws Exception {
        platform("WooCommerce");
        // Product 104 matches the title that assertImageTapOpensZoom expects.
        assertImageTapOpensZoom(open(ProductDetailsActivity.class, "104"));
    }

    @Test
    public void unknownProductOnEitherScreenSaysSoAndGoesBack() throws Exception {
        // start is used instead of open, because open would wait for a product name that never
        // appears.
        Activity kartRocket = start(KartRocketProductDetailsActivity.class, "999");
        waitUntil(() -> dialogText().contains("Product not found"));
        clickInDialog("Ok");
        // Pressing Ok on the not-found dialog finishes the screen.
        assertTrue(kartRocket.isFinishing());

        // The platform changes only after the KartRocket half has run, so that half uses whatever
        // platform loadStore leaves.
        platform("WooCommerce");
        Activity generic = start(ProductDetailsActivity.class, "999");
        waitUntil(() -> dialogText().contains("Product not found"));
        clickInDialog("Ok");
        assertTrue(generic.isFinishing());
    }

    /** The Shopify store answers an unknown product with an error, which the screen shows. */
    @Test
    public void unknownShopifyProductSaysSoAndGoesBack() throws Exception {
        platform("Shopify");
        // As with the other platforms, start is used because no name ever loads.
        Activity generic = start(ProductDetailsActivity.class, "999");
        waitUntil(() -> dialogText().contains("Product not found"));
        clickInDialog("Ok");
        assertTrue(generic.isFinishing());
    }

    // ---- helpers ----

    /** Starts the screen for the product and waits until it shows it. */
    <T extends Activity> T open(Class<T> type, String id) {
        T a = start(type, id);
        // Waiting on a non-empty name covers loads that finish later; idle then runs whatever is
        // still queued on the main looper.
        waitUntil(() -> text(a, R.id.product_name).length() > 0);
        idle();
        return a;
    }

    <T extends Activity> T start(Class<T> type, String id) {
        // productId selects the product, and source shows up in the view event as Source=Test.
        Intent intent = new Intent(app, type).putExtra("productId", id).putExtra("source", "Test");
        // setup() takes the activity through create, start and resume, so its views exist on
        // return.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    /** Row index of the KartRocket option list, laid out. */
    static View optionRow(KartRocketProductDetailsActivity a, int index) {
        ListView list = (ListView) a.findViewById(R.id.options_list);
        // getChildAt only returns rows that are laid out, so an index beyond them gives null and
        // fails the check with the row number.
        View row = list.getChildAt(index);
        assertNotNull("option row " + index, row);
        return row;
    }

    /** Picks spinner position (0 is the hint row) in the drop-down of an option row. */
    static void pick(View row, int position) {
        Spinner spinner = (Spinner) row.findViewById(R.id.options_spinner);
        // setSelection alone does not finish the update; idle runs the queued selection work
        // before the caller reads the screen.
        spinner.setSelection(position);
        idle();
    }
}
