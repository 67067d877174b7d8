package com.qualaro.darzeejaan.activity;

import com.qualaro.darzeejaan.view.DialogCallback;

class SearchResultsLoadMoreListener implements DialogCallback {

    final SearchResultsActivity activity;

    SearchResultsLoadMoreListener(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListEnd() {

    }
}
