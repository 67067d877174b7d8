/*
 * Shows one level of the category tree in an animated expandable list, plus a cart badge. The
 * Intent's position extra chooses the root. -2 builds a synthetic node whose children are all
 * top-level categories from AppState; any other value indexes that list. showCategory loads the
 * root's children and sets group and child click listeners, each built with this activity.
 * updateCartBadge runs on every resume and shows the cart count from the database.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.darzeejaan.utils.ViewUtils;
import com.qualaro.model.AppState;
import com.qualaro.model.CategoryNode;
import com.qualaro.treeview.AnimatedExpandableListView;

import java.util.ArrayList;

public class CategoryTreeActivity extends AppCompatActivity{

    AnimatedExpandableListView categoryTreeView;
    ScrollView scrollView;
    TextView toolbarTitleView;
    ArrayList<CategoryNode> categories;
    DatabaseHelper store;
    String categoryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_tree);
        toolbarTitleView = (TextView)findViewById(R.id.text_view_toolbar_title);
        categoryTreeView = (AnimatedExpandableListView)findViewById(R.id.categoryTreeView);
        scrollView = (ScrollView)findViewById(R.id.scroll_view);
        store = new DatabaseHelper(this);

        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD)
        {
            // Above Gingerbread, this replaces the current thread's StrictMode policy with one
            // that permits all operations, so no StrictMode thread checks fire for work on this
            // thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        Intent intent = getIntent();
        // A missing extra gives -1, which is neither -2 nor a valid index, so the get below would
        // throw. Callers must pass -2 or an index into AppState.getCategories().
        Integer position = intent.getIntExtra("position",-1);
        categoryName = intent.getStringExtra("categoryName");
        CategoryNode category = null;

        if(position == -2)
        {
            category = new CategoryNode("12345",categoryName,AppState.getCategories());
        }
        else
        {
            category = AppState.getCategories().get(position);
        }

        showCategory(category);
        ViewUtils.setupToolbar(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        updateCartBadge();
        super.onResume();
    }

    public void showCategory(CategoryNode category)
    {
        try{
            this.categoryTreeView.setVisibility(View.VISIBLE);
            // The children are copied into a new list before loading. Any exception in this block,
            // including a null category, is swallowed without output, and the view is left as it
            // was.
            categories = new ArrayList<CategoryNode>(category.getChildren());
            this.categoryTreeView.loadData(categories);
            this.categoryTreeView.setOnGroupClickListener(new CategoryGroupClickListener(this));
            this.categoryTreeView.setOnChildClickListener(new CategoryChildClickListener(this));
            // The title shows the category id; for the synthetic root that is the passed category
            // name (the fixed "12345" is its name).
            this.toolbarTitleView.setText(category.getId());
        }
        catch (Exception ex)
        {

        }

    }

    void updateCartBadge()
    {
        int cartCount = 0;
        // If the database cannot be opened, the badge shows 0.
        if(store.openDatabase())
        {
            cartCount = StoreQueries.getCartCount(store);
        }
        TextView badgeView = (TextView)findViewById(R.id.badgeValueView);
        badgeView.setText(String.valueOf(cartCount));
        ImageButton cartButton = (ImageButton)findViewById(R.id.cartButton);
        // The cart button's listener is set again on each badge refresh.
        cartButton.setOnClickListener(new OpenCartClickListener(this));
    }

}
