/*
 * Builds the store's home screen from a ranked list of sections held in AppState. onCreate counts
 * launches, looks up views and calls loadSections, or opens SplashScreenActivity when no ranked
 * list exists. loadSections reserves one null slot in sectionData per section and starts a
 * ParseRepository load for each remote type, passing the section's index to its callback;
 * local-only types are marked with -1 at once. renderIfAllLoaded renders only once every slot is
 * non-null, and renderSections then rebuilds sectionContainer in section order, picking a view by
 * type code. Item clicks go to separate listener classes that receive this activity, and onPause
 * arms a daily abandoned-cart alarm while the cart holds items.
 */
package com.qualaro.darzeejaan.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.qualaro.customviews.FontTextView;
import com.qualaro.customviews.SearchLayout;
import com.qualaro.customviewpager.CustomSliderView;
import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.data.ParseRepository;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.darzeejaan.drawer.NavigationDrawerFragment;
import com.qualaro.darzeejaan.receiver.AbandonedCartReceiver;
import com.qualaro.darzeejaan.utils.ViewUtils;
import com.qualaro.darzeejaan.view.OptionPopup;
import com.qualaro.footer.AddonFooterView;
import com.qualaro.horizontalview.HorizontalRecyclerView;
import com.qualaro.horizontalview.ItemClickTouchListener;
import com.qualaro.model.AppPreferences;
import com.qualaro.model.AppState;
import com.qualaro.model.CategoryNode;
import com.qualaro.model.Product2;
import com.qualaro.model.ProductVariant2;
import com.qualaro.model.RankedItem;
import com.qualaro.model.Section;
import com.qualaro.verticallistmodule.blog.BlogListView;
import com.qualaro.verticallistmodule.category_grid.CategoryGridView;
import com.qualaro.verticallistmodule.promoted_products.PromotedProductsListView;
import com.qualaro.verticallistmodule.simplelist.SimpleListView;
import com.qualaro.verticallistmodule.smart_banner.SmartBannersView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.dialog.AlertDialogBuilder;

public class HomeActivity extends ActionBarActivity {

    private SharedPreferences prefs;
    private int launchCount; // To check how many times the app is launched
    private String prefsName = "usercount"; // Name of the preference to store
    // the number of times
    // Declare Drawer Layout, Drawer Container

    LinearLayout drawerContainer;
    DrawerLayout drawerLayout;
    ShimmerFrameLayout shimmerContainer;
    /**
     * Created by setupDrawerFragment only on a fresh start; after a restore the fragment manager
     * brings the fragment back itself and this field stays null.
     */
    Fragment drawerFragment;
    NestedScrollView scrollView;

    // Linear layout that takes rendered views after all assets load up.
    LinearLayout sectionContainer;
    TextView cartBadge;

    // Cart button and layout
    FrameLayout cartButtonLayout;
    ImageButton cartButton;
    TextView drawerTitle;
    RelativeLayout splashLayout;
    LinearLayout progressLayout;
    // Contains different categories to be displayed on startup
    List<RankedItem> sections;

    // Contains data for categories as objects in terms products.
    // Each object is a list,
    // That is, each section data results an array.
    List<Object> sectionData;

    // Conatins data for recently viewed produces,
    // No need for list of objects structure for this.
    List<Product2> recentProducts;

    // Screen Loaders

    ProgressWheel progressWheel;

    FrameLayout parentLayout;
    /**
     * Anchor view passed to OptionPopup.show in showPopup, together with parentLayout.
     */
    View popParent;

    // Local database helper (cart and recently viewed products)
    DatabaseHelper databaseHelper;

    // Receives alarm to be triggered if user leaves products in cart
    // for some time.
    AbandonedCartReceiver abandonedCartReceiver;

    // To exit
    boolean exitPending = false;

    // Number of blog section loads started
    int pendingLoads = 0;

    SearchLayout searchBar;
    // Toolbar Components
    Toolbar toolbar;

