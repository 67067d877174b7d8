/*
 * Adapter behind the product GridView. It holds the list that GridView.setProducts swaps in, and
 * for each position it inflates or reuses a template_grid_product cell. It fills the cell through
 * a GridProductViewHolder stored as the cell's tag, then sets the cell's tap listeners. Each
 * listener keeps the GridView and the bound position, and reads productListener only when tapped.
 * The quick-actions panel is hidden on every bind and shown again only by its
 * OverflowToggleListener.
 */
package com.qualaro.gridview;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualaro.darzeejaan.R;
import com.qualaro.model.AppState;
import com.qualaro.model.Product2;
import com.squareup.picasso.Picasso;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds products into grid cells: image (getBrand), name, sale price with the currency prefix,
 * and, when the prices differ, the struck retail price with "(N% Off)".
 */
class GridProductAdapter extends BaseAdapter {
    final GridView gridView;
    final Context context;
    /**
     * Starts empty so getCount is 0 until products arrive; GridView.setProducts replaces the
     * reference rather than adding to it.
     */
    List<Product2> products = new ArrayList<>();

    GridProductAdapter(GridView gridView, Context context) {
        this.gridView = gridView;
        this.context = context;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not follow a product when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridProductViewHolder holder;
        // A null convertView means there is no cell to recycle: inflate one and cache its
        // looked-up views in the tag; otherwise reuse the cached holder.
        if (convertView == null) {
            // attachToRoot is false because the grid adds the returned cell itself; the parent is
            // passed only so the layout params resolve.
            convertView = LayoutInflater.from(context).inflate(R.layout.template_grid_product, parent, false);
            holder = new GridProductViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GridProductViewHolder) convertView.getTag();
        }

        Product2 product = products.get(position);
        // The pattern prints at most three decimals and drops trailing zeros: 1199.0 shows as 1199
        // and 12.5 as 12.5.
        NumberFormat formatter = new DecimalFormat("##.###");
        holder.productText.setText(product.getName());
        // No space between symbol and sale price, unlike the retail price set below.
        holder.sellingPrice.setText(AppState.getCurrencySymbol() + formatter.format(product.getSalePrice()));

        // Discounted only when the retail price is set, non-zero and differs from the sale price.
        if (product.getPrice() != null && !product.getPrice().equals(product.getSalePrice()) && product.getPrice() != 0) {
            holder.retailPrice.setVisibility(View.VISIBLE);
            holder.discountText.setVisibility(View.VISIBLE);
            holder.retailPrice.setText(AppState.getCurrencySymbol() + " " + formatter.format(product.getPrice()));
            // OR-ing in the flag keeps the view's other paint flags; the retail view only ever
            // shows struck prices, so the flag is never cleared.
            holder.retailPrice.setPaintFlags(holder.retailPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Percentage off rounded up: price 200 and sale 150 give "(25% Off)".
            Float discount = ((product.getPrice() - product.getSalePrice()) / product.getPrice()) * 100;
            // The pattern "#" prints no decimals; with CEILING, price 899 and sale 749 give
            // 150/899*100 = 16.69, shown as 17.
            DecimalFormat roundoffdiscount = new DecimalFormat("#");
            roundoffdiscount.setRoundingMode(RoundingMode.CEILING);
            holder.discountText.setText("(" + roundoffdiscount.format(discount) + "% Off)");
        } else {
            holder.retailPrice.setVisibility(View.GONE);
            holder.discountText.setVisibility(View.GONE);
        }

        // A product without an image (null brand) shows the placeholder.
        Picasso.with(context).load(product.getBrand()).placeholder(R.drawable.ic_placeholder)
                .into(holder.productImage);

        // Hidden on each bind so a recycled cell never shows a panel that was opened for another
        // product.
        holder.overflowLayout.setVisibility(View.GONE);
        holder.overflowImage.setOnClickListener(new OverflowToggleListener(holder.overflowLayout));
        // New listeners replace the previous position's on each bind, so a recycled cell reports
        // the position it now shows.
        holder.parent.setOnClickListener(new GridCellClickListener(gridView, position, GridCellClickListener.ITEM));
        holder.quickCartLayout.setOnClickListener(new GridCellClickListener(gridView, position, GridCellClickListener.CART));
        holder.quickWishLayout.setOnClickListener(new GridCellClickListener(gridView, position, GridCellClickListener.WISH));
        holder.quickShareLayout.setOnClickListener(new GridCellClickListener(gridView, position, GridCellClickListener.SHARE));
        return convertView;
    }
}
