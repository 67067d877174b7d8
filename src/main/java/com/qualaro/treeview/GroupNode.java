/*
 * Data for one group row: a title and its ordered child entries, read by TreeViewAdapter.
 */
package com.qualaro.treeview;

import java.util.ArrayList;
import java.util.List;

public class GroupNode {
    public String title;
    public List<ChildNode> children = new ArrayList<ChildNode>();
}
