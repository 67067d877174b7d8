/*
 * Holds two TextViews for a row that shows two pieces of text.
 */
package com.qualaro.darzeejaan.adapters;

import android.widget.TextView;

class TextViewHolder {
public TextViewHolder() {
}
	TextView firstText;
	TextView secondText;
}
