package fr.ganfra.materialspinner;

import android.database.DataSetObserver;

/**
 * Part of the MaterialSpinner stand-in: passes changes of the items' adapter on to the hint
 * adapter's observers.
 */
class HintDataObserver extends DataSetObserver {
    final HintAdapter adapter;

    HintDataObserver(HintAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        adapter.notifyDataSetInvalidated();
    }
}
