package com.qualaro.darzeejaan.activity;

import android.view.View;

/**
 * Closes the dialog and finishes the results screen.
 */
class SearchResultsCloseListener implements View.OnClickListener {
    final SearchResultsActivity owner;
    final c.a.a.a_2 dialog;

    SearchResultsCloseListener(SearchResultsActivity owner, c.a.a.a_2 dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.b();
        owner.finish();
    }
}
