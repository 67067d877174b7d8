/*
 * Runs on the IntentService worker thread and reminds the user about a cart that still has items.
 * It opens the local database and reads the cart items, newest first. It posts a notification only
 * while the reminder count stored in AppPreferences is below 3 and the stored status is 1. Every
 * run that finds items raises that count, whether or not a reminder was posted.
 */
package com.qualaro.darzeejaan.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.activity.CartActivity;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.model.AppPreferences;
import com.qualaro.model.AppState;
import com.qualaro.model.Product2;

import java.util.List;

public class AbandonedCartService extends IntentService {


    /**
     * The name passed to super names the worker thread that IntentService creates for
     * onHandleIntent.
     */
    public AbandonedCartService() {
        super("AbandonedCartService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        //Inside Background Thread
        DatabaseHelper myDbHelper=new DatabaseHelper(this.getApplicationContext());

        // If the database fails to open, no items are read and the reminder count is left
        // unchanged.
        if(myDbHelper.openDatabase()) {
            // Because of the descending timestamp order, index 0 is the most recently added item,
            // which sendCartReminder relies on.
            List<Product2> lstProducts = StoreQueries.getCartItems(myDbHelper, " ORDER BY timestamp DESC");

            if (lstProducts.size() > 0) {

                // Example: runs with counts 0, 1 and 2 may each post a reminder; after three such
                // runs the count is 3, and no reminder is posted while it stays at 3 or more.
                if(AppPreferences.getNotifCount(getApplicationContext()) < 3) {
                    if(AppPreferences.getNotifStatus(getApplicationContext())==1)
                    {
                        sendCartReminder("",lstProducts);
                    }
                }

                // The increment sits outside both checks, so runs with the status not equal to 1
                // still use up the three allowed reminders.
                AppPreferences.setNotifCount(getApplicationContext(),((AppPreferences.getNotifCount(getApplicationContext()))+1));
            }
        }
    }

    /**
     * Uses the first item for the notification extra and as AppState's current product, and counts
     * every item in the message; for example, 4 items gives "You have 4 items remaining in your
     * …". Any exception is only printed, and then no notification is posted.
     */
    private void sendCartReminder(String param, List<Product2> lstProducts) {

        NotificationManager mNotificationManager =  (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        Intent backIntent = new Intent(this, CartActivity.class);
        try
        {
            Log.i("Extras",String.valueOf(lstProducts.size()));
            String sku = lstProducts.get(0).getSku();
            // Any extra makes CartActivity switch the reminders off once the cart is opened from one.
            backIntent.putExtra("productId", sku);
            AppState.setCurrentProduct(lstProducts.get(0));
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                    backIntent, 0);
            String message = "You have " + lstProducts.size() + " items remaining in your " + getResources().getString(R.string.app_name) +" cart. Click here to complete the purchase before the items go out of stock.";
            // Auto-cancel removes the notification once it is tapped, and BigTextStyle lets the
            // full message show when expanded.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ic_launcher)
                            .setPriority(10)
                            .setColor(getResources().getColor(R.color.primary_color))
                            .setDefaults(Notification.DEFAULT_SOUND)
                            .setTicker("Your shopping cart misses you")
                            .setAutoCancel(true).setContentTitle("Your shopping cart misses you")
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                            .setContentText(message);
            mBuilder.setContentIntent(contentIntent);
            // Because the ID is fixed at 1, each new reminder replaces the previous one instead of
            // stacking beside it.
            mNotificationManager.notify(1, mBuilder.build());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
