/*
 * Shows a web page inside the app. The address, a cookie and a screen title arrive as Intent
 * extras, and the page loads in a JavaScript-enabled WebView whose page and chrome events go to
 * BrowserWebViewClient and BrowserChromeClient. The toolbar shows the title, and its navigation
 * button is handed to BrowserCloseListener. The back key steps back through the WebView history
 * and closes the screen once there is no history left.
 */
package com.qualaro.darzeejaan.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.database.DatabaseHelper;

public class BrowserActivity extends AppCompatActivity {

    WebView webView;
    ProgressDialog progressDialog;
    ProgressBar progressBar;
    boolean loadingFinished = false;
    boolean redirect = false;
    String screenName;
    DatabaseHelper store;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_browser);
        this.webView = (WebView)this.findViewById(R.id.webview);
        // The dialog is configured here as indeterminate, horizontal and "Loading...", but this
        // class never shows it.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setMessage("Loading...");
        this.store = new DatabaseHelper(this);
        this.progressBar = (ProgressBar)findViewById(R.id.progress_bar);
        Intent intent = getIntent();
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        String url = intent.getStringExtra("url");
        String cookie = intent.getStringExtra("cookie");
        // screenName must be read before setupToolbar, which puts it into the title view. A
        // missing extra sets null, which the TextView shows as empty text.
        screenName = intent.getStringExtra("screenName");

        // The client also receives the launching Intent, so it has the same extras that were read
        // here.
        webView.setWebViewClient(new BrowserWebViewClient(this, intent));
        webView.setWebChromeClient(new BrowserChromeClient(this));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(url);

        setupToolbar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    // Returning true for the back key keeps super.onKeyDown from handling it as
                    // well. Every other key falls through to the default handling.
                    handled = true;
                    break;

                default:
                    break;
            }
        }

        return handled || super.onKeyDown(keyCode, event);
    }

    private void setupToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView)findViewById(R.id.text_view_toolbar_title);

        try{
            setSupportActionBar(toolbar);
            toolbarTitle.setTextColor(Color.WHITE);
            toolbarTitle.setText(screenName);
            // Home-as-up shows the navigation arrow, while the built-in title stays hidden and the
            // custom title view shows screenName.
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        toolbar.setNavigationIcon(R.mipmap.ic_action_back_dark);
        toolbar.setNavigationOnClickListener(new BrowserCloseListener(this));
    }
}
