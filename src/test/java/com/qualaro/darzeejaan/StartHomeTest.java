package com.qualaro.darzeejaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.onesignal.al;
import com.qualaro.customviewpager.CustomSliderView;
import com.qualaro.darzeejaan.activity.BrowserActivity;
import com.qualaro.darzeejaan.activity.CartActivity;
import com.qualaro.darzeejaan.activity.CustomGridActivity;
import com.qualaro.darzeejaan.activity.HomeActivity;
import com.qualaro.darzeejaan.activity.KartRocketProductDetailsActivity;
import com.qualaro.darzeejaan.activity.ProductDetailsActivity;
import com.qualaro.darzeejaan.activity.SearchActivity;
import com.qualaro.darzeejaan.activity.SearchResultsActivity;
import com.qualaro.darzeejaan.activity.SplashScreenActivity;
import com.qualaro.footer.AddonFooterView;
import com.qualaro.verticallistmodule.blog.BlogListView;
import com.qualaro.verticallistmodule.category_grid.CategoryGridView;
import com.qualaro.verticallistmodule.promoted_products.PromotedProductsListView;
import com.qualaro.verticallistmodule.simplelist.SimpleListView;
import com.qualaro.verticallistmodule.smart_banner.SmartBannersView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * App start to Home against the demo store (services from server/start.sh): splash, deep links,
 * push open, Home sections and their taps, drawer and back, search screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {

    /** Parse keeps its set-up in statics; each test's MyApplication initializes it again. */
    @After
    public void resetParse() throws Exception {
        java.lang.reflect.Method destroy = com.parse.Parse.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(null);
    }

    static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static Intent nextStarted(Activity activity) {
        final Intent[] box = new Intent[1];
        waitUntil(() -> (box[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return box[0];
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends View> T child(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i))) {
                return type.cast(group.getChildAt(i));
            }
        }
        return null;
    }

    /** Starts the splash with the given intent and returns the screen it opens. */
    static Intent fromSplash(Intent intent) {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
        return nextStarted(splash);
    }

    static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** Splash to Home as the launcher starts it; returns Home once its sections are drawn. */
    static HomeActivity startHome() {
        Intent home = fromSplash(new Intent(Intent.ACTION_MAIN));
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        waitUntil(() -> activity.findViewById(R.id.shimmer_view_container).getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void startShowsHomeSectionsInRankOrderAndTapsRouteByLinkType() {
        HomeActivity home = startHome();
        ViewGroup sections = (ViewGroup) home.findViewById(R.id.lv_customisable);
        String shown = texts(sections);
        assertTrue(shown, shown.indexOf("Shop by Category") < shown.indexOf("Featured Kurtis"));
        assertTrue(shown, shown.indexOf("Trending Now") < shown.indexOf("From the Blog"));
        assertTrue(shown, shown.indexOf("Quick Links") < shown.indexOf("Why Darzeejaan"));
        assertFalse(shown, shown.contains("Recently Viewed"));
        for (Class<? extends View> type : new Class[]{CustomSliderView.class, CategoryGridView.class,
                PromotedProductsListView.class, SmartBannersView.class, BlogListView.class,
                SimpleListView.class, AddonFooterView.class}) {
            assertNotNull(type.getSimpleName(), child(sections, type));
        }

        // Simple list rows: url → in-app browser, category → results, grid → custom grid.
        SimpleListView list = child(sections, SimpleListView.class);
        list.performItemClick(null, 0, 0);
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8480/pages/size-guide", browser.getStringExtra("url"));
        list.performItemClick(null, 1, 1);
        Intent results = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("11", results.getStringExtra("categoryId"));
        assertEquals("New in Kurtis", results.getStringExtra("toolbarTitle"));
        list.performItemClick(null, 2, 2);
        Intent grid = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomGridActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("1", grid.getStringExtra("page"));

        // Slider pages: category, product (the KartRocket store's own details screen) and url.
        ViewPager pager = find(child(sections, CustomSliderView.class), ViewPager.class);
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> opened = new ArrayList<String>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            clickable(pager.getChildAt(i)).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            opened.add(next.getComponent().getShortClassName() + " " + next.getExtras().get("productId")
                    + " " + next.getExtras().get("categoryId") + " " + next.getExtras().get("url"));
        }
        assertTrue(opened.toString(), opened.contains(".activity.KartRocketProductDetailsActivity 108 null null"));
        assertTrue(opened.toString(), opened.contains(".activity.SearchResultsActivity null 11 null"));
        assertTrue(opened.toString(), opened.contains(
                ".activity.BrowserActivity null null http://127.0.0.1:8480/pages/festive-sale"));

        // Cart button → cart.
        home.findViewById(R.id.cartButton).performClick();
        assertEquals(CartActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view in v (or v itself) that has a click listener. */
    static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row that shows text: the nearest enclosing view with a click listener. */
    static void clickRow(View root, String text) {
        View v = findText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @Test
    public void drawerOpensFromToolbarAndBackClosesItThenAsksTwiceToExit() {
        HomeActivity home = startHome();
        View drawer = home.findViewById(R.id.drawer_linearlayout);
        android.support.v4.widget.DrawerLayout layout =
                (android.support.v4.widget.DrawerLayout) home.findViewById(R.id.drawer);
        child((ViewGroup) home.findViewById(R.id.home_toolbar), ImageButton.class).performClick();
        assertTrue(layout.j(drawer));

        // Quick link "Cart" and the category tree leaf Women › Kurtis.
        ListView quickLinks = (ListView) drawer.findViewById(R.id.quickLink_listView);
        quickLinks.performItemClick(null, 1, 1);
        assertEquals(CartActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Expanding builds the child rows at once; idling here would spin on the tree's animation.
        clickRow(drawer, "Women");
        clickRow(drawer, "Kurtis");
        Intent results = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("11", results.getStringExtra("categoryId"));
        assertEquals("Kurtis", results.getStringExtra("toolbarTitle"));

        home.onBackPressed();
        assertFalse(layout.j(drawer));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void offlineSplashWarnsAndOkCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        String shown = texts(content);
        assertTrue(shown, shown.contains(splash.getString(R.string.internet_unavailable_message)));
        findText(content, "Ok").performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deepLinksOpenTheirScreensAndAPushOpensTheSplashWithItsUrl() throws Exception {
        Intent product = fromSplash(link("http://127.0.0.1:8480/products/indigo-block-print-kurti"));
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("101", product.getStringExtra("productId"));

        Intent collection = fromSplash(link("http://127.0.0.1:8480/collections/women"));
        assertEquals(SearchResultsActivity.class.getName(), collection.getComponent().getClassName());
        assertEquals("10", collection.getStringExtra("categoryId"));
        assertEquals("Women", collection.getStringExtra("toolbarTitle"));

        Intent search = fromSplash(link("http://127.0.0.1:8480/search?q=silk+saree"));
        assertEquals(SearchResultsActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("silk saree", search.getStringExtra("keyword"));

        Intent page = fromSplash(link("http://127.0.0.1:8480/pages/terms"));
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8480/pages/terms", page.getStringExtra("url"));

        al.openNotification("Sale", new JSONObject().put("url", "http://127.0.0.1:8480/collections/men"), false);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), opened.getComponent().getClassName());
        Intent men = fromSplash(opened);
        assertEquals("20", men.getStringExtra("categoryId"));
    }

    @Test
    public void searchBarOpensSearchWhoseQueryAndRecentSuggestionOpenResults() {
        HomeActivity home = startHome();
        home.findViewById(R.id.home_search_bar).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        EditText input = (EditText) search.findViewById(R.id.search_input);
        input.setText("  kurti ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("kurti", results.getStringExtra("keyword"));
        assertEquals("kurti", results.getStringExtra("toolbarTitle"));

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        ListView suggestions = (ListView) again.findViewById(R.id.search_suggestions);
        assertEquals("kurti", suggestions.getAdapter().getItem(0));
        suggestions.performItemClick(null, 0, 0);
        assertEquals("kurti", shadowOf(again).getNextStartedActivity().getStringExtra("keyword"));
        again.findViewById(R.id.search_back).performClick();
        assertTrue(again.isFinishing());
    }
}
