/*
 * Binds a list of ProductVariant2 items to rows inflated from the blog template, one row per item.
 * The list and a placeholder drawable arrive together through updateSource, which only swaps the
 * references. add and remove change the list in place and notify the RecyclerView of the single
 * position they touch. Each bind reads brand, code and size from the item at that position.
 */
package com.qualaro.verticallistmodule.blog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.qualaro.customviews.FontTextView;
import com.qualaro.model.ProductVariant2;
import com.qualaro.verticallistmodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that shows each ProductVariant2 as a blog row: brand as the title, code (the
 * blog URL) as the link text and size as the image address.
 */
public class BlogListAdapter extends RecyclerView.Adapter<BlogListAdapter.ViewHolder> {
    Context mContext;
    private List<ProductVariant2> blogItems = new ArrayList<>();
    /**
     * Resource id that Picasso shows while a row's image loads.
     */
    private int drawable;

    /**
     * Replaces the list and placeholder without notifying, so callers such as
     * BlogListView.setSource follow with notifyDataSetChanged.
     */
    public void updateSource(List<ProductVariant2> blogItems, int drawable) {
        this.blogItems = blogItems;
        this.drawable = drawable;
    }

    public void add(int position, ProductVariant2 item) {
        blogItems.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(ProductVariant2 item) {
        // indexOf finds the first equal item, so with duplicates only the earliest one is removed.
        int position = blogItems.indexOf(item);
        blogItems.remove(position);
        notifyItemRemoved(position);
    }

    public BlogListAdapter(Context appContext) {
        mContext = appContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_blog, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Any failure while binding is printed, and the row keeps whatever the recycled holder
        // showed before.
        try {
            if (holder.blogTitleText != null) {
                ProductVariant2 productVariant = blogItems.get(position);
                holder.blogTitleText.setText(productVariant.getBrand());
                holder.blogLinkText.setText(productVariant.getCode());
                // fit() scales the image to the ImageView's measured size, so the load waits until
                // the view has been laid out.
                Picasso.with(mContext).load(blogItems.get(position).getSize()).placeholder(drawable).fit().into(holder.blogImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return blogItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView blogTitleText, blogLinkText;
        ImageView blogImageView;

        public ViewHolder(View view) {
            super(view);
            blogImageView = (ImageView) view.findViewById(R.id.blog_image);
            blogTitleText = (FontTextView) view.findViewById(R.id.blog_title);
            blogLinkText = (FontTextView) view.findViewById(R.id.blog_link);
        }
    }
}
