/*
 * Close handler for a dialog on the search results screen: it dismisses the dialog, then finishes
 * SearchResultsActivity.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class SearchResultsCloseListener implements View.OnClickListener {
    final SearchResultsActivity owner;
    final app.ui.dialog.AlertDialogBuilder dialog;

    SearchResultsCloseListener(SearchResultsActivity owner, app.ui.dialog.AlertDialogBuilder dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.finish();
    }
}
