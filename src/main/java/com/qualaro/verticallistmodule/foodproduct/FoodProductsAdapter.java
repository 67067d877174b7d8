package com.qualaro.verticallistmodule.foodproduct;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.qualaro.model.AppState;
import com.qualaro.model.Product2;
import com.qualaro.verticallistmodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for food rows with plus and minus buttons that change the product's quantity in place on
 * the Product2 object.
 */
public class FoodProductsAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<Product2> products;
    /**
     * A single holder field holds the row bound last; the click handlers below keep their own
     * row's holder.
     */
    ViewHolder holder;

    OnItemClickedListener onItemClickedListener;

    /**
     * Constructor
     */
    public FoodProductsAdapter(Context c) {
        layoutInflater = LayoutInflater.from(c);
        this.mContext = c;
        products = new ArrayList<Product2>();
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // template_food contains the row's banner layout, the food image, name, price, quantity
            // and plus/minus views looked up below.
            convertView = layoutInflater.inflate(R.layout.template_food, null);
            holder = new ViewHolder();
            holder.foodImage = (ImageView) convertView.findViewById(R.id.food_image);
            holder.foodName = (TextView) convertView.findViewById(R.id.food_name);
            holder.tvSellingPrice = (TextView) convertView.findViewById(R.id.selling_price);
            holder.ivPlus = (ImageView) convertView.findViewById(R.id.plus_iv);
            holder.ivMinus = (ImageView) convertView.findViewById(R.id.minus_iv);
            holder.tvQuantity = (TextView) convertView.findViewById(R.id.quantity);
            holder.bannerLayout = (FrameLayout) convertView.findViewById(R.id.banner_layout);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The product and the holder are captured per row so quantity changes apply to this item
        // and its views even though the holder field is shared.
        final Product2 product = products.get(position);
        final ViewHolder rowHolder = holder;

        // The row shows the name, the quantity and its price as the plus and minus clicks set it.
        holder.foodName.setText(product.getName());
        holder.tvQuantity.setText(product.getQuantity().toString());
        holder.tvSellingPrice.setText(AppState.getCurrencySymbol() + String.valueOf(product.getQuantity().intValue() * product.getSalePrice().floatValue()));

        holder.bannerLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onItemClickedListener.onItemClicked(position);
            }
        });

        holder.ivMinus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("Minus Clicked", "");
                // Text is updated only when the model accepts the change, so quantity limits live
                // in Product2.
                if (product.tryDecrementQuantity()) {
                    rowHolder.tvQuantity.setText(product.getQuantity().toString());
                    // Price shown is quantity times sale price as a float, prefixed with the value
                    // from AppState.getCurrencySymbol.
                    rowHolder.tvSellingPrice.setText(AppState.getCurrencySymbol() + String.valueOf(product.getQuantity().intValue() * product.getSalePrice().floatValue()));
                }
            }
        });

        holder.ivPlus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("Plus Clicked", "");
                if (product.tryIncrementQuantity()) {
                    rowHolder.tvQuantity.setText(product.getQuantity().toString());
                    rowHolder.tvSellingPrice.setText(AppState.getCurrencySymbol() + String.valueOf(product.getQuantity().intValue() * product.getSalePrice().floatValue()));
                }
            }
        });

        // The brand field holds the image URL for this row.
        Picasso.with(mContext).load(products.get(position).getBrand())
                .placeholder(R.drawable.ic_placeholder)
                .fit()
                .into(holder.foodImage);

        return convertView;
    }

    /**
     * Static view holder
     */
    static class ViewHolder {
        ImageView foodImage;
        TextView foodName;
        TextView tvSellingPrice;
        ImageView ivPlus;
        ImageView ivMinus;
        TextView tvQuantity;
        FrameLayout bannerLayout;
    }


    /**
     * Keeps the caller's list by reference; callers must call notifyDataSetChanged afterwards.
     */
    public void updateSource(List<Product2> products) {
        this.products = products;
    }

    //Interface OnItemClickedListener
    public interface OnItemClickedListener {
        void onItemClicked(int position);
    }

    //Sets On Item Clicked Listener
    public void setOnItemClickedListener(final OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }
}
