package com.solrivo.android.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;

import app.ui.WordListAdapter;
import app.ui.WordListAdapter3;
import app.ui.WordPageAdapter;

/**
 * The words of one category, twelve rows a page: extra "category" is a Category serial (then
 * extra "title" names it), or i/p/v for the idiom, preposition and verb lists, which start from a
 * letter. A tap on a row opens the word.
 */
public class CategoryActivity extends DBhandlerActivity {
    public WordPageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        runOnUiThread(new UiTask(4, this));
    }

    public void setupViews() {
        setContentView(R.layout.activity_category);
        setTitle(getIntent().getStringExtra("title"));
        // The letter strip: a tapped letter restarts the list from it (CategoryClickListener 1).
        ArrayList<String> letters = new ArrayList<>();
        for (char c = 'A'; c <= 'Z'; c++) {
            letters.add(String.valueOf(c));
        }
        WordListAdapter strip = new WordListAdapter(this, letters, R.layout.alphabet_text);
        strip.clickListener = new CategoryClickListener(this, 1);
        RecyclerView stripList = findViewById(R.id.english_char_layout);
        stripList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stripList.setAdapter(strip);
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupList() {
        RecyclerView list = findViewById(R.id.rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WordListAdapter3(new CategoryRefreshCallback(this, 1), this, new Handler(Looper.getMainLooper()), getIntent().getStringExtra("category"), list);
        adapter.clickListener = new CategoryClickListener(this, 0);
        list.setAdapter(adapter);
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    /** The list now starts from the tapped letter. */
    public void onFilterChanged() {
        getSupportActionBar().setSubtitle(adapter.startWord);
    }

    /** A row's delete button (category_row, tag = the row): the word leaves the history and the list. */
    public void onHistoryDelClick(View view) {
        adapter.deleteItem((Integer) view.getTag());
    }

    /** Clears the search history and empties the list. */
    public void onClearClick(View view) {
        adapter.deleteAll();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }
}
