package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.darzeejaan.utils.AnalyticsTracker;
import com.qualaro.darzeejaan.view.OptionPopup;
import com.qualaro.model.AppState;
import com.qualaro.model.Product2;
import com.qualaro.model.ProductListing;

/**
 * End of a placed order: shows the order number the store gave and empties the cart. With the
 * "online_payment" extra the order is sent from here first (OrderPlaceTask).
 */
public class OrderSuccessActivity extends AppCompatActivity {

    /**
     * Taken from AppState at creation; showSuccess reads its number, variants and price.
     */
    ProductListing order;
    /**
     * True while OrderPlaceTask sends the order; back is ignored meanwhile.
     */
    boolean processing = false;
    boolean onlinePayment;
    OptionPopup alertHelper;
    FrameLayout parentLayout;
    View popupView;
    View successLayout;
    TextView orderNumberView;
    DatabaseHelper cartDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);

        order = AppState.getCurrentListing();
        cartDb = new DatabaseHelper(this);
        alertHelper = new OptionPopup();
        parentLayout = (FrameLayout) findViewById(R.id.parent_layout);
        popupView = findViewById(R.id.popup_view);
        // The foreground starts fully transparent, so the screen is only dimmed while a popup
        // shows.
        parentLayout.getForeground().setAlpha(0);
        successLayout = findViewById(R.id.success_layout);
        orderNumberView = (TextView) findViewById(R.id.order_number_textview);
        findViewById(R.id.continue_button).setOnClickListener(new OrderSuccessClickListener(this));

        // The extra defaults to false, so a start without it counts as cash on delivery and shows
        // success at once.
        onlinePayment = getIntent().getBooleanExtra("online_payment", false);
        if (onlinePayment) {
            // Success is not shown here, so the cart is left as it is while the task runs.
            new OrderPlaceTask(this).execute();
        } else {
            showSuccess();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cartDb.close();
    }

    @Override
    public void onBackPressed() {
        // While processing is true, back does nothing and the screen cannot be left mid-send.
        if (!processing) {
            super.onBackPressed();
        }
    }

    /**
     * Shows the order number, empties the cart and tracks the completed order.
     */
    void showSuccess() {
        orderNumberView.setText("Order number: " + order.getCurrencyCode());
        successLayout.setVisibility(View.VISIBLE);
        StoreQueries.clearCart(cartDb);
        // Each name is followed by ", ", so "A" and "B" give "A, B, "; no variants give "".
        StringBuilder products = new StringBuilder();
        for (Product2 product : order.getVariants()) {
            products.append(product.getName() + ", ");
        }
        // The payment label comes from the intent extra, not from the store's reply.
        AnalyticsTracker.trackOrderCompleted(products.toString(), onlinePayment ? "Online Payments" : "Cash on Delivery",
                order.getCurrencyCode(), order.getPrice().toString());
    }

    /**
     * Shows a message in the screen's popup.
     */
    void showMessage(String header, String message) {
        alertHelper.show(parentLayout, this, popupView, header, message);
        alertHelper.setDialogCallback(new OrderSuccessNoOpListener(this));
    }

    /**
     * Back to the home screen, closing the order screens above it.
     */
    void goHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // When a HomeActivity is already in the stack, CLEAR_TOP finishes everything above it, so
        // back does not return to the order screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Also closes this screen when no HomeActivity was in the stack.
        finish();
    }
}
