package fr.ganfra.materialspinner;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * Part of the MaterialSpinner stand-in: puts the spinner's hint row before the given adapter's
 * items.
 */
class HintAdapter extends BaseAdapter {
    final MaterialSpinner spinner;
    final SpinnerAdapter items;

    HintAdapter(MaterialSpinner spinner, SpinnerAdapter items) {
        this.spinner = spinner;
        this.items = items;
        items.registerDataSetObserver(new HintDataObserver(this));
    }

    @Override
    public int getCount() {
        // The hint row is always counted here, even when the hint is empty or null; the library
        // adds it only when a hint is set.
        return items.getCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? spinner.hint : items.getItem(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position == 0 ? -1 : items.getItemId(position - 1);
    }

    @Override
    public boolean hasStableIds() {
        return items.hasStableIds();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return hintView(android.R.layout.simple_spinner_item, parent);
        }
        return items.getView(position - 1, reusable(convertView), parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return hintView(android.R.layout.simple_spinner_dropdown_item, parent);
        }
        return items.getDropDownView(position - 1, reusable(convertView), parent);
    }

    /** Returns convertView unless it is a hint row, which the items' adapter cannot reuse. */
    View reusable(View convertView) {
        return convertView != null && convertView.getTag() == this ? null : convertView;
    }

    /** Builds a grey hint row from the platform layout. */
    View hintView(int layout, ViewGroup parent) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        view.setText(spinner.hint);
        // The hint is always grey here, while the library takes its colour from the ms_hintColor
        // attribute.
        view.setTextColor(Color.GRAY);
        view.setTag(this);
        return view;
    }
}
