/*
 * Handles Parse push messages by reading the JSON in the com.parse.Data extra, saving it as a row
 * in the local notification table and posting a system notification whose tap opens a screen
 * chosen by the payload's page key. onPushReceive moves the work to a background thread while the
 * broadcast is held open. showNotification first copies the payload into instance fields, which
 * saveNotification and the two builders then read, so those fields must be set before either runs.
 * With an imageurl key the notification shows a downloaded picture, otherwise the message as
 * expanded text.
 */
package com.qualaro.darzeejaan.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.StrictMode;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.parse.ParsePushBroadcastReceiver;
import com.qualaro.model.ContactInfo;
import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.activity.CartActivity;
import com.qualaro.darzeejaan.activity.HomeActivity;
import com.qualaro.darzeejaan.activity.ProductDetailsActivity;
import com.qualaro.darzeejaan.activity.SearchResultsActivity;
import com.qualaro.darzeejaan.database.DatabaseHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push notifications handler.
 */
public class PushReceiver extends ParsePushBroadcastReceiver {

    private final String tag = PushReceiver.class.getSimpleName();

    private Intent intent;
    /**
     * dbHelper is static and recreated on each push; database keeps the writable handle opened by
     * saveNotification.
     */
    private static DatabaseHelper dbHelper;
    private static SQLiteDatabase database;
    /**
     * Payload values shared by showNotification, saveNotification and the builders; imageUrl,
     * page, name and id start empty and change only when the payload carries that key.
     */
    private String title, message, imageUrl = "", page = "", name = "", id = "";

    @Override
    protected void onPushReceive(Context context, Intent intent) {
        // Get parse push data JSON
        if (intent != null) {
            JSONObject payload;
            try {
                dbHelper = new DatabaseHelper(context);
                // Malformed JSON here is logged by the catch below and no notification is shown.
                payload = new JSONObject(intent.getExtras().getString("com.parse.Data"));
                this.intent = intent;
                // The notification (and its picture's download) is built off the main thread;
                // the broadcast stays open until that is done.
                final PendingResult pending = goAsync();
                new Thread(new Runnable() {
                    public void run() {
                        showNotification(context, payload);
                        pending.finish();
                    }
                }).start();
            } catch (JSONException e) {
                Log.e(tag, "Push message json exception: " + e.getMessage());
            }
        }
    }

    @Override
    protected void onPushDismiss(Context context, Intent intent) {
        super.onPushDismiss(context, intent);
    }

    @Override
    protected void onPushOpen(Context context, Intent intent) {
        super.onPushOpen(context, intent);
    }

