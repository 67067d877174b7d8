package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for recyclerview-v7's RecyclerView. It keeps one view holder per adapter item, binds
 * them all on every change, and lines the item views up in adapter order, across when its
 * LinearLayoutManager is HORIZONTAL and down otherwise. Item-touch listeners see each touch first;
 * the one that takes it gets the rest of the gesture. Items wider than the list scroll by drag.
 */
public class RecyclerView extends ViewGroup {

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<ViewHolder>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<OnItemTouchListener>();
    private OnItemTouchListener touchOwner;
    /** How far the items reach across a HORIZONTAL list, padding included. */
    private int contentWidth;
    private final int touchSlop;
    private boolean dragged;
    private float downX;
    private float downY;
    private float lastX;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Shows the adapter's items, and shows them again whenever it reports a change. */
    public void setAdapter(Adapter<?> adapter) {
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        // A null adapter throws here; the library's setAdapter accepts null and empties the list.
        adapter.views.add(this);
        showItems();
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        requestLayout();
    }

    /** Accepted; the items are measured again on every change anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** The item view under the point (in this view's coordinates), or null. */
    public View findChildViewUnder(float x, float y) {
        float atX = x + getScrollX();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (atX >= child.getLeft() && atX < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /** The adapter position of an item view (its index among the children), or -1. */
    public int getChildPosition(View child) {
        return indexOfChild(child);
    }

    /** Binds every item, making holders for new items and dropping those past the end. */
    @SuppressWarnings("unchecked")
    private void showItems() {
        Adapter<ViewHolder> items = (Adapter<ViewHolder>) adapter;
        int count = items.getItemCount();
        while (holders.size() > count) {
            holders.remove(count);
            removeViewAt(count);
        }
        for (int i = 0; i < count; i++) {
            if (i == holders.size()) {
                holders.add(items.onCreateViewHolder(this, 0));
                addView(holders.get(i).itemView);
            }
            items.onBindViewHolder(holders.get(i), i);
        }
        requestLayout();
    }

    private boolean across() {
        // Without a layout manager the items still go down here; the library lays nothing out.
        return layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).orientation == LinearLayoutManager.HORIZONTAL;
    }

    /** Items take their own length along the list and the view's breadth (less padding) across it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean across = across();
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int length = 0;
        int breadth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, across ? free : widthMeasureSpec, across ? heightMeasureSpec : free);
            length += across ? child.getMeasuredWidth() : child.getMeasuredHeight();
            breadth = Math.max(breadth, across ? child.getMeasuredHeight() : child.getMeasuredWidth());
        }
        setMeasuredDimension(
                resolveSize((across ? length : breadth) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((across ? breadth : length) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean across = across();
        int at = across ? getPaddingLeft() : getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = across ? at : getPaddingLeft();
            int top = across ? getPaddingTop() : at;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            at = across ? child.getRight() : child.getBottom();
        }
        contentWidth = across ? at + getPaddingRight() : r - l;
        scrollTo(Math.max(0, Math.min(getScrollX(), contentWidth - (r - l))), 0);
    }

    /** Offers the event to the item-touch listeners in turn; the first that takes it owns the gesture. */
    private boolean offerToListeners(MotionEvent e) {
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                touchOwner = listener;
                return true;
            }
        }
        return false;
    }

    /**
     * Items wider than the list scroll with a finger moving sideways past the slop (lists that run
     * down always take their items' full height, so they never scroll themselves).
     */
    private boolean dragAcross(MotionEvent e) {
        float dx = Math.abs(e.getX() - downX);
        if (!dragged && dx > touchSlop && dx > Math.abs(e.getY() - downY) && contentWidth > getWidth()) {
            dragged = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (dragged) {
            scrollTo(Math.max(0, Math.min(contentWidth - getWidth(), getScrollX() + (int) (lastX - e.getX()))), 0);
        }
        lastX = e.getX();
        return dragged;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchOwner = null;
            dragged = false;
            downX = e.getX();
            downY = e.getY();
            lastX = downX;
        }
        if (offerToListeners(e)) {
            return true;
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && dragAcross(e);
    }

    /** Hands the gesture to the listener that took it; otherwise offers it to them, then drags. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (touchOwner != null) {
            touchOwner.onTouchEvent(this, e);
        } else if (action != MotionEvent.ACTION_DOWN && !offerToListeners(e) && action == MotionEvent.ACTION_MOVE) {
            dragAcross(e);
        }
        return true;
    }

    /** Makes and binds the item views; each notify call binds all items again. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> views = new ArrayList<RecyclerView>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** The items have no stable ids. */
        public long getItemId(int position) {
            return -1;
        }

        public void notifyDataSetChanged() {
            for (RecyclerView view : views) {
                if (view.adapter == this) {
                    view.showItems();
                }
            }
        }

        public void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    /** Holds one item view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Layout params of a list (the app sets them on a strip it adds to Home). */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /** Sees each touch on the list before its items and its own scrolling do. */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        /**
         * This stub never calls it; the library forwards requestDisallowInterceptTouchEvent to its
         * listeners.
         */
        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    /** Base of the layout managers; the list measures its items itself. */
    public abstract static class LayoutManager {
        /** Accepted; the list always measures to its items. */
        public void setAutoMeasureEnabled(boolean enabled) {
        }
    }
}
