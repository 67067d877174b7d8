/*
 * Starts a search when the keyboard's search action is pressed and the device is online, passing
 * the trimmed text to runSearch.
 */
package com.qualaro.darzeejaan.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH && activity.connectivity.isOnline()==true) {
            activity.runSearch(v.getText().toString().trim());
            return true;
        }
        // Returning false for other actions or when offline leaves the event to the default
        // handling.
        return false;
    }
}
