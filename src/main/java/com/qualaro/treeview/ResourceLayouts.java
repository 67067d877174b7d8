package com.qualaro.treeview;

import com.qualaro.darzeejaan.R;

/**
 * Row layouts of the category tree: a parent (group) row and a child row.
 */
public final class ResourceLayouts {
    /**
     * Copies of the layout ids; the layout files must keep these names.
     */
    public static final int template_treeview_parent = R.layout.template_treeview_parent;
    public static final int template_treeview_child = R.layout.template_treeview_child;
}
