/*
 * Drives paging on the search results grid. When scrolling stops near the end, it asks the
 * activity for the next page. If a load is already running nothing happens, and once the end is
 * reached it hides the loading footer instead.
 */
package com.qualaro.darzeejaan.activity;

import android.widget.AbsListView;

class SearchResultsScrollListener implements AbsListView.OnScrollListener {

    final SearchResultsActivity activity;

    SearchResultsScrollListener(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

            if (scrollState == SCROLL_STATE_IDLE) {


                // With 20 items the last index is 19, so a last visible position of 16 or more
                // counts as near the end, which leaves a margin of three items.
                int lastPosition = activity.productGrid.getLastVisiblePosition();

                // Near the end of the list: fetch the next page, or drop the loader once everything is loaded
                if (lastPosition >= activity.productGrid.getCount() - 1 - 3) {

                    if (!activity.loadingMore && !activity.endReached) {
                        activity.loadNextPage();
                    } else if(!activity.loadingMore && activity.endReached){
                        activity.hideLoadMore();
                    }

                }
            }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

}
