/*
 * Tests the results screen and the grid page under Robolectric. Each test builds
 * SearchResultsActivity from a keyword, a link, or the intent that a grid tile starts, waits for
 * results, then checks names, visibility, toasts and database rows. waitForGrid and waitForNames
 * poll until the grid is visible and not empty, so name checks only run after a load. tileResults
 * drives the grid page and is shared by the category tests. Calls that change the platform or make
 * Parse fail come before the screen is started, because the first load begins during setup.
 */
package com.qualaro.darzeejaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AbsListView;

import com.qualaro.darzeejaan.activity.CustomGridActivity;
import com.qualaro.darzeejaan.activity.SearchResultsActivity;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.gridview.GridView;
import com.qualaro.gridview.IdResources;
import com.qualaro.model.AppPreferences;
import com.qualaro.model.Product2;
import com.qualaro.verticallistmodule.category_grid.CategoryGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results, sorting, the category tree and the custom grid, against the running
 * parse-server with the demo store (server/start.sh).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest extends AppRun {

    /**
     * Serves as the Context for the intents and DatabaseHelpers built here.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Reloads the store before each test, so cart and wishlist counts start over.
        loadStore();
    }

    @Test
    public void keywordSearchListsMatchesUnderItsTitle() {
        // The toolbar title is passed apart from the keyword; here both are "kurt".
        SearchResultsActivity a = start(new Intent(app, SearchResultsActivity.class)
                .putExtra("keyword", "kurt").putExtra("toolbarTitle", "kurt"));
        List<String> names = waitForNames(a);

        assertEquals("kurt", text(a, R.id.text_view_toolbar_title));
        // The keyword is lower case while every name has "Kurt", so the match ignores case; eight
        // products match.
        assertEquals(8, names.size());
        for (String name : names) assertTrue(name, name.contains("Kurt"));
        // The shimmer placeholder is hidden once results arrive.
        assertEquals(View.GONE, a.findViewById(R.id.shimmer_view_container).getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndSaysWhenThereAreNoMore() {
        SearchResultsActivity a = start(new Intent(app, SearchResultsActivity.class)
                .putExtra("keyword", "kurt").putExtra("toolbarTitle", "kurt"));
        final GridView grid = waitForGrid(a);
        // Selecting the last item puts the grid at its end, the position where the next page is
        // requested.
        grid.setSelection(grid.getCount() - 1);
        idle();

        // The scroll listener is read from AbsListView's private field because the view has no
        // public getter for it.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(grid, "mOnScrollListener");
        // An idle scroll state at the end starts loading the next page, and load_more_layout is
        // shown while that load runs.
        scroll.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.load_more_layout).getVisibility());
        // The next page is empty, so the screen shows this toast and hides the loading row.
        waitUntil(() -> "No more products available".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(View.GONE, a.findViewById(R.id.load_more_layout).getVisibility());
        // The count stays at eight, so the first page already held every match.
        assertEquals(8, grid.getAdapter().getCount());
    }

    @Test
    public void noMatchShowsTheEmptyState() {
        SearchResultsActivity a = start(new Intent(app, SearchResultsActivity.class)
                .putExtra("keyword", "velvet").putExtra("toolbarTitle", "velvet"));
        // With no match the empty-state layout is shown instead of the grid.
        waitUntil(() -> a.findViewById(R.id.no_products_layout).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, a.findViewById(R.id.shimmer_view_container).getVisibility());
        assertEquals(0, ((GridView) a.findViewById(R.id.grid_view)).getAdapter().getCount());
    }

    /**
     * Started from a category link (no extras, another current category left over from a collection
     * link): the link's category loads, and choosing a sort reloads it in that order.
     */
    @Test
    public void sortFromACategoryLinkReloadsInTheChosenOrder() {
        // This earlier link through the splash sets a different current category, which the next
        // start must ignore.
        assertStarts(SearchResultsActivity.class, fromSplash(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE + "collections/women"))));
        // The link's query gives the name, used as the toolbar title, and the category id.
        SearchResultsActivity a = start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://darzeejaan.example/collections?name=Kurtis&id=11"),
                app, SearchResultsActivity.class));
        assertEquals(4, waitForNames(a).size());
        assertEquals("Kurtis", text(a, R.id.text_view_toolbar_title));

        // The filter button opens the sort dialog, which offers best selling for a category.
        a.findViewById(R.id.filter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.best_selling_radiobutton).getVisibility());
        // Choosing price high-to-low reloads the same category.
        dialog.findViewById(R.id.price_desc_radiobutton).performClick();
        List<String> names = waitForNames(a);

        // Four kurtis are listed from the highest price to the lowest.
        assertEquals("[Ivory Chikankari Kurti, Mustard Anarkali Kurti, Indigo Block Print Kurti, "
                + "Red Bandhani Kurti]", names.toString());
    }

    /** A keyword search whose request fails (Parse answers it with an error) hides the shimmer and says so. */
    @Test
    public void failedSearchHidesTheShimmerAndSaysSo() {
        // The failure is set up before start, so the very first search request fails.
        parseFails("Product");
        SearchResultsActivity a = start(new Intent(app, SearchResultsActivity.class)
                .putExtra("keyword", "kurt").putExtra("toolbarTitle", "kurt"));
        waitUntil(() -> "Please try again after sometime".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.findViewById(R.id.shimmer_view_container).getVisibility());
    }

    /** A category's results keep to their category when another category is opened meanwhile. */
    @Test
    public void sortKeepsToTheScreensCategoryAfterAnotherCategoryOpens() {
        SearchResultsActivity a = start(tileResults());
        assertEquals(3, waitForNames(a).size());
        // A second category is opened after the first screen's results have loaded.
        assertStarts(SearchResultsActivity.class, fromSplash(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE + "collections/women"))));

        a.findViewById(R.id.filter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.price_desc_radiobutton).performClick();

        // The sort still reloads the saree category, in price-descending order rather than the
        // default order of the earlier tile test.
        assertEquals("[Kanjivaram Silk Saree, Banarasi Georgette Saree, Printed Cotton Saree]", waitForNames(a).toString());
    }

    /** Keyword results carry no "has options" flag, so their cart action adds them directly. */
    @Test
    public void itemCartActionAddsInStockProductsOnceAndWishTogglesTheWishlist() throws Exception {
        // One helper is reused for every count and wishlist read in this test.
        DatabaseHelper db = new DatabaseHelper(app);
        SearchResultsActivity a = start(new Intent(app, SearchResultsActivity.class)
                .putExtra("keyword", "kurt").putExtra("toolbarTitle", "kurt"));
        GridView grid = waitForGrid(a);
        // Red Bandhani Kurti is out of stock, so its quick cart shows the stock popup and adds
        // nothing.
        cell(grid, "Red Bandhani Kurti").findViewById(IdResources.quick_cart_layout).performClick();
        assertEquals("One or more variant of the product you chose is out of stock. Please check after sometime.",
                text(a, R.id.popup_message));
        assertEquals(0, StoreQueries.getCartCount(db).intValue());

        View indigo = cell(grid, "Indigo Block Print Kurti");
        indigo.findViewById(IdResources.quick_cart_layout).performClick();
        assertEquals("Product added to cart Successfully", ShadowToast.getTextOfLatestToast());
        // A repeat add of the same product is refused with an "Oops:" dialog, leaving a cart count
        // of one.
        indigo.findViewById(IdResources.quick_cart_layout).performClick();
        assertTrue(dialogText(), dialogText().contains("Oops:"));
        assertEquals(1, StoreQueries.getCartCount(db).intValue());

        // The wish action stores the product in the wishlist.
        indigo.findViewById(IdResources.quick_wish_layout).performClick();
        assertEquals("Indigo Block Print Kurti", StoreQueries.getFavorites(db).get(0).getName());
    }

    /** A later search's copy of a product added from an earlier search is found in the cart. */
    @Test
    public void aProductAddedFromOneSearchIsInTheCartForTheNext() {
        for (int i = 0; i < 2; i++) {
            // Each pass starts a new screen from a new search, so the second add works on a
            // different copy of the product.
            SearchResultsActivity a = start(new Intent(app, SearchResultsActivity.class)
                    .putExtra("keyword", "kurt").putExtra("toolbarTitle", "kurt"));
            cell(waitForGrid(a), "Indigo Block Print Kurti").findViewById(IdResources.quick_cart_layout).performClick();
        }
        // The second screen still recognises the product from the first screen's add and refuses
        // it.
        assertTrue(dialogText(), dialogText().contains("Oops:"));
        assertEquals(1, StoreQueries.getCartCount(new DatabaseHelper(app)).intValue());
    }

    @Test
    public void displayTypeTogglesBetweenListAndGrid() {
        SearchResultsActivity a = start(new Intent(app, SearchResultsActivity.class)
                .putExtra("keyword", "kurt").putExtra("toolbarTitle", "kurt"));
        GridView grid = waitForGrid(a);
        View toggle = a.findViewById(R.id.display_type);

        // The first click switches to a single-column list and stores display type 0; the second
        // goes back to two columns and stores 1.
        toggle.performClick();
        idle();
        assertEquals(1, grid.getNumColumns());
        assertEquals(0, AppPreferences.getDisplayType(a));
        toggle.performClick();
        idle();
        assertEquals(2, grid.getNumColumns());
        assertEquals(1, AppPreferences.getDisplayType(a));
    }

    /** A category tile of a grid page opens that category's results (Parse products). */
    @Test
    public void customGridTileOpensItsCategoryResults() {
        // The tile's intent carries the category's title and its id, 12.
        Intent next = tileResults();
        assertEquals("Bridal Sarees", next.getStringExtra("toolbarTitle"));
        assertEquals("12", next.getStringExtra("categoryId"));
        SearchResultsActivity a = start(next);
        assertEquals("Bridal Sarees", text(a, R.id.text_view_toolbar_title));
        // Without a sort, the three sarees come in the order the category returns them.
        assertEquals("[Banarasi Georgette Saree, Kanjivaram Silk Saree, Printed Cotton Saree]", waitForNames(a).toString());
    }

    /** On Shopify a category's results are its collection, read through BuyClient.getProducts. */
    @Test
    public void shopifyCategoryListsItsCollectionFromTheStore() throws Exception {
        // The platform is changed before tileResults, which builds the grid page and the results
        // screen afterwards.
        platform("Shopify");
        SearchResultsActivity a = start(tileResults());
        assertEquals("[Kanjivaram Silk Saree, Banarasi Georgette Saree, Printed Cotton Saree]", waitForNames(a).toString());
    }

    // ---- helpers

    /** Opens the grid page as the drawer and Home open it (a page, no aspect ratio), taps its first tile. */
    private Intent tileResults() {
        // The page extra picks which grid page to load; no aspect ratio extra is passed.
        CustomGridActivity a = Robolectric.buildActivity(CustomGridActivity.class,
                new Intent(app, CustomGridActivity.class).putExtra("page", "1")).setup().get();
        final CategoryGridView grid = (CategoryGridView) a.findViewById(R.id.grid_view);
        // The grid page loads its tiles after setup, so the test waits for them before checking
        // the count of four.
        waitUntil(() -> grid.getAdapter().getCount() > 0);
        assertEquals(4, grid.getAdapter().getCount());
        // A tile view is built fresh from the adapter and its image is clicked, because the image
        // holds the click listener.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.category_image).performClick();
        // The shadow captures the results intent instead of launching it, so the caller can start
        // it with extra settings first.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertStarts(SearchResultsActivity.class, next);
        return next;
    }

    private SearchResultsActivity start(Intent intent) {
        // Unlike ProductTest's start, this does not idle; callers wait through waitForGrid or
        // waitUntil instead.
        return Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
    }

    private static GridView waitForGrid(Activity a) {
        final GridView grid = (GridView) a.findViewById(R.id.grid_view);
        // Both conditions are needed, since the grid can stay hidden behind the shimmer or be
        // visible but still empty.
        waitUntil(() -> grid.getVisibility() == View.VISIBLE && grid.getAdapter().getCount() > 0);
        return grid;
    }

    static List<String> waitForNames(Activity a) {
        GridView grid = waitForGrid(a);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Items are read in adapter order, so the joined names show the order of the results.
            names.add(((Product2) grid.getAdapter().getItem(i)).getName());
        }
        return names;
    }
}
