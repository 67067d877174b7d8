/*
 * Builds the search screen from layout, listener objects and the local database. onCreate ensures
 * the database file exists before reading the stored searches from it. runSearch records a query,
 * reports it to analytics and moves on to SearchResultsActivity.
 */
package com.qualaro.darzeejaan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.qualaro.darzeejaan.R;
import com.qualaro.darzeejaan.database.DatabaseHelper;
import com.qualaro.darzeejaan.database.StoreQueries;
import com.qualaro.darzeejaan.utils.AnalyticsTracker;
import com.qualaro.darzeejaan.utils.NetworkChecker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Search screen: a search box whose keyboard search action opens the results for the typed words,
 * and the recent searches (most used first) as suggestions that search again when tapped.
 */
public class SearchActivity extends AppCompatActivity {
    EditText searchInput;
    ListView suggestionList;
    List<String> suggestions;
    NetworkChecker connectivity;
    DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        connectivity = new NetworkChecker(this);
        searchInput = (EditText) findViewById(R.id.search_input);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        findViewById(R.id.search_back).setOnClickListener(new SearchBackClickListener(this));

        databaseHelper = new DatabaseHelper(this);
        // A failed copy is only logged and the screen still opens; if openDatabase then returns
        // false, the suggestion list starts empty.
        try {
            databaseHelper.copyDatabaseIfMissing();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The ORDER BY clause is handed over as text so the stored use count sorts the list,
        // highest first; the empty list keeps the adapter from getting null.
        suggestions = databaseHelper.openDatabase()
                ? StoreQueries.getRecentSearches(" ORDER BY count DESC", databaseHelper)
                : new ArrayList<String>();
        suggestionList = (ListView) findViewById(R.id.search_suggestions);
        // The adapter wraps this same list, so the rows shown are the searches loaded above.
        suggestionList.setAdapter(new ArrayAdapter<String>(this, R.layout.template_search_suggestion, suggestions));
        suggestionList.setOnItemClickListener(new SearchSuggestionClickListener(this));
    }

    /**
     * Saves the words as a recent search, tracks them and opens the search results for them.
     */
    void runSearch(String q) {
        StoreQueries.saveRecentSearch(q, 1, databaseHelper);
        AnalyticsTracker.trackProductSearchClick(q);
        Intent intent = new Intent(this, SearchResultsActivity.class);
        // The typed words serve as both the results' search keyword and their toolbar title.
        intent.putExtra("keyword", q);
        intent.putExtra("toolbarTitle", q);
        startActivity(intent);
    }
}
