/*
 * Shows the user's favourite products from the local database, switching to an empty-state layout
 * when there are none, and keeps the toolbar cart count up to date. onCreate makes sure the
 * database file exists before the first load. onResume reloads both the list and the badge, so
 * returning from another screen shows changes made there. The database helper lives as long as the
 * activity and is closed in onDestroy.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.model.Product2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WishlistActivity extends ActionBarActivity {
    ListView wishlistView;
    com.qualaro.darzeejaan.adapters.FavoriteAdapter adapter;
    List<Product2> items;
    DatabaseHelper cartDb;
    LinearLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist);

        wishlistView = (ListView) findViewById(R.id.favlist);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_fav_layout);
        adapter = new com.qualaro.darzeejaan.adapters.FavoriteAdapter(this);
        cartDb = new DatabaseHelper(this);
        items = new ArrayList<>();

        com.qualaro.darzeejaan.utils.ViewUtils.setupToolbar(this);

        updateCartBadge();
        // If copying the database fails, the first load is skipped here, but onResume, which
        // follows onCreate, still tries again.
        try {
            cartDb.copyDatabaseIfMissing();
            loadWishlist();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }



    /**
     * Method to close Database on destroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cartDb.close();
    }

    /**
     * Method to update cart badge and refresh wishlist
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadWishlist();
        updateCartBadge();
    }

    /**
     * Method to handle when the activity instance is used again.
     */
    @Override
    public void onNewIntent(Intent newIntent) {
        // This only replaces the stored intent so that later getIntent calls see the new one; the
        // list itself is refreshed by onResume, which follows.
        this.setIntent(newIntent);
    }

    /**
     * Method to load the wishlist and show the empty layout when it has no items
     */
    public void loadWishlist() {
        // When the database cannot be opened nothing changes, so the list and the empty layout
        // keep their previous state.
        if (cartDb.openDatabase()) {
            items = StoreQueries.getFavorites(cartDb);
            if (items.size() > 0) {
                adapter.setProductListener(new WishlistLoadListener(this));
                // The adapter also receives the helper, and it is reattached and told to refresh
                // on every load so that it shows the new list.
                adapter.setProducts(items, cartDb);
                wishlistView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                emptyLayout.setVisibility(View.GONE);
                wishlistView.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                wishlistView.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Method to update cart badge using updated database
     */
    void updateCartBadge() {
        // The badge falls back to 0 when the database cannot be opened; the cart button's listener
        // is set again on each call.
        int items = 0;
        if (cartDb.openDatabase())
            items = StoreQueries.getCartCount(cartDb);
        TextView toolbarBadge = (TextView) findViewById(R.id.badgeValueView);
        toolbarBadge.setText(String.valueOf(items));
        ImageButton cartButton = (ImageButton) findViewById(R.id.cartButton);
        cartButton.setOnClickListener(new WishlistCartListener(this));
    }
}
