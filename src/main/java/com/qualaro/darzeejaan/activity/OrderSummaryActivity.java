/*
 * Fills the order summary from the listing left in AppState: a multi-line address from its
 * details, one "name x quantity" line per variant, and the total with two decimals after the
 * currency symbol. placeOrder hands the work to an OrderCompletionTask, and showMessage reports
 * through an OptionPopup over parentLayout. The foreground of parentLayout starts fully
 * transparent.
 */
package com.qualaro.darzeejaan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.utils.ViewUtils;
import com.qualaro.darzeejaan.view.OptionPopup;
import com.qualaro.model.AppState;
import com.qualaro.model.Product2;
import com.qualaro.model.ProductDetails;
import com.qualaro.model.ProductListing;

/**
 * Order summary of the current listing (cart rows, total and the chosen address); the place
 * button sends the order with the payment option checked.
 */
public class OrderSummaryActivity extends AppCompatActivity {

    ProductListing listing;
    OptionPopup alertHelper;
    /**
     * Parent layout dimmed behind the popup.
     */
    FrameLayout parentLayout;
    /**
     * The popup view the messages are shown in.
     */
    View popupView;
    CompoundButton codButton, onlinePaymentButton;
    Button placeOrderButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        ViewUtils.setupToolbar(this);

        // An earlier screen must have stored the listing in AppState, because getDetails and
        // getVariants are called on it below without a null check.
        listing = AppState.getCurrentListing();
        alertHelper = new OptionPopup();
        parentLayout = (FrameLayout) findViewById(R.id.parent_layout);
        popupView = findViewById(R.id.popup_view);
        // Alpha 0 keeps the foreground fully transparent at start, so the screen is not dimmed
        // before any popup appears.
        parentLayout.getForeground().setAlpha(0);
        codButton = (CompoundButton) findViewById(R.id.cod_radiobutton);
        onlinePaymentButton = (CompoundButton) findViewById(R.id.online_payment_radiobutton);
        placeOrderButton = (Button) findViewById(R.id.place_order_button);

        // The details supply the address lines in this order: display name, brand, category,
        // "color, size - stock", then link; for example a color of "Delhi", size "India" and stock
        // "110001" give "Delhi, India - 110001".
        ProductDetails address = listing.getDetails();
        ((TextView) findViewById(R.id.address_textview)).setText(address.getDisplayName() + "\n"
                + address.getBrand() + "\n" + address.getCategory() + "\n" + address.getColor() + ", "
                + address.getSize() + " - " + address.getStock() + "\n" + address.getLink());
        // Each variant adds a line such as "Shirt x 2"; the trim below drops the trailing newline
        // after the last line.
        StringBuilder items = new StringBuilder();
        for (Product2 item : listing.getVariants()) {
            items.append(item.getName()).append(" x ").append(item.getQuantity()).append("\n");
        }
        ((TextView) findViewById(R.id.items_textview)).setText(items.toString().trim());
        ((TextView) findViewById(R.id.total_textview)).setText(AppState.getCurrencySymbol() + String.format(" %.2f", listing.getPrice()));

        placeOrderButton.setOnClickListener(new OrderSummaryPlaceOrderClickListener(this));
    }

    /**
     * Sends the order to the store in the background.
     */
    void placeOrder() {
        // A new OrderCompletionTask is built on every call and given this activity.
        new OrderCompletionTask(this).execute();
    }

    /**
     * Shows a message in the screen's popup.
     */
    void showMessage(String header, String message) {
        // The popup is shown first, then its callback is set to OrderSummaryNoOpListener on every
        // call.
        alertHelper.show(parentLayout, this, popupView, header, message);
        alertHelper.setDialogCallback(new OrderSummaryNoOpListener(this));
    }
}
