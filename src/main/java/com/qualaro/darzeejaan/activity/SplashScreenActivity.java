/*
 * Startup screen that reads an optional deep link, checks the network, and starts the chain of
 * loads that ends in HomeActivity. The link comes from the intent data or, failing that, a "url"
 * extra, and its path and query are kept in fields. With a connection, a customer check runs
 * through SplashLinkCallback. fetchAppSettings and parseHomeSections are package-visible, so
 * callbacks in this package can drive the later steps. Without a connection, a dialog is shown
 * instead of loading anything.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.data.ParseRepository;
import com.qualaro.darzeejaan.utils.ViewUtils;
import com.qualaro.model.AppState;
import com.qualaro.model.RankedItem;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.dialog.AlertDialogBuilder;

public class SplashScreenActivity extends AppCompatActivity {
    Uri launchUri;
    /**
     * path and query hold the parts of the launch link; they keep their initial values when there
     * is no link or it fails to parse, and query also stays null when the link has no query part.
     */
    String urlExtra, route = "", path = "", uriString = "", query;
    List<RankedItem> homeSections;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        launchUri = getIntent().getData();
        urlExtra = getIntent().getStringExtra("url");

        // Intent data takes priority; the "url" extra is read only when there is no data URI.
        if (launchUri != null) {
            uriString = launchUri.toString();
            try {
                URI uri = new URI(uriString);
                path = uri.getPath();

                if (uri.getQuery() != null)
                    query = uri.getQuery();

            } catch (URISyntaxException e) {
                // A malformed link is only logged, and startup goes on without a path or query.
                e.printStackTrace();
            }

        } else if (urlExtra != null) {
            try {
                URI uri = new URI(urlExtra);
                path = uri.getPath();
                if (uri.getQuery() != null)
                    query = uri.getQuery();

            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        // When offline, loading stops here: nothing is fetched and this method does not lead on to
        // HomeActivity.
        if (ViewUtils.isNetworkConnected(this))
            loadHomeData();
        else
            showNoInternetDialog();
    }

    private void loadHomeData() {
        ParseRepository.checkCustomerExists(this, new SplashLinkCallback(this));
    }

    /**
     * Method to load app settings
     */
    final void fetchAppSettings() {
        ParseRepository.loadDisplayCategories(new SplashCategoryCallback(this));
    }

    /**
     * Method to store home screen sections in array list
     */
    final void parseHomeSections(JSONObject data) {
        // A fresh list is made on each call, so sections from an earlier parse are never mixed in.
        homeSections = new ArrayList<>();
        try {
            JSONArray addons = data.getJSONArray("addons");

            for (int i = 0; i < addons.length(); i++) {

                RankedItem rankedItem = new RankedItem();
                JSONObject item = addons.getJSONObject(i);
                // The addon's id is stored as the position, while its "sort" value below is stored
                // separately as the rank.
                rankedItem.setPosition(item.getInt("id"));
                rankedItem.setOptions(item.getJSONObject("title"));
                String type = item.getString("type");
                // Section type becomes a numeric code 1-10; an unknown type keeps whatever type a
                // new RankedItem has by default.
                if (type.equals("slider"))
                    rankedItem.setType(1);
                else if (type.equals("grid"))
                    rankedItem.setType(2);
                else if (type.equals("verticalListOfHorizontalProducts"))
                    rankedItem.setType(3);
                else if (type.equals("recent"))
                    rankedItem.setType(4);
                else if (type.equals("blog"))
                    rankedItem.setType(5);
                else if (type.equals("categoryGrid"))
                    rankedItem.setType(6);
                else if (type.equals("smartBanner"))
                    rankedItem.setType(7);
                else if (type.equals("footerView"))
                    rankedItem.setType(8);
                else if (type.equals("simpleList"))
                    rankedItem.setType(9);
                else if (type.equals("asymmetricGrid"))
                    rankedItem.setType(10);

                // showTitle is read from the addon's title object, so a title without that flag
                // makes the whole parse fail.
                rankedItem.setShowTitle(rankedItem.getOptions().getBoolean("showTitle"));
                rankedItem.setRank(item.getInt("sort"));
                rankedItem.setData(item.getJSONObject("config"));
                homeSections.add(rankedItem);
            }

            // The order comes from RankedItem's own comparison; the list is handed to AppState
            // only once it is complete and sorted.
            Collections.sort(homeSections);
            AppState.setRankedItems(homeSections);
            Intent intent = new Intent(SplashScreenActivity.this, HomeActivity.class);
            // NEW_TASK together with CLEAR_TASK starts HomeActivity in a fresh task, removing the
            // splash screen from the back stack so back does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } catch (JSONException e) {
            // Any missing or wrongly typed key abandons the whole parse: AppState keeps its old
            // sections and HomeActivity is not started.
            e.printStackTrace();
        }

    }

    /**
     * Method to Show dialog which will display maintenance message from admin panel
     */
    final void showMaintenanceDialog() {
        final AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.setMessage(R.string.maintanence_message);
        dialog.setTitle("Warning:");
        dialog.setPositiveButton("Ok", new SplashCloseListener(this, dialog));
        dialog.show();
    }

    /**
     * Method to Show dialog on Internet failure
     */
    private void showNoInternetDialog() {
        final AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.setMessage(R.string.internet_unavailable_message);
        dialog.setTitle("Warning:");
        dialog.setPositiveButton("Ok", new SplashExitListener(this, dialog));
        dialog.show();
    }
}
