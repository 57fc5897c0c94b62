package com.solrivo.android.main.activity;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.ads.admob.BannerAppCompatActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.CategoryAdapter2;
import database.DatabaseHelper;

/**
 * The word book: the Category rows as a two-column grid in the user's order ("k96", serials),
 * each with its word count. UiTask 23 reads the categories, UiTask 22 builds the grid. A tap opens
 * the category's words, a long press drags the cell to a new place; the row above opens the
 * idiom, preposition and verb lists.
 */
public class WordBookActivity extends BannerAppCompatActivity {
    public static int[] ITEM_ICONS;
    public final PointF touchPoint = new PointF();
    public ArrayList<String> categoryOrder;
    public String[] words;
    public String[] meanings;
    public int[] itemColors;
    public RecyclerView recyclerView;
    public CategoryAdapter2 adapter;
    public DatabaseHelper db;
    public View dragOverlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_book);
        db = AppUtils.openDatabase(this);
        int count = AppUtils.queryInt(db, "select count(*) from Category");
        int[] icons = {R.drawable.document_gray, R.drawable.gre, R.drawable.favico, R.drawable.custom_search};
        int[] colors = {R.color.classic_primary_dark, R.color.colorSwitchThumbNormal, R.color.green_lime, R.color.gold, R.color.indigo_A700};
        words = new String[count];
        meanings = new String[count];
        itemColors = new int[count];
        ITEM_ICONS = new int[count];
        for (int i = 0; i < count; i++) {
            itemColors[i] = colors[i % colors.length];
            ITEM_ICONS[i] = icons[i % icons.length];
        }
        categoryOrder = new ArrayList<>(Arrays.asList(PrefUtils.getString(this, "k96", AppUtils.defaultOrder(count)).split(":")));
        new Thread(new UiTask(23, this)).start();
    }

    /** The drop hint shows while a cell is dragged (CategoryAdapter2.onDragStarted) and hides after. */
    public void initViews() {
        dragOverlay = findViewById(R.id.drag_overlay);
        dragOverlay.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent event) {
                if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) view.setVisibility(View.GONE);
                return true;
            }
        });
    }

    /** The idiom, preposition and verb lists (tag i/p/v, WordPageAdapter's flag columns). */
    public void onWordListClick(View view) {
        startActivity(new Intent(this, CategoryActivity.class).putExtra("category", (String) view.getTag())
                .putExtra("title", ((TextView) view).getText().toString()));
    }

    public void setupViews() {
        setTitle("Word Book");
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }
}
