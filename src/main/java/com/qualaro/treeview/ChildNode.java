/*
 * Child entry of a GroupNode; TreeViewAdapter shows its name as the row label.
 */
package com.qualaro.treeview;

import java.util.ArrayList;
import java.util.List;

public class ChildNode {
    public String name;

    public List<Object> children = new ArrayList<Object>();

}
