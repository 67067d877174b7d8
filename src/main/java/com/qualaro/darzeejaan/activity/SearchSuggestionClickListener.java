/*
 * Runs a search from a tapped suggestion. The suggestion at that position is put into the search
 * box, and the box's trimmed text is then searched, so the two always agree.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;
import android.widget.AdapterView;

class SearchSuggestionClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchSuggestionClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.searchInput.setText(activity.suggestions.get(position));
        activity.runSearch(activity.searchInput.getText().toString().trim());
    }
}
