/*
 * Pages one category of words out of the database into entries, 12 rows at a time, as the list
 * scrolls down. loadWordCount fixes the total row count, including room for ad placeholders.
 * bindTextItem starts a background ListPositionTask when a row among the next 12 is not loaded
 * yet. onResume runs the page query, appends the rows and inserts placeholders. bindTextItem
 * starts a fetch only while the loading flag is clear, and sets the flag when it does.
 */
package app.ui;

import android.database.Cursor;
import android.database.SQLException;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import database.DatabaseHelper;
import callback.ListHost;
import app.model.WordEntry2;

import com.solrivo.android.main.activity.DBhandlerActivity;
import com.solrivo.android.main.utility.AppUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WordPageAdapter extends WordListAdapter4 {

    public int pageSize;
    
	public int wordCount;
    public String category;
    public AtomicBoolean loading;
    public String startWord;
    
    public int lastPosition;
    public ListHost listener;

    /**
     * Called once per cursor row in onResume, with the column indexes of word and meaning, to turn
     * that row into an entry.
     */
    public abstract WordEntry2 createWord(Cursor cursor, int wordIndex, int meaningIndex);

	public WordPageAdapter(ListHost listener, DBhandlerActivity context, Handler publicHandler, String category, RecyclerView recyclerView) {
		super(context, publicHandler);
        pageSize = 12;
        lastPosition = 0;
        this.category = category;
        this.recyclerView = recyclerView;
        this.listener = listener;
        startWord = "A";
		// Runs last, so the category, recycler view and listener are set before the background
		// refresh starts.
		startInitialLoad();
	}

	public final void startInitialLoad() {
		loading = new AtomicBoolean(false);
		// Background tasks append to entries, so it is wrapped as a synchronized list before the
		// first thread starts.
		entries = Collections.synchronizedList(entries);
		new Thread(new ListRefreshTask(this, 0)).start();
	}
	
	@Override
	public final void refreshData() {
        // Detaching first stops the list from binding rows while the refresh thread runs.
        recyclerView.setAdapter(null);
        new Thread(new ListRefreshTask(this, 1)).start();
	}

    @Override
	public final int getItemCount() {
        // updateEmptyView runs on every count query; the extra row is the header at position 0.
        updateEmptyView();
        return wordCount+1;
	}

    @Override
    public final void bindTextItem(RecyclerView.ViewHolder holder, int position) {
        super.bindTextItem(holder, position);
        // From here on, position is the entries index: adapter position 1 is entries[0].
        position--;

        // The look-ahead runs only while scrolling down and with no fetch pending. For example,
        // binding entries[20] with 24 rows loaded and wordCount 100 finds next = 24 at i = 4 and
        // fetches from there.
        boolean scrollUp = position < lastPosition;
        if (!loading.get() && !scrollUp) {
            // look ahead for the first row that is not loaded yet and fetch it in the background
            for (int i = 1; i <= 12; i++) {
                final int next = position+i;
                if (next < wordCount && next >= entries.size()) {
                    // Without a database no fetch starts, and the flag stays clear.
                    if (database == null) break;
                    loading.set(true);
                    new Thread(new ListPositionTask(next, 6, this)).start();
                    break;
                }
            }
        }
        lastPosition = position;
    }

    @Override
	public void onResume() {
        final FragmentActivity activity = this.activity;
        if (entries == null)
            return;
        DatabaseHelper database = this.database;
        if (database == null) return;

        Cursor cursor;

        // Both kinds of failure show the same toast and return before anything is added to entries
        // or the listener is told.
        try{
            cursor = database.rawQuery(buildPageQuery());
        }catch (SQLException e){
            AppUtils.showToast(activity, "Please check with clear data from the settings, your database file may not be updated");
            return;
        }catch(Exception e){
            AppUtils.showToast(activity, "Please check with clear data from the settings, your database file may not be updated");
            e.printStackTrace();
            return;
        }

        if (cursor != null && cursor.moveToFirst())
            do {
                final int wordIndex = cursor.getColumnIndex("word");
                final int meaningIndex = cursor.getColumnIndex("meaning");
                final WordEntry2 word = createWord(cursor, wordIndex, meaningIndex);
                entries.add(word);
            } while (cursor.moveToNext());

        if (cursor != null) cursor.close();

        // pendingCount keeps a running total of the placeholders inserted into entries, so later
        // page offsets can skip them.
        if (contentItems != null && contentItems.size() > 0)
            pendingCount += insertAdPlaceholders(entries);

        if (listener != null)
            listener.onUpdate();
    }

    public String buildPageQuery() {
        String lowerBound = buildFilterClause();
        // entries mixes database rows with placeholders, so the placeholders are subtracted to get
        // the database offset: 26 entries with 2 placeholders give "limit 24,12".
        int offset = entries.size() - pendingCount;

        return "select word,meaning from words where " + lowerBound +
                " order by word limit " + offset + "," + pageSize;
    }
    
    /**
     * Categories i, p and v filter on a flag column, any other value on catgry; each list starts
     * from startWord ("A" at first).
     */
    public String buildFilterClause() {
		String category = this.category;
		if (category.equals("i")) {
			return "word >= '" + startWord + "' and idioms = '1'";
		}
		else if (category.equals("p")) {
			return "word >= '" + startWord + "' and preps = '1'";
		} else if (category.equals("v")) {
			return "word >= '" + startWord + "' and verbs = '1'";
		}
		else {
			return "word >= '" + startWord + "' and catgry = '" + category +"'";
		}
	}
	
	public void loadWordCount() {
		DatabaseHelper database = this.database;
		if (database == null)
			return;
		// Reset here because a fresh count restarts the placeholder tally.
		pendingCount = 0;

        Cursor cursor;
		try {
            String query = "select count(word) from " + getTableName() + " where " + buildFilterClause();
			cursor = database.rawQuery(query);

			// If the query yields no row, wordCount keeps its previous value.
			if (cursor != null && cursor.moveToFirst())
				wordCount = cursor.getInt(0);

            if (cursor != null)
                cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		if (contentItems != null)
			if (contentItems.size() > 0) {
				int wordCount = this.wordCount;
				// reserve rows for the ad placeholders mixed into the list
				if (wordCount != 0 && !AppUtils.isAdFree(activity)) {
					// This adds one extra row plus one per ten rows after the first three, using
					// integer division. 100 words become 100 + 1 + 9 = 110, and 1 word becomes 2
					// because (1 - 3) / 10 truncates to 0.
					this.wordCount = wordCount + 1 + (wordCount-3)/10;
				}
			}
	}

	/**
	 * This constructor skips startInitialLoad, so loading stays null; bindTextItem needs it, so
	 * startInitialLoad must be called before rows are bound.
	 */
	public WordPageAdapter(FragmentActivity activity, Handler handler) {
		super(activity, handler);
	}
}
