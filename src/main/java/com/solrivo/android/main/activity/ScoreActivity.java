/*
 * Lists game scores from one database table, newest first, and marks the row whose id matches the
 * "highlighted" intent extra. onCreate checks the table name from the "table" extra, sets up the
 * RecyclerView with a ScoreAdapter, then runs one query joining scores to user names and fills
 * adapter.items with ScoreEntry objects. The options menu opens a popup whose choices re-sort that
 * list in memory with SortComparator, without querying again.
 */
package com.solrivo.android.main.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

import app.ui.ScoreAdapter;
import database.DatabaseHelper;
import app.model.ScoreEntry;

public class ScoreActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set and the window feature requested before super.onCreate and
        // setContentView, since features must be requested before content is added.
        AppUtils.applyTheme(this);
        requestWindowFeature(1);
        AppUtils.configureWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_activity);
        try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A missing extra yields null, which the check below replaces with the default table.
            tableName = getIntent().getStringExtra("table");
        } catch (Exception e) {
        }
        // the table name goes straight into the query, so only plain identifiers are accepted
        if (tableName == null || !tableName.matches("\\w+"))
            tableName = "wrd_matching";
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(llm);
        androidx.recyclerview.widget.DefaultItemAnimator decor = new androidx.recyclerview.widget.DefaultItemAnimator();
        rv.setItemAnimator(decor);
        // Defaults to -1 when the extra is absent; the adapter compares it against each entry's
        // id.
        long highlight = getIntent().getLongExtra("highlighted", -1);
        adapter = new ScoreAdapter();
        adapter.activity = this;
        adapter.items = new ArrayList<>();
        LayoutInflater.from(this);
        adapter.selectedId = highlight;
        rv.setAdapter(adapter);

        ScoreAdapter scores = adapter;
        String table = tableName;
        ArrayList items = scores.items;
        items.clear();
        DatabaseHelper db = AppUtils.openDatabase(scores.activity);
        // With no database the list stays empty and no refresh is sent.
        if (db != null) {
            // scores of the table joined with the user names
            StringBuilder builder = androidx.privacysandbox.ads.adservices.java.internal.a_2.u("SELECT ", table, "._id,", table,
                    ".user_id,");
            androidx.privacysandbox.ads.adservices.java.internal.a_2.z(builder, table, ".time,", table, ".score,");
            androidx.privacysandbox.ads.adservices.java.internal.a_2.z(builder, table, ".status,", table, ".duration,");
            androidx.privacysandbox.ads.adservices.java.internal.a_2.z(builder, table, ".level,", table, ".found,");
            androidx.privacysandbox.ads.adservices.java.internal.a_2.z(builder, table, ".total,usertbl.name from ", table,
                    " LEFT JOIN usertbl ON usertbl._id = ");
            // The appended text completes the join condition on user_id and sorts by time
            // descending; the LEFT JOIN keeps scores with no matching user, whose name comes back
            // null.
            Cursor cursor = db.rawQuery(builder.append(table).append(".user_id order by time DESC").toString());
            if (cursor != null && cursor.moveToFirst()) {
                // Column positions are looked up once, before the loop, rather than for every row.
                int nameIndex = cursor.getColumnIndex("name");
                int idIndex = cursor.getColumnIndex("_id");
                int levelIndex = cursor.getColumnIndex("level");
                int timeIndex = cursor.getColumnIndex("time");
                int scoreIndex = cursor.getColumnIndex("score");
                int durationIndex = cursor.getColumnIndex("duration");
                int totalIndex = cursor.getColumnIndex("total");
                int foundIndex = cursor.getColumnIndex("found");
                int statusIndex = cursor.getColumnIndex("status");
                do {
                    String name = cursor.getString(nameIndex);
                    // A null name from an unmatched join or an empty name is shown as "NoName".
                    if (name == null || name.isEmpty()) {
                        name = "NoName";
                    }
                    long id = cursor.getLong(idIndex);
                    int level = cursor.getInt(levelIndex);
                    long time = cursor.getLong(timeIndex);
                    int score = cursor.getInt(scoreIndex);
                    // Duration is read as a long and turned into display text here, so ScoreEntry
                    // holds a formatted string, not the raw number.
                    String duration = AppUtils.formatDuration(cursor.getLong(durationIndex));
                    int total = cursor.getInt(totalIndex);
                    int found = cursor.getInt(foundIndex);
                    String status = cursor.getString(statusIndex);
                    items.add(new ScoreEntry(level, score, total, found, id, time, name, duration, status));
                } while (cursor.moveToNext());
            }
            // The cursor is closed whether or not it had rows; an empty result leaves items empty.
            if (cursor != null) {
                cursor.close();
            }
            scores.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.game_score, menu);
        AppUtils.tintMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.show_sorting_option) {
            // The popup is anchored to the sort item's own view in the action bar; any other item,
            // including the up arrow, closes the screen.
            showPopup(findViewById(R.id.show_sorting_option));
            return true;
        }
        finish();
        return true;
    }

    public void showPopup(View v) {
        //Creating the instance of PopupMenu
        PopupMenu popup = AppUtils.createPopupMenu(v, this);
        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(this);

        //Inflating the Popup using xml file
        Menu menu = popup.getMenu();
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.game_score_popup, menu);
        // Showing can fail, for example when the anchor view was not found; the error is logged
        // and no popup appears.
        try {
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.sort_by_name) {
            // Each popup item sorts adapter.items in place with a SortComparator key: 1 by name, 2
            // by date, 3 by points, 4 by duration.
            Collections.sort(adapter.items, new SortComparator(1));
            adapter.notifyDataSetChanged();

        } else if (item.getItemId() == R.id.sort_by_date) {
            Collections.sort(adapter.items, new SortComparator(2));
            adapter.notifyDataSetChanged();
        } else if (item.getItemId() == R.id.sort_by_point) {
            Collections.sort(adapter.items, new SortComparator(3));
            adapter.notifyDataSetChanged();

        } else if (item.getItemId() == R.id.sort_by_duration) {
            Collections.sort(adapter.items, new SortComparator(4));
            adapter.notifyDataSetChanged();

        } else {
            // Unknown items return false so they are left unhandled.
            return false;
        }
        return true;
    }

    /**
     * Filled once in onCreate; later sorts reorder this same list instead of reloading it.
     */
    public ScoreAdapter adapter;
    /**
     * Holds the name after the identifier check in onCreate, so it is always a plain word or the
     * default table.
     */
    public String tableName;
}
