/*
 * Closes the user details dialog without finishing the activity, so the user stays on the user
 * details screen.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

class UserDetailsDismissListener implements View.OnClickListener {
    final app.ui.dialog.AlertDialogBuilder dialog;
    final UserDetailsActivity activity;

    UserDetailsDismissListener(UserDetailsActivity activity, app.ui.dialog.AlertDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
