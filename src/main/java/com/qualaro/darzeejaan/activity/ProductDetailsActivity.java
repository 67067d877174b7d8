package com.qualaro.darzeejaan.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.adapters.IndicatorAdapter;
import com.qualaro.darzeejaan.adapters.OptionSelectionListener;
import com.qualaro.darzeejaan.adapters.ProductImagePagerAdapter;
import com.qualaro.darzeejaan.data.ParseRepository;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.darzeejaan.utils.AnalyticsTracker;
import com.qualaro.darzeejaan.utils.ViewUtils;
import com.qualaro.darzeejaan.view.DialogCallback;
import com.qualaro.darzeejaan.view.OptionPopup;
import com.qualaro.horizontalview.CustomLinearLayoutManager;
import com.qualaro.model.AppPreferences;
import com.qualaro.model.AppState;
import com.qualaro.model.OptionValue2;
import com.qualaro.model.Product2;
import com.qualaro.model.ProductOption;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import fr.ganfra.materialspinner.MaterialSpinner;

/**
 * Product screen for WooCommerce and Shopify stores, and the screen push messages and deep links
 * open on every platform: loads the product through ParseRepository.loadProduct, shows it under a
 * parallax image header, lets the user pick option values from drop-downs (Shopify looks up the
 * matching variant's price) and adds it to the cart or wishlist.
 */
public class ProductDetailsActivity extends AppCompatActivity {

