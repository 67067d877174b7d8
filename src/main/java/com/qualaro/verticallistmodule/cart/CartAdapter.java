/*
 * Backs a ListView of cart products: it inflates the cart template once per recycled row and
 * caches that row's views in a ViewHolder kept as the row tag. Each bind fills name, quantity,
 * price and variant lines from the Product2 at that position. It also installs fresh click
 * handlers that capture that product and holder. The plus and minus buttons change the product's
 * quantity in place, refresh the row's quantity and total price, and then pass the whole list to
 * the OnContentChangeListener. The overflow menu forwards view and remove choices to the same
 * listener. The list and placeholder id arrive through updateSource, and CartListView.setSource
 * follows that with notifyDataSetChanged.
 */
package com.qualaro.verticallistmodule.cart;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.qualaro.customviews.FontTextView;
import com.qualaro.model.AppState;
import com.qualaro.model.Product2;
import com.qualaro.verticallistmodule.R;

import java.util.ArrayList;
import java.util.List;

class CartAdapter extends BaseAdapter {
    /**
     * After updateSource this is the caller's own list, so quantity changes from the plus and
     * minus buttons land in the caller's Product2 objects.
     */
    List<Product2> cartProductList;
    OnContentChangeListener onContentChangeListener;
    Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Placeholder drawable resource shown while a product image loads.
     */
    private int drawableId;

    public CartAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
        cartProductList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return cartProductList.size();
    }

    @Override
    public Object getItem(int position) {
        return cartProductList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id changes when items are inserted or removed before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views are looked up once; recycled rows reuse the holder stored in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.template_cart, null);
            holder.tvName = (FontTextView) convertView.findViewById(R.id.productName);
            holder.ivMinus = (ImageView) convertView.findViewById(R.id.minus_iv);
            holder.ivPlus = (ImageView) convertView.findViewById(R.id.plus_iv);
            holder.ivProductImage = (ImageView) convertView.findViewById(R.id.productImage);
            holder.tvCurrentPrice = (FontTextView) convertView.findViewById(R.id.selling_price_tv);
            holder.tvVariantTitle = (FontTextView) convertView.findViewById(R.id.variant_title_tv);
            holder.tvQuantity = (FontTextView) convertView.findViewById(R.id.quantity);
            holder.ivOverflow = (ImageView) convertView.findViewById(R.id.overflow_imageview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            final Product2 product = cartProductList.get(position);
            holder.tvName.setText(product.getName());
            holder.tvQuantity.setText(product.getQuantity().toString());
            // Model holds variant entries joined by ^,^, and each entry becomes its own line
            // starting with "- ". For "Red^,^Large" the text is "- Red\n- Large", and split("- ")
            // gives "", "Red\n" and "Large", so min and max lines are both set to 3.
            if (product.getModel().length() > 0) {
                String outputVariantText = "- " + product.getModel().replace("^,^", "\n- ");
                holder.tvVariantTitle.setMinLines(outputVariantText.split("- ").length);
                holder.tvVariantTitle.setMaxLines(outputVariantText.split("- ").length);
                holder.tvVariantTitle.setText(outputVariantText);
                // A recycled row may have been hidden for a product without a model.
                holder.tvVariantTitle.setVisibility(View.VISIBLE);
            } else {
                holder.tvVariantTitle.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind so that a recycled row acts on its current
            // product, not on the one it showed before.
            holder.ivOverflow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popupMenu = new PopupMenu(mContext, holder.ivOverflow);
                    //Inflating the Popup using xml file
                    popupMenu.getMenuInflater()
                            .inflate(R.menu.menu_cart_popup, popupMenu.getMenu());

                    //registering popup with OnMenuItemClickListener
                    popupMenu.setOnMenuItemClickListener(
                            new PopupMenu.OnMenuItemClickListener() {
                                public boolean onMenuItemClick(MenuItem item) {
                                    // Every menu item is reported as handled, including ids other
                                    // than these two.
                                    if (item.getItemId() == R.id.view_product) {
                                        onContentChangeListener.viewProductClick(product);
                                    } else if (item.getItemId() == R.id.remove_product) {
                                        onContentChangeListener.deleteProductClick(product);
                                    }
                                    Log.d("Clicked", "Menu Item clicked");
                                    return true;
                                }
                            });
                    popupMenu.show();
                }
            });

            // The bind shows the sale price alone, while the plus and minus handlers below show
            // quantity times sale price.
            holder.tvCurrentPrice.setText(AppState.getCurrencySymbol() + product.getSalePrice().toString());

            holder.ivMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("Minus Clicked", "");
                    // The product decides whether the change is allowed; when it refuses, nothing
                    // on screen changes and the listener is not called.
                    boolean isSuccessfullyDecremented = product.tryDecrementQuantity();
                    if (isSuccessfullyDecremented) {
                        holder.tvQuantity.setText(product.getQuantity().toString());
                        holder.tvCurrentPrice.setText(AppState.getCurrencySymbol() + String.valueOf(product.getQuantity() * product.getSalePrice()));
                        onContentChangeListener.notifyContentChanged(cartProductList);
                    }
                }
            });

            holder.ivPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("Plus Clicked", "");
                    boolean isSuccessfullyIncremented = product.tryIncrementQuantity();
                    if (isSuccessfullyIncremented) {
                        holder.tvQuantity.setText(product.getQuantity().toString());
                        holder.tvCurrentPrice.setText(AppState.getCurrencySymbol() + String.valueOf(product.getQuantity() * product.getSalePrice()));
                        onContentChangeListener.notifyContentChanged(cartProductList);
                    }
                }
            });

            // Images load only for products not on sale, from the value returned by getBrand, with
            // drawableId as the placeholder and ic_placeholder on error.
            if (!product.isOnSale()) {
                Picasso
                        .with(mContext)
                        .load(product.getBrand()).placeholder(mContext.getResources().getDrawable(drawableId))
                        .error(R.drawable.ic_placeholder)
                        .into(holder.ivProductImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Keeps the caller's list reference and does not notify.
     */
    public void updateSource(List<Product2> cartProductList, int drawableId) {
        this.cartProductList = cartProductList;
        this.drawableId = drawableId;
    }

    static class ViewHolder {
        ImageView ivProductImage, ivPlus, ivMinus, ivOverflow;
        FontTextView tvName, tvCurrentPrice, tvQuantity, tvVariantTitle;
    }

    public void onContentChangeListener(OnContentChangeListener onContentChangeListener) {
        this.onContentChangeListener = onContentChangeListener;
    }

    public interface OnContentChangeListener {
        void notifyContentChanged(List<Product2> products);

        void viewProductClick(Product2 product);

        void deleteProductClick(Product2 product);
    }
}
