/*
 * Robolectric tests for the wishlist, the stored-notifications screen, push handling, the
 * abandoned-cart reminder, and the About and Help screens. setUp runs before each test: it creates
 * the database helper, copies the database file if it is absent, and loads the store, leaving the
 * three fields that the tests share. push and runReminder clear posted notifications, drive the
 * receiver path, wait for its background work to end, and then return the notification with id 1,
 * or null when none was posted. tapTarget reads the screen that a notification's pending intent
 * would open.
 */
package com.qualaro.darzeejaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.qualaro.darzeejaan.activity.AboutActivity;
import com.qualaro.darzeejaan.activity.CartActivity;
import com.qualaro.darzeejaan.activity.HelpActivity;
import com.qualaro.darzeejaan.activity.HomeActivity;
import com.qualaro.darzeejaan.activity.KartRocketProductDetailsActivity;
import com.qualaro.darzeejaan.activity.NotificationActivity;
import com.qualaro.darzeejaan.activity.ProductDetailsActivity;
import com.qualaro.darzeejaan.activity.SearchResultsActivity;
import com.qualaro.darzeejaan.activity.WishlistActivity;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.darzeejaan.receiver.AbandonedCartReceiver;
import com.qualaro.darzeejaan.service.AbandonedCartService;
import com.qualaro.model.AppPreferences;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.locks.LockSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Wishlist, stored notifications, Parse pushes, the abandoned-cart reminder, About and Help.
 */
@RunWith(RobolectricTestRunner.class)
public class WishlistPushTest extends AppRun {

    Application app;
    DatabaseHelper db;
    Intent home;

