/*
 * DialogCallback for the search results screen whose list-end event is ignored; reaching the end
 * of the list triggers nothing here.
 */
package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.view.DialogCallback;

class SearchResultsNoOpListener implements DialogCallback {

    final SearchResultsActivity activity;

    SearchResultsNoOpListener(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListEnd() {

    }
}