    /**
     * Order matters here: views and databaseHelper must exist before loadSections runs, because
     * loadRecentProducts and renderIfAllLoaded can run inside it synchronously and use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Count app launches in shared preferences
        prefs = this.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // The default is -1, so the first launch stores 0; for example, the third launch reads 1
        // and stores 2.
        launchCount = prefs.getInt("count", -1);
        launchCount++;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("count", launchCount);
        // commit writes synchronously, so the new count is saved before the rest of setup
        // continues.
        editor.commit();

        // The shimmer placeholder animates on a 1500 ms cycle until renderSections hides it.
        shimmerContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        shimmerContainer.setIntensity(0);
        shimmerContainer.setDuration(1500);
        shimmerContainer.startShimmerAnimation();
        shimmerContainer.setVisibility(View.VISIBLE);

        // drawerlayout container
        drawerContainer = (LinearLayout) findViewById(R.id.drawer_linearlayout);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);


        scrollView = (NestedScrollView) findViewById(R.id.scroll_view);

        // Linear layout that takes rendered views after all assets load up.
        sectionContainer = (LinearLayout) findViewById(R.id.lv_customisable);

        // Cart button and layout
        cartBadge = (TextView) findViewById(R.id.badgeValueView);
        cartButtonLayout = (FrameLayout) findViewById(R.id.cartButtonLayout);
        cartButton = (ImageButton) findViewById(R.id.cartButton);
        drawerTitle = (TextView) findViewById(R.id.drawer_title);

        splashLayout = (RelativeLayout) findViewById(R.id.splashscreen_layout);
        progressLayout = (LinearLayout) findViewById(R.id.template_progress_layout);

        progressWheel = (ProgressWheel) findViewById(R.id.progress_wheel);

        searchBar = (SearchLayout) findViewById(R.id.home_search_bar);
        // Search taps go to HomeSearchClickListener, and this is set whatever the network state.
        searchBar.setOnClickListener(new HomeSearchClickListener(this));



        parentLayout = (FrameLayout) findViewById(R.id.parent_home);
        popParent = findViewById(R.id.pop_parent);

        // Local database helper
        databaseHelper = new DatabaseHelper(this);

        // Receives alarm to be triggered if user leaves products in cart
        // for some time.
        abandonedCartReceiver = new AbandonedCartReceiver();

        sections = new ArrayList<RankedItem>();


        // A null result selects the splash branch below instead of loading sections.
        sections = AppState.getRankedItems();


        if (sections != null) {
            loadSections();
        } else {
            // onCreate neither returns nor finishes here, so the drawer, toolbar and dialogs below
            // are still set up on this activity.
            Intent splashIntent = new Intent(HomeActivity.this,
                    SplashScreenActivity.class);
            splashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(splashIntent);
        }

        drawerLayout.setDrawerShadow(R.mipmap.drawer_left_shadow,
                GravityCompat.START);
        ViewUtils.setLayoutWidth(this, drawerContainer);

        drawerLayout.setDrawerShadow(R.mipmap.drawer_left_shadow,
                GravityCompat.START);



        // Set zero-opacity to the layout when nothing is in focus/foreground



        parentLayout.getForeground().setAlpha(0);




        try {
            // A failed copy is only logged, and the activity keeps running with whatever database
            // is present.
            this.databaseHelper.copyDatabaseIfMissing();
        } catch (IOException e) {
            // failed to copy db
            e.printStackTrace();
        }



        // Setup drawer-menu fragment data; a restored screen gets its drawer fragment back from
        // the system.
        if (savedInstanceState == null)
            setupDrawerFragment();

        // The toolbar, cart badge and cart click are wired only when a network is available.
        // Offline, the dialog is shown and these stay unset, though onResume still refreshes the
        // badge.
        if (ViewUtils.isNetworkConnected(HomeActivity.this)) {
            setupToolbar(); // Setup Toolbar
            updateCartBadge();// Update cart count
            cartButton.setOnClickListener(new HomeCartIntentClickListener(this));

        } else {
            showNoInternetDialog();
        }

    }

    /**
     * Refreshes the badge each time this screen returns, so items added on other screens show up
     * without reloading the sections.
     */
    @Override
    protected void onResume() {

        updateCartBadge();// Update cart count

        super.onResume();

    }



