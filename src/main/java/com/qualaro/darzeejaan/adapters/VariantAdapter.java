/*
 * Builds one form row per ProductOption and picks the layout by input type: a spinner for
 * drop-downs, an EditText for text input, a date field for the date-time picker and a column of
 * checkboxes. Each row passes user input to a listener object built with this adapter and the row
 * position. When setParentOption has been called, drop-down values are linked through labels of
 * the form "(parentIdxoptionId)". selectParentFromValue records which row holds each side in
 * parentOptionIndex and selectedOptionIndex. The dependent row at selectedOptionIndex lists only
 * values matching selectedValues, and it is rebuilt each time its view is reused.
 */
package com.qualaro.darzeejaan.adapters;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.view.PickerView;
import com.qualaro.model.InputType;
import com.qualaro.model.OptionValue2;
import com.qualaro.model.ProductOption;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class VariantAdapter extends BaseAdapter implements
		DatePickerDialog.OnDateSetListener {

	/**
	 * One form row per option, in this order. The list is kept as passed in.
	 */
	List<ProductOption> options;
	private LayoutInflater inflater;
	Context context;
	public OptionChangeListener optionChangeListener;
	String dateSelection = "";
	String timeSelection = "";
	String dateLabel = "";
	/**
	 * Values that filter the dependent row. Null means no filtering, and an empty list means no
	 * value matches.
	 */
	List<OptionValue2> selectedValues;
	PickerView pickerView = null;
    /**
     * Row index of the dependent option, set by selectParentFromValue. It is -1 until found.
     */
    int selectedOptionIndex = -1;
    /**
     * Row index of the option that holds the parent id, set by selectParentFromValue. It is -1
     * until found.
     */
    int parentOptionIndex = -1;
    /**
     * Option whose value labels carry the "(parentIdxoptionId)" links. While it is null, no index
     * lookup runs.
     */
    ProductOption parentOption = null;

	public VariantAdapter(Context context, List<ProductOption> options) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.options = options;

	}

	@Override
	public int getCount() {
		return options.size();
	}

    /**
     * Returns the labels of the row's values. On the dependent row, once selectedValues is set, it
     * keeps only the values that matchesSelectedValues accepts. Example: a selected label "Red
     * (4x9)" keeps the value whose id is 9.
     */
    private String[] getOptionNames(int position) {
        List<OptionValue2> optionValues = options.get(position)
                .getOptions();
        ArrayList<String> optionNames = new ArrayList<String>();
        for (OptionValue2 value : optionValues) {
            // Filtering applies only to the dependent row, and only after selectedValues is
            // non-null.
            if (selectedValues != null && selectedOptionIndex == position) {
                if (!matchesSelectedValues(value)) {
                    continue;
                }else{
                    optionNames.add(value.getLabel());
                }
            }else{
                optionNames.add(value.getLabel());

            }

        }
        String[] optionStrings = new String[optionNames.size()];
        optionStrings = optionNames.toArray(optionStrings);
        return optionStrings;
    }
/**
 * Uses the same filter as getOptionNames but returns the value objects. Index i here therefore
 * names the same value as label i there.
 */
