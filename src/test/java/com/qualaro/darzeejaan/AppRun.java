package com.qualaro.darzeejaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.parse.FindCallback;
import com.parse.Parse;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.http.ParseHttpResponse;
import com.qualaro.darzeejaan.activity.HomeActivity;
import com.qualaro.darzeejaan.activity.SplashScreenActivity;
import com.qualaro.darzeejaan.data.ResultCallback;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.gridview.GridView;
import com.qualaro.model.AppPreferences;
import com.qualaro.model.Product2;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Base of the app's tests (services from server/start.sh): resets Parse after each test, waits on
 * the main looper, reads and taps screens, starts the app as the launcher does, switches the
 * store's platform through the app's own mapping, and adds local database rows as the screens do.
 */
public class AppRun {

    /**
     * Base address of the store server that server/start.sh starts. It ends with a slash, so paths
     * are appended straight to it.
     */
    public static final String STORE = "http://127.0.0.1:8480/";

    /** Parse keeps its set-up in statics; each test's MyApplication initializes it again. */
    @After
    public void resetParse() {
        ReflectionHelpers.callStaticMethod(com.parse.Parse.class, "destroy");
    }

    public static void idle() {
        // Runs only the tasks already queued on the main looper. Work that other threads post
        // later is not waited for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done holds, for up to 20 s (network reads run on other threads). */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            // Fails the test once the deadline passes, instead of looping forever.
            assertFalse("timed out", System.currentTimeMillis() > end);
            idle();
            // Sleeps 50 ms between checks so background threads can post their results.
            LockSupport.parkNanos(50000000L);
        }
    }

    /** Waits for the next screen the activity starts. */
    public static Intent nextStarted(Activity activity) {
        final Intent[] box = new Intent[1];
        // A lambda cannot assign a local, so the array holds the intent. Each poll consumes an
        // intent, so the non-null one must be kept.
        waitUntil(() -> (box[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return box[0];
    }

    public static void assertStarts(Class<?> expected, Intent intent) {
        assertNotNull(intent);
        // Compares by class name, so the intent must name an explicit component; an implicit
        // intent has a null component.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the shown text views under v, one a line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // Hidden text views are skipped, but the children of a hidden group are still walked.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    public static View findText(View v, String text) {
        // The whole text must match exactly, shown or not. The first match in depth-first order
        // wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown view of the type under v (or v itself), depth first. */
    public static <T extends View> T find(View v, Class<T> type) {
        // A hidden view hides its whole subtree from the search.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the list's child at index as a finger would: down, then up, on its top left corner. */
    public static void tap(ViewGroup list, int index) {
        // index counts the list's attached children, not adapter positions.
        View child = list.getChildAt(index);
        long now = SystemClock.uptimeMillis();
        // Both events hit one pixel inside the child so the list maps them to it. Up follows down
        // by 50 ms, so the list reads a tap, not a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, child.getLeft() + 1, child.getTop() + 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, child.getLeft() + 1, child.getTop() + 1, 0));
    }

    /** The texts of the dialog shown last ("" when none). */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Includes every shown text in the dialog's window, button labels too.
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Clicks the button with this text in the dialog shown last; returns the dialog's texts. */
    public static String clickInDialog(String button) {
        String shown = dialogText();
        View b = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
        // On failure the message is the dialog's texts, so the report shows what was on screen.
        assertNotNull(shown, b);
        b.performClick();
        // Lets the work the click posts run before the caller checks the result.
        idle();
        return shown;
    }

    /** The row view the list shows at this position, laid out as on screen. */
    public static View row(ListView list, int position) {
        idle();
        // Measured 1080 wide and at most 4000 high so the list lays out its rows without a window;
        // rows are attached only after layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // getChildAt counts from the first visible row, so the position is shifted by it.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The cell the product grid draws for the product of this name. */
    public static View cell(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((Product2) grid.getAdapter().getItem(i)).getName())) {
                // With no view to recycle, getView builds a fresh cell, not the one on screen.
                return grid.getAdapter().getView(i, null, grid);
            }
        }
        throw new AssertionError("no " + name);
    }

    /** Opens the overflow menu of the list's row at position and picks the item. */
    public static void rowMenu(ListView list, int position, int item) {
        row(list, position).findViewById(R.id.overflow_imageview).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's listener directly instead of clicking the popup's item view.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    /** Starts the splash with the given intent and returns the screen it opens. */
    public static Intent fromSplash(Intent intent) {
        // setup() runs create, start and resume, so the splash starts its work.
        return nextStarted(Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get());
    }

    /** Splash to Home as the launcher starts it; returns Home once its sections are drawn. */
    public static HomeActivity startHome() {
        Intent home = fromSplash(new Intent(Intent.ACTION_MAIN));
        assertStarts(HomeActivity.class, home);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // Polls until Home hides its shimmer container.
        waitUntil(() -> activity.findViewById(R.id.shimmer_view_container).getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Starts the app as the launcher does, up to the Home screen it opens: the splash maps the
     * store record (ConfigCallback: platform KartRocket, currency, links) and stores the category
     * tree and the Home sections. Returns the intent that opens Home.
     */
    public static Intent loadStore() {
        Intent home = fromSplash(new Intent(Intent.ACTION_MAIN));
        assertStarts(HomeActivity.class, home);
        return home;
    }

    /**
     * Switches the store to another platform through the app's own mapping: the demo store's
     * Customer record, read from Parse as checkCustomerExists reads it, with its platform (and any
     * given keys) changed, handed to ConfigCallback.
     */
    @SuppressWarnings("unchecked")
    public static void platform(String name, String... keysAndValues) throws Exception {
        // Reads the first Customer record from the Parse server, blocking the test thread.
        ParseObject record = ParseQuery.getQuery("Customer").getFirst();
        // A new object, so the record read from Parse stays as it was; this copy only goes to
        // ConfigCallback.
        ParseObject store = ParseObject.create("Customer");
        for (String key : record.keySet()) {
            store.put(key, record.get(key));
        }
        store.put("platform", name);
        // keysAndValues alternate key and value; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            store.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Built by reflection from the class name; its constructor must take a Context and a
        // ResultCallback, in that order.
        FindCallback<ParseObject> config = ReflectionHelpers.callConstructor(
                (Class<FindCallback<ParseObject>>) Class.forName("com.qualaro.darzeejaan.data.ConfigCallback"),
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()),
                ClassParameter.from(ResultCallback.class, new ResultCallback<Boolean>() {
                    // The results are ignored; the check below reads AppPreferences.platform
                    // instead.
                    public void onSuccess(Boolean active) { }
                    public void onFailure(String message) { }
                }));
        // A null exception tells the callback the query succeeded with this one record.
        config.done(Collections.singletonList(store), null);
        assertEquals(name, AppPreferences.platform);
    }

    /** Parse, set up again as MyApplication does, answers the queries of these classes with an error. */
    public static void parseFails(String... classes) {
        // Drops the current Parse set-up so initialize can run again with the interceptor.
        ReflectionHelpers.callStaticMethod(Parse.class, "destroy");
        Parse.enableLocalDatastore(RuntimeEnvironment.getApplication());
        Parse.initialize(new Parse.Configuration.Builder(RuntimeEnvironment.getApplication())
                .applicationId(AppPreferences.parseAppId).clientKey(AppPreferences.parseClientKey)
                .server(RuntimeEnvironment.getApplication().getString(R.string.parse_server_url))
                .addNetworkInterceptor(chain -> Arrays.stream(classes).anyMatch(c -> chain.getRequest().getUrl().split("\\?")[0].endsWith("/classes/" + c))
                        ? new ParseHttpResponse.Builder().setStatusCode(400).setContent(
                                new ByteArrayInputStream("{\"code\":100,\"error\":\"offline\"}".getBytes())).build()
                        : chain.proceed(chain.getRequest())).enableLocalDataStore().build());
    }

    /** A product as the screens hand it to StoreQueries (cart, wishlist, recently viewed). */
    public static Product2 product(String id, String name, float price, float sale) {
        Product2 p = new Product2();
        p.setSku(id);
        p.setName(name);
        p.setPrice(price);
        p.setSalePrice(sale);
        // The image address comes from the id: id 101 gives STORE + "images/101.png".
        p.setBrand(STORE + "images/" + id + ".png");
        p.setDescription("Darzeejaan");
        return p;
    }

    /** Adds a cart row the way the product screens do (StoreQueries.addToCart). */
    public static void addToCart(DatabaseHelper db, String id, String name, float price, float sale, String weight, String model) {
        Product2 p = product(id, name, price, sale);
        p.setMinQuantity(12);
        p.setWeight(weight);
        p.setModel(model);
        // Fails the test if the row was not stored.
        assertTrue(StoreQueries.addToCart(p, db));
    }
}
