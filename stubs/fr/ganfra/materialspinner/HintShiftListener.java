package fr.ganfra.materialspinner;

import android.view.View;
import android.widget.AdapterView;

/**
 * Part of the MaterialSpinner stand-in: tells the app's listener the item index, which is the
 * spinner position minus the hint row (-1 for the hint).
 */
class HintShiftListener implements AdapterView.OnItemSelectedListener {
    final AdapterView.OnItemSelectedListener listener;

    HintShiftListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        listener.onItemSelected(parent, view, position - 1, id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        listener.onNothingSelected(parent);
    }
}