private ArrayList<OptionValue2> getMatchingValues(int position) {
        List<OptionValue2> optionValues = options.get(position)
                .getOptions();
        ArrayList<OptionValue2> matchingValues = new ArrayList<OptionValue2>();
        for (OptionValue2 value : optionValues) {
            if (selectedValues != null && selectedOptionIndex == position) {
                if (!matchesSelectedValues(value)) {
                    continue;
                }else{
                    matchingValues.add(value);
                }
            }else{
                matchingValues.add(value);
            }

        }
        return matchingValues;
    }

    /**
     * A value matches when some selected label holds its id as the option part of
     * "(parentIdxoptionId)", so an empty selection matches nothing.
     */
    boolean matchesSelectedValues(OptionValue2 option) {
        if(selectedValues.size() == 0)
            return false;
        for (OptionValue2 currentOption : selectedValues) {
            // Example: a selected label "Small (3x12)" contains "x12)", so the value with id 12
            // matches.
            if (currentOption.getLabel().contains("x" + option.getId() + ")")) {
                return true;
            }
        }
        return false;
    }

	@Override
	public Object getItem(int i) {
		return options.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

    /**
     * Collects the parent values whose label contains "(" + option id + "x", following the
     * "(parentIdxoptionId)" label form, and updates the selected and parent indexes from the last
     * match.
     */
    List<OptionValue2> findChildValues(OptionValue2 option) {
        List<OptionValue2> childValues = new ArrayList<>();
        String parentId = "";
        if (parentOption != null) {
            List<OptionValue2> parentValues = parentOption.getOptions();
            for (OptionValue2 optionValue : parentValues) {
                if (optionValue.getLabel().contains("(" + option.getId() + "x")) {
                    childValues.add(optionValue);
                    // parentId takes the argument's id, not the matching value's id, so it is the
                    // same on every match.
                    parentId = option.getId();
                }
            }
            // When nothing matched, this runs with an empty id, which selectParentFromValue
            // ignores.
            selectParentFromValue(parentId);
        }
        return childValues;

    }

    /**
     * Finds the first parent-option value whose label contains id and splits its
     * "(parentIdxoptionId)" pair. It then scans every option's values: a value equal to optionId
     * sets selectedOptionIndex, and one equal to parentId sets parentOptionIndex. Example: label
     * "Blue (5x8)", with id 5 in row 0 and id 8 in row 2, gives parentOptionIndex 0 and
     * selectedOptionIndex 2. The early returns test the indexes as they stand, including values
     * left by earlier calls.
     */
    private void selectParentFromValue(String id) {
        try {
            String parentLabel = "";
            // An empty id or a missing parent option leaves both indexes unchanged.
            if (id.length() == 0 || parentOption == null)
                return;
            List<OptionValue2> parentValues = parentOption.getOptions();
            for (OptionValue2 optionValue : parentValues) {
                if (optionValue.getLabel().contains(id)) {
                    parentLabel = optionValue.getLabel();
                    break;
                }
            }
            // No label contained the id, so the indexes stay as they were.
            if (parentLabel.length() == 0)
                return;
            // The label carries the ids as "(parentIdxoptionId)"
            int start = parentLabel.indexOf("(");
            int end = parentLabel.indexOf(")");
            // Takes the text between the first "(" and the first ")". A label without both
            // brackets, or without an x between them, throws here, and the outer catch prints the
            // stack trace.
            String idValue = parentLabel.substring(start + 1, end);
            String parentId = idValue.split("x")[0];
            String optionId = idValue.split("x")[1];

            for (int i = 0; i < options.size(); i++) {
				// A failure while reading one option is swallowed, so the scan goes on with the
				// next row.
				try {
					List<OptionValue2> optionValues = options.get(i).getOptions();
					for (OptionValue2 value : optionValues) {
						if (value.getId().equals(optionId)) {
							selectedOptionIndex = i;
							if (parentOptionIndex != -1)
								return;
						} else if (value.getId().equals(parentId)) {
							parentOptionIndex = i;
							if (selectedOptionIndex != -1)
								return;
						}
					}
				}catch (Exception w)
				{

				}
            }
        } catch (Exception v) {
            v.printStackTrace();
        }
    }

    /**
     * Appends an asterisk colored red by a span that covers only that character. Example: "Size"
     * becomes "Size*" with only the * in red.
     */
    private SpannableStringBuilder buildRequiredTitle(String optionTitle) {
        SpannableStringBuilder title = new SpannableStringBuilder();
        title.append(optionTitle);
        int start = title.length();
        title.append("*");
        int end = title.length();
        title.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return title;

    }

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A new holder is made on every call, but it becomes the tag only when a row is inflated.
		// The reuse path reads the stored tag instead.
		final FormRowHolder holder = new FormRowHolder();
		InputType inputType = options.get(position).getInputType();
		// All wiring happens only when the row is first inflated; a row reused for its own position
		// keeps the views and listeners it was built with, except the dependent drop-down below, and
		// a row built for another position is inflated anew.
		if (convertView == null || ((FormRowHolder) convertView.getTag()).position != position) {

			// Each option must have one of these four input types. Otherwise no layout is
			// inflated, and a null convertView fails at setTag.
			if (inputType.equals(InputType.DROP_DOWN)) {
				convertView = inflater.inflate(R.layout.template_product_variant,
						null);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.option_title_textview);
				holder.spinnerView = (MaterialSpinner) convertView
						.findViewById(R.id.options_spinner);
			} else if (inputType.equals(InputType.TEXT_INPUT)) {
				convertView = inflater
						.inflate(R.layout.template_option_edittext, null);
				holder.inputView = (EditText) convertView
						.findViewById(R.id.option_edittext);
				holder.inputTitleView = (TextView) convertView
						.findViewById(R.id.option_title);
			} else if (inputType.equals(InputType.DATE_TIME_PICKER)) {
				convertView = inflater.inflate(
						R.layout.template_option_datepicker, null);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.date_text);
				holder.dateLabelView = (TextView) convertView
						.findViewById(R.id.date_label);
			} else if (inputType.equals(InputType.CHECK_BOX)) {
				convertView = inflater.inflate(R.layout.template_checkbox, null);
				holder.container = (LinearLayout) convertView
						.findViewById(R.id.option_check);
			}

			// The reuse test above compares against this stored position.
			holder.position = position;
			convertView.setTag(holder);

			if (inputType.equals(InputType.DROP_DOWN)) {


				// getAllowMultiple decides whether the drop-down title gets the red asterisk.
				if (options.get(position).getAllowMultiple()) {
					holder.titleView.setText(buildRequiredTitle(options.get(position).getTypeName()));
				} else {
					holder.titleView.setText(options.get(position).getTypeName());
				}

                List<OptionValue2> optionValues = options.get(position)
                        .getOptions();

                String[] spinnerContent = new String[optionValues.size()];

                try {
                    // With linking on, the first value's id is resolved as a parent id before the
                    // title is chosen. Both the parent row and the dependent row then get the
                    // asterisk.
                    if (parentOption != null)

                    {
                        String parentId = optionValues.get(0).getId();
                        selectParentFromValue(parentId);
                        if (parentOptionIndex == position
                                || selectedOptionIndex == position)
                            holder.titleView.setText(buildRequiredTitle(options
                                    .get(position).getTypeName()));
                        else
                            holder.titleView.setText(options.get(position)
                                    .getTypeName());
                    }
                    // The dependent option lists its values as getOptionNames filters them (all of
                    // them while selectedValues is null); the list is rebuilt when the row is reused.
                    if (position != selectedOptionIndex) {
                        // Every value fills its own slot, so the spinner index matches the index
                        // in optionValues.
                        int i = 0;
                        for (OptionValue2 value : optionValues) {
                            // Values with a positive price adjustment get a suffix. A getImageUrl
                            // value of exactly "0" adds " (Out Of Stock)". Any other value adds "
                            // (+Rs." followed by the adjustment and ")".
                            if (value.getPriceAdjustment() > 0) {
                                if (value.getImageUrl().equals("0"))
                                    spinnerContent[i] = value.getLabel()
                                            + " (Out Of Stock)";
                                else
                                    spinnerContent[i] = value.getLabel()
                                            + " (+Rs."
                                            + value.getPriceAdjustment() + ")";
                            } else {
                                spinnerContent[i] = value.getLabel();
                            }
                            i++;
                        }
                    } else {
                        // Names and values come from the same filter, so the listener below can
                        // map a spinner index back to a value.
                        spinnerContent = getOptionNames(position);
                        optionValues = getMatchingValues(position);
                    }
                } catch (Exception e) {
                    // A failure here, such as an empty value list while linking is on, is printed.
                    // The spinner then shows whatever spinnerContent holds at that point.
                    e.printStackTrace();
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        context, android.R.layout.simple_spinner_item,
                        spinnerContent);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.spinnerView.setAdapter(adapter);
                // Index 0 is the spinner's hint row; the values start at index 1.
                holder.spinnerView.setSelection(0);
                // A single value on an option with getAllowMultiple set is preselected at index 1,
                // just past the hint.
                if (spinnerContent.length == 1
                        && options.get(position).getAllowMultiple()) {
                    holder.spinnerView.setSelection(1);
                }
                // For the dependent row, the listener gets the filtered value list that matches
                // spinnerContent.
                holder.spinnerView
                        .setOnItemSelectedListener(new SpinnerSelectListener(
                                this, optionValues, position));

            } else if (inputType.equals(InputType.CHECK_BOX)) {

                List<OptionValue2> optionValues = options.get(position)
                        .getOptions();

                int j = 0;
                for (final OptionValue2 value : optionValues) {
                    // Each value gets its own table row and checkbox. The row id and the checkbox
                    // tag are both set to the value's index in the list.
                    TableRow row = new TableRow(context);
                    row.setId(j);
                    row.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

                    CheckBox check = new CheckBox(context);
                    // The listener receives the value object itself along with the row position.
                    check.setOnCheckedChangeListener(new CheckedChangeListener(
                            this, position, value));
                    check.setTag(j);
                    check.setText(value.getLabel());
                    row.addView(check);
                    holder.container.addView(row);
                    j++;

                }
            } else if (inputType.equals(InputType.TEXT_INPUT)) {
                // The title gets a plain asterisk, not the colored one, when getAllowMultiple is
                // set.
                holder.inputView.setHint("Enter your message");
                if (options.get(position).getAllowMultiple()) {
                    holder.inputTitleView.setText(options.get(position).getTypeName()
                            + "*");
                } else {
                    holder.inputTitleView.setText(options.get(position).getTypeName());
                }
                // Only a focus listener is attached here. No text watcher is set.
                holder.inputView.setOnFocusChangeListener(new FocusChangeListener(
                        this, position));
            } else if (inputType.equals(InputType.DATE_TIME_PICKER)) {
                if (options.get(position).getAllowMultiple()) {
                    holder.dateLabelView.setText(options.get(position).getTypeName()
                            + "*");
                } else {
                    holder.dateLabelView.setText(options.get(position).getTypeName());
                }
                // The listener receives this row's holder together with its position.
                holder.dateView.setOnClickListener(new DatePickerClickListener(
                        this, holder, position));
            }
        } else {
			// Reuse path: only the dependent drop-down row is rebuilt, because its choices come
			// from selectedValues, which can change between binds. Other reused rows are returned
			// as they are.
			final FormRowHolder viewHolder = (FormRowHolder) convertView
					.getTag();

			if (inputType.equals(InputType.DROP_DOWN)) {
				if (position == selectedOptionIndex) {
                    String[] spinnerContent = getOptionNames(position);

                    ArrayList<OptionValue2> optionValues = getMatchingValues(position);

                    // With no selected parent values the spinner is emptied; while selectedValues
                    // is null nothing is filtered.
                    if(selectedValues != null && selectedValues.size()== 0){
                        spinnerContent = new String[0];
                    }
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(
							context, android.R.layout.simple_spinner_item,
							spinnerContent);
					adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					viewHolder.spinnerView.setAdapter(adapter);
					viewHolder.spinnerView.setSelection(0);
					adapter.notifyDataSetChanged();

					// A rebuilt dependent row uses SpinnerItemListener with the filtered values,
					// instead of the SpinnerSelectListener that was attached when the row was
					// inflated.
					viewHolder.spinnerView
							.setOnItemSelectedListener(new SpinnerItemListener(
									this, position, optionValues));
				}

			}

		}

		return convertView;
	}

	/**
	 * Does not recompute parentOptionIndex or selectedOptionIndex. They are resolved as drop-down
	 * rows are inflated or as findChildValues runs.
	 */
	public void setParentOption(ProductOption parentOption) {
		this.parentOption = parentOption;

	}

	public void setOptionChangeListener(OptionChangeListener optionChangeListener) {
		this.optionChangeListener = optionChangeListener;
	}

	@Override
	public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
			int dayOfMonth) {

	}

}
