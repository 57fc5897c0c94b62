/*
 * Loads word, meaning and insert-time rows in pages of 20 from the table named by getTableName,
 * filtered by a time-range where clause and sorted by getSortOrder. The constructor starts a
 * LoadTask that counts the matching rows into totalCount and reads the first page. Later pages are
 * pulled in by bindTextItem as the user scrolls toward rows not yet loaded, through a
 * ListPositionTask guarded by loadingMore. When contentItems is not empty, insertAdPlaceholders
 * adds extra entries; pendingCount tracks them so query offsets skip them, and recountRows
 * enlarges totalCount to leave room for them.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FavoriteItem;

import com.solrivo.android.main.utility.AppUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import model.DateRange;

public abstract class PagedWordAdapter extends WordListAdapter4 {
    public final int pageSize;
    public int totalCount;
    public int lastPosition;

    public String whereClause;
    public final AtomicBoolean loadingMore;

    public PagedWordAdapter(FragmentActivity activity, Handler handler,
                               RecyclerView recyclerView) {
        super(activity, handler);
        this.recyclerView = recyclerView;
        pageSize = 20;
        lastPosition = 0;
        whereClause = null;
        loadingMore = new AtomicBoolean(false);
        // Synchronized because onResume adds entries on background threads while the list is bound
        // on the main thread.
        entries = Collections.synchronizedList(entries);

        // Until this thread finishes, totalCount is 0 and getItemCount reports 2.
        new Thread(new LoadTask(this, 0)).start();
    }

    @Override
    public final void refreshData() {

        // The detach is posted to the handler, while the recount and reload start at once on a new
        // thread.
        LoadTask cleanupTask = new LoadTask(this, 1);
        handler.post(cleanupTask);
        new Thread(new LoadTask(this, 2)).start();
    }

    @Override
    public final synchronized void onResume() {
        // Synchronized so two page loads cannot read the same entries.size() and fetch the same
        // page twice.
        if (entries == null || database == null) {
            return;
        }
        Cursor cursor = null;
        try {

            String tableName = getTableName();
            String[] columns = {"word", "b_meaning", "ins_time"};
            String selection = whereClause;
            // The offset skips placeholder entries. With 25 entries, 2 of them placeholders, the
            // clause ends in " limit 23,20".
            String orderBy = AppUtils.orderByClause(getSortOrder()) + " limit "
                    + (entries.size() - pendingCount) + "," + pageSize;

            SQLiteDatabase db = (SQLiteDatabase) database.db;
            cursor = db.query(tableName, columns, selection, null, null, null, orderBy);
            if (cursor != null && cursor.moveToFirst()) {
                int wordIdx = cursor.getColumnIndex("word");
                int meaningIdx = cursor.getColumnIndex("b_meaning");
                int insTimeIdx = cursor.getColumnIndex("ins_time");

                do {
                    String word = cursor.getString(wordIdx);
                    String meaning = cursor.getString(meaningIdx);
                    long time = cursor.getLong(insTimeIdx);
                    FavoriteItem entry = new FavoriteItem(word, time, meaning);
                    entries.add(entry);
                } while (cursor.moveToNext());
                // Placeholders are added only after a query that returned rows.
                if (contentItems != null && contentItems.size() > 0) {
                    int inserted = insertAdPlaceholders(entries);
                    pendingCount += inserted;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public final void onPause() {
        // Only rebuilds the filter; nothing is recounted or reloaded here.
        DateRange range = AppUtils.dateRange(dateRangeIndex);
        setDateRange(range.start, range.end);
    }

    @Override
    public void setDateRange(long startTime, long endTime) {
        // Stored without the word "where", because the query passes it as the selection and
        // recountRows adds the keyword itself. A start of 100 and an end of 200 give
        // "ins_time>=100 and ins_time<=200".
        whereClause = "ins_time>=" +
                startTime + " and ins_time<=" + endTime;
    }

    @Override
    public final void sortBy(int order) {
        // Same sort order: keep the current data and skip the reload.
        if (order == getSortOrder()) {
            return;
        }
        saveSortOrder(order);
        refreshData();
    }

    public final void recountRows() {
        if (database == null) return;

        // Reset so that the next page offset counts from entries.size() alone.
        pendingCount = 0;
        String whereExpr = (whereClause != null)
                ? " where " + whereClause : "";
        Cursor cursor = null;
        try {
            String sql = "select count(_id) from " +
                    getTableName() + whereExpr;
            cursor = database.rawQuery(sql);
            if (cursor != null && cursor.moveToFirst()) {
                totalCount = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) cursor.close();
        if (contentItems != null && contentItems.size() > 0) {
            int count = totalCount;
            // For example, 23 rows become 23 + 1 + (20 / 10) = 26 slots. Zero rows stay 0, and the
            // plain count is kept when AppUtils.isAdFree is true.
            totalCount = (count == 0 || AppUtils.isAdFree(activity)) ? count :
                    count + 1 + ((count - 3) / 10);
        }
    }

    @Override
    public final int getItemCount() {
        updateEmptyView();

        // Adds two positions beyond totalCount; bindTextItem treats position p as row p - 1.
        return totalCount + 2;
    }

    @Override
    public final void bindTextItem(RecyclerView.ViewHolder holder, final int position) {
        super.bindTextItem(holder, position);

        int rowIndex = position - 1;
        boolean scrollingUp = rowIndex < lastPosition;
        if (!loadingMore.get() && !scrollingUp) {
            // Looks up to 12 rows ahead and starts one fetch at the first row not yet loaded. At
            // row 15, with 20 entries loaded and a totalCount of 50, offset 5 reaches row 20 and
            // triggers the fetch.
            for (int offset = 1; offset <= 12; ++offset) {
                int prefetchPos = rowIndex + offset;
                if (prefetchPos < totalCount && prefetchPos >= entries.size()) {
                    // Not yet loaded — start background fetch
                    if (database == null)
                        break;
                    // Set before the thread starts, so binds that happen meanwhile skip the
                    // lookahead.
                    loadingMore.set(true);
                    new Thread(
                            new ListPositionTask(prefetchPos, 8, this)).start();
                    break;
                }
            }
        }
        lastPosition = rowIndex;
    }

}