    // Pause operation
    @Override
    protected void onPause() {
        // Leaving Home with products in the cart arms the daily abandoned-cart reminder.
        if (StoreQueries.getCartCount(databaseHelper) > 0) {
            // RTC_WAKEUP with an inexact repeat: the first trigger comes one day after leaving,
            // then roughly daily, batched by the system. Request code 0 and the same receiver
            // intent give an equal PendingIntent on every pause, so the alarm is replaced rather
            // than stacked.
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent reminder = new Intent(this, abandonedCartReceiver.getClass());
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY,
                    PendingIntent.getBroadcast(this, 0, reminder, PendingIntent.FLAG_IMMUTABLE));
        }

        super.onPause();

    }



    // This method is to ask the user for confirmation before exiting.
    @Override
    public void onBackPressed() {
        // This check comes first, so a second press while exitPending is true finishes even with
        // the drawer open. An open drawer uses up a first press without arming the flag. Otherwise
        // the toast arms exitPending and HomeResetFlagRunnable is posted for 3000 ms later.
        if (exitPending) {
            finish();
        } else if (drawerLayout.isDrawerOpen(drawerContainer)) {
            drawerLayout.closeDrawers();

        } else {
            Toast.makeText(HomeActivity.this, "Press Back again to Exit.",
                    Toast.LENGTH_SHORT).show();
            exitPending = true;
            new Handler().postDelayed(new HomeResetFlagRunnable(this), 3000);
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only stores the new intent so that later getIntent calls see it; the sections are not
        // reloaded.
        setIntent(intent);
    }

    /**
     * Display a popup to notify some action.
     *
     * @param title
     * @param message
     */
    void showPopup(String title, String message) {
        // A new OptionPopup is created on each call and given HomeNoOpListener as its dialog
        // callback.
        OptionPopup option = new OptionPopup();
        option.show(parentLayout, this, popParent, title, message);

        option.setDialogCallback(new HomeNoOpListener(this));

    }

    /**
     * Builds a section title from options JSON with keys headerType ("left", "centre" or
     * "default"), name, fontSize (a numeric string) and fontType. Any other headerType leaves tv
     * null; the resulting exception is caught, so the method returns an empty view.
     */
    private View createHeaderView(JSONObject obj) {

        // Blank view to be filled with proper text and font

        View target = null;
        FontTextView tv = null;
        try {

            if (obj.getString("headerType").equals("left")) {
                target = View.inflate(HomeActivity.this,
                        R.layout.template_simple_title_text, null);
                tv = (FontTextView) target.findViewById(R.id.tv_simple_title);

            } else if (obj.getString("headerType").equals("centre")) {
                target = View.inflate(HomeActivity.this,
                        R.layout.template_title_text, null);
                tv = (FontTextView) target.findViewById(R.id.tv_title);
                // Hiding bg_line is the only difference between the centre and default header
                // layouts.
                target.findViewById(R.id.bg_line).setVisibility(View.GONE);

            } else if (obj.getString("headerType").equals("default")) {
                target = View.inflate(HomeActivity.this,
                        R.layout.template_title_text, null);
                tv = (FontTextView) target.findViewById(R.id.tv_title);

            }

            tv.setText(obj.getString("name"));
            // fontSize arrives as a string, for example "18", and is used as sp by setTextSize. A
            // non-numeric value is caught below and yields an empty view.
            int fontSize = Integer.parseInt(obj.getString("fontSize"));
            tv.setTextSize(fontSize);
            // Resetting to plain first means any fontType other than bold, such as normal, gives
            // regular text.
            tv.setTypeface(Typeface.DEFAULT);
            if (obj.getString("fontType").equals("bold")) {
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            }
            tv.setTextColor(getResources().getColor(R.color.primary_text_color));
            return target;

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned on any failure, so callers always get a non-null view to add to the container.
        return new View(HomeActivity.this);
    }

    private void renderSections() {


        // Hides the loading shimmer now that sectionContainer is about to receive the content.
        shimmerContainer.setVisibility(View.GONE);


        // Remove all views from the layout and re-draw again.
        // We might not require to do that. But to be sure, lets just remove.
        sectionContainer.removeAllViews();

        // Counter to keep track of rank, and the object that corresponds to
        // that rank

        int rank = 0;

        // Each section's type code from getType() selects its renderer. The rank counter must
        // advance on every pass, including unmatched types, or later sections would read another
        // section's data.
        for (RankedItem content : sections) {

            // ==============
            // Render Slider
            // ==============

            if (content.getType() == 1) {
                // The slot at this rank must hold the List<ProductVariant2> stored for the slider,
                // or the cast throws. The section's data JSON is passed alongside it.
                CustomSliderView customslideView = new CustomSliderView(this);
                customslideView.setSliderItems((List<ProductVariant2>) this.sectionData
                        .get(rank), content.getData());

                customslideView
                        .setItemSelectionListener(new HomeSliderClickListener(this));
                sectionContainer.addView(customslideView);
            }

            // =============
            // Render Banner
            // ==============
            else if (content.getType() == 2) {


                // Header Text (if any)

                try {
                    // A header is added only when showTitle is set and the options name is
                    // non-empty. A missing name key throws and is logged, and the section still
                    // renders without a header.
                    if (content.isShowTitle()) {
                        if (content.getOptions().getString("name").length() > 0) {
                            // createHeaderView returns an empty view for an unknown headerType.
                            sectionContainer.addView(createHeaderView(content
                                    .getOptions()));
                        }
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }

                // Types 2 and 3 use the same PromotedProductsListView and the same data shape.
                // They differ only in click listener: HomeProductsItemClickListener here and
                // HomeProductsNoActionListener for type 3.
                PromotedProductsListView bannerGrid = new PromotedProductsListView(this);

                List<Section> products = (List<Section>) this.sectionData.get(rank);

                bannerGrid.setSource(products, content,
                        R.mipmap.ic_placeholder);
                bannerGrid
                        .setOnItemClickedListener(new HomeProductsItemClickListener(this, products));
                bannerGrid.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                sectionContainer.addView(bannerGrid);
            }
            // ======================
            // Render Promoted Categories
            // ======================
            else if (content.getType() == 3) {


                // Header Text (if any)

                try {
                    if (content.isShowTitle()) {
                        if (content.getOptions().getString("name").length() > 0) {
                            sectionContainer.addView(createHeaderView(content
                                    .getOptions()));
                        }
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }

                List<Section> products = (List<Section>) this.sectionData.get(rank);
                PromotedProductsListView customGrid = new PromotedProductsListView(
                        this);

                customGrid.setSource((List<Section>) this.sectionData.get(rank),
                        content, R.mipmap.ic_placeholder);
                customGrid
                        .setOnItemClickedListener(new HomeProductsNoActionListener(this, products));
                customGrid.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                sectionContainer.addView(customGrid);

            }

            // ========================
            // Render Recently Viewed
            // ========================
            else if (content.getType() == 4) {

                // The holder is created and given its listener even with no recent products. It
                // and its header are added only when recentProducts is non-null and non-empty, so
                // an empty history adds nothing to the screen.
                HorizontalRecyclerView recentHolder = new HorizontalRecyclerView(
                        this);
                if (recentProducts != null) {

                    if (recentProducts.size() > 0) {
                        try {
                            if (content.isShowTitle()) {
                                if (content.getOptions().getString("name")
                                        .length() > 0) {
                                    sectionContainer.addView(createHeaderView(content
                                            .getOptions()));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        recentHolder
                                .setLayoutParams(new RecyclerView.LayoutParams(
                                        RecyclerView.LayoutParams.MATCH_PARENT,
                                        RecyclerView.LayoutParams.WRAP_CONTENT));

                        recentHolder.setProducts(recentProducts,
                                R.mipmap.ic_placeholder);
                        sectionContainer.addView(recentHolder);
                    }

                }

                // Tells RecyclerView that its own size does not change with adapter content, which
                // lets it skip relayouts.
                recentHolder.setHasFixedSize(true);
                recentHolder.setSelectionListener(new HomeRecentlyViewedClickListener(this));

            }
            // ======================
            // Render Blogs
            // ======================
            else if (content.getType() == 5) {


                // Header Text (if any)

                try {
                    if (content.isShowTitle()) {
                        if (content.getOptions().getString("name").length() > 0) {
                            sectionContainer.addView(createHeaderView(content
                                    .getOptions()));
                        }
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }

                List<ProductVariant2> products = (List<ProductVariant2>) this.sectionData.get(rank);
                BlogListView customGrid = new BlogListView(this);

                customGrid.setSource((List<ProductVariant2>) this.sectionData.get(rank),
                        R.mipmap.ic_placeholder);
                // Blog and smart-banner lists take taps through ItemClickTouchListener, wrapping a
                // per-section listener that holds the same products list.
                customGrid
                        .addOnItemTouchListener(new ItemClickTouchListener(this, new HomeBlogClickListener(this, products)));
                sectionContainer.addView(customGrid);
            }
            // Asymmetric grids are not rendered
            else if (content.getType() == 10) {
            }
            // ======================
            // Render Category Grid
            // ======================
            else if (content.getType() == 6) {

                // Defaults used when JSON keys are missing. getInt throws at the first missing
                // key, so the later keys keep their defaults; for example, a missing padding
                // leaves padding at 0 and aspectRatio at 0.0.
                Integer gridType= 0;
                Integer padding= 0;
                Float aspectRatio= 0.0f;

                // Header Text (if any)

                try {
                    if (content.isShowTitle()) {
                        if (content.getOptions().getString("name").length() > 0) {
                            sectionContainer.addView(createHeaderView(content
                                    .getOptions()));
                        }
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }


                JSONObject jsonData = content.getData();

                try {
                    gridType= jsonData.getInt("categoryGridType");

                    padding=jsonData.getInt("padding");
                    aspectRatio=(float) jsonData.getDouble("aspectRatio");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }


                List<ProductVariant2> products = (List<ProductVariant2>) this.sectionData.get(rank);
                CategoryGridView customGrid = new CategoryGridView(this);
                // padding is in dp and is converted to pixels for the grid spacing.
                customGrid.setSpacing(ViewUtils.dpToPx(padding));


                customGrid.setSource((List<ProductVariant2>) this.sectionData.get(rank),
                        gridType,
                        aspectRatio,
                        R.mipmap.ic_placeholder);
                customGrid
                        .setOnItemClickedListener(new HomeCategoryGridClickListener(this, products));
                sectionContainer.addView(customGrid);
            }
            // ======================
            // Render Smart Banners
            // ======================
            else if (content.getType() == 7) {


                // Header Text (if any)

                try {
                    if (content.isShowTitle()) {
                        if (content.getOptions().getString("name").length() > 0) {
                            sectionContainer.addView(createHeaderView(content
                                    .getOptions()));
                        }
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }


                List<ProductVariant2> products = (List<ProductVariant2>) this.sectionData.get(rank);
                SmartBannersView customGrid = new SmartBannersView(this);


                customGrid.setSource((List<ProductVariant2>) this.sectionData.get(rank),
                        content.getData(),
                        R.mipmap.ic_placeholder);
                customGrid
                        .addOnItemTouchListener(new ItemClickTouchListener(this, new HomeBannerClickListener(this, products)));
                sectionContainer.addView(customGrid);

            }
            // ==================
            // Render Simple List
            // ==================
            else if (content.getType() == 9) {



                // Header Text (if any)

                try {
                    if (content.isShowTitle()) {
                        if (content.getOptions().getString("name").length() > 0) {
                            sectionContainer.addView(createHeaderView(content
                                    .getOptions()));
                        }
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }

               // The divider sits between the optional header and the list.
               View divTag=View.inflate(HomeActivity.this,R.layout.template_divider,null);

                sectionContainer.addView(divTag);

                List<ProductVariant2> products = (List<ProductVariant2>) this.sectionData.get(rank);
                SimpleListView simpleListView=new SimpleListView(this);
                simpleListView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                simpleListView.setSource((List<ProductVariant2>) this.sectionData
                        .get(rank));

                simpleListView
                        .setOnItemClickListener(new HomeListItemClickListener(this, products));

               sectionContainer.addView(simpleListView);

            }

            // =======================
            // Render Customer Support
            // =======================
            else if (content.getType() == 8) {


                // Header Text (if any)

                try {
                    if (content.isShowTitle()) {
                        if (content.getOptions().getString("name").length() > 0) {
                            sectionContainer.addView(createHeaderView(content
                                    .getOptions()));
                        }
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }

                try {
                    // Writes the store phone and e-mail into the section's own JSONObject before
                    // the footer is built. put replaces existing keys, so re-rendering sets the
                    // same values again.
                    content.getData().put("phoneNumber",
                            AppPreferences.storePhone);
                    content.getData().put("supportMail",
                            AppPreferences.storeEmail);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AddonFooterView customFooter = new AddonFooterView(this,
                        content.getData());

                sectionContainer.addView(customFooter);

            }

            rank++;

        }

    }

    /**
     * Returns true only when the item at position is in stock and not already in the cart. The
     * stock check comes first, so an out-of-stock item that is already in the cart gets the stock
     * popup. The item must be a Product2, or the cast throws.
     */
    boolean canAddToCart(Section section, int position) {
        if (!((Product2) section.getItems().get(position)).isInStock()) {
            showPopup("Error:", "One or more variant of the product you chose is out of stock. Please check after sometime.");
            return false;
        } else {
            // isInCart checks the local database for this same Product2.
            if (StoreQueries.isInCart(
                    (Product2) section.getItems().get(position), databaseHelper)) {
                showAlreadyInCartDialog();
                return false;
            }
        }
        return true;
    }

    private void showAlreadyInCartDialog() {
        // The listeners of both buttons receive this dialog instance: Ok uses
        // HomeCartDismissClickListener and Cancel uses HomeDismissClickListener.
        final AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.setTitle("Oops:");
        dialog.setMessage("This product with the same variant already exist in your cart. Do you want to goto cart to Checkout?");

        dialog.setPositiveButton("Ok", new HomeCartDismissClickListener(this, dialog));

        dialog.setNegativeButton("Cancel", new HomeDismissClickListener(this, dialog));
        dialog.show();
    }

    void shareProduct(Section section, int position) {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The shared text has the form "Check out <name> on <storeName>! <productUrl>".
        String shareBody = "Check out "
                + ((Product2) section.getItems().get(position)).getName()
                + " on "
                + AppPreferences.storeName
                + "! "
                + ((Product2) section.getItems().get(position)).getUrl();
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // The chooser lets the user pick a sharing app each time rather than using a saved
        // default.
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }




    /**
     * The variant's material string chooses the target: category, product, eUrl, url or grid; any
     * other value does nothing. For these links the variant's name holds the id, URL or page, and
     * its brand holds the display label. title is forwarded only for product links, as source.
     */
    void handleLinkClick(ProductVariant2 variant, String title) {



        if (variant.getMaterial().equals("category")) {
            // The node's name and id both take the variant's name, and the node is published in
            // AppState before the search screen starts.
            CategoryNode node = new CategoryNode(); // Holder for this object
            node.setName(variant.getName());
            node.setId(variant.getName());


            AppState.setCurrentCategory(node);


            Intent intent = new Intent(this, SearchResultsActivity.class);
            // categoryString and toolbarTitle both carry the brand label, while categoryId carries
            // the variant name.
            intent.putExtra("categoryString", variant.getBrand());
            intent.putExtra("toolbarTitle", variant.getBrand());
            intent.putExtra("categoryId", variant.getName());
            startActivity(intent);
        }
        else if (variant.getMaterial().equals("product")) {


            Intent intent = null;
            // The platform picks the details screen: KartRocket has its own, and WooCommerce and
            // Shopify share ProductDetailsActivity. Any other platform leaves intent null, and the
            // click is ignored.
            if (AppPreferences.platform.equals("KartRocket")) {
                intent = new Intent(this,
                        KartRocketProductDetailsActivity.class);
            } else if(AppPreferences.platform.equals("WooCommerce")) {
                intent = new Intent(this,
                        ProductDetailsActivity.class);
            }
            else if(AppPreferences.platform.equals("Shopify")) {
                intent = new Intent(this,
                        ProductDetailsActivity.class);
            }

            if (intent != null) {
                intent.putExtra("productId", variant.getName());
                intent.putExtra("source", title);
                startActivity(intent);
            }
        }

        else if (variant.getMaterial().equals("eUrl")) {
            // eUrl links open in an external app through ACTION_VIEW, while url links below stay
            // inside BrowserActivity.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse(variant.getName()));
            startActivity(browserIntent);
        }
        else if (variant.getMaterial().equals("url")) {
            Intent intent = new Intent(this, BrowserActivity.class);
            intent.putExtra("screenName", variant.getBrand());
            intent.putExtra("url",variant.getName());
            startActivity(intent);
        }
        else if(variant.getMaterial().equals("grid")){
            Intent intent = new Intent(this, CustomGridActivity.class);
            intent.putExtra("page", variant.getName());
            startActivity(intent);
        }
    }

    /*********************************
     * Rendering functions
     *********************************
     */

    /**
     * Does a quick iteration to check how many sections already have their data.
     * If all sections are ready for rendering, it renders the sections on to the user's view.
     *
     */
    final void renderIfAllLoaded() {

        // Counter
        int count = 0;

        // Temp class variable to store the section data, one object at a time.
        Object obj;
        // Renders once the number of non-null slots equals sections.size(). For example, three
        // sections with slots [list, null, -1] count 2 and wait; the call made after the middle
        // slot is filled renders. renderSections clears the container first, so a later call does
        // not duplicate views.
        Iterator itr = sectionData.iterator();

        // Check if all data are in not null.
        while (itr.hasNext()) {
            obj = itr.next();
            // One more data object is available.
            if (obj!=null) {
                count++;
            }

        }

        // All data objects are ready for rendering. Render it.
        if (count == sections.size()) {
            renderSections();
        }
    }

    // ==================
    // Loading Sequence
    // ==================
    private void loadSections() {

        // Reset the sections

        sectionData = new ArrayList<Object>();

        // Slot i is added as null before its load starts, so each sectionData index matches the
        // section index that the callbacks receive as rank.
        for (int i = 0; i < sections.size(); i++) {


            // iterate the sections and load corresponding data for each.
            try {

                // Initial loading
                sectionData.add(i, null);

                if (sections.get(i).getType() == 1) {
                    loadBanner(i, sections.get(i).getData().getInt("group"));

                } else if (sections.get(i).getType() == 5) {
                    loadBlogs(i, sections.get(i).getData().getInt("group"));

                } else if (sections.get(i).getType() == 6) {
                    loadCategoryGrid(i, sections.get(i).getData().getInt("group"));

                } else if (sections.get(i).getType() == 7) {
                    loadSmartBanners(i, sections.get(i).getData().getInt("group"));

                } else if (sections.get(i).getType() == 3) {
                    loadPromotedProducts(i, sections.get(i).getData().getInt("group"));

                } else if (sections.get(i).getType() == 4) {
                    // Recent products are read from the local database synchronously, so this slot
                    // is marked loaded right away.
                    loadRecentProducts();

                    // No remote data needed; mark this section as loaded.
                    sectionData.set(i, -1);
                    // Called in the middle of the loop, this can only render when this is the last
                    // section, because earlier calls see fewer slots than there are sections.
                    renderIfAllLoaded();

                } else if (sections.get(i).getType() == 8 || sections.get(i).getType() == 10) {
                    // No remote data needed; mark this section as loaded.
                    sectionData.set(i, -1);
                    renderIfAllLoaded();

                } else if (sections.get(i).getType() == 2) {
                    // Type 2 loads exactly like type 3; the two differ only in how renderSections
                    // wires clicks.
                    loadPromotedProducts(i, sections.get(i).getData().getInt("group"));
                }else if(sections.get(i).getType() == 9){
                    loadSimpleList(i,sections.get(i).getData().getInt("group"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }

    private void loadSimpleList(final int rank,int position) {
        ParseRepository.loadSimpleList(new HomeSectionLoadCallback(this, rank),position);

    }

    // Helper functions do all the work

    // Loads banners of the passed type, alternatively works on the index
    // stored in sectionData List.
    private void loadBanner(final int rank, int position) {
        // Each loader passes the section index to its callback as rank, and passes the group
        // number to ParseRepository as position.
        ParseRepository.loadFeaturedSlider(new HomeBannerLoadCallback(this, rank),position);

    }

    private void loadBlogs(final int rank, int position) {

        // Incremented before the request is made, so the count includes loads still in flight.
        pendingLoads++;
        ParseRepository.loadBlogs(new HomeBlogLoadCallback(this, rank),position);

    }

    private void loadCategoryGrid(final int rank, int position) {

        ParseRepository.loadCategoryGrid (new HomeCategoryLoadCallback(this, rank),position);

    }


    private void loadPromotedProducts(final int rank, int position) {

        ParseRepository.loadPromotedCategories(new HomeProductsLoadCallback(this, rank),position);

    }

    private void loadSmartBanners(final int rank, int position) {

        ParseRepository.loadSmartBanners(new HomeSmartBannerLoadCallback(this, rank),position);

    }

    // ====================================
    // Local database operations and querys
    // ====================================

    /**
     * Loads recently viewed products from the local database.
     */
    private void loadRecentProducts() {

        // If the database cannot be opened, recentProducts keeps its previous value (null on the
        // first load), and renderSections then skips the recent section.
        if (databaseHelper.openDatabase()) {

            recentProducts = StoreQueries.getRecentlyViewed(" ORDER BY timestamp DESC", databaseHelper);

            if (recentProducts.size() != 0) {
                if (recentProducts.size() > 0) {
                    // The query returns newest first, and reversing makes the list oldest first;
                    // for example, timestamps 30, 20, 10 become 10, 20, 30.
                    Collections.reverse(recentProducts);

                    if (recentProducts.size() > 10) {
                        recentProducts.subList(0, 9);
                    }

                } else {
                    Log.e("Products available:", "0");
                }
            }
        } else {
            Log.e("Products available:", "0");
        }
    }

    /*********************
     * UI Helper functions
     **********************
     */

    // ===========================
    // UI Widget Initializers
    // ===========================

    /**
     * Mandatory method to setup Drawer menu fragment. This method needs to be
     * called before any other data population
     */
    private void setupDrawerFragment() {
        // The fragment is added with no tag into the drawer container. commit schedules the
        // transaction rather than running it immediately.
        drawerFragment = NavigationDrawerFragment
                .newInstance(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.add(R.id.drawer_linearlayout,
                drawerFragment, null);
        fragmentTransaction.commit();
    }

    private void setupToolbar() {

        // Drawable icon for home button

        toolbar = (Toolbar) findViewById(R.id.home_toolbar);

        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_menu_white));

        toolbar.setTitle("");

        // Failures in action-bar setup are logged, and the toolbar still gets its status-bar
        // colour and navigation listener.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Status bar color
        ViewUtils.setStatusBarColor(this,
                this.getResources().getColor(R.color.primary_color_dark));

        toolbar.setNavigationOnClickListener(new HomeOpenDrawerClickListener(this));

    }

    // =========================
    // Internet Check Helpers
    // =========================

    private void showNoInternetDialog() {
        // The dialog has only an Ok button, wired to HomeExitClickListener with the dialog, and no
        // cancel button.
        final AlertDialogBuilder dialog = new AlertDialogBuilder(
                this);
        dialog.setMessage("We're having trouble connecting to internet. Make sure your internet connection works fine.");
        dialog.setTitle("Warning:");
        dialog.setPositiveButton("Ok", new HomeExitClickListener(this, dialog));

        dialog.show();
    }

    // =========================
    // Cart Related Helpers
    // ========================

    void updateCartBadge() {
        // The badge shows 0 when the database cannot be opened.
        int count = 0;
        if (databaseHelper.openDatabase()) {
            count  = StoreQueries.getCartCount(databaseHelper);

        }


        // The count is converted to a String because setText given an int would read it as a
        // resource id.
        cartBadge.setText(String.valueOf(count));
    }

}