    /** The database as Home leaves it, the store as the app's start maps it (KartRocket). */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        db = new DatabaseHelper(app);
        // The database file is put in place before any test reads or writes favourites, cart rows
        // or notifications through it.
        db.copyDatabaseIfMissing();
        home = loadStore();
    }

    @Test
    public void wishlistListsFavouritesOpensAndRemovesThemAndShowsTheCartBadge() {
        // One discounted favourite (1499 down to 1199), one undiscounted favourite (499 at 499),
        // and one cart row whose count becomes the badge value "1".
        StoreQueries.addFavorite(product("101", "Indigo Block Print Kurti", 1499f, 1199f), db);
        StoreQueries.addFavorite(product("115", "Silk Pocket Square", 499f, 499f), db);
        addToCart(db, "107", "Printed Cotton Saree", 1799f, 1499f, "", "");
        WishlistActivity wishlist = Robolectric.buildActivity(WishlistActivity.class).setup().get();
        assertEquals("1", text(wishlist, R.id.badgeValueView));
        ListView list = (ListView) wishlist.findViewById(R.id.favlist);
        String first = texts(row(list, 0));
        // Prices render as the rupee sign followed by the float's text, so 1199f shows as
        // "₹1199.0".
        assertTrue(first, first.contains("Indigo Block Print Kurti") && first.contains("\u20B91199.0")
                && first.contains("\u20B91499.0"));
        String second = texts(row(list, 1));
        assertTrue(second, second.contains("Silk Pocket Square") && second.contains("\u20B9499.0"));
        // When the retail price equals the sale price, the retail price view is hidden.
        assertEquals(android.view.View.GONE, row(list, 1).findViewById(R.id.product_retail_price).getVisibility());

        // Row menu: view opens the product; remove asks, then drops it from list and database.
        rowMenu(list, 1, R.id.view_product);
        Intent product = shadowOf(wishlist).getNextStartedActivity();
        assertStarts(KartRocketProductDetailsActivity.class, product);
        assertEquals("115", product.getStringExtra("productId"));
        rowMenu(list, 0, R.id.remove_product);
        // clickInDialog returns the dialog's text, and the confirmation quotes the product name.
        assertTrue(clickInDialog("Yes").contains("\"Indigo Block Print Kurti\""));
        assertEquals(1, StoreQueries.getFavorites(db).size());
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(texts(row(list, 0)).contains("Silk Pocket Square"));
        rowMenu(list, 0, R.id.remove_product);
        clickInDialog("Yes");
        assertEquals(0, StoreQueries.getFavorites(db).size());
        assertEquals(android.view.View.VISIBLE, wishlist.findViewById(R.id.empty_fav_layout).getVisibility());

        wishlist.findViewById(R.id.cartButton).performClick();
        assertStarts(CartActivity.class, shadowOf(wishlist).getNextStartedActivity());
    }

    /** The row that hid an undiscounted product's retail price shows it for the discounted one after it. */
    @Test
    public void wishlistRowReusedForADiscountedProductShowsItsRetailPrice() {
        // The order is reversed so that the undiscounted row, whose retail price is hidden, comes
        // first; after it is removed, the discounted product takes that row and must show its
        // retail price again.
        StoreQueries.addFavorite(product("115", "Silk Pocket Square", 499f, 499f), db);
        StoreQueries.addFavorite(product("101", "Indigo Block Print Kurti", 1499f, 1199f), db);
        WishlistActivity wishlist = Robolectric.buildActivity(WishlistActivity.class).setup().get();
        ListView list = (ListView) wishlist.findViewById(R.id.favlist);
        rowMenu(list, 0, R.id.remove_product);
        clickInDialog("Yes");
        String shown = texts(row(list, 0));
        assertTrue(shown, shown.contains("\u20B91499.0"));
    }

    /**
     * Sends a Parse push as the push service does and returns the notification posted once the
     * receiver has finished with the push.
     */
    Notification push(String json) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling first means getNotification(1) can only return this push's notification, or
        // null when the push posted none.
        nm.cancelAll();
        // The action and extra key match those of the push service, and setPackage limits delivery
        // to this app's receivers.
        Intent push = new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("com.parse.Data", json);
        app.sendBroadcast(push);
        idle();
        // The receiver may finish its pending result on another thread after the looper is idle,
        // so the test waits for that result's future rather than relying on idle alone.
        BroadcastReceiver receiver = shadowOf(app).getReceiversForIntent(push).get(0);
        waitUntil(() -> shadowOf(shadowOf(receiver).getOriginalPendingResult()).getFuture().isDone());
        return shadowOf(nm).getNotification(1);
    }

    /** The screen a tap on the notification opens. */
    static Intent tapTarget(Notification notification) {
        // The pending intent saves the whole stack of intents it would launch; the last one is the
        // screen that ends up on top.
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    @Test
    public void pushOfEachPageKindIsStoredPostedAndOpensItsPage() throws Exception {
        Notification n = push("{\"title\":\"Your cart\",\"message\":\"Items are waiting\",\"page\":\"cart\"}");
        assertEquals("Your cart", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Items are waiting", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertStarts(CartActivity.class, tapTarget(n));

        Intent product = tapTarget(push("{\"title\":\"Back in stock\",\"message\":\"Red Bandhani Kurti\",\"page\":\"product\",\"id\":\"103\"}"));
        assertStarts(ProductDetailsActivity.class, product);
        assertEquals("103", product.getStringExtra("productId"));

        Intent update = tapTarget(push("{\"title\":\"New version\",\"message\":\"Update the app\",\"page\":\"update\"}"));
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("market://details?id=com.qualaro.darzeejaan", update.getDataString());

        // Both the category and collection kinds open results with a categoryString extra rather
        // than categoryId, and the opened screen loads three products for id 12.
        for (String kind : new String[]{"category", "collection"}) {
            Intent results = tapTarget(push("{\"title\":\"Sarees\",\"message\":\"New sarees\",\"page\":\"" + kind
                    + "\",\"id\":\"12\",\"name\":\"Sarees\"}"));
            assertStarts(SearchResultsActivity.class, results);
            assertEquals("12", results.getStringExtra("categoryString"));
            assertEquals("Sarees", results.getStringExtra("toolbarTitle"));
            SearchResultsActivity sarees = Robolectric.buildActivity(SearchResultsActivity.class, results).setup().get();
            assertEquals(3, SearchResultsTest.waitForNames(sarees).size());
        }

        Notification offer = push("{\"title\":\"Festive sale\",\"message\":\"Up to 40% off\",\"page\":\"offers\","
                + "\"imageurl\":\"" + STORE + "images/sale.png\"}");
        assertStarts(HomeActivity.class, tapTarget(offer));
        // An offers push with an image url downloads the picture and attaches it as the big
        // picture.
        assertNotNull(offer.extras.get(Notification.EXTRA_PICTURE));

        // A payload without a message is dropped.
        assertNull(push("{\"title\":\"Broken\"}"));
        // Six pushes are stored (cart, product, update, category, collection, offers); the payload
        // without a message is not.
        assertEquals(6, StoreQueries.getNotifications("", db).size());
    }

    @Test
    public void pushWhosePictureIsSlowLeavesTheMainThreadFreeAndIsPostedWhenTheDownloadEnds() throws Exception {
        // A picture server that answers nothing and hangs up after 5 s.
        ServerSocket slow = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try (ServerSocket server = slow; Socket client = server.accept()) {
                LockSupport.parkNanos(5000000000L);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }).start();
        // Returning from the broadcast and the idle within 2 s, well under the 5 s hold, shows
        // that the picture is fetched off the main thread.
        long start = System.currentTimeMillis();
        app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("com.parse.Data", "{\"title\":\"Festive sale\",\"message\":\"Up to 40% off\","
                        + "\"imageurl\":\"http://127.0.0.1:" + slow.getLocalPort() + "/sale.png\"}"));
        idle();
        assertTrue(System.currentTimeMillis() - start < 2000);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification appears only once the stalled download has ended.
        waitUntil(() -> shadowOf(nm).getNotification(1) != null);
    }

    @Test
    public void notificationsScreenListsStoredPushesNewestFirst() {
        ActivityController<NotificationActivity> empty = Robolectric.buildActivity(NotificationActivity.class).setup();
        assertEquals(android.view.View.VISIBLE, empty.get().findViewById(R.id.empty_notification_layout).getVisibility());
        push("{\"title\":\"Festive sale\",\"message\":\"Up to 40% off\",\"page\":\"home\"}");
        push("{\"title\":\"Back in stock\",\"message\":\"Red Bandhani Kurti\",\"page\":\"product\",\"id\":\"103\"}");
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.notification_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Back in stock\nRed Bandhani Kurti\n", texts(row(list, 0)));
        assertEquals("Festive sale\nUp to 40% off\n", texts(row(list, 1)));
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.empty_notification_layout).getVisibility());
    }

    /** One alarm run: the receiver starts the service, which handles the intent on its worker. */
    Notification runReminder() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        // The count is read beforehand so the wait ends exactly when the service has counted this
        // run.
        int before = AppPreferences.getNotifCount(app);
        new AbandonedCartReceiver().onReceive(app, new Intent());
        Intent service = shadowOf(app).getNextStartedService();
        assertStarts(AbandonedCartService.class, service);
        // The service is created and given one start command (flags 0, start id 1); it handles the
        // intent on its worker thread, which is why the run then waits.
        Robolectric.buildService(AbandonedCartService.class, service).create().startCommand(0, 1);
        waitUntil(() -> AppPreferences.getNotifCount(app) == before + 1);
        return shadowOf(nm).getNotification(1);
    }

    @Test
    public void leavingHomeWithACartArmsTheReminderWhichPostsAtMostThree() {
        // Leaving Home (once it shows its sections) arms the alarm only when the cart has rows.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class, home).setup();
        waitUntil(() -> screen.get().findViewById(R.id.shimmer_view_container).getVisibility() == android.view.View.GONE);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Pausing with an empty cart schedules nothing; after a cart row is added, a resume and
        // pause arms a daily repeating alarm whose pending intent targets the receiver.
        screen.pause();
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        addToCart(db, "107", "Printed Cotton Saree", 1799f, 1499f, "", "");
        screen.resume().pause();
        ShadowAlarmManager.ScheduledAlarm armed = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(armed);
        assertEquals(AlarmManager.INTERVAL_DAY, armed.getIntervalMs());
        Intent alarm = shadowOf(armed.operation).getSavedIntent();
        assertStarts(AbandonedCartReceiver.class, alarm);
        screen.stop().destroy();

        // The alarm goes off later: three reminders, then none; each run is counted.
        Notification first = runReminder();
        assertEquals("Your shopping cart misses you", first.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(runReminder());
        assertNotNull(runReminder());
        // The fourth run posts nothing but is still counted, so the count reaches 4.
        assertNull(runReminder());
        assertEquals(4, AppPreferences.getNotifCount(app));
    }

    @Test
    public void openingTheCartFromAReminderSwitchesRemindersOff() {
        addToCart(db, "107", "Printed Cotton Saree", 1799f, 1499f, "", "");
        Intent tap = shadowOf(runReminder().contentIntent).getSavedIntent();
        assertStarts(CartActivity.class, tap);
        Robolectric.buildActivity(CartActivity.class, tap).setup();
        // Opening the cart from the reminder's intent sets the status to 0; the next run then
        // posts nothing, and the count is 2 (one run before and one after).
        assertEquals(0, AppPreferences.getNotifStatus(app));
        assertNull(runReminder());
        assertEquals(2, AppPreferences.getNotifCount(app));
    }

    /** The links and contacts are the store record's (server/data/demo-store.json). */
    @Test
    public void aboutAndHelpOpenTheStoreLinksAndContacts() {
        String phone = "+91 98765 43210";
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.contact_us).performClick();
        assertStarts(HelpActivity.class, shadowOf(about).getNextStartedActivity());
        int[] links = {R.id.find_fb, R.id.find_twitter, R.id.find_instagram, R.id.terms};
        String[] urls = {STORE + "pages/facebook", STORE + "pages/twitter", STORE + "pages/instagram", STORE + "pages/terms"};
        // The links and urls arrays are paired by index.
        for (int i = 0; i < links.length; i++) {
            about.findViewById(links[i]).performClick();
            Intent view = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(urls[i], view.getDataString());
        }
        about.findViewById(R.id.rate_us).performClick();
        assertEquals("market://details?id=com.qualaro.darzeejaan", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.share).performClick();
        // Share starts a chooser, and its EXTRA_INTENT holds the actual send intent.
        Intent share = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.qualaro.darzeejaan"));

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals("12 Tailors Lane, Chandni Chowk, New Delhi 110006", text(help, R.id.store_address));
        assertEquals(phone, text(help, R.id.phone_number));
        // Calling asks for the permission first; once granted, it calls the store number.
        help.findViewById(R.id.call_us).performClick();
        // Without the permission, the first click starts the system permission request with
        // request code 2; once CALL_PHONE is granted, the same button places the call.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(help).getNextStartedActivity().getAction());
        assertEquals(2, shadowOf(help).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions("android.permission.CALL_PHONE");
        help.findViewById(R.id.call_us).performClick();
        Intent call = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
        help.findViewById(R.id.send_email).performClick();
        assertEquals("mailto:support@darzeejaan.example", shadowOf(help).getNextStartedActivity().getDataString());
        help.findViewById(R.id.send_sms).performClick();
        Intent sms = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + phone, sms.getDataString());
        int[] social = {R.id.facebook_button, R.id.twitter_button, R.id.instagram_button};
        // Help's social buttons reuse the first three About urls, in the same order.
        for (int i = 0; i < social.length; i++) {
            help.findViewById(social[i]).performClick();
            assertEquals(urls[i], shadowOf(help).getNextStartedActivity().getDataString());
        }
    }
}
