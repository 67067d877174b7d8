/*
 * Wraps a BlogListAdapter in a RecyclerView, so callers pass only a list and a placeholder
 * drawable through setSource, which hands both to the adapter and then redraws every row. Only the
 * one-argument constructor also sets a vertical LinearLayoutManager, turns off nested scrolling
 * and sizes the view to match its parent. The attribute constructors only create and attach the
 * adapter.
 */
package com.qualaro.verticallistmodule.blog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.qualaro.model.ProductVariant2;

import java.util.List;

/**
 * Vertical, non-nested-scrolling list of blog rows. Every constructor attaches the adapter to the
 * view.
 */
public class BlogListView extends RecyclerView {
    Context mContext;
    BlogListAdapter blogListAdapter;
    OnBlogClickListener onBlogClickListener;

    public BlogListView(Context context) {
        super(context);
        mContext = context;
        blogListAdapter = new BlogListAdapter(mContext);
        setAdapter(blogListAdapter);
        setNestedScrollingEnabled(false);
        // Vertical and not reversed, so item 0 sits at the top.
        setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        setOnBlogClickListener(new OnBlogClickListener() {
            @Override
            public void onItemClicked(int position) {
                if (onBlogClickListener != null) {
                    onBlogClickListener.onItemClicked(position);
                }
            }
        });
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BlogListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        blogListAdapter = new BlogListAdapter(mContext);
        setAdapter(blogListAdapter);
    }

    public BlogListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        blogListAdapter = new BlogListAdapter(mContext);
        setAdapter(blogListAdapter);
    }

    /**
     * notifyDataSetChanged is required here because updateSource swaps the list without telling
     * the RecyclerView.
     */
    public void setSource(List<ProductVariant2> blogItems, int drawable) {
        blogListAdapter.updateSource(blogItems, drawable);
        blogListAdapter.notifyDataSetChanged();
    }

    /**
     * Callback that takes a row position.
     */
    public interface OnBlogClickListener {
        void onItemClicked(int position);
    }

    /**
     * Keeps one listener at a time and replaces any earlier one.
     */
    public void setOnBlogClickListener(OnBlogClickListener onBlogClickListener) {
        this.onBlogClickListener = onBlogClickListener;
    }

}
