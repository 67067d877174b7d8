package com.c.a.a.b;

/**
 * Stand-in for AndroidTreeView's TreeNode.TreeNodeClickListener, obfuscated names.
 */
public interface c_2 {
    /** Called when node, holding value, is tapped. */
    void a(a_2 node, Object value);
}