    Product2 product;
    IndicatorAdapter imageAdapter;
    ProgressDialog loader;
    /**
     * True while the already-in-cart dialog is open.
     */
    boolean dialogOpen = false;
    /**
     * Bottom add-to-cart bar; hidden while a dialog is open.
     */
    View overlayView;
    boolean isFavorite;
    ImageView favoriteIcon;
    DatabaseHelper cartDb;
    String productId;
    Intent intent;
    /**
     * Receives every drop-down pick from OptionRowSelectListener.
     */
    OptionSelectionListener optionSelectionListener;
    OptionPopup optionPopup;
    FrameLayout parentLayout;
    View popupView;
    ObservableScrollView scrollView;
    Toolbar toolbar;
    View headerView;
    ViewPager viewPager;
    RecyclerView indicatorList;
    TextView titleView;
    TextView nameView;
    TextView salePriceView;
    TextView retailPriceView;
    TextView stockView;
    WebView descriptionWebView;
    LinearLayout optionsLayout;
    View contentLayout;
    View emptyLayout;
    View offlineLayout;
    TextView badgeView;
    /**
     * Title views of the option rows, in option order.
     */
    List<TextView> optionTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ViewUtils.setupToolbar(this);
        intent = getIntent();
        productId = intent.getStringExtra("productId");
        cartDb = new DatabaseHelper(this);
        try {
            // A failed copy is only logged; the screen goes on and the later cart queries run
            // regardless.
            cartDb.copyDatabaseIfMissing();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        optionSelectionListener = new ProductOptionSelectionListener(this);
        optionPopup = new OptionPopup();

        parentLayout = (FrameLayout) findViewById(R.id.parent_layout);
        popupView = findViewById(R.id.popup_view);
        // Fully transparent until a popup dims the screen.
        parentLayout.getForeground().setAlpha(0);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.text_view_toolbar_title);
        scrollView = (ObservableScrollView) findViewById(R.id.scroll_view);
        headerView = findViewById(R.id.product_header);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicatorList = (RecyclerView) findViewById(R.id.viewpager_indicator_list);
        nameView = (TextView) findViewById(R.id.product_name);
        salePriceView = (TextView) findViewById(R.id.product_selling_price);
        retailPriceView = (TextView) findViewById(R.id.product_retail_price);
        stockView = (TextView) findViewById(R.id.product_stock);
        descriptionWebView = (WebView) findViewById(R.id.description_webview);
        optionsLayout = (LinearLayout) findViewById(R.id.options_layout);
        contentLayout = findViewById(R.id.content_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        offlineLayout = findViewById(R.id.offline_layout);
        overlayView = findViewById(R.id.bottom_bar);
        favoriteIcon = (ImageView) findViewById(R.id.favorite_button);
        badgeView = (TextView) findViewById(R.id.badgeValueView);

        imageAdapter = new IndicatorAdapter(this);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        indicatorList.setLayoutManager(layoutManager);
        indicatorList.setAdapter(imageAdapter);
        viewPager.addOnPageChangeListener(new ProductImagePageChangeListener(this));
        scrollView.setScrollViewCallbacks(new ProductDetailsScrollListener(this));

        findViewById(R.id.add_to_cart_button).setOnClickListener(new ProductAddToCartClickListener(this));
        findViewById(R.id.add_to_cart_bottom_button).setOnClickListener(new ProductBottomAddToCartClickListener(this));
        findViewById(R.id.retry_button).setOnClickListener(new ProductRetryClickListener(this));
        findViewById(R.id.offline_retry_button).setOnClickListener(new ProductOfflineRetryClickListener(this));
        favoriteIcon.setOnClickListener(new ProductWishlistClickListener(this));
        findViewById(R.id.cartButton).setOnClickListener(new ProductOpenCartListener(this));
        findViewById(R.id.overflow_button).setOnClickListener(new ProductDetailsOverflowListener(this));
        // These four do nothing but take taps, so touches on the popup and overlay layouts do not
        // fall through to the views below.
        popupView.setOnClickListener(new ProductPopupNoOpClickListener(this));
        emptyLayout.setOnClickListener(new ProductEmptyNoOpClickListener(this));
        offlineLayout.setOnClickListener(new ProductOfflineNoOpClickListener(this));
        overlayView.setOnClickListener(new ProductBottomBarNoOpClickListener(this));

        // Created before the branches because onDestroy dismisses it on every path, including the
        // ones that never show it.
        loader = new ProgressDialog(this);
        loader.setMessage("Loading...");
        if (productId == null) {
            // Nothing to load: the screen can only be left.
            app.ui.dialog.AlertDialogBuilder dialog = new app.ui.dialog.AlertDialogBuilder(this);
            dialog.setTitle("Message:");
            dialog.setMessage("Product not found");
            dialog.setPositiveButton("Ok", new ProductDialogCloseFinishListener(this, dialog));
            dialog.show();
        } else if (!ViewUtils.isNetworkConnected(this)) {
            // Nothing is requested; the offline layout and its retry button are shown instead.
            offlineLayout.setVisibility(View.VISIBLE);
        } else {
            loader.show();
            // KartRocket reads the first argument and WooCommerce the second, so the id goes in both.
            ParseRepository.loadProduct(productId, productId, new ProductLoadCallback(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so the badge counts cart changes made on other screens.
        updateCartBadge();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so a load still in progress does not leave the dialog attached to a
        // destroyed window.
        loader.dismiss();
        cartDb.close();
    }

    /**
     * Loads the product again, as the retry buttons ask.
     */
    void reloadProduct() {
        // Uses ProductReloadCallback, unlike the first load in onCreate.
        offlineLayout.setVisibility(View.GONE);
        loader.show();
        ParseRepository.loadProduct(productId, productId, new ProductReloadCallback(this));
    }

    /**
     * Fills the screen from product: header images and dots, name, prices, stock, description,
     * one drop-down row per option, wishlist state; records the product as recently viewed.
     */
    void bindProduct() {
        emptyLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        titleView.setText(product.getName());
        nameView.setText(product.getName());
        stockView.setText(product.isInStock() ? "In Stock" : "Out of Stock");
        // The viewport tag makes the WebView lay the text out at device width instead of a
        // zoomed-out desktop width.
        String html = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" /> " + product.getThumbnailUrl();
        descriptionWebView.loadData(html, "text/html", "utf-8");
        showPrices();

        viewPager.setAdapter(new ProductImagePagerAdapter(this, product));
        // One dot per getKeywords entry; position 0 matches the pager's first page.
        imageAdapter.setItemCount(product.getKeywords().size());
        imageAdapter.setSelectedPosition(0);
        imageAdapter.notifyDataSetChanged();

        // Both are cleared together, so a rebind does not duplicate rows and optionTitles index i
        // keeps matching option i.
        optionsLayout.removeAllViews();
        optionTitles.clear();
        List<ProductOption> options = product.getProductOptions();
        for (int i = 0; i < options.size(); i++) {
            optionsLayout.addView(buildOptionRow(options.get(i), i));
        }

        isFavorite = StoreQueries.isFavorite(product.getSku(), cartDb);
        favoriteIcon.setImageResource(isFavorite ? R.mipmap.ic_favored : R.mipmap.ic_favorite);
        // Removing first leaves a single recently-viewed entry for the sku, added again as the
        // latest.
        StoreQueries.removeRecentlyViewed(product.getSku(), cartDb);
        StoreQueries.addRecentlyViewed(product, cartDb);
        // The "source" extra is null when the opening intent did not set it.
        AnalyticsTracker.trackProductViewed(product.getName(), product.getSku(), intent.getStringExtra("source"));
    }

    /**
     * A title and a drop-down of the option's values; picks go to optionSelectionListener.
     */
    private View buildOptionRow(ProductOption option, int position) {
        // Not attached here (false); bindProduct adds the row to optionsLayout.
        View row = LayoutInflater.from(this).inflate(R.layout.template_product_variant, optionsLayout, false);
        TextView title = (TextView) row.findViewById(R.id.option_title_textview);
        title.setText(option.getTypeName());
        optionTitles.add(title);
        List<String> labels = new ArrayList<>();
        // An option with null values still gets a row, with an empty drop-down.
        if (option.getOptions() != null) {
            for (OptionValue2 value : option.getOptions()) {
                labels.add(value.getLabel());
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        MaterialSpinner spinner = (MaterialSpinner) row.findViewById(R.id.options_spinner);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new OptionRowSelectListener(this, option, position));
        return row;
    }

    /**
     * Shows each option's title with the value chosen for it.
     */
    void refreshOptions() {
        List<ProductOption> options = product.getProductOptions();
        for (int i = 0; i < options.size(); i++) {
            OptionValue2 selected = options.get(i).getSelectedOption();
            // With "M" chosen for "Size" this shows "Size: M"; with nothing chosen, just "Size".
            // Assumes optionTitles was filled by bindProduct for the same options.
            optionTitles.get(i).setText(options.get(i).getTypeName() + (selected != null ? ": " + selected.getLabel() : ""));
        }
    }

    /**
     * Shopify: finds the variant whose title is the chosen values joined by " / " and takes its
     * price, compare-at price and id; then redraws the prices.
     */
    void refreshPrice() {
        // Other platforms keep the loaded prices and only redraw them.
        if (AppPreferences.platform.equals("Shopify")) {
            // Chosen "Red" and "M" give "Red / M"; unchosen options are skipped, so with only Size
            // chosen the title is "M".
            StringBuilder title = new StringBuilder();
            for (ProductOption option : product.getProductOptions()) {
                if (option.getSelectedOption() != null) {
                    if (title.length() > 0)
                        title.append(" / ");
                    title.append(option.getSelectedOption().getLabel());
                }
            }
            // Exact string match. The same index is read from getPriceTiers, getBulkPrices and
            // getRelatedIds, so these lists must line up entry for entry. With no match the prices
            // stay as they were.
            int i = product.getGalleryUrls().indexOf(title.toString());
            if (i >= 0) {
                product.setSalePrice(product.getPriceTiers().get(i));
                product.setPrice(product.getBulkPrices().get(i));
                product.setWeight(product.getRelatedIds().get(i));
                product.setModel(title.toString());
            }
        }
        showPrices();
    }

    /**
     * Writes the sale price, and the struck-out list price when it is higher.
     */
    void showPrices() {
        salePriceView.setText(AppState.getCurrencySymbol() + String.format(" %.2f", product.getSalePrice()));
        retailPriceView.setText(AppState.getCurrencySymbol() + String.format(" %.2f", product.getPrice()));
        // The OR keeps the view's existing paint flags.
        retailPriceView.setPaintFlags(retailPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // List price 50 and sale price 40 show a struck "50.00"; equal prices hide it.
        retailPriceView.setVisibility(product.getPrice() > product.getSalePrice() ? View.VISIBLE : View.GONE);
    }

    /**
     * False, with an error popup, when a required option has no value chosen or the product is
     * out of stock.
     */
    boolean validateOptions() {
        // Options are checked before stock, so a missing choice is reported first.
        for (ProductOption option : product.getProductOptions()) {
            // Only options whose getAllowMultiple is true must have a value.
            if (option.getAllowMultiple() && option.getSelectedOption() == null) {
                showPopup("Error:", "Kindly select an option before adding to cart", new ProductOptionRequiredCallback(this));
                return false;
            }
        }
        if (!product.isInStock()) {
            showPopup("Error:", "One or more variant of the product you chose is out of stock. Please check after sometime.", new ProductOutOfStockCallback(this));
            return false;
        }
        return true;
    }

    /**
     * Shows the in-screen popup with the given callback.
     */
    void showPopup(String title, String message, DialogCallback callback) {
        optionPopup.show(parentLayout, this, popupView, title, message);
        optionPopup.setDialogCallback(callback);
    }

    /**
     * Puts the chosen options on the product in the form the platform's checkout reads, then adds
     * it to the cart, or offers to open the cart when it is already there.
     */
    void addToCart() {
        // While the already-in-cart dialog is open, further taps add nothing.
        if (dialogOpen)
            return;
        StringBuilder labels = new StringBuilder();
        StringBuilder pairs = new StringBuilder();
        for (ProductOption option : product.getProductOptions()) {
            OptionValue2 selected = option.getSelectedOption();
            if (selected == null)
                continue;
            if (AppPreferences.platform.equals("WooCommerce")) {
                // The order names the attribute "pa_<name>" with the chosen value.
                product.setWeight(selected.getLabel());
                // Each selected option overwrites these, so with several chosen only the last one
                // stays.
                product.setManufacturer(option.getTypeName());
            }
            // Separators go between entries only, e.g. labels "Color: Red, Size: M" and pairs
            // "\"a\":\"b\"^,^\"c\":\"d\"".
            if (labels.length() > 0) {
                labels.append(", ");
                pairs.append("^,^");
            }
            labels.append(option.getTypeName() + ": " + selected.getLabel());
            pairs.append("\"" + option.getLabel() + "\":\"" + selected.getName() + "\"");
        }
        // Starts as the label list; the WooCommerce branch below may replace it.
        product.setModel(labels.toString());
        if (AppPreferences.platform.equals("KartRocket")) {
            product.setWeight(pairs.toString());
        } else if (AppPreferences.platform.equals("Shopify") && product.getWeight() == null) {
            // No option chosen: the first variant.
            product.setWeight(product.getRelatedIds().get(0));
        } else if (AppPreferences.platform.equals("WooCommerce") && product.getManufacturer() != null) {
            // The cart keeps the attribute name in its option value column and hands it back as
            // the manufacturer.
            product.setModel(product.getManufacturer());
        }

        // Runs after model and weight are set, so the product checked carries this choice.
        if (StoreQueries.isInCart(product, cartDb)) {
            app.ui.dialog.AlertDialogBuilder dialog = new app.ui.dialog.AlertDialogBuilder(this);
            dialog.setTitle("Oops:");
            dialog.setMessage("This product is already in your cart. Do you want to go to cart?");
            dialog.setPositiveButton("Ok", new ProductDialogOpenCartListener(this, dialog));
            dialog.setNegativeButton("Cancel", new ProductDialogCloseListener(this, dialog));
            dialog.setOnDismissListener(new ProductDialogDismissListener(this));
            // Flag and hidden bar are set before show, so a tap while the dialog opens is ignored.
            dialogOpen = true;
            overlayView.setVisibility(View.GONE);
            dialog.show();
        } else if (StoreQueries.addToCart(product, cartDb)) {
            Toast.makeText(this, "Product added to cart Successfully", Toast.LENGTH_SHORT).show();
            AnalyticsTracker.trackAddedToCart(product.getName());
            updateCartBadge();
        }
    }

    /**
     * Parallax: the image header moves at half the scroll speed and the toolbar turns opaque as
     * the header scrolls away.
     */
    void updateHeaderPosition() {
        int scrollY = scrollView.getCurrentScrollY();
        // Integer division: a scroll of 301 moves the header 150.
        headerView.setTranslationY(scrollY / 2);
        // Header 400 and scroll 200 give 0.5, so alpha 127. A height of 0 gives NaN at scroll 0
        // (alpha 0) and Infinity otherwise (capped at 1).
        float alpha = Math.min(1f, (float) scrollY / headerView.getHeight());
        toolbar.getBackground().setAlpha((int) (alpha * 255));
    }

    /**
     * Opens the share app / view cart menu at the given view.
     */
    void showMenu(View anchor) {
        PopupMenu popup = new PopupMenu(this, anchor);
        popup.getMenuInflater().inflate(R.menu.menu_product, popup.getMenu());
        popup.setOnMenuItemClickListener(new ProductDetailsMenuListener(this));
        popup.show();
    }

    /**
     * Shows the number of cart rows on the cart button.
     */
    void updateCartBadge() {
        int items = 0;
        if (cartDb.openDatabase())
            items = StoreQueries.getCartCount(cartDb);
        // Shows 0 when the database does not open.
        badgeView.setText(String.valueOf(items));
    }
}
