package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.adapters.DiscountAdapter;
import com.qualaro.darzeejaan.adapters.IndicatorAdapter;
import com.qualaro.darzeejaan.adapters.ProductImagePagerAdapter;
import com.qualaro.darzeejaan.adapters.VariantAdapter;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.darzeejaan.utils.AnalyticsTracker;
import com.qualaro.darzeejaan.utils.ViewUtils;
import com.qualaro.darzeejaan.view.DialogCallback;
import com.qualaro.darzeejaan.view.OptionPopup;
import com.qualaro.horizontalview.CustomLinearLayoutManager;
import com.qualaro.model.AppPreferences;
import com.qualaro.model.AppState;
import com.qualaro.model.CartItemInfo;
import com.qualaro.model.ChoiceGroup;
import com.qualaro.model.InputType;
import com.qualaro.model.OptionValue2;
import com.qualaro.model.Product2;
import com.qualaro.model.ProductOption;

import org.apache.http.util.EncodingUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.AlertDialogBuilder;

/**
 * Product screen for KartRocket stores: loads the product from the store's feed through
 * ProductLoadTask and shows images, prices, options, specs, description and bulk discounts. Adds
 * the product with its chosen options to the cart, or buys it at once through the store's web
 * checkout. Taps are ignored until the load has finished (productLoaded).
 */
public class KartRocketProductDetailsActivity extends AppCompatActivity {