    /**
     * Shows a push notification.
     */
    @SuppressWarnings("deprecation")
    private void showNotification(Context context, JSONObject pushData) {

        try {
            // Notification manager
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


            // A fixed id, so each new push replaces the previous notification instead of adding
            // another.
            int notificationId = 1;
            // title and message are required: if either is missing, getString throws and the catch
            // below skips both saving and posting.
            title = pushData.getString("title");

            message = pushData.getString("message");
            if (pushData.has("page")) {
                page = pushData.getString("page");
            }
            if (pushData.has("id")) {
                id = pushData.getString("id");
            }
            if (pushData.has("name")) {
                name = pushData.getString("name");
            }


            Intent resultIntent = null;

            // page is compared case-insensitively: cart opens the cart, product opens details for
            // id, update opens this app's store listing, collection or category opens search
            // results for id and name, and anything else, including no page, opens the home
            // screen.
            if (page.equalsIgnoreCase("cart")) {
                resultIntent = new Intent(context, CartActivity.class);
            } else if (page.equalsIgnoreCase("product")) {
                resultIntent = new Intent(context, ProductDetailsActivity.class);
                resultIntent.putExtra("productId", id);
            } else if (page.equalsIgnoreCase("update")) {
                final String appPackageName = context.getPackageName();
                try {
                    resultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                } catch (ActivityNotFoundException anfe) {
                    resultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                }
            } else if (page.equalsIgnoreCase("collection") || page.equalsIgnoreCase("category")) {
                resultIntent = new Intent(context, SearchResultsActivity.class);
                // As a category link, so the results screen loads this category.
                resultIntent.setData(new Uri.Builder().appendQueryParameter("id", id).appendQueryParameter("name", name).build());
                resultIntent.putExtra("categoryString", id);
                resultIntent.putExtra("toolbarTitle", name);
            } else {
                resultIntent = new Intent(context, HomeActivity.class);
            }

            ContactInfo contactInfo = new ContactInfo();
            contactInfo.setEmail(page);
            contactInfo.setPhone(id);
            contactInfo.setName(message);
            contactInfo.setEnabled(false);
            contactInfo.setNote("");
            contactInfo.setReference(title);


            // The row is saved before the notification is built; a failed insert is only printed
            // and does not stop the notification.
            saveNotification(dbHelper);


            Notification notification;
            // With imageurl the picture is downloaded into a big-picture notification; otherwise a
            // big-text one is built.
            if (pushData.has("imageurl")) {
                imageUrl = pushData.getString("imageurl");
                notification = buildBigPictureNotification(context, resultIntent);
            } else {
                notification = buildNotification(context, resultIntent);

            }
            notificationManager.notify(notificationId, notification);
        } catch (JSONException e) {
            Log.e(tag, "Push message json exception: " + e.getMessage());
        }
    }

    /**
     * Inserts one row with type page, value id, the message, is_read 0, extra_value "Sample" and
     * the title, bound as parameters; returns true only when execSQL did not throw.
     */
    public boolean saveNotification(DatabaseHelper dbHelper) {
        boolean isSaved = false;
        try {

            String querycreate;
            database = dbHelper.getWritableDatabase();

            querycreate = "INSERT INTO " + "notification" + " (\"type\",\"value\",\"message\",\"is_read\",\"extra_value\",\"title\") VALUES" +
                    "(?,?,?," + 0 + ",?,?) ";

            database.execSQL(querycreate, new Object[]{page, id, message, "Sample", title});
            isSaved = true;
            // worked
            Log.d("Insertion:", "Completed Successfully");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSaved;
    }

    /**
     * Builds a big-picture style notification.
     */
    private Notification buildBigPictureNotification(Context context, Intent intent) {
        final int requestCode = 0;
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        // If the download fails, picture stays null and the notification is still built and passed
        // that null picture.
        Bitmap picture = null;
        // Permits network access on the current (worker) thread so the image can be fetched
        // synchronously while building the notification.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        try {
            URL notificationUrl = new URL(imageUrl);
            InputStream is = notificationUrl.openStream();
            picture = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        bigPictureStyle.bigPicture(picture);
        bigPictureStyle.setSummaryText(message);
        bigPictureStyle.setBigContentTitle(title);
        // The parent chain declared for HomeActivity is placed under the target intent in the task
        // stack.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(HomeActivity.class);
        stackBuilder.addNextIntent(intent);
        // With request code 0 and FLAG_UPDATE_CURRENT, a later push reuses any matching pending
        // intent and replaces its extras, such as productId, with the new ones.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notif)
                .setColor(context.getResources().getColor(R.color.primary_color))
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentTitle(title)
                .setContentText(message)
                .setTicker(title)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setStyle(bigPictureStyle)
                .build();
    }

    /**
     * Builds a simple push notification.
     */
    private Notification buildNotification(Context context, Intent intent) {
        // Same task stack and pending intent as the big-picture builder; the message appears both
        // as content text and as expanded big text.
        final int requestCode = 0;
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(HomeActivity.class);
        stackBuilder.addNextIntent(intent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notif)
                .setPriority(10)
                .setColor(context.getResources().getColor(R.color.primary_color))
                .setDefaults(Notification.DEFAULT_SOUND)
                .setTicker(title)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .setContentText(message)
                .build();
    }

}
