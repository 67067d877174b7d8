/*
 * Plain holder for the label of one child row in a tree-node view.
 */
package com.qualaro.treeview;

public class ChildItem {
    public String name;

    public ChildItem(String name) {
        this.name = name;
    }
}
