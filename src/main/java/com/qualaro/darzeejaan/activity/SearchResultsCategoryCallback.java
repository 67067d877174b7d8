/*
 * Handles one page of category results for SearchResultsActivity. A non-empty page hides the
 * loading footer and goes to showProducts. An empty page marks the end of the results, so
 * scrolling stops asking for more. On the first page it also swaps the shimmer placeholder for the
 * no-products layout. A failure hides both loaders and shows a retry message.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;
import android.widget.Toast;

import com.qualaro.darzeejaan.data.ResultCallback;
import com.qualaro.model.Product2;

import java.util.List;

class SearchResultsCategoryCallback implements ResultCallback<List<Product2>> {

    final SearchResultsActivity activity;

    SearchResultsCategoryCallback(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Product2> products) {
        if (products.size() > 0) {
            activity.loadMoreLayout.setVisibility(View.GONE);
            activity.showProducts(products);
        } else {
            activity.hideLoadMore();
            activity.endReached = true;
            // Only an empty page 1 means the category has no products at all; an empty later page
            // just ends the list.
            if(activity.page == 1) {
                activity.shimmerContainer.setVisibility(View.GONE);
                activity.noProductsLayout.setVisibility(View.VISIBLE);
            }
            Toast.makeText(activity,"No more products available",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        // The failed page is asked for again on the next scroll to the end.
        if (activity.page > 1)
            activity.page--;
        activity.shimmerContainer.setVisibility(View.GONE);
        activity.hideLoadMore();
        Toast.makeText(activity,"Please try again after sometime",Toast.LENGTH_SHORT).show();
    }
}
