/*
 * Robolectric tests that start the app from its splash screen, deep links or a push, and check
 * where each tap on Home, its drawer and the search screen leads. Each test builds activities with
 * Robolectric, acts on views or intents, and then reads the next started intent from the
 * activity's shadow to assert its component and extras. The static helpers clickRow and clickable
 * walk the view tree to find a view that actually has a click listener. Tests that inject load
 * failures or edit the cached sections do so before Home is built, because Home reads that state
 * during setup.
 */
package com.qualaro.darzeejaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.onesignal.OneSignal;
import com.qualaro.customviewpager.CustomSliderView;
import com.qualaro.darzeejaan.activity.BrowserActivity;
import com.qualaro.darzeejaan.activity.CartActivity;
import com.qualaro.darzeejaan.activity.CategoryTreeActivity;
import com.qualaro.darzeejaan.activity.CustomGridActivity;
import com.qualaro.darzeejaan.activity.HomeActivity;
import com.qualaro.darzeejaan.activity.KartRocketProductDetailsActivity;
import com.qualaro.darzeejaan.activity.ProductDetailsActivity;
import com.qualaro.darzeejaan.activity.SearchActivity;
import com.qualaro.darzeejaan.activity.SearchResultsActivity;
import com.qualaro.darzeejaan.activity.SplashScreenActivity;
import com.qualaro.darzeejaan.drawer.NavigationDrawerFragment;
import com.qualaro.footer.AddonFooterView;
import com.qualaro.model.AppPreferences;
import com.qualaro.model.AppState;
import com.qualaro.model.ProductVariant2;
import com.qualaro.model.RankedItem;
import com.qualaro.verticallistmodule.blog.BlogListView;
import com.qualaro.verticallistmodule.category_grid.CategoryGridView;
import com.qualaro.verticallistmodule.promoted_products.PromotedProductsListView;
import com.qualaro.verticallistmodule.simplelist.SimpleListView;
import com.qualaro.verticallistmodule.smart_banner.SmartBannersView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * App start to Home against the demo store (services from server/start.sh): splash, deep links,
 * push open, Home sections and their taps, drawer (with the category tree screen) and back, search
 * screen. The splash dialogs are in activity.SplashDialogTest.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHomeTest extends AppRun {

    @Test
    public void startShowsHomeSectionsInRankOrderAndTapsRouteByLinkType() {
        HomeActivity home = startHome();
        ViewGroup sections = (ViewGroup) home.findViewById(R.id.lv_customisable);
        // Section order is checked by comparing where each title falls in the concatenated text of
        // the list; passing that text as the message prints the whole screen when an assertion
        // fails.
        String shown = texts(sections);
        assertTrue(shown, shown.indexOf("Shop by Category") < shown.indexOf("Featured Kurtis"));
        assertTrue(shown, shown.indexOf("Trending Now") < shown.indexOf("From the Blog"));
        assertTrue(shown, shown.indexOf("Quick Links") < shown.indexOf("Why Darzeejaan"));
        assertFalse(shown, shown.contains("Recently Viewed"));
        // Each of these seven section view types must occur at least once under the list, and the
        // simple class name labels whichever one is absent.
        for (Class<? extends View> type : new Class[]{CustomSliderView.class, CategoryGridView.class,
                PromotedProductsListView.class, SmartBannersView.class, BlogListView.class,
                SimpleListView.class, AddonFooterView.class}) {
            assertNotNull(type.getSimpleName(), find(sections, type));
        }

        // Simple list rows: url → in-app browser, category → results, grid → custom grid,
        // eUrl → the outside browser.
        SimpleListView list = find(sections, SimpleListView.class);
        // Each click records one intent, and getNextStartedActivity takes the oldest recorded one,
        // so clicks and reads alternate to pair each row with the screen it opened.
        list.performItemClick(null, 0, 0);
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertStarts(BrowserActivity.class, browser);
        assertEquals("http://127.0.0.1:8480/pages/size-guide", browser.getStringExtra("url"));
        list.performItemClick(null, 1, 1);
        Intent results = shadowOf(home).getNextStartedActivity();
        assertStarts(SearchResultsActivity.class, results);
        assertEquals("11", results.getStringExtra("categoryId"));
        assertEquals("New in Kurtis", results.getStringExtra("toolbarTitle"));
        list.performItemClick(null, 2, 2);
        Intent grid = shadowOf(home).getNextStartedActivity();
        assertStarts(CustomGridActivity.class, grid);
        assertEquals("1", grid.getStringExtra("page"));
        list.performItemClick(null, 3, 3);
        Intent outside = shadowOf(home).getNextStartedActivity();
        // The outside browser is an implicit ACTION_VIEW intent that carries the page as its data
        // rather than naming a component.
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("http://127.0.0.1:8480/pages/instagram", outside.getDataString());

        // Slider pages: category, product (the KartRocket store's own details screen) and url.
        ViewPager pager = find(find(sections, CustomSliderView.class), ViewPager.class);
        // Page 1 is selected without smooth scrolling and the looper is idled, so the pager lays
        // out the pages on both sides as children; the loop then clicks every child it has.
        pager.setCurrentItem(1, false);
        idle();
        List<String> opened = new ArrayList<String>();
        // Child order need not match page order, so results are gathered into a list and checked
        // with contains rather than by index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            clickable(pager.getChildAt(i)).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            // Each entry reads "shortClassName productId categoryId url", and absent extras print
            // as null, e.g. ".activity.SearchResultsActivity null 11 null".
            opened.add(next.getComponent().getShortClassName() + " " + next.getExtras().get("productId")
                    + " " + next.getExtras().get("categoryId") + " " + next.getExtras().get("url"));
        }
        assertTrue(opened.toString(), opened.contains(".activity.KartRocketProductDetailsActivity 108 null null"));
        assertTrue(opened.toString(), opened.contains(".activity.SearchResultsActivity null 11 null"));
        assertTrue(opened.toString(), opened.contains(
                ".activity.BrowserActivity null null http://127.0.0.1:8480/pages/festive-sale"));

        // Category grid tile "Kurtis" (tiles come in the server's order) → its results.
        CategoryGridView tiles = find(sections, CategoryGridView.class);
        // Every adapter item is scanned because tile order is not assumed; getView with a null
        // convert view inflates a fresh tile bound to that item, and its image is clicked.
        for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
            if ("Kurtis".equals(((ProductVariant2) tiles.getAdapter().getItem(i)).getBrand())) {
                tiles.getAdapter().getView(i, null, tiles).findViewById(R.id.category_image).performClick();
            }
        }
        assertEquals("11", shadowOf(home).getNextStartedActivity().getStringExtra("categoryId"));

        // Banners (tapped through their touch listener): category → results, product → details.
        SmartBannersView banners = find(sections, SmartBannersView.class);
        tap(banners, 0);
        assertEquals("22", shadowOf(home).getNextStartedActivity().getStringExtra("categoryId"));
        tap(banners, 1);
        Intent banner = shadowOf(home).getNextStartedActivity();
        assertStarts(KartRocketProductDetailsActivity.class, banner);
        assertEquals("105", banner.getStringExtra("productId"));

        // Cart button → cart.
        home.findViewById(R.id.cartButton).performClick();
        assertStarts(CartActivity.class, shadowOf(home).getNextStartedActivity());
    }

    /** Clicks the row that shows text: the nearest enclosing view with a click listener. */
    static void clickRow(View root, String text) {
        // The search climbs from the text view through its parents because rows usually carry the
        // listener on a container rather than on the text itself.
        View v = findText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The first view in v (or v itself) that has a click listener. */
    static View clickable(View v) {
        // Depth-first search: the loop stops as soon as v has a listener or its children run out,
        // so it returns null when neither v nor any descendant has one, e.g. a plain image with no
        // listener.
        for (int i = 0; !v.hasOnClickListeners() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = clickable(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return v.hasOnClickListeners() ? v : null;
    }

    @Test
    public void drawerOpensFromToolbarRoutesItsLinksAndCategoriesAndBackClosesItThenAsksTwiceToExit() {
        HomeActivity home = startHome();
        View drawer = home.findViewById(R.id.drawer_linearlayout);
        android.support.v4.widget.DrawerLayout layout =
                (android.support.v4.widget.DrawerLayout) home.findViewById(R.id.drawer);
        ViewGroup toolbar = (ViewGroup) home.findViewById(R.id.home_toolbar);
        // The toolbar's navigation icon is an ImageButton child with no id, so it is found by its
        // type.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(layout.isDrawerOpen(drawer));
        // isDrawerOpen only reports state; a left edge at 0 and a positive right edge confirm the
        // panel is actually laid out on screen.
        assertTrue("drawer panel on screen", drawer.isShown() && drawer.getLeft() == 0 && drawer.getRight() > 0);

        // Quick link "Cart".
        ((ListView) drawer.findViewById(R.id.quickLink_listView)).performItemClick(null, 1, 1);
        assertStarts(CartActivity.class, shadowOf(home).getNextStartedActivity());

        // "Men" (type tree) opens the tree screen on its children; a leaf there opens its results.
        // The tap also expands Men in the drawer: with animations at full length, idling the main
        // looper (as starting the tree screen does) would spin on that expand animation.
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ClassParameter.from(float.class, 0f));
        clickRow(drawer, "Men");
        Intent treeIntent = shadowOf(home).getNextStartedActivity();
        assertStarts(CategoryTreeActivity.class, treeIntent);
        // The tree screen receives an index into the cached category list, not an id, so the test
        // resolves it back to confirm it points at Men.
        assertEquals("Men", AppState.getCategories().get(treeIntent.getIntExtra("position", -1)).getId());
        CategoryTreeActivity tree = Robolectric.buildActivity(CategoryTreeActivity.class, treeIntent).setup().get();
        assertEquals("Men", text(tree, R.id.text_view_toolbar_title));
        // The shadow clicks the second visible row of the expandable list, the leaf under Men.
        shadowOf((ExpandableListView) tree.findViewById(R.id.categoryTreeView)).performItemClick(1);
        Intent jackets = shadowOf(tree).getNextStartedActivity();
        assertStarts(SearchResultsActivity.class, jackets);
        assertEquals("22", jackets.getStringExtra("categoryId"));
        assertEquals("Nehru Jackets", jackets.getStringExtra("toolbarTitle"));

        // "Lookbook" (type grid, with children) opens its grid page.
        clickRow(drawer, "Lookbook");
        Intent grid = shadowOf(home).getNextStartedActivity();
        assertStarts(CustomGridActivity.class, grid);
        assertEquals("1", grid.getStringExtra("page"));

        // The drawer's own leaf Women › Kurtis (expanding Women builds its child rows at once).
        clickRow(drawer, "Women");
        clickRow(drawer, "Kurtis");
        Intent results = shadowOf(home).getNextStartedActivity();
        assertStarts(SearchResultsActivity.class, results);
        assertEquals("11", results.getStringExtra("categoryId"));
        assertEquals("Kurtis", results.getStringExtra("toolbarTitle"));

        // Back has three steps: the first only closes the drawer, the second shows the exit toast
        // without finishing, and the third finishes Home.
        home.onBackPressed();
        assertFalse(layout.isDrawerOpen(drawer));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeRecreatedByTheSystemShowsItsDrawerOnce() {
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ClassParameter.from(float.class, 0f));
        // recreate() tears down and rebuilds Home as a configuration change would; afterwards the
        // drawer container must hold exactly one child, so the drawer was not added twice.
        ActivityController<HomeActivity> rotated = Robolectric.buildActivity(HomeActivity.class, loadStore()).setup().recreate();
        ViewGroup drawer = (ViewGroup) rotated.get().findViewById(R.id.drawer_linearlayout);
        assertEquals(1, drawer.getChildCount());

        // After process death the drawer's static context is gone; the restored fragment builds anyway.
        Bundle saved = new Bundle();
        // Saving the state and then clearing the fragment's static field reproduces a restore
        // after process death: the bundle survives while the static context does not.
        rotated.saveInstanceState(saved);
        ReflectionHelpers.setStaticField(NavigationDrawerFragment.class, "context", null);
        HomeActivity restored = Robolectric.buildActivity(HomeActivity.class, rotated.getIntent()).setup(saved).get();
        String shown = texts(restored.findViewById(R.id.drawer_linearlayout));
        // Equal first and last positions mean Women appears exactly once, so the restored fragment
        // did not build a second copy of its list.
        assertEquals(shown, shown.indexOf("Women"), shown.lastIndexOf("Women"));
        assertTrue(shown, shown.contains("Women") && shown.contains("Notifications"));
    }

    /**
     * Builds the VIEW intent that another app or a browser would send for a store page, joining
     * the store base with the path.
     */
    static Intent link(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(STORE + path));
    }

    @Test
    public void deepLinksOpenTheirScreensAndAPushOpensTheSplashWithItsUrl() throws Exception {
        // The product handle in the path resolves to the product's id, 101, before the details
        // screen opens.
        Intent product = fromSplash(link("products/indigo-block-print-kurti"));
        assertStarts(ProductDetailsActivity.class, product);
        assertEquals("101", product.getStringExtra("productId"));

        Intent collection = fromSplash(link("collections/women"));
        assertStarts(SearchResultsActivity.class, collection);
        assertEquals("10", collection.getStringExtra("categoryId"));
        assertEquals("Women", collection.getStringExtra("toolbarTitle"));

        // The plus sign in the query decodes to a space, so "silk+saree" becomes the keyword "silk
        // saree".
        Intent search = fromSplash(link("search?q=silk+saree"));
        assertStarts(SearchResultsActivity.class, search);
        assertEquals("silk saree", search.getStringExtra("keyword"));

        Intent page = fromSplash(link("pages/terms"));
        assertStarts(BrowserActivity.class, page);
        assertEquals("http://127.0.0.1:8480/pages/terms", page.getStringExtra("url"));

        // Opening a notification whose data holds a url starts the splash screen from the
        // application, and the splash then routes that url like a deep link: the men collection
        // becomes category 20.
        OneSignal.openNotification("Sale", new JSONObject().put("url", "http://127.0.0.1:8480/collections/men"), false);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertStarts(SplashScreenActivity.class, opened);
        Intent men = fromSplash(opened);
        assertEquals("20", men.getStringExtra("categoryId"));
    }

    @Test
    public void searchBarOpensSearchWhoseQueryAndRecentSuggestionOpenResults() {
        HomeActivity home = startHome();
        home.findViewById(R.id.home_search_bar).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertStarts(SearchActivity.class, open);

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        EditText input = (EditText) search.findViewById(R.id.search_input);
        // Surrounding spaces are trimmed, so "  kurti " becomes "kurti" for both the keyword and
        // the toolbar title.
        input.setText("  kurti ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertStarts(SearchResultsActivity.class, results);
        assertEquals("kurti", results.getStringExtra("keyword"));
        assertEquals("kurti", results.getStringExtra("toolbarTitle"));

        // A second search screen built from the same intent shows the earlier query as its first
        // suggestion, so recent queries outlive the screen that recorded them.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        ListView suggestions = (ListView) again.findViewById(R.id.search_suggestions);
        assertEquals("kurti", suggestions.getAdapter().getItem(0));
        suggestions.performItemClick(null, 0, 0);
        assertEquals("kurti", shadowOf(again).getNextStartedActivity().getStringExtra("keyword"));
        again.findViewById(R.id.search_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void linksWithoutTheirQueryOrLastSegmentOpenTheirScreenOrHome() {
        // The query string is ignored when the collection handle is resolved.
        Intent women = fromSplash(link("collections/women?page=2"));
        assertStarts(SearchResultsActivity.class, women);
        assertEquals("10", women.getStringExtra("categoryId"));
        // Each of these paths has no usable last segment or names an unknown product, so the
        // splash falls back to Home.
        for (String path : new String[]{"collections", "collections/", "search?page=2", "products/",
                "products/no-such-product"}) {
            assertStarts(HomeActivity.class, fromSplash(link(path)));
        }
    }

    @Test
    public void failedLoadsOfTheSplashShowTheMaintenanceDialog() {
        parseFails("DisplayCategory", "Product");
        // Both a plain launch and a product deep link must end in the maintenance dialog, whose Ok
        // finishes the splash.
        for (Intent intent : new Intent[]{new Intent(Intent.ACTION_MAIN), link("products/indigo-block-print-kurti")}) {
            // Resetting the dialog record makes dialogText read this iteration's dialog rather
            // than the previous one.
            ShadowDialog.reset();
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
            waitUntil(() -> dialogText().contains(splash.getString(R.string.maintanence_message)));
            clickInDialog("Ok");
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void homeRendersItsOtherSectionsWhenSomeSectionLoadsFail() {
        Intent intent = loadStore();
        // The failures are set after the store has loaded, so only Home's section loads of these
        // kinds fail; Home must still stop shimmering and show the footer text while the simple
        // list row "Size guide" stays absent.
        parseFails("FeaturedSlider", "Blog", "CategoryGrid", "SmartBanner", "SimpleList", "PromotedCategory");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        waitUntil(() -> home.findViewById(R.id.shimmer_view_container).getVisibility() == View.GONE);
        String shown = texts(home.findViewById(R.id.lv_customisable));
        assertTrue(shown, shown.contains("Why Darzeejaan") && !shown.contains("Size guide"));
    }

    @Test
    public void sectionWithAnUnknownHeaderTypeShowsWithoutItsHeader() throws Exception {
        Intent intent = loadStore();
        // The cached section options are edited before Home is built; the "right" header type must
        // drop the Quick Links title while its rows, such as Size guide, still show.
        for (RankedItem section : AppState.getRankedItems()) {
            if ("Quick Links".equals(section.getOptions().optString("name"))) {
                section.getOptions().put("headerType", "right");
            }
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        waitUntil(() -> home.findViewById(R.id.shimmer_view_container).getVisibility() == View.GONE);
        String shown = texts(home.findViewById(R.id.lv_customisable));
        assertTrue(shown, shown.contains("Size guide") && !shown.contains("Quick Links"));
    }
}
