/*
 * Opens the sort dialog on the search results screen. It inflates the radio-group layout, shows
 * the best-selling option only when a category id is set, and attaches SortRadioCheckedListener to
 * apply the choice.
 */
package com.qualaro.darzeejaan.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.qualaro.darzeejaan.R;

class SortDialogClickListener implements View.OnClickListener {

    final SearchResultsActivity activity;

    SortDialogClickListener(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final app.ui.dialog.AlertDialogBuilder builder = new app.ui.dialog.AlertDialogBuilder(activity);
        builder.setTitle("Sort:");
        final View sortview = LayoutInflater.from(activity).inflate(R.layout.template_sort, null);
        builder.setView(sortview);
        final RadioGroup group = (RadioGroup) sortview.findViewById(R.id.sort_radio_group);
        final RadioButton bestselling = (RadioButton) sortview.findViewById(R.id.best_selling_radiobutton);
        // Otherwise the best-selling button keeps the visibility set in the layout.
        if (activity.categoryId != null)
            bestselling.setVisibility(View.VISIBLE);
        // The builder is passed along so the checked listener can dismiss this dialog after a
        // choice.
        group.setOnCheckedChangeListener(new SortRadioCheckedListener(this,builder));
        builder.show();
    }
}
