/*
 * Counting runs in two passes on one adapter. Kind 0 does the database and preference work on a
 * worker thread and changes the items in place. It then schedules kind 1 on the activity's UI
 * thread, which only redraws. The items are therefore always updated before the grid is told to
 * refresh.
 */
package app.ui;

import android.app.Activity;
import android.database.Cursor;

import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import app.model.CategoryItem;

/**
 * Kind 0 (worker thread): counts the words of each category (by serial), saves the counts under
 * "k98" ("5:7:9", by serial), sets them on the cells (in "k96" order), then posts kind 1, which
 * refreshes the grid.
 */
public final class CategoryCountTask implements Runnable {
    public final CategoryAdapter2 adapter;
    public final int kind;

    public CategoryCountTask(CategoryAdapter2 adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0 is the UI-thread pass that follows the counting.
        if (kind != 0) {
            adapter.notifyDataSetChanged();
            return;
        }
        // One slot per cell. A category with no matching words keeps 0.
        int[] counts = new int[adapter.items.size()];
        Cursor cursor = adapter.db.rawQuery("select catgry, count(word) from words where catgry is not null group by catgry");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Serials outside 0..size-1 are skipped, so a stray category value never indexes
                // past the array.
                if (cursor.getInt(0) >= 0 && cursor.getInt(0) < counts.length) counts[cursor.getInt(0)] = cursor.getInt(1);
            }
            cursor.close();
        }
        StringBuilder builder = new StringBuilder();
        // For example, counts [5,7,9] become "5:7:9", with no leading colon.
        for (int i = 0; i < counts.length; i++) builder.append(i == 0 ? "" : ":").append(counts[i]);
        PrefUtils.putString(adapter.context, "k98", builder.toString());
        // "k96" lists, for each cell position, the serial shown there. With order "2:0:1" and
        // counts [5,7,9], cell 0 gets 9, cell 1 gets 5 and cell 2 gets 7.
        String[] order = PrefUtils.getString(adapter.context, "k96", AppUtils.defaultOrder(counts.length)).split(":");
        for (int i = 0; i < counts.length; i++) {
            ((CategoryItem) adapter.items.get(i)).wordCount = counts[Integer.parseInt(order[i])];
        }
        ((Activity) adapter.context).runOnUiThread(new CategoryCountTask(adapter, 1));
    }
}
