package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for support-v4's DrawerLayout and its LayoutParams. A child with a layout_gravity
 * (Home's start drawer) is the drawer panel: it sits at the left edge, over the rest, and stays
 * hidden until opened. While it is open the content is drawn dimmed, the panel and its shadow
 * after it, and a tap on the dimmed content closes it. Opening and closing take effect at once.
 */
public class DrawerLayout extends ViewGroup {

    /** Half-transparent black laid over the content while the drawer is open. */
    private static final int DIM = 0x80000000;

    /** The child with a layout_gravity: the drawer panel. */
    private View drawer;
    private Drawable shadow;
    private boolean closeOnLift;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the drawable drawn beside the open drawer's right edge (Home's drawer is a start one). */
    public void setDrawerShadow(int resId, int gravity) {
        // gravity is ignored here; the library puts the shadow on the drawer of that gravity.
        shadow = getContext().getDrawable(resId);
    }

    /** Opens the drawer: it is shown at once where it was laid out. */
    public void openDrawer(View panel) {
        panel.setVisibility(VISIBLE);
        invalidate();
    }

    /** Whether the drawer is open. */
    public boolean isDrawerOpen(View panel) {
        return panel.getVisibility() == VISIBLE;
    }

    /** Closes the drawer. */
    public void closeDrawers() {
        // Throws when there is no drawer child; the library then does nothing.
        drawer.setVisibility(INVISIBLE);
        invalidate();
    }

    private boolean isOpen() {
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** Takes note of the drawer, which starts hidden. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (((LayoutParams) child.getLayoutParams()).gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            drawer = child;
            child.setVisibility(INVISIBLE);
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /** The layout fills its space; each child takes the size its params ask within it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    /** Every child, the drawer too, is laid out from the top left corner. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Margins and the gravity side are ignored, unlike the library, which puts an end
            // drawer at the right.
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    /** Draws the content, then, with the drawer open, the dim, the drawer and its shadow. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != drawer && child.getVisibility() == VISIBLE) {
                drawChild(canvas, child, getDrawingTime());
            }
        }
        if (isOpen()) {
            canvas.drawColor(DIM);
            drawChild(canvas, drawer, getDrawingTime());
            if (shadow != null) {
                shadow.setBounds(drawer.getRight(), drawer.getTop(),
                        drawer.getRight() + shadow.getIntrinsicWidth(), drawer.getBottom());
                shadow.draw(canvas);
            }
        }
    }

    /** With the drawer open, a touch outside it is kept from the content; lifting it closes the drawer. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            closeOnLift = isOpen() && ev.getX() >= drawer.getRight();
        }
        return closeOnLift;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (closeOnLift && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            closeDrawers();
        }
        return closeOnLift;
    }

    /**
     * Size, margins and the layout_gravity (read as FrameLayout's params read it) that marks the
     * drawer child.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams {

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
