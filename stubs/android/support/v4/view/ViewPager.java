package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for support-v4's ViewPager. It keeps the current page of its PagerAdapter and one page
 * on each side instantiated, lays the pages side by side and scrolls to the current one; it pages
 * on setCurrentItem (smoothly if asked) and on horizontal swipes, tells OnPageChangeListeners and
 * applies the PageTransformer.
 */
public class ViewPager extends ViewGroup {

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;
    private static final int OFFSCREEN_PAGES = 1;
    private static final int MAX_SETTLE_DURATION = 600;
    private static final int MIN_FLING_DISTANCE_DIP = 25;

    private static final Interpolator QUINTIC = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    /**
     * Told when the pager scrolls, when a page becomes the current one and when the scroll state
     * (idle 0, dragging 1, settling 2) changes.
     */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /**
     * Called for every shown page when the pager scrolls; position is the page's offset from the
     * current page in page widths (0 = current, -1 = one page to the left).
     */
    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    /** A page the adapter has instantiated: its key object and position. */
    private static class ItemInfo {
        Object object;
        int position;
    }

    private PagerAdapter adapter;
    private final List<ItemInfo> items = new ArrayList<ItemInfo>();
    private int curItem;
    private final List<OnPageChangeListener> pageChangeListeners = new ArrayList<OnPageChangeListener>();
    private PageTransformer pageTransformer;
    /** Named as in the library, where subclasses swap it by reflection (a slower scroller). */
    private Scroller mScroller;
    private int scrollState = SCROLL_STATE_IDLE;

    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final int flingDistance;
    private VelocityTracker velocityTracker;
    private boolean dragging;
    private float downX;
    private float downY;
    private float lastX;

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataSetChanged();
        }
    };

    private final Runnable settleStep = new Runnable() {
        @Override
        public void run() {
            boolean more = mScroller.computeScrollOffset();
            scrollTo(mScroller.getCurrX(), 0);
            if (more && !mScroller.isFinished()) {
                postOnAnimation(this);
            } else {
                setScrollState(SCROLL_STATE_IDLE);
            }
        }
    };

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context, QUINTIC);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledPagingTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        flingDistance = (int) (MIN_FLING_DISTANCE_DIP * context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
        setFocusable(true);
    }

    // ---------------------------------------------------------------- public API

    /**
     * Drops the pages of the old adapter and shows the first page of the new one.
     */
    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(adapterObserver);
            destroyAllItems();
        }
        stopSettling();
        this.adapter = adapter;
        curItem = 0;
        scrollTo(0, 0);
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
            populate();
        }
        requestLayout();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    /**
     * Keeps the transformer and applies it to the shown pages now and on every scroll. The
     * drawing order is always left to right.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        pageTransformer = transformer;
        transformPages();
    }

    public void setCurrentItem(int item) {
        setCurrentItemInternal(item, false, false);
    }

    /**
     * Pages to the item (clamped to the adapter's range), scrolling smoothly if asked.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll, false);
    }

    // ---------------------------------------------------------------- pages

    private void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        if (!always && item == curItem && !items.isEmpty()) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean selectionChanged = item != curItem;
        curItem = item;
        populate();
        if (selectionChanged) {
            List<OnPageChangeListener> listeners = new ArrayList<OnPageChangeListener>(pageChangeListeners);
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onPageSelected(item);
            }
        }
        int destX = item * getClientWidth();
        if (smoothScroll && getClientWidth() > 0) {
            smoothScrollTo(destX);
        } else {
            stopSettling();
            scrollTo(destX, 0);
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    /**
     * Instantiates the current page and its neighbours, and destroys pages further away.
     */
    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int start = Math.max(0, curItem - OFFSCREEN_PAGES);
        int end = Math.min(count - 1, curItem + OFFSCREEN_PAGES);
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo info = items.get(i);
            if (info.position < start || info.position > end) {
                items.remove(i);
                adapter.destroyItem(this, info.position, info.object);
            }
        }
        for (int position = start; position <= end; position++) {
            if (infoForPosition(position) == null) {
                ItemInfo info = new ItemInfo();
                info.position = position;
                info.object = adapter.instantiateItem(this, position);
                items.add(info);
            }
        }
        requestLayout();
    }

    private void destroyAllItems() {
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo info = items.remove(i);
            adapter.destroyItem(this, info.position, info.object);
        }
    }

    /**
     * The adapter changed: all pages are built again around the (clamped) current item.
     */
    private void dataSetChanged() {
        destroyAllItems();
        int count = adapter.getCount();
        int item = Math.max(0, Math.min(curItem, count - 1));
        boolean selectionChanged = item != curItem;
        curItem = item;
        populate();
        stopSettling();
        scrollTo(curItem * getClientWidth(), 0);
        if (selectionChanged) {
            List<OnPageChangeListener> listeners = new ArrayList<OnPageChangeListener>(pageChangeListeners);
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onPageSelected(curItem);
            }
        }
    }

    private ItemInfo infoForPosition(int position) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).position == position) {
                return items.get(i);
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (int i = 0; i < items.size(); i++) {
            ItemInfo info = items.get(i);
            if (adapter.isViewFromObject(child, info.object)) {
                return info;
            }
        }
        return null;
    }

    private int getClientWidth() {
        return Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int height = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int clientWidth = getClientWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ItemInfo info = adapter == null ? null : infoForChild(child);
            int left = getPaddingLeft() + (info == null ? 0 : info.position * clientWidth);
            int top = getPaddingTop();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (!dragging && scrollState != SCROLL_STATE_SETTLING) {
            scrollTo(curItem * clientWidth, 0);
        }
        transformPages();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int width = getClientWidth();
        if (width <= 0 || adapter == null || adapter.getCount() == 0) {
            return;
        }
        int position = l / width;
        int offsetPixels = l - position * width;
        float offset = (float) offsetPixels / width;
        List<OnPageChangeListener> listeners = new ArrayList<OnPageChangeListener>(pageChangeListeners);
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPageScrolled(position, offset, offsetPixels);
        }
        transformPages();
    }

    private void transformPages() {
        int width = getClientWidth();
        if (pageTransformer == null || adapter == null || width <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (infoForChild(child) != null) {
                float position = (float) (child.getLeft() - getPaddingLeft() - getScrollX()) / width;
                pageTransformer.transformPage(child, position);
            }
        }
    }

    // ---------------------------------------------------------------- scrolling

    private void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        List<OnPageChangeListener> listeners = new ArrayList<OnPageChangeListener>(pageChangeListeners);
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPageScrollStateChanged(state);
        }
    }

    private void smoothScrollTo(int destX) {
        stopSettling();
        int startX = getScrollX();
        int dx = destX - startX;
        if (dx == 0) {
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        setScrollState(SCROLL_STATE_SETTLING);
        float pageDelta = (float) Math.abs(dx) / Math.max(1, getClientWidth());
        int duration = Math.min((int) ((pageDelta + 1) * 100), MAX_SETTLE_DURATION);
        mScroller.startScroll(startX, 0, dx, 0, duration);
        postOnAnimation(settleStep);
    }

    /** Stops a settling scroll where it is. */
    private void stopSettling() {
        removeCallbacks(settleStep);
        if (!mScroller.isFinished()) {
            mScroller.forceFinished(true);
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        if (direction < 0) {
            return getScrollX() > 0;
        }
        return getScrollX() < (adapter.getCount() - 1) * getClientWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            stopSettling();
            setScrollState(SCROLL_STATE_IDLE);
            scrollTo(curItem * Math.max(0, w - getPaddingLeft() - getPaddingRight()), 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(settleStep);
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- touch

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void startDragIfNeeded(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        if (dx > touchSlop && dx * 0.5f > dy) {
            dragging = true;
            lastX = ev.getX();
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            setScrollState(SCROLL_STATE_DRAGGING);
        }
    }

    private void endDrag() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            endDrag();
            return false;
        }
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            lastX = downX;
            if (scrollState == SCROLL_STATE_SETTLING) {
                // Catch the settling page: the gesture goes on as a drag from here.
                stopSettling();
                dragging = true;
                setScrollState(SCROLL_STATE_DRAGGING);
            } else {
                dragging = false;
            }
        } else if (action == MotionEvent.ACTION_MOVE && !dragging) {
            startDragIfNeeded(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfNeeded(ev);
                }
                if (dragging) {
                    float x = ev.getX();
                    int delta = (int) (lastX - x);
                    lastX -= delta;
                    int maxX = (adapter.getCount() - 1) * getClientWidth();
                    scrollTo(Math.max(0, Math.min(getScrollX() + delta, maxX)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getXVelocity();
                    int width = Math.max(1, getClientWidth());
                    int currentPage = getScrollX() / width;
                    float pageOffset = (float) (getScrollX() - currentPage * width) / width;
                    int totalDelta = (int) (ev.getX() - downX);
                    setCurrentItemInternal(targetPage(currentPage, pageOffset, velocity, totalDelta), true, true);
                }
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    setCurrentItemInternal(curItem, true, true);
                }
                endDrag();
                break;
            default:
                break;
        }
        return true;
    }

    private int targetPage(int currentPage, float pageOffset, int velocity, int totalDelta) {
        int target;
        if (Math.abs(totalDelta) > flingDistance && Math.abs(velocity) > minFlingVelocity) {
            target = velocity > 0 ? currentPage : currentPage + 1;
        } else {
            target = (int) (currentPage + pageOffset + 0.5f);
        }
        return Math.max(0, Math.min(target, adapter.getCount() - 1));
    }
}
