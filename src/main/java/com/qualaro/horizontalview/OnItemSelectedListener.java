/*
 * Callback for a selected item, given only its adapter position.
 */
package com.qualaro.horizontalview;

public interface OnItemSelectedListener
{
	void onItemSelected(int position);
}
