/*
 * Adapter that shows each product variant as a row, with the variant's brand in a single text
 * view.
 */
package com.qualaro.verticallistmodule.simplelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaro.model.ProductVariant2;
import com.qualaro.verticallistmodule.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<ProductVariant2> dynamicObjects;
    private Context mContext;

    public SimpleListAdapter(Context c) {
        layoutInflater = LayoutInflater.from(c);
        mContext = c;
        dynamicObjects = new ArrayList<>();
    }

    public int getCount() {
        return dynamicObjects.size();
    }

    public Object getItem(int i) {
        return dynamicObjects.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * Inflates the row template when convertView is null and caches its views in a ViewHolder on
     * the tag; a recycled row reuses them, and only the text is replaced.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.template_simple_list, null);
            holder = new ViewHolder();
            holder.nameTextView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.simpleListLayout = (LinearLayout) convertView.findViewById(R.id.simple_list_layout);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        final ProductVariant2 productVariant = dynamicObjects.get(position);
        // The row shows the brand, not a name.
        holder.nameTextView.setText(productVariant.getBrand());

        return convertView;
    }

    static class ViewHolder {
        TextView nameTextView;
        LinearLayout simpleListLayout;
    }

    /**
     * Keeps the given list itself; the list only redraws after the caller calls
     * notifyDataSetChanged, as SimpleListView.setSource does.
     */
    public void updateSource(List<ProductVariant2> dynamicObjects) {
        this.dynamicObjects = dynamicObjects;
    }
}
