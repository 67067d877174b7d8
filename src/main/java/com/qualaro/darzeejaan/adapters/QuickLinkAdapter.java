/*
 * Lists drawer quick-link titles, each with an icon found by exact title text in a fixed map built
 * in the constructor. The caller's title list is kept as given. Each row shows the title and its
 * mapped icon, and views are reused through QuickLinkViewHolder.
 */
package com.qualaro.darzeejaan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualaro.darzeejaan.R;

import java.util.ArrayList;
import java.util.HashMap;

public class QuickLinkAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    ArrayList<String> titles;
    private Context context;
    /**
     * Keys must match titles exactly, including case, spaces and the slash in Register/Login.
     */
    HashMap<String, Integer> icons;

    public QuickLinkAdapter(Context context, ArrayList<String> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.titles = items;
        icons = new HashMap<String, Integer>();

        icons.put("Register/Login", R.mipmap.ic_action_user);
        icons.put("Cart", R.drawable.cart_side);
        icons.put("Notifications", R.drawable.notification);
        icons.put("Recently viewed", R.drawable.recent_side);
        icons.put("Wishlist", R.drawable.favorite_side);
        icons.put("Contact us", R.drawable.contact_side);
        icons.put("About us", R.drawable.about_side);


    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int i) {
        return titles.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final QuickLinkViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.template_drawer_quicklink_item, null);

            holder = new QuickLinkViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.quicklink_textview);
            holder.iconView = (ImageView) convertView.findViewById(R.id.quickLink_imageview);
            convertView.setTag(holder);
        } else {
            holder = (QuickLinkViewHolder) convertView.getTag();
        }

        holder.titleText.setText(titles.get(position));
        // Every title must be a key of icons. For any other title, get returns null, and unboxing
        // null into the int resource id throws a NullPointerException.
        holder.iconView.setImageResource(icons.get(titles.get(position)));
        return convertView;
    }


}
