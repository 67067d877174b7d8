/*
 * Submits the checkout order off the main thread and reports the outcome on the order success
 * screen. onPreExecute sets the activity's processing flag and shows a progress dialog.
 * doInBackground builds order JSON from the activity's order, posts it and records success in the
 * order field. onPostExecute then shows either success or an error message, dismisses the dialog
 * and clears processing. Because the processing flag is shared, the activity sees it as true for
 * the whole run.
 */
package com.qualaro.darzeejaan.activity;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;

import com.qualaro.customviews.FontTextView;
import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.data.RemoteApi;
import com.qualaro.model.ProductListing;

import app.ui.dialog.AlertDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AsyncTask for placing an order for the cart checkout flow.
 */
public class OrderPlaceTask extends AsyncTask<String, Void, Void> {

    final OrderSuccessActivity activity;
    ProductListing order;
    AlertDialogBuilder progressDialog;

    public OrderPlaceTask(OrderSuccessActivity activity) {
        this.activity = activity;
    }

    /**
     * A non-null order field signals success to handleResult. It is set when the server returns
     * JSON and cleared again if "order" or "order_number" is missing.
     */
    @Override
    protected Void doInBackground(String... params) {
        JSONObject orderJson = RemoteApi.buildOrderJson(activity.order, true);
        JSONObject orderObj = RemoteApi.postJson(orderJson.toString());
        if (orderObj != null) {
            // A fresh, empty ProductListing serves only as the success marker; nothing from the
            // response is stored in it.
            this.order = new ProductListing();
            JSONObject newData = null;
            try {
                newData = orderObj.getJSONObject("order");
                // The value is written onto the activity's order, not onto this.order.
                // getJSONObject and getString throw JSONException for a missing key, which sends
                // control to the catch below.
                this.activity.order.setCurrencyCode(newData.getString("order_number"));
            } catch (JSONException e) {
                e.printStackTrace();
                this.order = null;
            }
        } else {
            this.order = null;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        handleResult(result);
    }

    @Override
    protected void onPreExecute() {
        this.activity.processing = true;
        View view = LayoutInflater.from(this.activity).inflate(R.layout.template_progress_wheel, null);
        FontTextView textView = (FontTextView) view.findViewById(R.id.loading_textview);
        textView.setText("Completing your order. Please don't press back key or exit the app");
        progressDialog = new AlertDialogBuilder(this.activity)
                .setView(view);
        progressDialog.show();
        super.onPreExecute();
    }

    protected void handleResult(Void result) {
        if (this.order != null) {
            this.activity.showSuccess();
        } else {
            this.activity.showMessage("Message:", "Unable to process the order. Kindly make sure you have a working internet" +
                    " connection");
        }
        // Runs on both the success and the failure path, after the message is shown; processing is
        // reset last.
        this.progressDialog.dismiss();
        this.activity.processing = false;
    }
}
