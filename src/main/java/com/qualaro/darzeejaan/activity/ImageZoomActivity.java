/*
 * Shows full-screen images of the product held in AppState in a swipeable HackyViewPager. onCreate
 * reads the product before setupToolbar, which shows its name, and before setupPager, which builds
 * an ImagePagerAdapter from it and configures the indicator list. The pager's locked state is
 * saved to the instance bundle and restored when the screen is recreated.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.adapters.ImagePagerAdapter;
import com.qualaro.darzeejaan.view.HackyViewPager;
import com.qualaro.horizontalview.CustomLinearLayoutManager;
import com.qualaro.model.AppState;
import com.qualaro.model.Product2;

public class ImageZoomActivity extends AppCompatActivity {
    HackyViewPager viewPager;
    Intent intent;
    PagerAdapter pagerAdapter;
    Product2 product;
    RecyclerView indicatorList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_zoom);

        intent = this.getIntent();
        // Must be read before setupToolbar and setupPager, which both use it. A null product
        // throws inside their try blocks and is only logged.
        product = AppState.getCurrentProduct();

        setupToolbar();
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        indicatorList = (RecyclerView) findViewById(R.id.viewpager_indicator_list);
        viewPager.setPageTransformer(false, new ImageZoomPageTransformer(this));

        if (savedInstanceState != null) {
            // Restores the lock state saved by onSaveInstanceState; a fresh start keeps the
            // pager's default.
            boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
            viewPager.setLocked(isLocked);
        }

        viewPager.addOnPageChangeListener(new ImageZoomPageChangeListener(this));

        setupPager();
    }
    private void setupToolbar() {

        // Drawable icon for home button

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titleView = (TextView) findViewById(R.id.text_view_toolbar_title);


        try {
            setSupportActionBar(toolbar);
            titleView.setTextColor(Color.WHITE);
            titleView.setText(product.getName());

            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);



        } catch (Exception e) {
            e.printStackTrace();
        }

        toolbar.setNavigationIcon(R.mipmap.ic_action_back_dark);

        toolbar.setNavigationOnClickListener(new ImageZoomBackClickListener(this));

    }
    public void setupPager() {
        try{

            pagerAdapter = new ImagePagerAdapter(this, product);
            viewPager.setAdapter(pagerAdapter);


            // With more than one keyword, the indicator list is shown with a horizontal,
            // auto-measured layout manager.
            if (product.getKeywords().size() > 1) {
                indicatorList.setVisibility(View.VISIBLE);


                CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false);
                layoutManager.setAutoMeasureEnabled(true);

                indicatorList.setLayoutManager(layoutManager);
            } else {
                indicatorList.setVisibility(View.GONE);
            }

        }catch(Exception e){
            e.printStackTrace();
        }

        indicatorList.setVisibility(View.VISIBLE);

    }

    private boolean isViewPagerReady() {
        return viewPager != null && viewPager instanceof HackyViewPager;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if(isViewPagerReady()) {
            // Saving the lock state lets a recreated screen, for example after rotation, keep the
            // pager locked or unlocked as it was.
            outState.putBoolean("isLocked", viewPager.isLocked());
        }
        super.onSaveInstanceState(outState);
    }

}
