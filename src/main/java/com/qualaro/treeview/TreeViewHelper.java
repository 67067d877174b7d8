/*
 * Final class with no members.
 */
package com.qualaro.treeview;

public final class TreeViewHelper {
}
