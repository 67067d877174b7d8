/*
 * Type with no fields or methods.
 */
package com.qualaro.treeview;

public class EmptyHolder {
}
