package com.qualaro.darzeejaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.qualaro.darzeejaan.activity.CategoryTreeActivity;
import com.qualaro.darzeejaan.activity.CustomGridActivity;
import com.qualaro.darzeejaan.activity.SearchResultsActivity;
import com.qualaro.darzeejaan.data.ParseRepository;
import com.qualaro.darzeejaan.data.ResultCallback;
import com.qualaro.gridview.GridView;
import com.qualaro.model.AppPreferences;
import com.qualaro.model.AppState;
import com.qualaro.model.CategoryNode;
import com.qualaro.model.Product2;
import com.qualaro.verticallistmodule.category_grid.CategoryGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Search results, sorting, the category tree and the custom grid, against the running
 * parse-server with the demo store (server/start.sh).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {

    Application app;

    /** Loads the store record and the category tree the way the splash screen does. */
    @Before
    public void loadStore() {
        app = RuntimeEnvironment.getApplication();
        final boolean[] done = {false, false};
        ParseRepository.checkCustomerExists(app, new ResultCallback<Boolean>() {
            public void onSuccess(Boolean active) { done[0] = true; }
            public void onFailure(String message) { done[0] = true; }
        });
        ParseRepository.loadDisplayCategories(new ResultCallback<List<CategoryNode>>() {
            public void onSuccess(List<CategoryNode> roots) { AppState.setCategories(roots); done[1] = true; }
            public void onFailure(String message) { done[1] = true; }
        });
        waitFor(() -> done[0] && done[1]);
        assertEquals("KartRocket", AppPreferences.firstName);
    }

    /** Parse keeps its set-up in statics; each test's MyApplication initializes it again. */
    @After
    public void resetParse() throws Exception {
        java.lang.reflect.Method destroy = com.parse.Parse.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(null);
    }

    @Test
    public void keywordSearchListsMatchesUnderItsTitle() {
        SearchResultsActivity a = start(new Intent(app, SearchResultsActivity.class)
                .putExtra("keyword", "kurt").putExtra("toolbarTitle", "kurt"));
        List<String> names = waitForNames(a);

        assertEquals("kurt", title(a));
        assertEquals(8, names.size());
        for (String name : names) assertTrue(name, name.contains("Kurt"));
        assertEquals(View.GONE, a.findViewById(R.id.shimmer_view_container).getVisibility());
    }

    @Test
    public void categoryListsItsProducts() {
        // As a drawer leaf starts it: current category plus its extras.
        AppState.setCurrentCategory(findCategory("Sarees"));
        SearchResultsActivity a = start(new Intent(app, SearchResultsActivity.class)
                .putExtra("categoryString", "Sarees").putExtra("toolbarTitle", "Sarees")
                .putExtra("categoryId", "12"));
        List<String> names = waitForNames(a);

        assertEquals("Sarees", title(a));
        assertEquals(3, names.size());
        for (String name : names) assertTrue(name, name.contains("Saree"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndSaysWhenThereAreNoMore() {
        SearchResultsActivity a = start(new Intent(app, SearchResultsActivity.class)
                .putExtra("keyword", "kurt").putExtra("toolbarTitle", "kurt"));
        final GridView grid = waitForGrid(a);
        grid.setSelection(grid.getCount() - 1);
        idle();

        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(grid, "mOnScrollListener");
        scroll.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.load_more_layout).getVisibility());
        waitFor(() -> "No more products available".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(View.GONE, a.findViewById(R.id.load_more_layout).getVisibility());
        assertEquals(8, grid.getAdapter().getCount());
    }

    @Test
    public void noMatchShowsTheEmptyState() {
        SearchResultsActivity a = start(new Intent(app, SearchResultsActivity.class)
                .putExtra("keyword", "velvet").putExtra("toolbarTitle", "velvet"));
        waitFor(() -> a.findViewById(R.id.no_products_layout).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, a.findViewById(R.id.shimmer_view_container).getVisibility());
        assertEquals(0, ((GridView) a.findViewById(R.id.grid_view)).getAdapter().getCount());
    }

    /**
     * Started from a category link (no extras, another current category left over): the link's
     * category loads, and choosing a sort reloads it in that order.
     */
    @Test
    public void sortFromACategoryLinkReloadsInTheChosenOrder() {
        AppState.setCurrentCategory(findCategory("Sarees"));
        SearchResultsActivity a = start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://darzeejaan.example/collections?name=Kurtis&id=11"),
                app, SearchResultsActivity.class));
        assertEquals(4, waitForNames(a).size());
        assertEquals("Kurtis", title(a));

        a.findViewById(R.id.filter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.best_selling_radiobutton).getVisibility());
        dialog.findViewById(R.id.price_desc_radiobutton).performClick();
        List<String> names = waitForNames(a);

        assertEquals("[Ivory Chikankari Kurti, Mustard Anarkali Kurti, Indigo Block Print Kurti, "
                + "Red Bandhani Kurti]", names.toString());
    }

    @Test
    public void displayTypeTogglesBetweenListAndGrid() {
        SearchResultsActivity a = start(new Intent(app, SearchResultsActivity.class)
                .putExtra("keyword", "kurt").putExtra("toolbarTitle", "kurt"));
        GridView grid = waitForGrid(a);
        View toggle = a.findViewById(R.id.display_type);

        toggle.performClick();
        idle();
        assertEquals(1, grid.getNumColumns());
        assertEquals(0, AppPreferences.getDisplayType(a));
        toggle.performClick();
        idle();
        assertEquals(2, grid.getNumColumns());
        assertEquals(1, AppPreferences.getDisplayType(a));
    }

    @Test
    public void treeLeafOpensItsCategoryResults() {
        int women = AppState.getCategories().indexOf(findCategory("Women"));
        CategoryTreeActivity tree = Robolectric.buildActivity(CategoryTreeActivity.class,
                new Intent(app, CategoryTreeActivity.class).putExtra("position", women)
                        .putExtra("categoryName", "Women")).setup().get();
        assertEquals("Women", title(tree));

        // Groups: Kurtis, Sarees; both are leaves.
        shadowOf((ExpandableListView) tree.findViewById(R.id.categoryTreeView)).performItemClick(1);
        Intent next = shadowOf(tree).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("categoryId"));

        List<String> names = waitForNames(start(next));
        assertEquals(3, names.size());
        for (String name : names) assertTrue(name, name.contains("Saree"));
    }

    /** A group with children expands in place, and a tap on a child opens its results. */
    @Test
    public void treeGroupExpandsAndItsChildOpensResults() {
        CategoryTreeActivity tree = Robolectric.buildActivity(CategoryTreeActivity.class,
                new Intent(app, CategoryTreeActivity.class).putExtra("position", -2)
                        .putExtra("categoryName", "All")).setup().get();
        ExpandableListView list = (ExpandableListView) tree.findViewById(R.id.categoryTreeView);
        int women = AppState.getCategories().indexOf(findCategory("Women"));

        shadowOf(list).performItemClick(list.getFlatListPosition(
                ExpandableListView.getPackedPositionForGroup(women)));
        assertTrue(list.isGroupExpanded(women));
        assertEquals(null, shadowOf(tree).getNextStartedActivity());
        shadowOf(list).performItemClick(list.getFlatListPosition(
                ExpandableListView.getPackedPositionForChild(women, 0)));

        Intent next = shadowOf(tree).getNextStartedActivity();
        assertEquals("Kurtis", next.getStringExtra("toolbarTitle"));
        assertEquals("11", next.getStringExtra("categoryId"));
        assertEquals("11", AppState.getCurrentCategory().getName());
    }

    @Test
    public void customGridTileOpensItsCategory() {
        // As the drawer and Home start it: a page, no aspect ratio.
        CustomGridActivity a = Robolectric.buildActivity(CustomGridActivity.class,
                new Intent(app, CustomGridActivity.class).putExtra("page", "1")).setup().get();
        final CategoryGridView grid = (CategoryGridView) a.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter().getCount() > 0);
        assertEquals(4, grid.getAdapter().getCount());

        View tile = grid.getAdapter().getView(0, null, grid);
        tile.findViewById(R.id.category_image).performClick();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Bridal Sarees", next.getStringExtra("toolbarTitle"));
        assertEquals("12", next.getStringExtra("categoryId"));
    }

    // ---- helpers

    private SearchResultsActivity start(Intent intent) {
        return Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.text_view_toolbar_title)).getText().toString();
    }

    private static CategoryNode findCategory(String id) {
        List<CategoryNode> all = new ArrayList<>(AppState.getCategories());
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getId().equals(id)) return all.get(i);
            all.addAll(all.get(i).getChildren());
        }
        throw new AssertionError("no category " + id);
    }

    private static GridView waitForGrid(Activity a) {
        final GridView grid = (GridView) a.findViewById(R.id.grid_view);
        waitFor(() -> grid.getVisibility() == View.VISIBLE && grid.getAdapter().getCount() > 0);
        return grid;
    }

    private static List<String> waitForNames(Activity a) {
        GridView grid = waitForGrid(a);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((Product2) grid.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles the main looper until the condition holds, for up to 20 s. */
    private static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                assertFalse("timed out", System.currentTimeMillis() > end);
                idle();
                Thread.sleep(50);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
