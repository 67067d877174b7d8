/*
 * Supplies list rows for a set of address entries, stored as ProductDetails objects. Each row is
 * inflated from template_address and recycled through a ViewHolder kept in the view's tag. The
 * owner passes a list to updateSource, registers the three listeners, and then triggers a redraw.
 * getView binds one entry to its row text fields, wires the edit and delete buttons to their
 * listeners, and shows the selected drawable only on the row whose position equals selectedIndex.
 * Tapping a row's address area changes selectedIndex, reports the tap, and redraws every visible
 * row.
 */
package com.qualaro.verticallistmodule.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaro.customviews.FontTextView;
import com.qualaro.model.ProductDetails;
import com.qualaro.verticallistmodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the address list, inflating the template_address layout for each address.
 */
public class AddressAdapter extends BaseAdapter {
    private List<ProductDetails> addressArrayList;
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * -1 means no row is selected. Positions start at 0, so no row matches until a row is tapped
     * or setSelectedIndex is called.
     */
    Integer selectedIndex = -1;

    /**
     * These three listeners are called without a null check from the click handlers built in
     * getView, so each one must be set before its button can be tapped.
     */
    OnButtonClickedListener onEditButtonClickedListener;
    OnButtonClickedListener onDeleteButtonClickedListener;
    OnButtonClickedListener onAddressSelectedListener;


    /**
     * The adapter starts with an empty list, so getCount returns 0 until updateSource supplies
     * entries.
     */
    public AddressAdapter(Context context) {

        layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        addressArrayList = new ArrayList<>();
    }

    public Integer getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * With no selection (-1), or with an index past the end of the current list, List.get throws
     * IndexOutOfBoundsException.
     */
    public ProductDetails getSelectedAddress() {
        return (addressArrayList.get(selectedIndex));
    }

    /**
     * Changing the index does not redraw anything. The check images update only after
     * notifyDataSetChanged makes getView run again.
     */
    public void setSelectedIndex(Integer index) {
        this.selectedIndex = index;
    }

    @Override
    public int getCount() {
        return addressArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return addressArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id names a different entry once the list changes.
        return position;
    }

    public interface OnButtonClickedListener {
        void onAddressSelected(int position);

        void onDeleteButtonClicked(int position);

        void onEditButtonClicked(int position);
    }

    // Wrapper for accessing widget views for improving listview scrolling speed
    // by removing the need to look up subviews of a view every time
    static class ViewHolder {
        TextView userName;
        TextView userAddress1;
        TextView userAddress2;
        TextView userCity;
        TextView userCountry;
        TextView userState;
        TextView userPhone;
        TextView userPincode;
        Button editButton;
        Button deleteButton;
        LinearLayout addressLayout;
        ImageView checkImage;
    }

    /**
     * Resources.getDrawable(int), used for the check image, is deprecated on newer API levels.
     * This annotation silences that warning.
     */
    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            // With a null root, the inflater attaches the row to no parent and does not build
            // layout params from the template root's layout_* attributes.
            convertView = layoutInflater.inflate(R.layout.template_address, null);

            viewHolder = new ViewHolder();
            // Each text view is cast to FontTextView, so a layout that puts a different view type
            // under one of these ids throws ClassCastException here.
            viewHolder.userName = (FontTextView) convertView.findViewById(R.id.name_textview);
            viewHolder.userAddress1 = (FontTextView) convertView.findViewById(R.id.address1_textview);
            viewHolder.userAddress2 = (FontTextView) convertView.findViewById(R.id.address2_textview);
            viewHolder.userCity = (FontTextView) convertView.findViewById(R.id.city_textview);
            viewHolder.userCountry = (FontTextView) convertView.findViewById(R.id.country_textview);
            viewHolder.userState = (FontTextView) convertView.findViewById(R.id.state_textview);
            viewHolder.userPhone = (FontTextView) convertView.findViewById(R.id.phonenumber_textview);
            viewHolder.userPincode = (FontTextView) convertView.findViewById(R.id.pincode_textview);
            viewHolder.addressLayout = (LinearLayout) convertView.findViewById(R.id.address_layout);
            viewHolder.editButton = (Button) convertView.findViewById(R.id.edit_button);
            viewHolder.deleteButton = (Button) convertView.findViewById(R.id.delete_button);
            viewHolder.checkImage = (ImageView) convertView.findViewById(R.id.check_imageview);

            // The tag keeps the holder with the row. The else branch depends on every convertView
            // having been created by this method.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ProductDetails address = addressArrayList.get(position);

        viewHolder.userName.setText(address.getDisplayName());
        viewHolder.userAddress1.setText(address.getBrand());
        // Line 2 is hidden for a null category and shown again when a recycled row gets one.
        if (address.getCategory() == null) {
            viewHolder.userAddress2.setVisibility(View.GONE);
        } else {
            viewHolder.userAddress2.setText(address.getCategory());
            viewHolder.userAddress2.setVisibility(View.VISIBLE);
        }
        viewHolder.userCity.setText(address.getColor());
        viewHolder.userCountry.setText(address.getImageUrl());
        viewHolder.userState.setText(address.getSize());
        viewHolder.userPhone.setText(address.getLink());
        // toString is called on getStock, so an entry whose stock is null throws
        // NullPointerException.
        viewHolder.userPincode.setText(address.getStock().toString());

        // Click handlers are set again on every bind, so a recycled row reports the position it
        // shows now, not the one it showed when it was inflated.
        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditButtonClickedListener.onEditButtonClicked(position);
            }
        });

        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteButtonClickedListener.onDeleteButtonClicked(position);
            }
        });

        // selectedIndex is unboxed for this comparison, so it is numeric. After
        // setSelectedIndex(null), this line throws NullPointerException.
        if (selectedIndex == position) {
            viewHolder.checkImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_address_selected));
        } else {
            viewHolder.checkImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_address_unselected));
        }

        viewHolder.addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is stored before the listener runs, so the listener can already call
                // getSelectedAddress and get the tapped entry. notifyDataSetChanged then redraws
                // the rows, moving the check image from the old row to the new one.
                selectedIndex = position;
                onAddressSelectedListener.onAddressSelected(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Keeps the reference it is given and does not redraw. selectedIndex stays as it was, even if
     * it now points past the end of a shorter list.
     */
    public void updateSource(List<ProductDetails> addressDetailArray) {

        addressArrayList = addressDetailArray;
    }

    /**
     * Each setter replaces the previous listener for its slot. Passing one object to all three
     * setters is allowed, because each click calls a different interface method.
     */
    public void setOnEditButtonClickedListener(OnButtonClickedListener addressAdapterListener) {
        this.onEditButtonClickedListener = addressAdapterListener;
    }

    public void setOnDeleteButtonClickedListener(OnButtonClickedListener addressAdapterListener) {
        this.onDeleteButtonClickedListener = addressAdapterListener;
    }

    public void setOnAddressSelectedListener(OnButtonClickedListener addressAdapterListener) {
        this.onAddressSelectedListener = addressAdapterListener;
    }


}
