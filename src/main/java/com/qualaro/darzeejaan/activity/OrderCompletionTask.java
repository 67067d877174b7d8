/*
 * Sends the order held by OrderSummaryActivity to the remote API on a background thread while a
 * progress dialog is shown, then opens the success screen or shows an alert. onPreExecute shows
 * the dialog on the UI thread. doInBackground builds and posts the order JSON and sets the order
 * field. onPostExecute passes control to showResult, which reads that field. The dialog and order
 * fields link these steps, so showResult depends on onPreExecute having run first.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.qualaro.customviews.FontTextView;
import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.data.RemoteApi;
import com.qualaro.model.AppState;
import com.qualaro.model.ProductListing;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCompletionTask extends AsyncTask<String, Void, Void> {

    final OrderSummaryActivity activity;

    public OrderCompletionTask(OrderSummaryActivity activity) {
        this.activity = activity;
    }

    app.ui.dialog.AlertDialogBuilder dialog;


    @Override
    protected void onPreExecute() {
        View progressView = LayoutInflater.from(activity).inflate(R.layout.template_progress_wheel, null);
        ((FontTextView) progressView.findViewById(R.id.loading_textview)).
                setText("Completing your order. Please don't press back key or exit the app");
        // The dialog is kept in a field so showResult can dismiss it.
        dialog = new app.ui.dialog.AlertDialogBuilder(activity).setContentView(progressView);
        dialog.show();
        super.onPreExecute();
    }

    /**
     * Only compared with null in showResult: non-null means the order went through, null sends the
     * user to the alert.
     */
    ProductListing order;

    @Override
    protected Void doInBackground(String... params) {
        JSONObject responseJson;
        String orderJson = RemoteApi.buildOrderJson(activity.listing, false).toString();
        Log.d("Hello", orderJson);
        // A null response, or one without the order number, leaves order null and sends showResult
        // down the alert branch.
        responseJson = RemoteApi.postJson(orderJson);
        if(responseJson != null) {
            // Set before parsing; a response missing "order" or "order_number" clears it again, so
            // it counts as failure.
            order = new ProductListing();
            try {
                // getJSONObject and getString throw JSONException when "order" or "order_number"
                // is missing or has the wrong type, and that lands in the catch below.
                final JSONObject jsonOrder = responseJson.getJSONObject("order");
                activity.listing.setCurrencyCode(jsonOrder.getString("order_number"));
            } catch (JSONException e) {

                e.printStackTrace();
                order = null;
            }
        } else {
            order = null;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        showResult(aVoid);
    }

    /**
     * Runs on the UI thread through onPostExecute. The progress dialog is dismissed first in both
     * branches.
     */
    protected void showResult(Void aVoid) {
        dialog.dismiss();
        if(order != null) {
            final Intent successIntent = new Intent(activity, OrderSuccessActivity.class);
            successIntent.putExtra("online_payment", false);
            // The listing is stored in AppState before OrderSuccessActivity is started, so it is
            // already set when that screen opens.
            AppState.setCurrentListing(activity.listing);
            activity.startActivity(successIntent);
        } else {
            activity.alertHelper.show(activity.parentLayout,activity,activity.popupView,"Message:","Unable to process the order. Kindly make sure you have a working internet connection");
            // The callback is set after the alert is shown, and its onDone does nothing.
            activity.alertHelper.setDialogCallback(new OrderCompletionCallback(this));
        }
    }

}
