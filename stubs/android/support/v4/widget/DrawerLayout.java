package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for support-v4's DrawerLayout, with the obfuscated names h(View) = openDrawer,
 * j(View) = isDrawerOpen and b() = closeDrawers. Children whose layout params (type y) have a
 * start/left or end/right layout_gravity are drawers: they sit off screen (invisible) until opened,
 * then lie over the content, raised by elevation, with a scrim and the drawer shadow beside them.
 * The other children fill the layout. Opening and closing are immediate; a tap on the scrim
 * closes the drawers.
 */
public class DrawerLayout extends ViewGroup {

    private static final int SCRIM_COLOR = 0x99000000;
    private static final int DRAWER_ELEVATION_DIP = 10;
    private static final int MIN_DRAWER_MARGIN_DIP = 64;

    private final float density;
    private Drawable shadowLeft;
    private Drawable shadowRight;
    private boolean closeOnUp;

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    /**
     * Sets the shadow drawn beside the drawers of the given gravity (GravityCompat.START etc.).
     */
    public void setDrawerShadow(int resId, int gravity) {
        Drawable shadow = getContext().getDrawable(resId);
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            shadowLeft = shadow;
        } else if (horizontal == Gravity.RIGHT) {
            shadowRight = shadow;
        }
        invalidate();
    }

    /**
     * openDrawer(View).
     */
    public void h(View drawerView) {
        if (!isDrawerView(drawerView)) {
            throw new IllegalArgumentException("View " + drawerView + " is not a sliding drawer");
        }
        ((y) drawerView.getLayoutParams()).onScreen = 1f;
        drawerView.setVisibility(VISIBLE);
        requestLayout();
        invalidate();
    }

    /**
     * isDrawerOpen(View).
     */
    public boolean j(View drawerView) {
        if (!isDrawerView(drawerView)) {
            throw new IllegalArgumentException("View " + drawerView + " is not a drawer");
        }
        return ((y) drawerView.getLayoutParams()).onScreen > 0f;
    }

    /**
     * closeDrawers().
     */
    public void b() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child)) {
                ((y) child.getLayoutParams()).onScreen = 0f;
                child.setVisibility(INVISIBLE);
            }
        }
        requestLayout();
        invalidate();
    }

    private boolean isDrawerView(View child) {
        if (!(child.getLayoutParams() instanceof y)) {
            return false;
        }
        int horizontal = horizontalGravity(child);
        return horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT;
    }

    private int horizontalGravity(View child) {
        int gravity = ((y) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, child.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean hasOpenDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child) && ((y) child.getLayoutParams()).onScreen > 0f) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawerView(child)) {
            // Raised drawers are drawn and touched before the content, whatever the child order.
            if (child.getElevation() < DRAWER_ELEVATION_DIP * density) {
                child.setElevation(DRAWER_ELEVATION_DIP * density);
            }
            if (((y) child.getLayoutParams()).onScreen == 0f) {
                child.setVisibility(INVISIBLE);
            }
        }
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int minDrawerMargin = (int) (MIN_DRAWER_MARGIN_DIP * density + 0.5f);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            y lp = (y) child.getLayoutParams();
            if (isDrawerView(child)) {
                int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                        minDrawerMargin + lp.leftMargin + lp.rightMargin, lp.width);
                int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                        lp.topMargin + lp.bottomMargin, lp.height);
                child.measure(childWidthSpec, childHeightSpec);
            } else {
                int childWidthSpec = MeasureSpec.makeMeasureSpec(
                        Math.max(0, width - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY);
                int childHeightSpec = MeasureSpec.makeMeasureSpec(
                        Math.max(0, height - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            y lp = (y) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (!isDrawerView(child)) {
                child.layout(lp.leftMargin, lp.topMargin, lp.leftMargin + childWidth, lp.topMargin + childHeight);
                continue;
            }
            int childLeft;
            if (horizontalGravity(child) == Gravity.LEFT) {
                childLeft = -childWidth + (int) (childWidth * lp.onScreen);
            } else {
                childLeft = width - (int) (childWidth * lp.onScreen);
            }
            int childTop;
            switch (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.BOTTOM:
                    childTop = height - lp.bottomMargin - childHeight;
                    break;
                case Gravity.CENTER_VERTICAL:
                    childTop = (height - childHeight) / 2;
                    break;
                default:
                    childTop = lp.topMargin;
                    break;
            }
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            int visibility = lp.onScreen > 0f ? VISIBLE : INVISIBLE;
            if (child.getVisibility() != visibility) {
                child.setVisibility(visibility);
            }
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new y(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new y(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof y) {
            return new y((y) p);
        }
        if (p instanceof MarginLayoutParams) {
            return new y((MarginLayoutParams) p);
        }
        return new y(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof y;
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (isDrawerView(child)) {
            drawShadow(canvas, child);
        } else {
            drawScrim(canvas);
        }
        return result;
    }

    /** Dims the content that the open drawers leave uncovered. */
    private void drawScrim(Canvas canvas) {
        float scrim = 0f;
        int clipLeft = 0;
        int clipRight = getWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isDrawerView(child)) {
                continue;
            }
            float onScreen = ((y) child.getLayoutParams()).onScreen;
            if (onScreen <= 0f) {
                continue;
            }
            scrim = Math.max(scrim, onScreen);
            if (horizontalGravity(child) == Gravity.LEFT) {
                clipLeft = Math.max(clipLeft, child.getRight());
            } else {
                clipRight = Math.min(clipRight, child.getLeft());
            }
        }
        if (scrim > 0f && clipLeft < clipRight) {
            int alpha = (int) (((SCRIM_COLOR & 0xff000000) >>> 24) * scrim);
            canvas.save();
            canvas.clipRect(clipLeft, 0, clipRight, getHeight());
            canvas.drawColor(alpha << 24 | (SCRIM_COLOR & 0xffffff));
            canvas.restore();
        }
    }

    private void drawShadow(Canvas canvas, View drawer) {
        float onScreen = ((y) drawer.getLayoutParams()).onScreen;
        if (onScreen <= 0f) {
            return;
        }
        if (horizontalGravity(drawer) == Gravity.LEFT) {
            if (shadowLeft != null) {
                int shadowWidth = shadowLeft.getIntrinsicWidth();
                shadowLeft.setBounds(drawer.getRight(), drawer.getTop(), drawer.getRight() + shadowWidth, drawer.getBottom());
                shadowLeft.setAlpha((int) (0xff * onScreen));
                shadowLeft.draw(canvas);
            }
        } else if (shadowRight != null) {
            int shadowWidth = shadowRight.getIntrinsicWidth();
            shadowRight.setBounds(drawer.getLeft() - shadowWidth, drawer.getTop(), drawer.getLeft(), drawer.getBottom());
            shadowRight.setAlpha((int) (0xff * onScreen));
            shadowRight.draw(canvas);
        }
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            closeOnUp = hasOpenDrawer() && !isInOpenDrawer(ev.getX(), ev.getY());
        }
        return closeOnUp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            return closeOnUp;
        }
        if (action == MotionEvent.ACTION_UP && closeOnUp) {
            b();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            closeOnUp = false;
        }
        return true;
    }

    private boolean isInOpenDrawer(float x, float yPos) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child) && ((y) child.getLayoutParams()).onScreen > 0f
                    && x >= child.getLeft() && x < child.getRight()
                    && yPos >= child.getTop() && yPos < child.getBottom()) {
                return true;
            }
        }
        return false;
    }
}
