package com.qualaro.darzeejaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualaro.customviewpager.CustomSliderView;
import com.qualaro.darzeejaan.activity.HomeActivity;
import com.qualaro.darzeejaan.activity.KartRocketProductDetailsActivity;
import com.qualaro.footer.AddonFooterView;
import com.qualaro.gridview.GridView;
import com.qualaro.gridview.IdResources;
import com.qualaro.horizontalview.HorizontalRecyclerView;
import com.qualaro.model.Product2;
import com.qualaro.model.ProductVariant2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Home's section widgets: the slider's auto-advance, and, against the demo store (services from
 * server/start.sh), the featured product grid, the horizontal product strip and the footer, whose
 * views are found through the numeric ids pinned in res/values/public.xml.
 */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {

    /** Parse keeps its set-up in statics; each test's MyApplication initializes it again. */
    @After
    public void resetParse() throws Exception {
        java.lang.reflect.Method destroy = com.parse.Parse.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(null);
    }

    @Test
    public void sliderAdvancesEveryThreeSecondsAndWrapsAtItsItemCount() throws Exception {
        // Home's slider widget as HomeActivity builds it, on a bare screen (Home's own shimmer
        // animation makes idling through seconds of clock too slow).
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CustomSliderView slider = new CustomSliderView(screen);
        List<ProductVariant2> slides = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ProductVariant2 slide = new ProductVariant2();
            slide.setMaterial("category");
            slides.add(slide);
        }
        slider.setSliderItems(slides, new JSONObject("{\"aspectRatio\":0.5,\"indicatorShape\":\"circle\"}"));
        screen.setContentView(slider);
        ViewPager pager = find(slider, ViewPager.class);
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
        assertEquals(Arrays.asList(1, 2, 0, 1, 2, 0), shown);
    }

    @Test
    public void featuredGridStripAndFooterShowTheirItemsAndRouteTaps() {
        final HomeActivity home = StartHomeTest.startHome();
        ViewGroup sections = (ViewGroup) home.findViewById(R.id.lv_customisable);

        // Featured grid cell: name, sale price, struck retail price and the rounded-up discount.
        final GridView grid = findShown(sections, GridView.class);
        StartHomeTest.waitUntil(() -> grid.getAdapter().getCount() > 0);
        int position = positionOf(grid, "Indigo Block Print Kurti");
        View cell = grid.getAdapter().getView(position, null, grid);
        assertEquals("Indigo Block Print Kurti", text(cell, IdResources.product_text));
        assertTrue(text(cell, IdResources.selling_price).endsWith("1199"));
        TextView retail = (TextView) cell.findViewById(IdResources.retail_price);
        assertTrue(retail.getText().toString().endsWith("1499"));
        assertTrue((retail.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("(21% Off)", text(cell, IdResources.discount_textview));
        cell.findViewById(IdResources.parent).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(KartRocketProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("101", details.getStringExtra("productId"));

        // Horizontal strip rows show their product names and prices.
        HorizontalRecyclerView strip = findShown(sections, HorizontalRecyclerView.class);
        assertTrue(strip.getChildCount() > 0);
        String row = StartHomeTest.texts(strip.getChildAt(0));
        assertTrue(row, row.trim().length() > 0 && row.contains("\u20B9"));

        // Footer: the config's badges, and "Mail us" writes to the store's support address.
        AddonFooterView footer = find(sections, AddonFooterView.class);
        String badges = StartHomeTest.texts(footer);
        assertTrue(badges, badges.contains("Free shipping over Rs.999") && badges.contains("Handmade originals"));
        StartHomeTest.findText(footer, "Mail us").performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@darzeejaan.example", mail.getDataString());
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    private static int positionOf(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((Product2) grid.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** First view of the type under v, depth first. */
    private static <T extends View> T find(View v, Class<T> type) {
        T found = search(v, type, false);
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    /** First view of the type under v that is not hidden. */
    private static <T extends View> T findShown(View v, Class<T> type) {
        T found = search(v, type, true);
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    private static <T extends View> T search(View v, Class<T> type, boolean shownOnly) {
        if (shownOnly && v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = search(((ViewGroup) v).getChildAt(i), type, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
