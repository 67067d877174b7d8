/*
 * Receives the category list during splash startup. When the app was opened from a link, meaning
 * launchUri or urlExtra is set, it looks for a category whose URL equals activity.route. On a
 * match it stores that category in AppState and opens its results in a fresh task. With no link,
 * or no match, it saves all categories to AppState and builds the home sections from the stored
 * config JSON. A failure shows the maintenance dialog.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;

import com.qualaro.darzeejaan.data.ResultCallback;
import com.qualaro.model.AppState;
import com.qualaro.model.CategoryNode;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SplashCategoryCallback implements ResultCallback<List<CategoryNode>> {

    final SplashScreenActivity activity;

    SplashCategoryCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<CategoryNode> result) {
        if ((activity.launchUri != null) || (activity.urlExtra != null)) {
            boolean categoryUriMatched = false;
            for (CategoryNode node : result) {
                // activity.route must already be set from the link, because equals is called on it
                // for each category.
                if (activity.route.equals(node.getUrl())) {
                    categoryUriMatched = true;
                    Intent intent = new Intent(activity, SearchResultsActivity.class);
                    intent.putExtra("categoryString", node.getId());
                    intent.putExtra("toolbarTitle", node.getId());
                    intent.putExtra("categoryId", node.getName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    AppState.setCurrentCategory(node);
                    activity.startActivity(intent);
                    // Stops at the first match, so when several categories share a URL the
                    // earliest one in the list wins.
                    break;
                }
            }

            if (!categoryUriMatched) {
                AppState.setCategories(result);
                String str = AppState.getStoreConfig();
                try {
                    // A config string that is not valid JSON is only logged, and parseHomeSections
                    // is not called.
                    JSONObject json = new JSONObject(str);
                    activity.parseHomeSections(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {

            AppState.setCategories(result);
            String str = AppState.getStoreConfig();
            try {
                JSONObject json = new JSONObject(str);
                activity.parseHomeSections(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onFailure(String errorMessage) {
        activity.showMaintenanceDialog();
    }
}
