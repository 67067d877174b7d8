/*
 * Turns a list of sections into rows, each made of a styled header plus either a product grid or a
 * horizontal product strip, and passes taps on those products to one listener. The caller first
 * hands over the sections and the add-on with updateSource, which also fixes the layout type.
 * getView then reads the add-on's options for every row, so it depends on that call having
 * happened. Each row is built from the template layout, with its child views cached in a
 * ViewHolder on the row's tag so a recycled row skips the lookups. Tap callbacks carry the row's
 * position first and the product's index second.
 */
package com.qualaro.verticallistmodule.promoted_products;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualaro.customviews.FontTextView;
import com.qualaro.gridview.GridItemClickListener;
import com.qualaro.gridview.GridView;
import com.qualaro.horizontalview.HorizontalRecyclerView;
import com.qualaro.horizontalview.ItemClickTouchListener;
import com.qualaro.horizontalview.OnItemClickListener;
import com.qualaro.model.RankedItem;
import com.qualaro.model.Section;
import com.qualaro.verticallistmodule.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PromotedProductsAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<Section> featuredProducts;
    private Context mContext;
    /**
     * Holds the holder of the row built most recently; getView reassigns it on every call, so it
     * only has meaning during that call.
     */
    private ViewHolder holder;
    /**
     * Taken from the add-on's type in updateSource; 2 selects the grid, 3 the horizontal strip,
     * and any other value fills neither.
     */
    private Integer type;
    private int drawable;
    private RankedItem addOn;

    OnItemClickedListener onItemClickedListener;

    public interface OnItemClickedListener {
        void onItemClicked(int itemNo, int objectPosition);

        void onAddToCartClicked(int itemNo, int objectPosition);

        void onShareClicked(int itemNo, int objectPosition);

        void onWishClicked(int itemNo, int objectPosition);
    }

    public PromotedProductsAdapter(Context c) {
        layoutInflater = LayoutInflater.from(c);
        mContext = c;
        featuredProducts = new ArrayList<>();
    }

    public int getCount() {
        return featuredProducts.size();
    }

    public Object getItem(int i) {
        return featuredProducts.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * Builds or reuses a row: it inflates the template when convertView is null and otherwise
     * reads the cached holder. It then sets the header text and style from the add-on options, and
     * fills the list part that type selects.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.template_featured_products, null);

            holder = new ViewHolder();
            holder.gridView = (GridView) convertView.findViewById(R.id.featured_gridview);
            holder.textView = (FontTextView) convertView.findViewById(R.id.featured_title);
            holder.leftTitleText = (FontTextView) convertView.findViewById(R.id.featured_title_left);
            holder.horizontalRecyclerView = (HorizontalRecyclerView) convertView.findViewById(R.id.featured_twowayview);
            holder.bgLine = convertView.findViewById(R.id.bg_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Section featuredProduct = featuredProducts.get(position);
        try {
            // "left" shows only the left title; "default" shows the centered title with the
            // background line; "centre" shows the centered title without the line. Any other value
            // leaves the visibilities as the recycled row had them.
            if (addOn.getOptions().getString("headerType").equals("left")) {
                holder.leftTitleText.setVisibility(View.VISIBLE);
                holder.textView.setVisibility(View.GONE);
                holder.bgLine.setVisibility(View.GONE);
                holder.leftTitleText.setText(featuredProduct.getName());
                // The fontSize option is a string of whole digits; for example "16" gives a text
                // size of 16.
                holder.leftTitleText.setTextSize(Integer.parseInt(addOn.getOptions().getString("fontSize")));
                // Resetting to the plain face before the bold check keeps a recycled row that was
                // bold from keeping that style.
                holder.leftTitleText.setTypeface(Typeface.DEFAULT);
                if (addOn.getOptions().getString("fontType").equals("bold")) {
                    holder.leftTitleText.setTypeface(Typeface.DEFAULT_BOLD);
                }
                holder.leftTitleText.setTextColor(mContext.getResources().getColor(R.color.primary_text_color));
            } else if (addOn.getOptions().getString("headerType").equals("default")) {
                holder.leftTitleText.setVisibility(View.GONE);
                holder.bgLine.setVisibility(View.VISIBLE);
                holder.textView.setVisibility(View.VISIBLE);
            } else if (addOn.getOptions().getString("headerType").equals("centre")) {
                holder.leftTitleText.setVisibility(View.GONE);
                holder.bgLine.setVisibility(View.GONE);
                holder.textView.setVisibility(View.VISIBLE);
            }
            // The centered title is filled and styled for every header type, even when it stays
            // hidden.
            holder.textView.setText(featuredProduct.getName());
            holder.textView.setTextSize(Integer.parseInt(addOn.getOptions().getString("fontSize")));
            holder.textView.setTypeface(Typeface.DEFAULT);
            if (addOn.getOptions().getString("fontType").equals("bold")) {
                holder.textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.primary_text_color));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (type == 2) {
            holder.horizontalRecyclerView.setVisibility(View.GONE);
            // Grid taps arrive with only the product index; each is passed on with this row's
            // position in front, so product 2 in row 0 becomes (0, 2).
            holder.gridView.setProducts(featuredProduct.getItems());
            holder.gridView.setProductListener(new GridItemClickListener() {
                @Override
                public void onItemClicked(int itemNo) {
                    onItemClickedListener.onItemClicked(position, itemNo);
                }

                @Override
                public void onAddToCartClicked(int itemNo) {
                    onItemClickedListener.onAddToCartClicked(position, itemNo);
                }

                @Override
                public void onShareClicked(int itemNo) {
                    onItemClickedListener.onShareClicked(position, itemNo);
                }

                @Override
                public void onWishClicked(int itemNo) {
                    onItemClickedListener.onWishClicked(position, itemNo);
                }
            });
        } else if (type == 3) {
            holder.gridView.setVisibility(View.GONE);
            holder.horizontalRecyclerView.setVisibility(View.VISIBLE);
            // The drawable stored by updateSource goes to the strip along with its products.
            holder.horizontalRecyclerView.setProducts(featuredProduct.getItems(), drawable);
            holder.horizontalRecyclerView.setHasFixedSize(true);
            // Only plain item taps are passed on from the strip; cart, share and wish callbacks
            // come only from the grid.
            holder.horizontalRecyclerView.addOnItemTouchListener(new ItemClickTouchListener(mContext, new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int itemNo) {
                    onItemClickedListener.onItemClicked(position, itemNo);
                }
            }));
        }

        return convertView;
    }

    static class ViewHolder {
        GridView gridView;
        FontTextView textView, leftTitleText;
        HorizontalRecyclerView horizontalRecyclerView;
        View bgLine;
    }

    /**
     * Stores the given list itself rather than a copy and sends no change notice, so the caller
     * must call notifyDataSetChanged.
     */
    public void updateSource(List<Section> featuredProducts, RankedItem addOn, int drawable) {
        this.featuredProducts = featuredProducts;
        this.type = addOn.getType();
        this.addOn = addOn;
        this.drawable = drawable;
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }
}
