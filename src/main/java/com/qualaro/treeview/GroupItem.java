/*
 * Plain holder for the label of one group row in a tree-node view.
 */
package com.qualaro.treeview;

public class GroupItem {
    public String name;
    public GroupItem(String name) {
        this.name = name;
    }
}