    boolean productLoaded = false;
    Product2 product;
    /**
     * Kept from getIntent() so displayProduct can read the "source" extra after the load.
     */
    Intent intent;
    RecentlyViewed recentlyViewed;
    String shareUrl;
    /**
     * Sale price as loaded; hidden check box options set the sale price from it.
     */
    float basePrice;
    /**
     * The option whose value labels carry "(parentIdxchildId)" pairs; null when the product has
     * none.
     */
    ProductOption variantMatrix;
    boolean favorited;
    ImageView favoriteButton;
    DatabaseHelper db;
    IndicatorAdapter imageAdapter;
    View specsLayout;
    View reviewsLayout;
    WebView descriptionWebView;
    View descriptionTab;
    View specsTab;
    /**
     * Hidden WebView that runs the buy-now checkout steps.
     */
    WebView webView;
    /**
     * The "products" JSON that buy now posts to the store's cart.
     */
    String cartPayload;
    FrameLayout parentLayout;
    View popupView;
    OptionPopup optionPopup;
    ViewPager viewPager;
    RecyclerView indicatorList;
    TextView nameView;
    TextView salePriceView;
    TextView retailPriceView;
    TextView stockView;
    TextView selectionView;
    ListView optionsList;
    ListView discountsList;
    TextView badgeView;
    VariantAdapter variantAdapter;
    DiscountAdapter discountAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kartrocket_product_details);
        intent = getIntent();
        db = new DatabaseHelper(this);
        try {
            db.copyDatabaseIfMissing();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        recentlyViewed = new RecentlyViewed(this);

        parentLayout = (FrameLayout) findViewById(R.id.parent_layout);
        popupView = findViewById(R.id.popup_view);
        // The layout must give parent_layout a foreground drawable, or this line throws. Alpha 0
        // hides it at start.
        parentLayout.getForeground().setAlpha(0);
        optionPopup = new OptionPopup();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicatorList = (RecyclerView) findViewById(R.id.viewpager_indicator_list);
        nameView = (TextView) findViewById(R.id.product_name);
        salePriceView = (TextView) findViewById(R.id.product_selling_price);
        retailPriceView = (TextView) findViewById(R.id.product_retail_price);
        stockView = (TextView) findViewById(R.id.product_stock);
        selectionView = (TextView) findViewById(R.id.selected_options);
        optionsList = (ListView) findViewById(R.id.options_list);
        discountsList = (ListView) findViewById(R.id.discounts_list);
        descriptionTab = findViewById(R.id.description_tab);
        specsTab = findViewById(R.id.specs_tab);
        descriptionWebView = (WebView) findViewById(R.id.description_webview);
        specsLayout = findViewById(R.id.specs_layout);
        reviewsLayout = findViewById(R.id.reviews_layout);
        webView = (WebView) findViewById(R.id.webview);
        favoriteButton = (ImageView) findViewById(R.id.favorite_button);
        badgeView = (TextView) findViewById(R.id.badgeValueView);

        imageAdapter = new IndicatorAdapter(this);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Auto-measure lets the horizontal dot list size itself to its content.
        layoutManager.setAutoMeasureEnabled(true);
        indicatorList.setLayoutManager(layoutManager);
        indicatorList.setAdapter(imageAdapter);
        viewPager.setPageTransformer(false, new KartRocketPageTransformer(this));
        viewPager.addOnPageChangeListener(new ImagePageChangeListener(this));
        discountAdapter = new DiscountAdapter(this);

        findViewById(R.id.add_to_cart_button).setOnClickListener(new AddToCartClickListener(this));
        findViewById(R.id.buy_now_button).setOnClickListener(new BuyNowClickListener(this));
        findViewById(R.id.back_button).setOnClickListener(new BackPressClickListener(this));
        findViewById(R.id.share_button).setOnClickListener(new ShareProductClickListener(this));
        findViewById(R.id.help_button).setOnClickListener(new OpenHelpClickListener(this));
        findViewById(R.id.overflow_button).setOnClickListener(new ProductOverflowClickListener(this));
        findViewById(R.id.cartButton).setOnClickListener(new KartRocketOpenCartClickListener(this));
        favoriteButton.setOnClickListener(new WishlistClickListener(this));
        descriptionTab.setOnClickListener(new ShowDescriptionClickListener(this));
        specsTab.setOnClickListener(new ShowDetailsClickListener(this));

        // Without a productId extra the task loads the product the caller left in AppState.
        String productId = intent.getStringExtra("productId");
        if (productId != null) {
            new ProductLoadTask(this).execute(productId);
        } else {
            product = AppState.getCurrentProduct();
            new ProductLoadTask(this).execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is refreshed on every resume, so it shows cart changes made on other screens.
        updateCartBadge();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is closed only here, so it stays open for the whole life of the screen.
        db.close();
    }

    /**
     * Shows the loaded product: images and dots, name, prices, stock, options, discounts, specs,
     * description and wishlist state; records it as recently viewed.
     */
    void displayProduct(Product2 p) {
        product = p;
        // Taken before any option changes the sale price, so check box options can work from it.
        basePrice = p.getSalePrice();
        shareUrl = p.getUrl();
        nameView.setText(p.getName());
        stockView.setText(p.isInStock() ? "In Stock" : "Out of Stock");

        viewPager.setAdapter(new ProductImagePagerAdapter(this, p));
        // The dot count comes from getKeywords().size(); dot 0 is selected to match the pager's
        // first page.
        imageAdapter.setItemCount(p.getKeywords().size());
        imageAdapter.setSelectedPosition(0);
        imageAdapter.notifyDataSetChanged();

        // Found before the adapter gets it, so setParentOption receives null when no option has a
        // pair.
        variantMatrix = findVariantMatrix(p.getProductOptions());
        variantAdapter = new VariantAdapter(this, p.getProductOptions());
        variantAdapter.setOptionChangeListener(new VariantSelectionListener(this));
        variantAdapter.setParentOption(variantMatrix);
        optionsList.setAdapter(variantAdapter);
        ViewUtils.setListViewHeightToContent(optionsList);

        // A null discount list becomes an empty one, so the adapter never receives null.
        discountAdapter.setDiscounts(p.getCartInfos() != null ? p.getCartInfos() : new ArrayList<CartItemInfo>());
        discountsList.setAdapter(discountAdapter);
        ViewUtils.setListViewHeightToContent(discountsList);

        LinearLayout specs = (LinearLayout) specsLayout;
        // Cleared first so a second load does not add duplicate spec rows.
        specs.removeAllViews();
        if (p.getOptionGroups() != null) {
            for (ChoiceGroup group : p.getOptionGroups()) {
                TextView row = new TextView(this);
                row.setText(group.getLabel() + ": " + group.getValue());
                specs.addView(row);
            }
        }
        // performClick runs the tab's listener, so the description tab is the one shown after each
        // load.
        descriptionTab.performClick();

        // Wishlist state is looked up by SKU.
        favorited = StoreQueries.isFavorite(p.getSku(), db);
        favoriteButton.setImageResource(favorited ? R.mipmap.ic_favored : R.mipmap.ic_favorite);
        // Runs after the options adapter is set, so the summary shows the options' first
        // selections.
        refreshOptionPanel();
        recentlyViewed.save();
        AnalyticsTracker.trackProductViewed(p.getName(), p.getSku(), intent.getStringExtra("source"));
    }

    /**
     * The first option with a value label holding a "(AxB)" pair, or null.
     */
    private ProductOption findVariantMatrix(List<ProductOption> options) {
        for (ProductOption option : options) {
            // Text and date options have no values.
            if (option.getOptions() == null)
                continue;
            for (OptionValue2 value : option.getOptions()) {
                // matches() needs the whole label, hence the leading and trailing .*; for example,
                // "Size (12x34)" matches.
                if (value.getLabel().matches(".*\\(\\w+x\\w+\\).*"))
                    return option;
            }
        }
        return null;
    }

    /**
     * Redraws the prices from the product and the summary of the chosen option values.
     */
    void refreshOptionPanel() {
        // String.format uses the default locale, so 1299.5 shows as " 1299.50" or with a comma
        // separator.
        salePriceView.setText(AppState.getCurrencySymbol() + String.format(" %.2f", product.getSalePrice()));
        retailPriceView.setText(AppState.getCurrencySymbol() + String.format(" %.2f", product.getPrice()));
        // The strike-through flag is added to the existing paint flags rather than replacing them.
        retailPriceView.setPaintFlags(retailPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The retail price shows only when it is above the sale price, e.g. 999 against 799.
        retailPriceView.setVisibility(product.getPrice() > product.getSalePrice() ? View.VISIBLE : View.GONE);
        selectionView.setText(collectOptions());
    }

    /**
     * Values chosen for an option: its ticked check boxes, or its selected value.
     */
    private List<OptionValue2> chosenValues(ProductOption option) {
        List<OptionValue2> chosen = new ArrayList<>();
        if (option.getInputType() == InputType.CHECK_BOX) {
            if (option.getExtraOptions() != null) {
                for (OptionValue2 value : option.getExtraOptions()) {
                    // contains uses OptionValue2.equals, so equal values are listed once.
                    if (!chosen.contains(value))
                        chosen.add(value);
                }
            }
        } else if (option.getSelectedOption() != null) {
            chosen.add(option.getSelectedOption());
        }
        return chosen;
    }

    /**
     * Puts the chosen options on the product: model gets "Name: label" parts joined by ", ",
     * weight gets "\"product_option_id\":\"product_option_value_id\"" parts joined by "^,^" (the
     * form the cart's checkout reads). Returns the model.
     */
    String collectOptions() {
        StringBuilder labels = new StringBuilder();
        StringBuilder pairs = new StringBuilder();
        for (ProductOption option : product.getProductOptions()) {
            for (OptionValue2 value : chosenValues(option)) {
                // Separators go before every part but the first. Both builders advance together,
                // so the nth label matches the nth pair, e.g. "Size: M, Colour: Red" and
                // "\"5\":\"12\"^,^\"6\":\"30\"".
                if (labels.length() > 0) {
                    labels.append(", ");
                    pairs.append("^,^");
                }
                labels.append(option.getTypeName() + ": " + value.getLabel());
                pairs.append("\"" + option.getLabel() + "\":\"" + value.getName() + "\"");
            }
        }
        // model and weight are overwritten on every call; addToCart and buyNow call this first so
        // they read the current choice.
        product.setModel(labels.toString());
        product.setWeight(pairs.toString());
        return labels.toString();
    }

    /**
     * False, with an error popup, when the product is out of stock, a chosen value is out of stock,
     * or a required option with values has none chosen.
     */
    boolean isOptionSelectionValid() {
        // Stock of the whole product is checked before any option, so its message wins.
        if (!product.isInStock()) {
            showPopup("Error:", "One or more variant of the product you chose is out of stock. Please check after sometime.", new EmptyActionListener(this));
            return false;
        }
        for (ProductOption option : product.getProductOptions()) {
            List<OptionValue2> chosen = chosenValues(option);
            // An option counts as required when getAllowMultiple() is true; options without
            // values, such as text or date, are never held back here.
            if (option.getAllowMultiple() && option.getOptions() != null && chosen.isEmpty()) {
                showPopup("Error:", "Kindly select an option before adding to cart", new OptionRequiredNoOpListener(this));
                return false;
            }
            for (OptionValue2 value : chosen) {
                // The value's quantity is kept in imageUrl.
                if ("0".equals(value.getImageUrl())) {
                    showPopup("Error:", "One or more variant of the product you chose is out of stock. Please check after sometime.", new VariantOutOfStockNoOpListener(this));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shows the in-screen popup with the given callback.
     */
    void showPopup(String title, String message, DialogCallback callback) {
        optionPopup.show(parentLayout, this, popupView, title, message);
        // The callback is set after show, replacing the one from the previous popup.
        optionPopup.setDialogCallback(callback);
    }

    /**
     * Adds the product with its chosen options to the cart, or offers to open the cart when that
     * product and options are already in it.
     */
    void addToCart() {
        // Fills model and weight first, so the cart check and insert see the chosen options.
        collectOptions();
        if (StoreQueries.isInCart(product, db)) {
            AlertDialogBuilder dialog = new AlertDialogBuilder(this);
            dialog.setTitle("Oops:");
            dialog.setMessage("This product is already in your cart. Do you want to go to cart?");
            dialog.setPositiveButton("Ok", new CartDialogOkListener(this, dialog));
            dialog.setNegativeButton("Cancel", new DialogDismissClickListener(this, dialog));
            dialog.show();
        } else if (StoreQueries.addToCart(product, db)) {
            Toast.makeText(this, "Product added to cart Successfully", Toast.LENGTH_SHORT).show();
            AnalyticsTracker.trackAddedToCart(product.getName());
            updateCartBadge();
        }
    }

    /**
     * Starts the web checkout for this product alone: empties the store's cart in the hidden
     * WebView; onPageLoaded then posts the product.
     */
    void buyNow() {
        collectOptions();
        // length() > 1 leaves out the option block when nothing is chosen and model is empty.
        // "^,^" becomes a plain comma inside the JSON object, e.g. ,"option":{"5":"12","6":"30"}.
        String options = product.getModel().length() > 1 ? ",\"option\":{" + product.getWeight().replace("^,^", ",") + "}" : "";
        // Quantity is always 1, e.g. {"products":[{"product_id":"SKU","quantity":"1"}]}.
        cartPayload = "{\"products\":[{\"product_id\":\"" + product.getSku() + "\",\"quantity\":\"1\"" + options + "}]}";
        // JavaScript is turned on before the first load of the checkout steps.
        webView.getSettings().setJavaScriptEnabled(true);
        // This client handles the empty-cart step; onPageLoaded replaces it for the add step.
        webView.setWebViewClient(new ProductSslWebViewClient(this));
        webView.loadUrl(AppPreferences.kartRocketBaseUrl + AppPreferences.emptyCartPath);
    }

    /**
     * The store's cart is empty: posts the product to it.
     */
    void onPageLoaded() {
        // Replaced before postUrl, so the add step's load is handled by ProductWebViewClient, not
        // the empty-cart client.
        webView.setWebViewClient(new ProductWebViewClient(this));
        webView.postUrl(AppPreferences.kartRocketBaseUrl + AppPreferences.addToCartPath, EncodingUtils.getBytes("payload=" + cartPayload, "BASE64"));
    }

    /**
     * The product is in the store's cart: opens the checkout page.
     */
    void onWebPageFinished(String cookie) {
        Intent checkout = new Intent(this, BrowserActivity.class);
        checkout.putExtra("url", AppPreferences.kartRocketBaseUrl + AppPreferences.checkoutPath);
        checkout.putExtra("screenName", "Checkout");
        checkout.putExtra("cookie", cookie);
        startActivity(checkout);
    }

    /**
     * Opens the share / view cart menu at the given view.
     */
    void showMenu(View anchor) {
        PopupMenu popup = new PopupMenu(this, anchor);
        popup.getMenuInflater().inflate(R.menu.menu_product, popup.getMenu());
        // Menu taps go to ProductMenuItemClickListener, which holds this activity.
        popup.setOnMenuItemClickListener(new ProductMenuItemClickListener(this));
        popup.show();
    }

    /**
     * Shows the number of cart rows on the cart button.
     */
    void updateCartBadge() {
        int items = 0;
        // If the database cannot be opened, the badge shows 0.
        if (db.openDatabase())
            items = StoreQueries.getCartCount(db);
        badgeView.setText(String.valueOf(items));
    }
}
