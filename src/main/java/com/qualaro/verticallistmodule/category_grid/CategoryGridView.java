/*
 * A two-column grid of category cells that sets its own layout height to fit every row, so all
 * items show at full size without inner scrolling. The constructors build a
 * CategoryGridViewAdapter and pass its item clicks on to this view's listener. setSource gives the
 * adapter its list, view type, placeholder and aspect ratio, then recomputes the height.
 * setSpacing reapplies the gaps, padding and column count, then recomputes the height as well.
 */
package com.qualaro.verticallistmodule.category_grid;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.github.ksoichiro.android.observablescrollview.ObservableGridView;
import com.qualaro.model.ProductVariant2;
import com.qualaro.verticallistmodule.R;

import java.util.List;

public class CategoryGridView extends ObservableGridView {

    Context mContext;
    CategoryGridViewAdapter categoryGridViewAdapter;
    /**
     * The gap between cells and the padding on all four sides, in pixels; the height math counts
     * it three times across a row.
     */
    int spacing = 5;
    /**
     * Cell height divided by cell width. It starts at 1 (square cells) and is replaced by
     * setSource.
     */
    float aspectRatio = 1;

    OnItemClickedListener onItemClickedListener;

    // Constructor
    public CategoryGridView(Context context) {
        super(context);
        this.mContext = context;
        categoryGridViewAdapter = new CategoryGridViewAdapter(mContext);
        categoryGridViewAdapter.setOnItemClickedListener(new CategoryGridViewAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                // Clicks are dropped until setOnItemClickedListener has been called.
                if (onItemClickedListener != null)
                    onItemClickedListener.onItemClicked(position);
            }
        });
        setAdapter(categoryGridViewAdapter);
        setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        loadSpacing();
    }

    // Constructor
    public CategoryGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        categoryGridViewAdapter = new CategoryGridViewAdapter(mContext);
        categoryGridViewAdapter.setOnItemClickedListener(new CategoryGridViewAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                if (onItemClickedListener != null)
                    onItemClickedListener.onItemClicked(position);
            }
        });
        setAdapter(categoryGridViewAdapter);
    }

    public CategoryGridView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    // Set Spacing
    public void setSpacing(int spacing) {
        this.spacing = spacing;
        loadSpacing();
    }

    /**
     * Sets the spacing for the contents of GridView
     *
     */
    private void loadSpacing() {
        // Replaces any layout params with match-parent ones; setGridViewHeightBasedOnItems then
        // overwrites their height with the computed value.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Must stay 2, because the height calculation also hard-codes two columns.
        setNumColumns(2);
        setVerticalSpacing(spacing);
        setHorizontalSpacing(spacing);
        setPadding(spacing, spacing, spacing, spacing);
        setGridViewHeightBasedOnItems();
    }

    /**
     * Sets the source for the Adapter
     *
     * @param categories categories to display
     */
    public void setSource(List<ProductVariant2> categories, Integer viewType, float aspectRatio, int drawable) {
        // The adapter takes the drawable before the aspect ratio, the reverse of this method's
        // order.
        categoryGridViewAdapter.updateSource(categories, viewType, drawable, aspectRatio);
        categoryGridViewAdapter.notifyDataSetChanged();
        setBackgroundColor(getResources().getColor(R.color.transparent));

        // Stored before the height is recomputed, because setGridViewHeightBasedOnItems reads this
        // field rather than the adapter's copy.
        this.aspectRatio = aspectRatio;
        setGridViewHeightBasedOnItems();
    }

    /**
     * Sets the Height of the GridView based on the Height of the images which is to be dislpayed within
     *
     */
    private boolean setGridViewHeightBasedOnItems() {

        // Stays false only when no adapter is attached.
        boolean result = false;
        ListAdapter listAdapter = getAdapter();
        if (listAdapter != null) {

            // The width comes from the default display, not from the parent, so the computed cells
            // match only a grid that spans the screen width.
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int numberOfItems = listAdapter.getCount();

            Point size = new Point();
            display.getSize(size);

            // One column's width: screen width minus left padding, middle gap and right padding,
            // halved. Example: 1080 px wide, spacing 5 gives (1080 - 15) / 2 = 532.
            int columnWidth = (size.x - (spacing * 3))/2;

            // Two columns: an odd item count still needs a last row
            int rows = (numberOfItems + 1) / 2;
            // For example, 5 items make 3 rows; with a column width of 532 and a ratio of 1.0 this
            // gives 532 × 1.0 × 3 = 1596.
            int gridHeight = (int) ((columnWidth * aspectRatio) * rows);
            int vSpacing = getVerticalSpacing();
            // Adds the gaps between rows plus top and bottom padding. With 3 rows and spacing 5: 5
            // × 2 + 10 = 20, for a total of 1616.
            int totalVerticalSpacing = vSpacing * (rows - 1);
            totalVerticalSpacing = totalVerticalSpacing + ((spacing * 2));

            // Set grid height.
            ViewGroup.LayoutParams params = getLayoutParams();
            // With an empty list there are 0 rows, so the height is 0 + (−5 + 10) = 5 at the
            // default spacing.
            params.height = gridHeight + totalVerticalSpacing ;
            setLayoutParams(params);
            requestLayout();
            result = true;

        }
        return result;
    }

    // Interface OnItemClickedListener
    public interface OnItemClickedListener {
        void onItemClicked(int position);
    }

    // Sets On Item Clicked Listener
    public void setOnItemClickedListener(final OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }
}
