package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for support-v4's ViewPager. It has the PagerAdapter make all its pages at once (their
 * views become the children, in page order), lays them in a row, each as wide as the pager, and
 * scrolls so that the current page fills the view. setCurrentItem and a horizontal swipe change the
 * page; listeners and the page transformer are told.
 */
public class ViewPager extends ViewGroup {

    /** Told when a page becomes current (the app's listeners leave the other two methods empty). */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /** Told each page's place: 0 is the current page, -1 one page to its left, 1 to its right. */
    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    private static final int PAGE_CHANGE_MILLIS = 250;

    private PagerAdapter adapter;
    /** The adapter's object for each page, by position. */
    private final List<Object> pages = new ArrayList<Object>();
    private final List<OnPageChangeListener> listeners = new ArrayList<OnPageChangeListener>();
    private final DataSetObserver watcher = new PagesWatcher();
    private final Runnable settleStep = new SettleStep();
    private PageTransformer transformer;
    private int current;
    private boolean dragged;
    /** Moves the pages on a page change; SlowViewPager puts its own in by reflection. */
    private Scroller scroller;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Shows the adapter's pages, made again on each change (called once per pager). */
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(watcher);
        makePages();
    }

    /** Adds a listener told of each page change. */
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** The transformer is told of every page whenever the pages move. */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        // reverseDrawingOrder is ignored; the library uses it to set the children's drawing order.
        this.transformer = transformer;
        transformPages();
    }

    /** Makes the item (kept within the pages) current, moving there over a short time if smooth. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (pages.isEmpty()) {
            return;
        }
        int page = Math.max(0, Math.min(item, pages.size() - 1));
        if (page != current) {
            current = page;
            for (OnPageChangeListener listener : listeners) {
                // Only onPageSelected is ever called here; the library also calls onPageScrolled
                // and onPageScrollStateChanged.
                listener.onPageSelected(page);
            }
        }
        removeCallbacks(settleStep);
        scroller.forceFinished(true);
        int dx = page * getWidth() - getScrollX();
        if (smoothScroll && dx != 0) {
            // Every smooth change takes 250 ms here; the library scales the time with the
            // distance, up to 600 ms.
            scroller.startScroll(getScrollX(), 0, dx, 0, PAGE_CHANGE_MILLIS);
            postOnAnimation(settleStep);
        } else {
            scrollTo(page * getWidth(), 0);
        }
    }

    /** Has the adapter drop the pages it made before and make all its pages now. */
    private void makePages() {
        for (int i = 0; i < pages.size(); i++) {
            adapter.destroyItem(this, i, pages.get(i));
        }
        pages.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            pages.add(adapter.instantiateItem(this, i));
        }
        current = Math.min(current, Math.max(0, pages.size() - 1));
        requestLayout();
    }

    private void transformPages() {
        if (transformer == null || getWidth() == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            transformer.transformPage(page, (float) (page.getLeft() - getScrollX()) / getWidth());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int pageWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int pageHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(pageWidth, pageHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
        if (scroller.isFinished() && !dragged) {
            scrollTo(current * width, 0);
        }
        transformPages();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        transformPages();
    }

    /** Takes a touch that moves sideways more than up or down, beyond the slop, from the pages. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            lastX = downX;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragged) {
            float dx = Math.abs(ev.getX() - downX);
            if (!pages.isEmpty() && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                getParent().requestDisallowInterceptTouchEvent(true);
                removeCallbacks(settleStep);
                scroller.forceFinished(true);
                dragged = true;
            }
        }
        return dragged;
    }

    /**
     * The pages follow the finger; on lifting, a move left beyond the slop shows the next page, a
     * move right the previous one, and a smaller move the current one again.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragged) {
            onInterceptTouchEvent(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int end = (pages.size() - 1) * getWidth();
            scrollTo(Math.max(0, Math.min(end, getScrollX() + (int) (lastX - ev.getX()))), 0);
            lastX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragged = false;
            float moved = ev.getActionMasked() == MotionEvent.ACTION_UP ? ev.getX() - downX : 0;
            // Swipe speed is not looked at here; the library also turns a fast fling into a page
            // change.
            setCurrentItem(current + (moved < -touchSlop ? 1 : (moved > touchSlop ? -1 : 0)), true);
        }
        return !pages.isEmpty();
    }

    /** Builds the pages again when the adapter reports a change. */
    private class PagesWatcher extends DataSetObserver {
        @Override
        public void onChanged() {
            makePages();
        }
    }

    /** One step of a smooth page change, run once a frame until the scroller is done. */
    private class SettleStep implements Runnable {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), 0);
                postOnAnimation(this);
            }
        }
    }
}
