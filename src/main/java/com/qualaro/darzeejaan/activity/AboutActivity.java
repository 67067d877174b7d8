/*
 * Builds the About screen. The toolbar is set up first, then each link row in activity_about is
 * found and given its own click listener, each built with this activity. The Facebook, Twitter,
 * Instagram and terms listeners also get one shared ACTION_VIEW Intent, while the contact, rate
 * and share listeners get only the activity. An exception while finding or wiring a view is
 * printed, and the rows after it are left without listeners.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.qualaro.darzeejaan.R;

public class AboutActivity extends AppCompatActivity{
    Toolbar toolbar;
    TextView appTitleView;
    TextView contactUsView;
    TextView facebookView;
    TextView twitterView;
    TextView termsView;
    TextView rateUsView;
    TextView shareView;
    TextView instagramView;

    @Override
    protected void onCreate(Bundle savedBundles) {
        super.onCreate(savedBundles);
        setContentView(R.layout.activity_about);
        setupToolbar();

        try {
            appTitleView = (TextView) findViewById(R.id.apptitle);
            contactUsView = (TextView) findViewById(R.id.contact_us);
            facebookView = (TextView) findViewById(R.id.find_fb);
            twitterView = (TextView) findViewById(R.id.find_twitter);
            termsView = (TextView) findViewById(R.id.terms);
            rateUsView = (TextView) findViewById(R.id.rate_us);
            shareView = (TextView) findViewById(R.id.share);
            instagramView = (TextView) findViewById(R.id.find_instagram);

            contactUsView.setOnClickListener(new AboutContactClickListener(this));

            // One Intent object is handed to all four listeners below; there is not one Intent per
            // listener.
            Intent intent = new Intent(Intent.ACTION_VIEW);

            facebookView.setOnClickListener(new AboutFacebookClickListener(this,intent));

            twitterView.setOnClickListener(new AboutTwitterClickListener(this,intent));

            instagramView.setOnClickListener(new AboutInstagramClickListener(this,intent));

            termsView.setOnClickListener(new AboutTermsClickListener(this,intent));

            rateUsView.setOnClickListener(new AboutRateClickListener(this));

            shareView.setOnClickListener(new AboutShareListener(this));
        }

        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void setupToolbar()
    {
        toolbar = (Toolbar) findViewById(R.id.about_toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.ic_action_back_dark));

        TextView toolbarTitle = (TextView)findViewById(R.id.text_view_toolbar_title);
        // The title colour and action bar flags are inside a try, so a missing title view or
        // action bar only prints a stack trace and skips the steps after it.
        try{
            setSupportActionBar(toolbar);
            toolbarTitle.setTextColor(Color.WHITE);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        // This runs after setSupportActionBar, which attaches its own navigation handler to the
        // toolbar, so this listener replaces that handler.
        toolbar.setNavigationOnClickListener(new AboutBackListener(this));
    }
}
