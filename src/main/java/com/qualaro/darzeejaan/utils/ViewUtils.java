/*
 * Static helpers for screens: converting dp to pixels, styling the toolbar and status bar,
 * checking the network, sizing a ListView to its rows, and sizing a drawer panel to the screen.
 * setupToolbar calls setStatusBarColor and installs a BackClickListener, and setLayoutWidth relies
 * on dpToPx and isXLargeScreen.
 */
package com.qualaro.darzeejaan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.qualaro.customviews.FontTextView;
import com.qualaro.darzeejaan.R;

/**
 *  util class for view-related methods
 */
public class ViewUtils {


    /**
     * converts density independent pixels to device pixels
     */
    public static int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 1.5 gives
        // 15.5, truncated to 15, and 3 dp gives 5.0, which stays 5.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    /**
     * Expects the activity's layout to contain views with the ids toolbar and
     * text_view_toolbar_title.
     */
    public static void setupToolbar(AppCompatActivity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        FontTextView toolbarTitle = (FontTextView) activity.findViewById(R.id.text_view_toolbar_title);
        // Any exception here is only printed; the navigation icon, back listener and status bar
        // color below are still applied.
        try {
            activity.setSupportActionBar(toolbar);

            toolbarTitle.setTextColor(Color.WHITE);
            // The up arrow is shown and the built-in title hidden, so the FontTextView serves as
            // the visible title.
            activity.getSupportActionBar().setHomeButtonEnabled(false);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception ex1) {
            ex1.printStackTrace();
        }
        toolbar.setNavigationIcon(R.mipmap.ic_action_back_dark);
        toolbar.setNavigationOnClickListener(new BackClickListener(activity));
        ViewUtils.setStatusBarColor(activity, activity.getResources().getColor(R.color.primary_color_dark));
    }

    /**
     * check if device is connected to network or not
     */
    public static boolean isNetworkConnected(Activity activity) {
        // Stays false when the manager or its network list is null, or when no network reports
        // CONNECTED; the loop stops at the first connected one.
        boolean connected = false;
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
        }
        return connected;
    }

   /*
    * Notification Bar Color
    */

    public static void setStatusBarColor(Activity activity, int color) {
        // Above KITKAT_WATCH means API 21 or later, where Window.setStatusBarColor exists; older
        // devices keep their default bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            Window window = activity.getWindow();
            // The draw flag must be set and translucency cleared for the given color to show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * list view height is set according to the no of items in the list view
     */
    public static boolean setListViewHeightToContent(ListView myListView) {
        // Returns false only when the list has no adapter; otherwise the height is applied and
        // true is returned.
        boolean done = false;
        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter != null) {
            int height = 0;
            int listItemCount = myListAdapter.getCount();
            for (int index = 0; index < listItemCount; index++) {
                try {
                    View listItem = myListAdapter.getView(index, null, myListView);
                    // Passing 0 for both specs means unspecified, so each row reports its natural
                    // height; a row whose getView or measure throws adds nothing.
                    listItem.measure(0, 0);
                    height += listItem.getMeasuredHeight();
                } catch (Exception ex1) {
                    ex1.printStackTrace();
                }
            }
            // Example: 3 rows of 48 px with a 2 px divider give 144 + 2 × 2 = 148 px.
            int totalDividersHeight = myListView.getDividerHeight()* (listItemCount-1);
            ViewGroup.LayoutParams params = myListView.getLayoutParams();
            params.height = height + totalDividersHeight;
            myListView.setLayoutParams(params);
            myListView.requestLayout();
            done = true;
        }
        return done;
    }

    public static void setLayoutWidth(Context ctx, LinearLayout layout)
    {
        // Example at density 2 on a 720 px wide screen: 720 − 240 = 480, which is above the 400 px
        // minimum, so 480 is used. On a 480 px screen, 480 − 240 = 240 falls below the minimum, so
        // 400 is used.
        int width = ctx.getResources().getDisplayMetrics().widthPixels - ViewUtils.dpToPx(120);

        // Keep a minimum width, larger on xlarge screens
        int minWidth;
        if(ViewUtils.isXLargeScreen(ctx))
        {
            minWidth = ViewUtils.dpToPx(214);
        }
        else {
            minWidth = ViewUtils.dpToPx(200);
        }
        if(width < minWidth)
        {
            // The layout's params must be DrawerLayout's, or this cast throws.
            DrawerLayout.LayoutParams param = (DrawerLayout.LayoutParams) layout.getLayoutParams();
            param.width=minWidth;
            layout.setLayoutParams(param);
            layout.requestLayout();
        }
        else {
            DrawerLayout.LayoutParams param = (DrawerLayout.LayoutParams) layout.getLayoutParams();
            param.width = width;
            layout.setLayoutParams(param);
            layout.requestLayout();
        }
    }

    private static boolean isXLargeScreen(Context ctx)
    {

        // Masks out the size bits of screenLayout and compares them with the xlarge size class.
        if ((ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            return true;
        } else
            return false;
    }



}
