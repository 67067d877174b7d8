package com.qualaro.darzeejaan.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.shopify.buy.model.Collection;
import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.data.ParseRepository;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.darzeejaan.utils.ViewUtils;
import com.qualaro.darzeejaan.view.OptionPopup;
import com.qualaro.gridview.GridView;
import com.qualaro.model.AppPreferences;
import com.qualaro.model.AppState;
import com.qualaro.model.CategoryNode;
import com.qualaro.model.Product2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.AlertDialogBuilder;

/**
 * Shows search or category results in a paged grid; pages grow by appending each new batch to
 * displayedProducts.
 */
public class SearchResultsActivity extends ActionBarActivity {

    int page;
    String query, title, categoryId, sortOrder;
    GridView productGrid;
    Intent intent;
    LinearLayout loadMoreLayout, noProductsLayout;
    ImageButton filterButton, displayTypeButton;
    View footerView;
    Animation loadAnimation, hideAnimation;
    List<Product2> allProducts;
    /**
     * Not read by anything shown here; page size is left to the repository calls.
     */
    int pageSize = 50;
    /**
     * endReached is set only when a page after the first comes back empty; loadingMore is true
     * from loadNextPage until hideLoadMore runs.
     */
    boolean endReached = false, loadingMore = false;
    DatabaseHelper cartDb;
    List<Product2> displayedProducts = null;
    /**
     * The category this screen was opened for; later loads (pages, sorts) keep to it.
     */
    CategoryNode category;
    ShimmerFrameLayout shimmerContainer;
    OptionPopup popupMessageView;
    FrameLayout parentLayout;
    View popupLayout;

