/*
 * Lists the saved addresses and lets the user pick, add, edit or delete one, or go on to checkout.
 * onCreate loads the list through StoreQueries.getUsers on a DatabaseHelper and hands it to the
 * AddressListView. Each button, list and toolbar listener is a separate class that gets this
 * activity, and these classes can reach its package-visible fields and methods. The list is read
 * again on every onPostResume. showPopup shows an OptionPopup over parentLayout and dims it, then
 * registers a callback for when it closes.
 */
package com.qualaro.darzeejaan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.darzeejaan.utils.ViewUtils;
import com.qualaro.darzeejaan.view.OptionPopup;
import com.qualaro.model.ProductDetails;
import com.qualaro.verticallistmodule.address.AddressListView;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressActivity extends AppCompatActivity {

    DatabaseHelper addressManager;
    AddressListView addressList;
    List<ProductDetails> addresses;
    Button newAddressButton, doneButton;
    /**
     * Holds -1 until an address is chosen; it is package-visible, so the listener classes that get
     * this activity can read and set it.
     */
    int selectedPosition = -1;
    OptionPopup popupHelper;
    FrameLayout parentLayout;
    View popupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);

        addressList = (AddressListView) findViewById(R.id.address_list);
        newAddressButton = (Button) findViewById(R.id.new_address_button);
        doneButton = (Button) findViewById(R.id.done_button);
        setupToolbar();

        // Must exist before loadAddresses runs, since getUsers reads through this helper.
        addressManager = new DatabaseHelper(this);

        // addresses starts as an empty list, and loadAddresses replaces it on the next line.
        resetAddresses();
        loadAddresses();
        // showPopup needs popupHelper, parentLayout and popupView, which are only assigned here
        // after the list is loaded.
        popupHelper = new OptionPopup();
        parentLayout = (FrameLayout) findViewById(R.id.parent_layout);
        popupView = findViewById(R.id.popup_view);
        // Keep the dimming foreground invisible until a popup is shown
        parentLayout.getForeground().setAlpha(0);

        newAddressButton.setOnClickListener(new NewUserClickListener(this));

        doneButton.setOnClickListener(new ProceedToCheckoutClickListener(this));

        addressList.setOnAddressSelectedListener(new AddressSelectionListener(this));

        addressList.setOnEditButtonClickedListener(new AddressEditListener(this));

        addressList.setOnDeleteButtonClickedListener(new AddressDeleteListener(this));
    }

    @Override
    protected void onPostResume() {
        // onPostResume also runs after the first onCreate, so on launch the query runs twice; on
        // later resumes it picks up addresses changed while another screen was in front.
        loadAddresses();
        super.onPostResume();
    }

    void resetAddresses() {
        addresses = new ArrayList<ProductDetails>();
    }

    public void loadAddresses() {
        // The field and the view's source are replaced together, so a listener reading addresses
        // sees the list the view was last given.
        addresses = StoreQueries.getUsers("", addressManager);
        addressList.setSource(addresses);
    }

    void showPopup(String header, String description) {
        popupHelper.show(parentLayout, this, popupView, header, description);
        // The close callback is registered after show, on the same popupHelper that each showPopup
        // call reuses.
        popupHelper.setDialogCallback(new PopupCloseCallback(this));
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mTitle = (TextView) findViewById(R.id.text_view_toolbar_title);

        // Any exception here, such as a null action bar, is only printed, so the navigation icon
        // and back listener below are still set.
        try {
            setSupportActionBar(toolbar);
            mTitle.setTextColor(Color.WHITE);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        toolbar.setNavigationIcon(R.mipmap.ic_action_back_dark);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        ViewUtils.setStatusBarColor(this, getResources().getColor(R.color.primary_color_dark));
    }
}
