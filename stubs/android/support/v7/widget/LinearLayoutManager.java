package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for recyclerview-v7's LinearLayoutManager: it only tells the RecyclerView stand-in
 * whether to line the item views up across (HORIZONTAL) or down (VERTICAL).
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final int orientation;

    /** The app always passes reverseLayout false; items keep adapter order. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // A true reverseLayout is ignored here, while the library lays items out in reverse.
        this.orientation = orientation;
    }
}
