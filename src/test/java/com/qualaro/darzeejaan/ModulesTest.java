package com.qualaro.darzeejaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaro.customviewpager.CustomSliderView;
import com.qualaro.darzeejaan.activity.HomeActivity;
import com.qualaro.darzeejaan.activity.KartRocketProductDetailsActivity;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.footer.AddonFooterView;
import com.qualaro.gridview.GridView;
import com.qualaro.gridview.IdResources;
import com.qualaro.horizontalview.HorizontalRecyclerView;
import com.qualaro.horizontalview.ProductAdapter;
import com.qualaro.horizontalview.ProductViewHolder;
import com.qualaro.model.Product2;
import com.qualaro.model.ProductVariant2;
import com.qualaro.model.RankedItem;
import com.qualaro.model.Section;
import com.qualaro.verticallistmodule.blog.BlogListView;
import com.qualaro.verticallistmodule.promoted_products.PromotedProductsListView;
import com.qualaro.verticallistmodule.simplelist.SimpleListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/**
 * Home's section widgets: the slider's auto-advance and height, a strip row bound again, the
 * promoted sections and the lists built alone; and, against the demo store (services from
 * server/start.sh), the featured product grid and its quick actions, the horizontal product
 * strips (promoted and recently viewed) and the footer, whose
 * views are found through the numeric ids pinned in res/values/public.xml.
 */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest extends AppRun {

    /** Three slides as Home's slider section gets them. */
    private static List<ProductVariant2> slides() {
        List<ProductVariant2> slides = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ProductVariant2 slide = new ProductVariant2();
            slide.setMaterial("category");
            slides.add(slide);
        }
        return slides;
    }

    @Test
    public void sliderAdvancesEveryThreeSecondsWrapsAtItsItemCountAndRunsOneTimerWhileShown() throws Exception {
        // Home's slider widget as HomeActivity builds it, on a bare screen (Home's own shimmer
        // animation makes idling through seconds of clock too slow).
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CustomSliderView slider = new CustomSliderView(screen);
        String config = "{\"aspectRatio\":0.5,\"indicatorShape\":\"circle\"}";
        slider.setSliderItems(slides(), new JSONObject(config));
        screen.setContentView(slider);
        ViewPager pager = find(slider, ViewPager.class);
        // Records every page change; a tick that leaves the pager on the same page records
        // nothing.
        final List<Integer> shown = new ArrayList<>();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            public void onPageSelected(int position) {
                shown.add(position);
            }

            public void onPageScrollStateChanged(int state) {
            }
        });

        // The first tick shows page 0 again; then every tick shows the next page, and page 2 is
        // followed by page 0.
        for (int i = 0; i < 7; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        }
        // Seven 3000 ms ticks: the first re-shows page 0 without a callback, and the other six
        // give 1, 2, 0, 1, 2, 0.
        assertEquals(Arrays.asList(1, 2, 0, 1, 2, 0), shown);

        // Given its slides again, it still moves one page a tick; off screen it stops, and back on
        // screen it goes on.
        slider.setSliderItems(slides(), new JSONObject(config));
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        }
        // Three ticks add exactly three pages. A second timer left over from the first
        // setSliderItems would move two pages a tick.
        assertEquals(Arrays.asList(1, 2, 0, 1, 2, 0, 1, 2, 0), shown);
        screen.setContentView(new View(screen));
        // 9000 ms is three ticks, yet detached the slider must add nothing, so the count stays at
        // 9.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));
        assertEquals(9, shown.size());
        screen.setContentView(slider);
        // One tick after reattaching adds exactly one page, so exactly one timer runs again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(Arrays.asList(1, 2, 0, 1, 2, 0, 1, 2, 0, 1), shown);
    }

    @Test
    public void sliderWithoutAnAspectRatioKeepsItsLayoutHeight() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CustomSliderView slider = new CustomSliderView(screen);
        slider.setSliderItems(slides(), new JSONObject("{\"indicatorShape\":\"circle\"}"));
        screen.setContentView(slider);
        // Idling lets the layout pass run, since the height is 0 until the pager is measured.
        idle();
        assertTrue(find(slider, ViewPager.class).getHeight() > 0);
    }

    @Test
    public void featuredGridStripsRecentlyViewedAndFooterShowTheirItemsAndRouteTaps() throws Exception {
        // A product seen before (the product screens record it so) is listed under "Recently Viewed".
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The database has to be in place before the record is written, and the record has to
        // exist before Home starts so the strip can list it.
        db.copyDatabaseIfMissing();
        StoreQueries.addRecentlyViewed(product("105", "Kanjivaram Silk Saree", 8999f, 7999f), db);
        final HomeActivity home = startHome();
        ViewGroup sections = (ViewGroup) home.findViewById(R.id.lv_customisable);

        // Featured grid cell: name, sale price, struck retail price and the rounded-up discount.
        final GridView grid = find(sections, GridView.class);
        // The grid's items arrive from the demo store after Home starts, so cells are read only
        // once the adapter holds some.
        waitUntil(() -> grid.getAdapter().getCount() > 0);
        View cell = cell(grid, "Indigo Block Print Kurti");
        assertEquals("Indigo Block Print Kurti", text(cell, IdResources.product_text));
        assertTrue(text(cell, IdResources.selling_price).endsWith("1199"));
        TextView retail = (TextView) cell.findViewById(IdResources.retail_price);
        assertTrue(retail.getText().toString().endsWith("1499"));
        assertTrue((retail.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // 1499 down to 1199 is 300/1499, about 20.01%, which rounds up to 21.
        assertEquals("(21% Off)", text(cell, IdResources.discount_textview));
        cell.findViewById(IdResources.parent).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertStarts(KartRocketProductDetailsActivity.class, details);
        assertEquals("101", details.getStringExtra("productId"));

        // Quick actions: the product has options, so "cart" opens its details too; "wish" toggles
        // it in the wishlist; "share" offers its name and the store's.
        cell.findViewById(IdResources.quick_cart_layout).performClick();
        assertEquals("101", shadowOf(home).getNextStartedActivity().getStringExtra("productId"));
        cell.findViewById(IdResources.quick_wish_layout).performClick();
        assertTrue(StoreQueries.isFavorite("101", db));
        cell.findViewById(IdResources.quick_wish_layout).performClick();
        assertFalse(StoreQueries.isFavorite("101", db));
        cell.findViewById(IdResources.quick_share_layout).performClick();
        // The share is started through a chooser, so the text sits in the intent wrapped under
        // EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT),
                share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Check out Indigo Block Print Kurti on Darzeejaan! "));

        // Horizontal strip rows show their product names and prices.
        HorizontalRecyclerView strip = find(sections, HorizontalRecyclerView.class);
        assertTrue(strip.getChildCount() > 0);
        String row = texts(strip.getChildAt(0));
        // The row must show the rupee sign along with a non-empty name.
        assertTrue(row, row.trim().length() > 0 && row.contains("\u20B9"));

        // Keeps the last strip among the sections, so this relies on Recently Viewed being placed
        // after the promoted strips.
        HorizontalRecyclerView recent = null;
        for (int i = 0; i < sections.getChildCount(); i++) {
            if (sections.getChildAt(i) instanceof HorizontalRecyclerView) {
                recent = (HorizontalRecyclerView) sections.getChildAt(i);
            }
        }
        assertTrue(texts(sections).contains("Recently Viewed"));
        assertTrue(texts(recent), texts(recent).contains("Kanjivaram Silk Saree"));
        tap(recent, 0);
        assertEquals("105", shadowOf(home).getNextStartedActivity().getStringExtra("productId"));

        // Footer: the config's badges, and "Mail us" writes to the store's support address.
        AddonFooterView footer = find(sections, AddonFooterView.class);
        String badges = texts(footer);
        assertTrue(badges, badges.contains("Free shipping over Rs.999") && badges.contains("Handmade originals"));
        findText(footer, "Mail us").performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@darzeejaan.example", mail.getDataString());
    }

    @Test
    public void stripRowBoundAgainForAnUndiscountedOrUnpricedProductShowsOnlyItsOwnPrice() {
        // A strip's row holder taken for another product, as a scrolling list reuses it.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Product2 unpriced = product("113", "Silk Pocket Square", 0f, 499f);
        // Null rather than zero, so the row is also checked for a product with no price value at
        // all.
        unpriced.setPrice(null);
        ProductAdapter adapter = new ProductAdapter(screen, Arrays.asList(product("101", "Indigo Block Print Kurti",
                1499f, 1199f), product("106", "Black Silk Kurta", 2799f, 2799f), unpriced), R.mipmap.ic_placeholder);
        // A single holder is created and then reused for every bind below, as a scrolling list
        // would reuse it.
        ProductViewHolder row = adapter.onCreateViewHolder(new HorizontalRecyclerView(screen), 0);
        // Each pass first binds the discounted product, so the row already shows "(21% Off)" and
        // 1499. The rebind to the undiscounted or unpriced product must then clear both rather
        // than leave them over.
        for (int position : new int[] {1, 2}) {
            adapter.onBindViewHolder(row, 0);
            assertTrue(texts(row.itemView).contains("(21% Off)"));
            adapter.onBindViewHolder(row, position);
            String shown = texts(row.itemView);
            assertFalse(shown, shown.contains("Off") || shown.contains("1499"));
        }
    }

    @Test
    public void promotedSectionsShowOnceWhenGivenAgainAndTakeTapsWithoutAListener() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RankedItem grid = new RankedItem();
        grid.setType(2);
        grid.setOptions(new JSONObject("{\"headerType\":\"left\",\"fontSize\":\"18\",\"fontType\":\"bold\"}"));
        List<Section> sections = Collections.singletonList(new Section("Kurtis",
                Collections.singletonList(product("101", "Indigo Block Print Kurti", 1499f, 1199f)), 1));
        // Built in code as Home builds it, and inflated from a layout; neither given a listener.
        for (PromotedProductsListView view : Arrays.asList(new PromotedProductsListView(screen),
                new PromotedProductsListView(screen, Robolectric.buildAttributeSet().build()))) {
            view.setSource(sections, grid, R.mipmap.ic_placeholder);
            // Giving the same source twice must replace the grid, not add a second one, so exactly
            // one child remains.
            view.setSource(sections, grid, R.mipmap.ic_placeholder);
            assertEquals(1, view.getChildCount());
            // Neither view has been given a listener, so the click must simply not throw.
            cell(find(view, GridView.class), "Indigo Block Print Kurti").findViewById(IdResources.parent).performClick();
        }
    }

    @Test
    public void listsInflatedWithAStyleShowTheirRowsAndAnEmptySimpleListTakesNoHeight() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        ProductVariant2 item = new ProductVariant2();
        item.setBrand("Size guide");
        // Built through the constructor that takes attributes and a style, as layout inflation
        // builds it, with default style 0.
        SimpleListView links = new SimpleListView(screen, attrs, 0);
        links.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        links.setSource(Collections.singletonList(item));
        assertTrue(texts(row(links, 0)).contains("Size guide"));
        BlogListView blog = new BlogListView(screen, attrs, 0);
        blog.setSource(Collections.singletonList(item), R.mipmap.ic_placeholder);
        assertTrue(texts(blog), texts(blog).contains("Size guide"));

        // Home's Quick Links section with no links.
        SimpleListView empty = new SimpleListView(screen);
        empty.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        empty.setSource(new ArrayList<ProductVariant2>());
        // An empty source sets the height to 0 instead of keeping WRAP_CONTENT, so the section
        // takes no room on Home.
        assertEquals(0, empty.getLayoutParams().height);
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }
}
