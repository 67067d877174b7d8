/*
 * Shows a list of CartItemInfo discount tiers in a ListView, one text row per tier, and reuses row
 * views through DiscountViewHolder. The list starts null. setDiscounts must be called before the
 * ListView asks for getCount or getView.
 */
package com.qualaro.darzeejaan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualaro.darzeejaan.R;
import com.qualaro.model.AppState;
import com.qualaro.model.CartItemInfo;

import java.util.List;

public class DiscountAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Null until setDiscounts runs. The adapter keeps the caller's list reference and does not
     * copy it.
     */
    private List<CartItemInfo> discounts;
    private Context context;

    public DiscountAdapter( Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return discounts.size();
    }

    @Override
    public Object getItem(int i) {
        return discounts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id is not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final DiscountViewHolder holder;
        // Views are looked up only when a row is first inflated. A recycled row reads its holder
        // back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.template_discount, null);

            holder = new DiscountViewHolder();
            holder.descriptionText = (TextView) convertView.findViewById(R.id.discount_description);
            convertView.setTag(holder);
        } else {
            holder = (DiscountViewHolder) convertView.getTag();
        }
        // The row text joins the quantity, " or more ", the currency symbol kept in
        // AppState.getCurrencySymbol() and the weight (the discounted price), for example
        // "3 or more \u20B91099.0"; quantity and weight must be non-null because toString() is
        // called on them.
        holder.descriptionText.setText(discounts.get(position).getQuantity().toString()+" or more " + AppState.getCurrencySymbol()+ discounts.get(position).getWeight().toString());
        return convertView;
    }



    /**
     * Replaces the list without calling notifyDataSetChanged, so a list that is already shown is
     * not refreshed here.
     */
    public  void setDiscounts(List<CartItemInfo> discounts) {
        this.discounts = discounts;
    }
}