    /**
     * Method to initialize variables and listeners
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);
        // Pages are 1-based; page 1 is the first request, and later pages append rather than
        // replace.
        page = 1;
        sortOrder = "bestSelling";  //Default sortOrder

        //find views from view layout
        shimmerContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        // Zero intensity with a 1500 ms sweep gives the placeholder shimmer shown until the first
        // results arrive.
        shimmerContainer.setIntensity(0);
        shimmerContainer.setDuration(1500);
        shimmerContainer.startShimmerAnimation();
        productGrid = (GridView) findViewById(R.id.grid_view);

        shimmerContainer.setVisibility(View.VISIBLE);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the footer is not attached to any layout here.
        footerView = inflater.inflate(R.layout.footer_layout, null, false);

        loadAnimation = AnimationUtils.loadAnimation(this, R.anim.load_progress);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.hide_progress);
        noProductsLayout = (LinearLayout) findViewById(R.id.no_products_layout);
        loadMoreLayout = (LinearLayout) findViewById(R.id.load_more_layout);
        filterButton = (ImageButton) findViewById(R.id.filter);
        displayTypeButton = (ImageButton) findViewById(R.id.display_type);
        displayedProducts = new ArrayList<>();
        allProducts = new ArrayList<>();


        cartDb = new DatabaseHelper(this);
        ViewUtils.setupToolbar(this);

        updateCartBadge();
        popupMessageView = new OptionPopup();
        parentLayout = (FrameLayout) findViewById(R.id.parent_layout);
        popupLayout = findViewById(R.id.popup_view);
        // Foreground alpha 0 keeps the overlay invisible until a popup is shown over the parent
        // layout.
        parentLayout.getForeground().setAlpha(0);
        //Getting intent to check for linked url
        intent = getIntent();

        //Code to check for a link in onCreate function
        Uri data = intent.getData();

        //Check if link carries a search keyword or a category
        if (data != null) {
            // A deep link with "q" is treated as a keyword search; otherwise "name" marks a
            // category and "id" is its identifier.
            String id = data.getQueryParameter("id");
            String name = data.getQueryParameter("name");
            String keyword = data.getQueryParameter("q");

            if (keyword != null) {
                query = keyword;
                title = keyword;
                loadProducts();
            } else if (name != null) {
                // For a category link the id serves as both query and categoryId, so loadProducts
                // takes the category branch.
                query = id;
                categoryId = id;
                title = name;
                // Results load by the current category, so the link's category becomes it.
                AppState.setCurrentCategory(new CategoryNode(id, name, null));
                category = AppState.getCurrentCategory();
                loadProducts();
            } else {
                // A link carrying neither "q" nor "name" falls through to the connection-failure
                // dialog.
                showNoInternetDialog();
            }
        }

        //If intent data received from other activity
        else if (intent.hasExtra("keyword")) {
            query = intent.getStringExtra("keyword");
            title = intent.getStringExtra("toolbarTitle");
            loadProducts();
        } else if (intent.hasExtra("categoryString")) {
            query = intent.getStringExtra("categoryString");
            title = intent.getStringExtra("toolbarTitle");
            categoryId = intent.getStringExtra("categoryId");
            category = AppState.getCurrentCategory();
            loadProducts();
        } else {
            showNoInternetDialog();
        }
        // Shows the title read from the link or the intent in the toolbar.
        ((TextView) findViewById(R.id.text_view_toolbar_title)).setText(title);

        try {
            // A failed copy is only logged; later database calls check openDatabase before
            // querying.
            cartDb.copyDatabaseIfMissing();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //Click listener to open which open sort order dialog
        filterButton.setOnClickListener(new SortDialogClickListener(this)
        );

        //Click listener which toggle between list view and grid view
        displayTypeButton.setOnClickListener(new SearchResultsLayoutToggleListener(this));
    }

    @Override
    protected void onResume() {
        // Refreshes the badge on return from other screens, since the cart may have changed there.
        updateCartBadge();
        super.onResume();
    }

    /**
     * Method to display products in grid
     */
    public void showProducts(List<Product2> products) {
        try {
            // An empty first page shows the empty layout; an empty later page only marks the end
            // of results.
            if (products.size() == 0) {
                shimmerContainer.setVisibility(View.GONE);
                noProductsLayout.setVisibility(View.VISIBLE);
                if (page > 1)   //Setting end reached flag to true
                    endReached = true;
            } else {
                productGrid.setVisibility(View.VISIBLE);
                shimmerContainer.setVisibility(View.GONE);
                // Appends rather than replaces, so earlier pages stay in the grid; the whole list
                // is handed back each time.
                displayedProducts.addAll(products);
                productGrid.setProducts(displayedProducts);
                productGrid.setProductListener(new SearchResultsItemListener(this));
                productGrid.setOnScrollListener(new SearchResultsScrollListener(this));

                // Only paged loads show the load-more bar, so only those need to hide it.
                if (page > 1)       //If loaded more products
                    hideLoadMore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method checks whether any issues with the product and it's variants doesn't exist before adding to cart
     * If products not in stock or Cart conflict exist while adding variant in cart method returns false
     */
    boolean canAddToCart(int position) {

        if (!displayedProducts.get(position).isInStock()) {
            showPopup("Error:", "One or more variant of the product you chose is out of stock. Please check after sometime.");
            return false;
        } else if (StoreQueries.isInCart(displayedProducts.get(position), cartDb)) {
            showCartConflictDialog();
            return false;
        }
        return true;
    }

    /**
     * Method to show pop up dialog
     *
     * @param title   title of the pop up
     * @param message message to be displayed in popup dialog
     */
    void showPopup(String title, String message) {
        popupMessageView.show(parentLayout, this, popupLayout, title, message);
        popupMessageView.setDialogCallback(new SearchResultsNoOpListener(this));
    }

    /**
     * Method to display cart conflict dialog
     */
    private void showCartConflictDialog() {
        final AlertDialogBuilder dialog = new AlertDialogBuilder(this);

        dialog.setTitle("Oops:");
        dialog.setMessage("This product with the same variant already exist in your cart. Do you want to goto cart to Checkout?");
        dialog.setPositiveButton("Ok", new CartButtonListener(this, dialog));
        dialog.setNegativeButton("Cancel", new DialogDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * Method to share product by position
     *
     * @param position integer which refers to position of shared product
     */
    final void shareProduct(int position) {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Check out " + displayedProducts.get(position).getName() + " on " + AppPreferences.storeName + "! " + displayedProducts.get(position).getUrl());
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Method to Hide load more button/refresh button
     */
    void hideLoadMore() {
        // Clearing loadingMore lets the scroll listener ask for the next page again.
        loadMoreLayout.setVisibility(View.GONE);
        loadingMore = false;
    }

    /* Method to load next page
     */
    void loadNextPage() {
        page++;
        loadingMore = true;
        loadMoreLayout.setVisibility(View.VISIBLE);
        loadProducts();
    }

    /**
     * Method to load products
     */
    public void loadProducts() {
        //Products for certain category
        if (categoryId != null) {
            // Maps the sort key to a collection sort order; unknown keys stay BEST_SELLING. The
            // result is not passed on, and the request gets the raw sortOrder string.
            Collection.SortOrder chosenOrder = Collection.SortOrder.BEST_SELLING;

            if (sortOrder.equals("name"))
                chosenOrder = Collection.SortOrder.TITLE_ASCENDING;
            else if (sortOrder.equals("-name"))
                chosenOrder = Collection.SortOrder.TITLE_DESCENDING;
            else if (sortOrder.equals("salePrice"))
                chosenOrder = Collection.SortOrder.PRICE_ASCENDING;
            else if (sortOrder.equals("-salePrice"))
                chosenOrder = Collection.SortOrder.PRICE_DESCENDING;
            else if (sortOrder.equals("bestSelling"))
                chosenOrder = Collection.SortOrder.BEST_SELLING;

            // Uses the category AppState held when this screen opened, not categoryId, to pick the
            // collection.
            ParseRepository.loadCategoryProducts(category, page, sortOrder, new SearchResultsCategoryCallback(this));
        }

        /*
         * Products for typed in keyword
         */
        else if (query != null) {
            // Runs only when categoryId is null; with neither categoryId nor query set, nothing
            // loads.
            ParseRepository.searchProductsPaged(query, sortOrder, page, new SearchResultsKeywordCallback(this));
        }
    }

    /**
     * Method to show alert dialog on internet failure
     */
    private void showNoInternetDialog() {
        final AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.setMessage("We're having trouble connecting to internet. Make sure your internet connection works fine.");
        dialog.setTitle("Warning:");
        dialog.setPositiveButton("Ok", new SearchResultsCloseListener(this, dialog));
        dialog.show();
    }

    /**
     * An unopened database shows a count of 0; the cart click listener is re-bound on every call.
     */
    void updateCartBadge() {
        int items = 0;
        if (cartDb.openDatabase())
            items = StoreQueries.getCartCount(cartDb);
        TextView toolbarBadge = (TextView) findViewById(R.id.badgeValueView);
        toolbarBadge.setText(String.valueOf(items));
        ImageButton cartButton = (ImageButton) findViewById(R.id.cartButton);
        cartButton.setOnClickListener(new SearchResultsOpenCartListener(this));
    }

}
