/*
 * Builds the navigation drawer from a fixed list of quick links and a tree of categories taken
 * from AppState. onCreateView inflates the layout, refreshes the static context, wires the quick
 * links to DrawerItemClickListener, then builds the tree. Each tree node gets a click listener
 * from this package chosen by the category's code and whether it has children. Both the adapters
 * and the listeners read the static context, so it must be set before either step runs.
 */
package com.qualaro.darzeejaan.drawer;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.adapters.QuickLinkAdapter;
import com.qualaro.darzeejaan.utils.ViewUtils;
import com.qualaro.model.AppState;
import com.qualaro.model.CategoryNode;
import com.qualaro.treeview.ChildItemAdapter;
import com.qualaro.treeview.ChildItem;
import com.qualaro.treeview.GroupItemAdapter;
import com.qualaro.treeview.GroupItem;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.List;

public class NavigationDrawerFragment extends Fragment {
    ListView quickLinkList;
    QuickLinkAdapter adapter;
    LinearLayout treeContainer;
    /**
     * Static, so newInstance sets it for every instance. onCreateView sets it again from the host
     * activity, as the adapter and tree views are built with it, also for a fragment the system
     * recreates without newInstance.
     */
    static Context context;
    LinearLayout drawerLayout;

    public NavigationDrawerFragment() {
    }

    public static NavigationDrawerFragment newInstance(Context hostContext) {
        NavigationDrawerFragment fragment = new NavigationDrawerFragment();
        // Sets the shared static context, not a per-instance value; the arguments bundle stays
        // empty.
        context = hostContext;
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();

        View view = inflater.inflate(R.layout.home_drawer_content, null);
        treeContainer = (LinearLayout) view.findViewById(R.id.tv_layout);
        quickLinkList = (ListView) view.findViewById(R.id.quickLink_listView);
        drawerLayout = (LinearLayout) view.findViewById(R.id.home_drawer_layout);
        // Quick links are set up before the tree, so a failure while building the tree still
        // leaves them in place.
        setupQuickLinks();
        buildTree(AppState.getCategories());
        return view;
    }

    /**
     * Any exception while building is caught and printed, leaving the container without a tree.
     * Each call adds a new tree view to the container, so calling this again after onCreateView
     * shows a second tree.
     */
    public void buildTree(final List<CategoryNode> tempCategories) {
        try {
            TreeNode rootNode = TreeNode.root();
            addNodes(rootNode, tempCategories);
            AndroidTreeView tView = new AndroidTreeView(context, rootNode);
            tView.setDefaultAnimation(true);
            tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
            treeContainer.addView(tView.getView());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Walks the list depth-first. For example, a node coded grid with three children yields one
     * group row with a grid click listener and none of its children, while a node with no children
     * yields a leaf row that opens search results.
     */
    private void addNodes(TreeNode parent, List<CategoryNode> tempCategories) {
        for (int i = 0; i < tempCategories.size(); i++) {
            CategoryNode q = tempCategories.get(i);
            if (q.getChildren().size() > 0) {
                // Group rows show the node's id as their text.
                TreeNode tempParent = new TreeNode(new GroupItem(q.getId()))
                        .setViewHolder(new GroupItemAdapter(context));
                // Only nodes coded "category" get subtrees. Nodes coded "grid" open a grid screen.
                // Any other code opens the category tree screen on the node's children.
                if (q.getCode().equals("category"))
                    addNodes(tempParent, q.getChildren());
                else if (q.getCode().equals("grid"))
                    tempParent.setClickListener(new GridCategoryClickListener(this, q));
                else
                    tempParent.setClickListener(new CategoryTreeClickListener(this, q));
                parent.addChild(tempParent);
            } else {
                TreeNode level1 = new TreeNode(new ChildItem(q.getId()))
                        .setViewHolder(new ChildItemAdapter(context));
                parent.addChild(level1);
                level1.setClickListener(new SearchCategoryClickListener(this, q));
            }
        }
    }

    private void setupQuickLinks() {
        ArrayList<String> quickLinks = new ArrayList<String>();
        quickLinks.add("Register/Login");
        quickLinks.add("Cart");
        quickLinks.add("Wishlist");
        quickLinks.add("Contact us");
        quickLinks.add("About us");
        quickLinks.add("Notifications");
        // The same list instance goes to the adapter and to the click listener, so a row's
        // position indexes its label in both.
        adapter = new QuickLinkAdapter(context, quickLinks);

        quickLinkList.setOnItemClickListener(new DrawerItemClickListener(this, quickLinks));
        quickLinkList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Runs last, once the adapter holds all six rows.
        ViewUtils.setListViewHeightToContent(quickLinkList);
    }

}
