/*
 * Shows the shopping cart stored in the local database and starts checkout. refreshCart reads the
 * cart rows through StoreQueries, switches between the list and the empty layout, and updateTotals
 * writes the list-price, sale, discount and item-count texts and keeps the sale total. Checkout
 * uses the layout's WebView. loadPaymentPage shows the progress wheel and loads the empty-cart
 * path with a CartWebViewClient holding the cart JSON. submitOrder posts that JSON to the
 * add-to-cart path with a CartCheckoutWebViewClient. openCheckout dismisses the wheel and opens
 * the checkout path in BrowserActivity with the cookie. This class does not call any of these
 * three; the listeners and clients built with this activity receive it.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.qualaro.customviews.FontTextView;
import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.darzeejaan.utils.ViewUtils;
import com.qualaro.model.AppPreferences;
import com.qualaro.model.AppState;
import com.qualaro.model.Product2;
import com.qualaro.verticallistmodule.cart.CartListView;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.AlertDialogBuilder;
import org.apache.http.util.EncodingUtils;

public class CartActivity extends ActionBarActivity {

    /**
     * This screen's helper; onDestroy closes it.
     */
    public DatabaseHelper store;
    FrameLayout favoriteLayout;
    LinearLayout emptyCartLayout;
    ScrollView cartItemsScrollView;
    CartListView cartListView;
    Button checkoutButton;
    FontTextView topTotalView;
    FontTextView bottomTotalView;
    FontTextView mrpTotalView;
    FontTextView discountTotalView;
    FontTextView itemsCountView;
    Intent intent;
    String customerId;
    WebView webView;
    AlertDialogBuilder progressWheel;
    /**
     * Replaced by a fresh list from the database on every refreshCart. updateTotals and
     * updateEmptyState read it.
     */
    List<Product2> cartItems;
    /**
     * Sale-price total from the last updateTotals run. It stays 0 until the cart has loaded.
     */
    Float totalAmount = 0f;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cart);
        ViewUtils.setupToolbar(this);
        intent = getIntent();
        store = new DatabaseHelper(this);
        // Only when the launching Intent carries extras is customerId taken from the current
        // product's SKU and the notification status reset to 0.
        if (intent.getExtras() != null) {
            customerId = AppState.getCurrentProduct().getSku();
            AppPreferences.setNotifStatus(this, 0);
        }
        webView = (WebView) findViewById(R.id.webview);
        cartItemsScrollView = (ScrollView) findViewById(R.id.cart_items_scrollview);
        cartListView = (CartListView) findViewById(R.id.cartlist);
        checkoutButton = (Button) findViewById(R.id.checkout_button);
        emptyCartLayout = (LinearLayout) findViewById(R.id.empty_cart_layout);
        favoriteLayout = (FrameLayout) findViewById(R.id.favorite_layout);
        topTotalView = (FontTextView) findViewById(R.id.top_total_textview);
        bottomTotalView = (FontTextView) findViewById(R.id.bottom_total_textview);
        discountTotalView = (FontTextView) findViewById(R.id.discount_total_textview);
        mrpTotalView = (FontTextView) findViewById(R.id.mrp_total_textview);
        itemsCountView = (FontTextView) findViewById(R.id.items_count_textview);

        store = new DatabaseHelper(this);
        cartItems = new ArrayList<Product2>();

        View wheelView = LayoutInflater.from(this).inflate(R.layout.template_progress_wheel, null);
        progressWheel = new AlertDialogBuilder(this).setContentView(wheelView);
        ViewUtils.setStatusBarColor(CartActivity.this, getResources().getColor(R.color.primary_color_dark));
        checkoutButton.setOnClickListener(new CartCheckoutListener(this));

        favoriteLayout.setOnClickListener(new CartWishlistListener(this));
        try{
            // refreshCart checks openDatabase again itself. onResume follows onCreate and
            // refreshes once more, so a first start reads the cart twice.
            if(store.openDatabase()) {
                refreshCart();
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            refreshCart();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        store.close();
    }

    final void loadPaymentPage(String cartJson) {
        // The wheel stays up until openCheckout dismisses it.
        this.progressWheel.show();
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new CartWebViewClient(this, cartJson));
        try {
            String url = AppPreferences.kartRocketBaseUrl + AppPreferences.emptyCartPath;
            this.webView.loadUrl(url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    final void submitOrder(String cartJson) {
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new CartCheckoutWebViewClient(this));
        try {
            String url = AppPreferences.kartRocketBaseUrl + AppPreferences.addToCartPath;
            // Uses the cartJson parameter; it fails with a NullPointerException if it is
            // null.
            String postData = "payload=" + cartJson.toString();
            // postUrl sends a POST whose body is these bytes: the text "payload=" followed by the
            // cart JSON.
            this.webView.postUrl(url, EncodingUtils.getBytes(postData, "BASE64"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void openCheckout(String cookie)
    {
        String url = AppPreferences.kartRocketBaseUrl+AppPreferences.checkoutPath;
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("screenName", "Checkout");
        intent.putExtra("cookie",cookie);
        // Dismisses the wheel shown by loadPaymentPage before the browser screen opens.
        progressWheel.dismiss();
        startActivity(intent);
    }

    private void refreshCart() {
        if(store.openDatabase()){
            // If the database cannot be opened, nothing here runs and the previous list and totals
            // stay on screen.
            this.cartItems = StoreQueries.getCartItems(store, "");
            updateEmptyState();
            // Both listeners are attached again on every refresh, each built with this activity.
            this.cartListView.setOnItemClickListener(new CartItemClickListener(this));
            this.cartListView.onContentChangeListener(new CartContentListener(this));
            try{
                this.cartListView.setSource(cartItems,R.drawable.ic_placeholder);
                // updateTotals runs only if setSource succeeds. An exception leaves the previous
                // totals in place.
                updateTotals();
            }
            catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    final void updateTotals() {
        // Sums the list price and the sale price, each times quantity. Example: one row priced
        // 100, sale price 80, quantity 2 gives an MRP total of 200.00, a total of 160.00, and a
        // discount shown as "-", the symbol and " 40.00". String.format uses the default locale,
        // so the decimal mark follows the device.
        float mTotal = 0, sTotal = 0;
        float salePrice;
        for(Product2 product : cartItems){
            mTotal = mTotal + product.getPrice() * product.getQuantity();
            salePrice = product.getSalePrice();
            sTotal = sTotal + salePrice * product.getQuantity();
        }
        // The text before each amount comes from AppState.getCurrencySymbol().
        this.mrpTotalView.setText(AppState.getCurrencySymbol() + String.format(" %.2f", mTotal));
        this.totalAmount = sTotal;
        this.bottomTotalView.setText(AppState.getCurrencySymbol() + String.format(" %.2f", sTotal));
        this.topTotalView.setText(AppState.getCurrencySymbol() + String.format(" %.2f", sTotal));
        this.discountTotalView.setText("-" + AppState.getCurrencySymbol() + String.format(" %.2f", mTotal - sTotal));
        // A count of 0 or 1 uses the singular label.
        AppPreferences.cartItemCount =  cartItems.size();
        if(AppPreferences.cartItemCount > 1) {
            this.itemsCountView.setText(String.format("ITEMS (%d):", AppPreferences.cartItemCount));
        }else{
            this.itemsCountView.setText(String.format("ITEM (%d):", AppPreferences.cartItemCount));
        }

    }

    /**
     * Returns true when the cart has no rows, and then sets the checkout button's text to START
     * SHOPPING; otherwise the text is PLACE ORDER. refreshCart ignores the returned value.
     */
    final boolean updateEmptyState() {
        boolean isItemEmpty = false;
        if(cartItems.size() == 0)
        {
            cartItemsScrollView.setVisibility(View.GONE);
            emptyCartLayout.setVisibility(View.VISIBLE);
            checkoutButton.setText("START SHOPPING");
            isItemEmpty = true;
        }
        else {
            cartItemsScrollView.setVisibility(View.VISIBLE);
            emptyCartLayout.setVisibility(View.GONE);
            checkoutButton.setText("PLACE ORDER");
        }
        return isItemEmpty;
    }
}
