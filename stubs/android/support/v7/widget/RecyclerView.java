package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for recyclerview-v7's RecyclerView. It creates and binds one view holder per adapter
 * item (holders are rebound on every change, never recycled between positions), lines the item
 * views up vertically or horizontally as its LinearLayoutManager says, scrolls by dragging and
 * flinging, and hands touches to its item-touch listeners the way the library does.
 */
public class RecyclerView extends ViewGroup {

    private static final int NO_POSITION = -1;
    private static final long NO_ID = -1;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    /** Kept as told; the stand-in re-measures on every change anyway. */
    private boolean hasFixedSize;
    private boolean rebuilding;
    private final List<ViewHolder> holders = new ArrayList<ViewHolder>();
    private final List<OnItemTouchListener> itemTouchListeners = new ArrayList<OnItemTouchListener>();
    private OnItemTouchListener activeItemTouchListener;

    /** Length of the laid-out items along the scrolling axis, padding included. */
    private int contentLength;
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private boolean dragging;
    private float downX;
    private float downY;
    private float lastMain;

    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollMainTo(isVertical() ? scroller.getCurrY() : scroller.getCurrX());
                postOnAnimation(this);
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setWillNotDraw(false);
    }

    /**
     * Replaces the adapter and shows a freshly created view for each of its items.
     */
    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.attachedViews.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attachedViews.add(this);
        }
        holders.clear();
        rebuildItemViews();
    }

    /**
     * A LinearLayoutManager decides the direction; without one the items stack vertically.
     */
    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        scroller.abortAnimation();
        scrollTo(0, 0);
        requestLayout();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        itemTouchListeners.add(listener);
    }

    /**
     * The topmost item view under the point (in this view's coordinates), or null.
     */
    public View findChildViewUnder(float x, float y) {
        float contentX = x + getScrollX();
        float contentY = y + getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float translationX = child.getTranslationX();
            float translationY = child.getTranslationY();
            if (contentX >= child.getLeft() + translationX && contentX <= child.getRight() + translationX
                    && contentY >= child.getTop() + translationY && contentY <= child.getBottom() + translationY) {
                return child;
            }
        }
        return null;
    }

    /**
     * The adapter position of an item view, or -1 if the view is not one of the items.
     */
    public int getChildPosition(View child) {
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return NO_POSITION;
    }

    // ---------------------------------------------------------------- items

    /**
     * Binds every adapter position again: holders are reused by position when the view type
     * matches, others are created. A change reported while binding is already covered.
     */
    private void rebuildItemViews() {
        if (rebuilding) {
            return;
        }
        rebuilding = true;
        try {
            List<ViewHolder> previous = new ArrayList<ViewHolder>(holders);
            holders.clear();
            removeAllViews();
            if (adapter != null) {
                int count = adapter.getItemCount();
                for (int position = 0; position < count; position++) {
                    int viewType = adapter.getItemViewType(position);
                    ViewHolder holder;
                    if (position < previous.size() && previous.get(position).itemViewType == viewType) {
                        holder = previous.get(position);
                    } else {
                        holder = adapter.onCreateViewHolder(this, viewType);
                    }
                    holder.itemViewType = viewType;
                    holder.position = position;
                    bind(holder, position);
                    holders.add(holder);
                    addView(holder.itemView);
                }
            }
        } finally {
            rebuilding = false;
        }
        requestLayout();
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position) {
        ((Adapter<ViewHolder>) adapter).onBindViewHolder(holder, position);
    }

    private boolean isVertical() {
        return !(layoutManager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    private boolean isReversed() {
        return layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getReverseLayout();
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean vertical = isVertical();
        int mainSpec = vertical ? heightMeasureSpec : widthMeasureSpec;
        int crossSpec = vertical ? widthMeasureSpec : heightMeasureSpec;
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainSize = Math.max(0, MeasureSpec.getSize(mainSpec) - mainPadding);
        int mainMode = MeasureSpec.getMode(mainSpec);

        int used = 0;
        int maxCross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int mainMargins = vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
            int crossMargins = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int childMainSpec = scrollingChildSpec(Math.max(0, mainSize - mainMargins), mainMode,
                    vertical ? lp.height : lp.width);
            int childCrossSpec = getChildMeasureSpec(crossSpec, crossPadding + crossMargins,
                    vertical ? lp.width : lp.height);
            if (vertical) {
                child.measure(childCrossSpec, childMainSpec);
                used += child.getMeasuredHeight() + mainMargins;
                maxCross = Math.max(maxCross, child.getMeasuredWidth() + crossMargins);
            } else {
                child.measure(childMainSpec, childCrossSpec);
                used += child.getMeasuredWidth() + mainMargins;
                maxCross = Math.max(maxCross, child.getMeasuredHeight() + crossMargins);
            }
        }
        int wantedMain = used + mainPadding;
        int wantedCross = maxCross + crossPadding;
        if (vertical) {
            setMeasuredDimension(resolveSize(Math.max(wantedCross, getSuggestedMinimumWidth()), widthMeasureSpec),
                    resolveSize(Math.max(wantedMain, getSuggestedMinimumHeight()), heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(Math.max(wantedMain, getSuggestedMinimumWidth()), widthMeasureSpec),
                    resolveSize(Math.max(wantedCross, getSuggestedMinimumHeight()), heightMeasureSpec));
        }
    }

    /**
     * Measure spec of an item along the scrolling axis, as the library gives it: a fixed size is
     * exact, match_parent takes this view's size, wrap_content is unlimited.
     */
    private static int scrollingChildSpec(int parentSize, int parentMode, int childDimension) {
        if (childDimension >= 0) {
            return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
        }
        if (childDimension == LayoutParams.MATCH_PARENT && parentMode != MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(parentSize, parentMode);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVertical();
        boolean reversed = isReversed();
        int count = getChildCount();
        int offset = vertical ? getPaddingTop() : getPaddingLeft();
        for (int n = 0; n < count; n++) {
            View child = getChildAt(reversed ? count - 1 - n : n);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (vertical) {
                int top = offset + lp.topMargin;
                int left = getPaddingLeft() + lp.leftMargin;
                child.layout(left, top, left + width, top + height);
                offset = top + height + lp.bottomMargin;
            } else {
                int left = offset + lp.leftMargin;
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + width, top + height);
                offset = left + width + lp.rightMargin;
            }
        }
        contentLength = offset + (vertical ? getPaddingBottom() : getPaddingRight());
        scrollMainTo(vertical ? getScrollY() : getScrollX());
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    // ---------------------------------------------------------------- scrolling

    private int scrollRange() {
        int viewport = isVertical() ? getHeight() : getWidth();
        return Math.max(0, contentLength - viewport);
    }

    private void scrollMainTo(int position) {
        int clamped = Math.max(0, Math.min(position, scrollRange()));
        if (isVertical()) {
            scrollTo(0, clamped);
        } else {
            scrollTo(clamped, 0);
        }
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return isVertical() ? super.computeHorizontalScrollRange() : contentLength;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return isVertical() ? contentLength : super.computeVerticalScrollRange();
    }

    private float mainCoordinate(MotionEvent e) {
        return isVertical() ? e.getY() : e.getX();
    }

    private void startDragIfNeeded(MotionEvent e) {
        float mainDelta = isVertical() ? e.getY() - downY : e.getX() - downX;
        float crossDelta = isVertical() ? e.getX() - downX : e.getY() - downY;
        if (scrollRange() > 0 && Math.abs(mainDelta) > touchSlop && Math.abs(mainDelta) > Math.abs(crossDelta)) {
            dragging = true;
            lastMain = mainCoordinate(e);
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void trackVelocity(MotionEvent e) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
    }

    private void endTouch() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (dispatchOnItemTouchIntercept(e)) {
            endTouch();
            return true;
        }
        trackVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                lastMain = mainCoordinate(e);
                // A touch that stops a fling starts a drag at once, as in the library.
                dragging = !scroller.isFinished();
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfNeeded(e);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (dispatchOnItemTouch(e)) {
            endTouch();
            return true;
        }
        trackVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                lastMain = mainCoordinate(e);
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfNeeded(e);
                }
                if (dragging) {
                    float main = mainCoordinate(e);
                    int delta = (int) (lastMain - main);
                    if (delta != 0) {
                        scrollMainTo((isVertical() ? getScrollY() : getScrollX()) + delta);
                        lastMain -= delta;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && velocityTracker != null) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) (isVertical() ? velocityTracker.getYVelocity() : velocityTracker.getXVelocity());
                    if (Math.abs(velocity) > minFlingVelocity) {
                        fling(-velocity);
                    }
                }
                endTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                break;
            default:
                break;
        }
        return true;
    }

    private void fling(int velocity) {
        int range = scrollRange();
        if (isVertical()) {
            scroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, range);
        } else {
            scroller.fling(getScrollX(), 0, velocity, 0, 0, range, 0, 0);
        }
        postOnAnimation(flingStep);
    }

    /**
     * As the library: on a down (or cancel) the active listener is dropped; the first listener
     * that wants the event becomes active and the event is taken from the children.
     */
    private boolean dispatchOnItemTouchIntercept(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_DOWN) {
            activeItemTouchListener = null;
        }
        for (int i = 0; i < itemTouchListeners.size(); i++) {
            OnItemTouchListener listener = itemTouchListeners.get(i);
            if (listener.onInterceptTouchEvent(this, e) && action != MotionEvent.ACTION_CANCEL) {
                activeItemTouchListener = listener;
                return true;
            }
        }
        return false;
    }

    /**
     * As the library: the active listener gets the rest of the gesture; without one, later events
     * of the gesture are offered to every listener's onInterceptTouchEvent.
     */
    private boolean dispatchOnItemTouch(MotionEvent e) {
        int action = e.getActionMasked();
        if (activeItemTouchListener != null) {
            if (action == MotionEvent.ACTION_DOWN) {
                activeItemTouchListener = null;
            } else {
                activeItemTouchListener.onTouchEvent(this, e);
                if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                    activeItemTouchListener = null;
                }
                return true;
            }
        }
        if (action != MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < itemTouchListeners.size(); i++) {
                OnItemTouchListener listener = itemTouchListeners.get(i);
                if (listener.onInterceptTouchEvent(this, e)) {
                    activeItemTouchListener = listener;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (int i = 0; i < itemTouchListeners.size(); i++) {
            itemTouchListeners.get(i).onRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    // ---------------------------------------------------------------- nested types

    /**
     * Supplies and binds the item views. Every notify call binds all positions again.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> attachedViews = new ArrayList<RecyclerView>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public final void notifyDataSetChanged() {
            for (int i = 0; i < attachedViews.size(); i++) {
                attachedViews.get(i).rebuildItemViews();
            }
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    /**
     * Holds one item view and the adapter position it was last bound to.
     */
    public abstract static class ViewHolder {
        public final View itemView;
        private int position = NO_POSITION;
        private int itemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /**
     * Layout params of the item views (margins are honoured).
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /**
     * Sees the touches of the RecyclerView before its children and its own scrolling do.
     */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    /**
     * Base of the layout managers; the stand-in always measures the items itself.
     */
    public abstract static class LayoutManager {
        private boolean autoMeasure;

        public void setAutoMeasureEnabled(boolean enabled) {
            autoMeasure = enabled;
        }
    }
}
