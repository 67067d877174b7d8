/*
 * Contact screen that shows the store address and phone number from the static AppPreferences. It
 * wires the call, email and SMS buttons and three social buttons to listener classes that each get
 * this activity. The three social listeners are given the same ACTION_VIEW Intent object rather
 * than one each, so any change one makes to it is visible to the others.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.melnykov.fab.FloatingActionButton;
import com.qualaro.customviews.FontTextView;
import com.qualaro.darzeejaan.R;
import com.qualaro.model.AppPreferences;

public class HelpActivity extends AppCompatActivity {

    FontTextView storeAddressView, phoneNumberView;
    FloatingActionButton facebookButton, twitterButton, instagramButton;
    Button callUsButton, sendSmsButton, sendEmailButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        setupToolbar();
        callUsButton = (Button) findViewById(R.id.call_us);
        sendEmailButton = (Button) findViewById(R.id.send_email);
        sendSmsButton = (Button) findViewById(R.id.send_sms);

        facebookButton = (FloatingActionButton) findViewById(R.id.facebook_button);
        twitterButton = (FloatingActionButton) findViewById(R.id.twitter_button);
        instagramButton = (FloatingActionButton) findViewById(R.id.instagram_button);

        storeAddressView = (FontTextView) findViewById(R.id.store_address);
        phoneNumberView = (FontTextView) findViewById(R.id.phone_number);

        // Read once in onCreate, so later changes to AppPreferences appear only when the activity
        // is created again.
        storeAddressView.setText(AppPreferences.address);
        // The phone number shown comes from AppPreferences.storePhone.
        phoneNumberView.setText(AppPreferences.storePhone);

        callUsButton.setOnClickListener(new HelpCallClickListener(this));

        sendEmailButton.setOnClickListener(new SendEmailClickListener(this));

        sendSmsButton.setOnClickListener(new SendSmsClickListener(this));

        // One VIEW intent shared by all social buttons
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // FB button
        facebookButton.setOnClickListener(new HelpFacebookClickListener(this, intent));

        // Twitter button
        twitterButton.setOnClickListener(new HelpTwitterClickListener(this, intent));

        instagramButton.setOnClickListener(new HelpInstagramClickListener(this, intent));
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mTitle = (TextView) findViewById(R.id.text_view_toolbar_title);

        // Any exception, such as a null action bar, is only printed, so the navigation icon and
        // listener below are still applied.
        try {
            setSupportActionBar(toolbar);
            mTitle.setTextColor(Color.WHITE);
            // The home button is disabled, yet the up arrow is displayed, and clicks on it go
            // through the toolbar's navigation listener set below.
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        toolbar.setNavigationIcon(R.mipmap.ic_action_back_dark);
        // Unlike ChooseAddressActivity's toolbar setup, no status bar colour is set here.
        toolbar.setNavigationOnClickListener(new HelpBackClickListener(this));
    }


}
