/*
 * A single list row that draws a set of measured child views, together with the list divider,
 * stacked down the canvas. The children are never attached to a ViewGroup; the container lays them
 * out and draws them itself. Because of this, the adapter can animate the container's own height
 * while the children keep their measured sizes.
 */
package com.qualaro.treeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link View} that contains a list of child Views. This type of view is useful when you want a 
 * simple way to add non-ListView views to ListViews
 */
class ChildViewContainer extends View {
    
    /**
     * Replaced only when setDivider receives a non-null drawable, so a reused container keeps any
     * earlier divider.
     */
    private Drawable divider;
    private int dividerWidth;
    private int dividerHeight;
    /**
     * Detached views in drawing order; clearChildViews empties the list before each refill.
     */
    private List<View> childViews = new ArrayList<>();
    
    public ChildViewContainer(Context context) {
        super(context);
    }
    
    public void setDivider(Drawable dr, int dividerWidth, int dividerHeight) {
        
        if(dr != null) {
            divider = dr;
            this.dividerWidth = dividerWidth;
            this.dividerHeight = dividerHeight;
            divider.setBounds(0, 0, this.dividerWidth, this.dividerHeight);
        }
    }
    
    public void addChildView(View childView) {
        // The child is laid out at the container's current width straight away so it can be drawn
        // before the next layout pass.
        childView.layout(0, 0, getWidth(), childView.getMeasuredHeight());
        childViews.add(childView);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        
        // Every child is laid out at the container's own top-left corner with its measured size.
        // The vertical offsets are supplied by dispatchDraw through canvas translation.
        int halign = left;
        int valign = top;
        int childViewCount = childViews.size();
        for (int i = 0; i < childViewCount ; i++) {
            View childView = childViews.get(i);
            childView.layout(halign, valign, halign + childView.getMeasuredWidth(), 
                    valign + childView.getMeasuredHeight());
        }
    }
    
    public void clearChildViews() {
        childViews.clear();
    }
    
    @Override
    public void dispatchDraw(Canvas canvas) {
        canvas.save();
        
        if(divider != null) {
            // Bounds are reset before drawing because the drawable is the list's own divider
            // object, whose bounds the list may also set.
            divider.setBounds(0, 0, dividerWidth, dividerHeight);
        }
        
        int childViewCount = childViews.size();
        for (int i = 0; i < childViewCount; i++) {
            View childView = childViews.get(i);
            
            canvas.save();
            // clip drawing to the child's height
            canvas.clipRect(0, 0, getWidth(), childView.getMeasuredHeight());
            
            childView.draw(canvas);
            canvas.restore();
            
            // The divider is drawn at the same origin as the child just drawn. The origin then
            // moves down by the divider and child heights, so children of 40 and 60 px with a 1 px
            // divider start at 0 and 41.
            if(divider != null) {
                divider.draw(canvas);
                canvas.translate(0, dividerHeight);
            }
            
            canvas.translate(0, childView.getMeasuredHeight());
        }
        
        canvas.restore();
    }
}
