/*
 * Shows a grid of tappable items for the page number passed in the launching intent and routes
 * each tap by the item's type. onCreate reads the "page" and optional "aspectRatio" extras, then
 * asks ParseRepository for that page's objects through a CustomGridCallback that holds this
 * activity. setupGrid and showDialog are package-visible so that callback can use them. The grid's
 * click listener gets the same item list and leads to handleItemClick, which picks the next screen
 * from the item's material field.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.data.ParseRepository;
import com.qualaro.darzeejaan.utils.ViewUtils;
import com.qualaro.model.AppPreferences;
import com.qualaro.model.AppState;
import com.qualaro.model.CategoryNode;
import com.qualaro.model.ProductVariant2;
import com.qualaro.verticallistmodule.category_grid.CategoryGridView;

import java.util.List;

import app.ui.dialog.AlertDialogBuilder;

public class CustomGridActivity extends AppCompatActivity {
    Integer pageNumber;
    CategoryGridView gridView;
    Float aspectRatio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_grid);
        gridView = (CategoryGridView) findViewById(R.id.grid_view);
        Intent intent = getIntent();
        // Both extras are numeric strings; no sender puts "aspectRatio", so square tiles are the
        // default.
        pageNumber = Integer.valueOf(intent.getStringExtra("page"));
        // The hasExtra check is needed because Float.valueOf(null) throws. If "page" is missing or
        // not an integer, Integer.valueOf on the line above throws, and the activity fails to
        // start.
        aspectRatio = Float.valueOf(intent.hasExtra("aspectRatio") ? intent.getStringExtra("aspectRatio") : "1");

        // The loaded list comes back through the callback rather than as a return value, so the
        // grid stays empty until that callback acts.
        ParseRepository.loadDynamicObjects(new CustomGridCallback(this), pageNumber);

        ViewUtils.setupToolbar(this);
    }

    void setupGrid(List<ProductVariant2> gridProductList) {
        // The 3 dp gap is converted to pixels before the grid uses it; the placeholder image is
        // passed with the source.
        gridView.setSpacing(ViewUtils.dpToPx(3));
        gridView.setSource(gridProductList, 1, aspectRatio, R.mipmap.ic_placeholder);
        // The listener keeps the same list that was given to the grid, so a tapped position maps
        // to its item.
        gridView.setOnItemClickedListener(new CustomGridItemClickListener(this, gridProductList));
    }

    final void showDialog(String title, String message) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton("Ok", new CustomGridDismissClickListener(this, builder));
        builder.show();
    }

    /**
     * The name field carries the id or URL and brand carries the label. For example, material
     * "category", name "42", brand "Shirts" stores a category named and identified "42", then
     * opens SearchResultsActivity with categoryString and toolbarTitle "Shirts" and categoryId
     * "42". Any other material does nothing, and a null material throws.
     */
    void handleItemClick(ProductVariant2 c) {
        if (c.getMaterial().equals("category")) {
            CategoryNode mCurrentCategory = new CategoryNode();
            mCurrentCategory.setName(c.getName());
            mCurrentCategory.setId(c.getName());
            // Stored in the static AppState before the search screen starts, so the screen opened
            // next can read it.
            AppState.setCurrentCategory(mCurrentCategory);

            Intent intent = new Intent(this, SearchResultsActivity.class);
            intent.putExtra("categoryString", c.getBrand());
            intent.putExtra("toolbarTitle", c.getBrand());
            intent.putExtra("categoryId", c.getName());
            startActivity(intent);
        } else if (c.getMaterial().equals("product")) {
            Intent intent = null;
            // The detail screen depends on AppPreferences.platform; for any other value no intent
            // is built and the click is ignored.
            if (AppPreferences.platform.equals("KartRocket"))
                intent = new Intent(this, KartRocketProductDetailsActivity.class);
            else if (AppPreferences.platform.equals("WooCommerce"))
                intent = new Intent(this, ProductDetailsActivity.class);

            if (intent != null) {
                intent.putExtra("productId", c.getName());
                startActivity(intent);
            }
        } else if (c.getMaterial().equals("eUrl")) {
            // "eUrl" goes to whatever external app handles ACTION_VIEW and throws if none does,
            // while "url" opens inside the app's BrowserActivity.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(c.getName())));
        } else if (c.getMaterial().equals("url")) {
            Intent intent = new Intent(this, BrowserActivity.class);
            intent.putExtra("url", c.getName());
            startActivity(intent);
        }
    }
}
