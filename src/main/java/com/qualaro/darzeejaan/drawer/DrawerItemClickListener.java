/*
 * Routes taps on the drawer's quick-link list to screens by the text of the tapped label. The list
 * passed in must be the same one the adapter shows, so that position indexes the label on screen.
 * Screens are started through the fragment, with intents built on the fragment's static context.
 */
package com.qualaro.darzeejaan.drawer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualaro.darzeejaan.activity.AboutActivity;
import com.qualaro.darzeejaan.activity.BrowserActivity;
import com.qualaro.darzeejaan.activity.CartActivity;
import com.qualaro.darzeejaan.activity.HelpActivity;
import com.qualaro.darzeejaan.activity.NotificationActivity;
import com.qualaro.darzeejaan.activity.WishlistActivity;
import com.qualaro.model.AppPreferences;

import java.util.ArrayList;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {

    final NavigationDrawerFragment fragment;
    final ArrayList items;

    DrawerItemClickListener(NavigationDrawerFragment fragment,
                            ArrayList quickLinks) {
        this.fragment = fragment;
        this.items = quickLinks;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String text = "";
        // Each element is cast to String, so a list holding any other type throws
        // ClassCastException here.
        text = (String) items.get(position);
        // Labels compare case-sensitively. Our Stores, Recently viewed and any label not listed
        // below start nothing.
        if(!text.equals("Our Stores")) {
            if (text.equals("Register/Login")) {
                Intent loginIntent = new Intent(NavigationDrawerFragment.context, BrowserActivity.class);
                // The login page URL is the configured base URL with my-account appended, and it
                // is shown under the screen name My Account.
                loginIntent.putExtra("url", AppPreferences.kartRocketBaseUrl + "my-account");
                loginIntent.putExtra("screenName", "My Account");
                // Starting an activity through the fragment requires the fragment to be attached
                // to an activity.
                fragment.startActivity(loginIntent);
            } else if (text.equals("Wishlist")) {
                Intent wishlistActivity = new Intent(NavigationDrawerFragment.context, WishlistActivity.class);
                fragment.startActivity(wishlistActivity);
            } else if (text.equals("Recently viewed")) {

            } else if (text.equals("Contact us")) {
                Intent helpActivity = new Intent(NavigationDrawerFragment.context, HelpActivity.class);
                fragment.startActivity(helpActivity);
            } else if (text.equals("Cart")) {
                Intent cartIntent = new Intent(NavigationDrawerFragment.context, CartActivity.class);
                fragment.startActivity(cartIntent);
            } else if (text.equals("About us")) {
                Intent aboutus = new Intent(NavigationDrawerFragment.context, AboutActivity.class);
                fragment.startActivity(aboutus);
            } else if (text.equals("Notifications")) {
                Intent notificationIntent = new Intent(NavigationDrawerFragment.context, NotificationActivity.class);
                fragment.startActivity(notificationIntent);
            }
        }
    }

}
