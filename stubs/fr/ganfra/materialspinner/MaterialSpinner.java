package fr.ganfra.materialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

/**
 * Stand-in for MaterialSpinner (fr.ganfra.materialspinner): a Spinner with a hint row. The adapter
 * it is given is shown after the hint, so spinner position 0 is the hint and item i is at i + 1
 * (setSelection takes spinner positions). The item-selected listener gets the item's own index,
 * -1 for the hint. The hint text comes from the layout attribute ms_hint.
 */
public class MaterialSpinner extends Spinner {
    CharSequence hint;

    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        hint = readHint(context, attrs);
    }

    /** Returns the text of the attribute ms_hint, or an empty hint. */
    static CharSequence readHint(Context context, AttributeSet attrs) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("ms_hint".equals(attrs.getAttributeName(i))) {
                int res = attrs.getAttributeResourceValue(i, 0);
                return res != 0 ? context.getText(res) : attrs.getAttributeValue(i);
            }
        }
        return "";
    }

    /** Shows adapter's items after the hint row. */
    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(adapter == null ? null : new HintAdapter(this, adapter));
    }

    /** Hands listener item indexes: the spinner position minus one, -1 for the hint. */
    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener == null ? null : new HintShiftListener(listener));
    }
}
