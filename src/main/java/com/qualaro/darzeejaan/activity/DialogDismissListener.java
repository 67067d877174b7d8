/*
 * Click handler for the search results dialog that only dismisses it, leaving the user on the
 * results screen with nothing else changed.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final app.ui.dialog.AlertDialogBuilder dialog;
    final SearchResultsActivity activity;

    DialogDismissListener(SearchResultsActivity activity, app.ui.dialog.AlertDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
