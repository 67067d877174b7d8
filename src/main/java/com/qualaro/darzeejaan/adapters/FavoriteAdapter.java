/*
 * Shows favorite products in a ListView. Each row has the name, the sale price, a struck-through
 * retail price when the price is higher than the sale price, and an image that Picasso loads from
 * the product's brand value. Each row's overflow button gets a FavoriteMenuClickListener bound to
 * that row's product. The menu classes read this adapter's package-visible context, products,
 * favoriteStore and productListener, so these fields are shared state. setProducts and
 * setProductListener must both run before a removal is confirmed, because RemoveConfirmListener
 * uses the list, the store and the listener.
 */
package com.qualaro.darzeejaan.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.model.Product2;

import java.util.HashMap;
import java.util.List;

public class FavoriteAdapter extends BaseAdapter {

    Context context;
    /**
     * Null until setProducts runs. RemoveConfirmListener removes items from this same list object.
     */
    List<Product2> products;
    /**
     * Passed to StoreQueries.removeFavorite when the user confirms a removal.
     */
    DatabaseHelper favoriteStore;
    /**
     * Called by RemoveConfirmListener after each removal, with no null check.
     */
    ProductListCallback productListener;
    private LayoutInflater inflater;
    HashMap<String, Integer> iconIndex;

    public FavoriteAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        iconIndex = new HashMap<String, Integer>();
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int i) {
        return products.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FavoriteViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.template_favorite, null);

            holder = new FavoriteViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.productName);
            holder.imageView = (ImageView) convertView.findViewById(R.id.productImage);
            holder.sellingPriceText = (TextView) convertView
                    .findViewById(R.id.product_selling_price);
            holder.retailPriceText = (TextView) convertView
                    .findViewById(R.id.product_retail_price);
            holder.parentLayout = (FrameLayout) convertView.findViewById(R.id.parent);
            holder.overflowLayout = (FrameLayout) convertView
                    .findViewById(R.id.overflow_imageview);
            convertView.setTag(holder);
        } else {
            holder = (FavoriteViewHolder) convertView.getTag();
        }

        Product2 product = products.get(position);
        holder.nameText.setText(product.getName());
        // The retail price is hidden when it equals or is below the sale price. The boxed values
        // are compared with equals, and < unboxes both. Example: price 500 and sale 400 show both
        // prices, with 500 struck through. Price 400 and sale 400 hide the retail price.
        if (product.getPrice().equals(product.getSalePrice()) || product.getPrice() < product.getSalePrice())
            holder.retailPriceText.setVisibility(View.GONE);
        else {
            // Set back to VISIBLE because a recycled row may have been hidden for an earlier
            // product.
            holder.retailPriceText.setVisibility(View.VISIBLE);
            holder.retailPriceText.setText(context.getResources()
                    .getString(R.string.currency)
                    + product.getPrice().toString());
            // ORing the strike-through flag is harmless when a recycled row already has it.
            holder.retailPriceText.setPaintFlags(holder.retailPriceText.getPaintFlags()
                    | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        holder.sellingPriceText.setText(context.getResources()
                .getString(R.string.currency)
                + product.getSalePrice().toString());

        // A new listener is attached on every bind, so the popup acts on the product now shown and
        // not on the one the recycled row first showed.
        holder.overflowLayout.setOnClickListener(new FavoriteMenuClickListener(this, holder, product));
        // The brand value is what Picasso loads. The placeholder shows while loading and when
        // loading fails.
        Picasso.with(context)
                .load(product.getBrand())
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder)
                .into(holder.imageView);

        return convertView;
    }

    /**
     * Stores both references without refreshing the list.
     */
    public void setProducts(List<Product2> products,
                            DatabaseHelper favoriteStore) {
        this.products = products;
        this.favoriteStore = favoriteStore;
    }

    public void setProductListener(ProductListCallback productListener) {
        this.productListener = productListener;
    }




}
