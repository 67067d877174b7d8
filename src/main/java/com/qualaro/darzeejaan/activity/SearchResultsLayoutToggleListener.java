/*
 * Switches the search results between list and grid. The stored display type in AppPreferences is
 * flipped, and the toggle icon, column count and row spacing are set to match.
 */
package com.qualaro.darzeejaan.activity;

import android.view.View;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.utils.ViewUtils;
import com.qualaro.model.AppPreferences;

class SearchResultsLayoutToggleListener implements View.OnClickListener {
    final SearchResultsActivity activity;

    SearchResultsLayoutToggleListener(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // 1 is the two-column grid, 0 the single-column list
            if (AppPreferences.getDisplayType(activity) == 1) {
                AppPreferences.setDisplayType(activity, 0);
                // The icon shows the layout the next click switches to: the grid icon while in
                // list view, the list icon while in grid view.
                activity.displayTypeButton.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_action_grid));
                activity.productGrid.setNumColumns(1);
                // Rows are spaced 1 dp apart in list mode and 4 dp in grid mode, converted to
                // pixels by dpToPx.
                activity.productGrid.setVerticalSpacing(ViewUtils.dpToPx(1));
            } else {
                activity.displayTypeButton.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_action_list));
                AppPreferences.setDisplayType(activity, 1);
                activity.productGrid.setNumColumns(2);
                activity.productGrid.setVerticalSpacing(ViewUtils.dpToPx(4));
            }
        }catch(Exception e){
            // Any exception is printed and swallowed; steps completed before it stay as they are.
            e.printStackTrace();
        }
    }
}
