/*
 * Reads the stored notifications from the local database, newest timestamp first with ties going
 * to the higher notif_id, and shows each as a two-line row with title above message. When no rows
 * come back, the list shows the empty layout instead. The database helper is created and opened in
 * onCreate and closed in onDestroy.
 */
package com.qualaro.darzeejaan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.darzeejaan.utils.ViewUtils;
import com.qualaro.model.ContactInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the stored push notifications, newest first: title and message of each.
 */
public class NotificationActivity extends AppCompatActivity {

    ListView notificationList;
    View emptyLayout;
    DatabaseHelper notificationDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ViewUtils.setupToolbar(this);
        notificationList = (ListView) findViewById(R.id.notification_list);
        emptyLayout = findViewById(R.id.empty_notification_layout);
        notificationDb = new DatabaseHelper(this);

        List<ContactInfo> notifications = new ArrayList<ContactInfo>();
        // If the database cannot be opened, notifications stays the empty list, so no rows are
        // built and the empty view is shown.
        if (notificationDb.openDatabase()) {
            notifications = StoreQueries.getNotifications(" ORDER BY timestamp DESC, notif_id DESC", notificationDb);
        }
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (ContactInfo notification : notifications) {
            Map<String, String> row = new HashMap<String, String>();
            // The notification's title comes from ContactInfo's reference field and its message
            // from the name field.
            row.put("title", notification.getReference());
            row.put("message", notification.getName());
            rows.add(row);
        }
        // The keys "title" and "message" map in order onto text1 and text2 of the platform's
        // two-line item layout.
        notificationList.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "message"}, new int[]{android.R.id.text1, android.R.id.text2}));
        // After this, the list shows emptyLayout in place of the list whenever the adapter has no
        // rows.
        notificationList.setEmptyView(emptyLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the helper created in onCreate so its database is released when the screen goes
        // away.
        notificationDb.close();
    }
}
