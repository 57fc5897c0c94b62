/*
 * Shows a list of CategoryItem rows, each with a name, a color-tinted icon, an optional
 * description and a word count, and lets the user drag rows to reorder them. Word counts come from
 * a colon-separated preference string, read through a second colon-separated order string that
 * moveItem keeps in step with the activity's categoryOrder list. When no counts are stored, a
 * CategoryCountTask is started on a new thread instead. The host WordBookActivity supplies the
 * drag overlay and the order list, and selectedPosition holds a category id whose row is bound as
 * hidden.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.CategoryClickHandler;
import database.DatabaseHelper;
import app.drag.DragCallback;
import app.model.CategoryItem;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.WordBookActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.utility.ThemeSettings;

import java.util.ArrayList;

public final class CategoryAdapter2 extends RecyclerView.Adapter implements DragCallback {

    public final ArrayList items;

    public final Context context;

    public final DatabaseHelper db;

    public final WordBookActivity host;

    /**
     * Compared against CategoryItem.id in onBindViewHolder, not against a list position; it stays
     * -1 until onItemSelected stores a value.
     */
    public int selectedPosition = -1;

    /**
     * Static, so each new adapter's constructor overwrites it.
     */
    public static ThemeSettings utils;

    public CategoryAdapter2(ArrayList items, final Context context, DatabaseHelper db, final WordBookActivity host) {

        this.items = items;

        this.context = context;

        this.db = db;

        this.host = host;
        String counts = PrefUtils.getString(context, "k98", null);
        if (counts != null) {
            String order = PrefUtils.getString(context, "k96",
                    AppUtils.defaultOrder(items.size()));
            String[] arr1 = order.split(":");
            String[] arr2 = counts.split(":");
            int len = items.size();
            // Item i takes the count at the index named by the i-th order entry. With order
            // "2:0:1" and counts "5:7:9", item 0 gets 9, item 1 gets 5 and item 2 gets 7. The
            // order string needs at least items.size() entries, and every index it names must
            // exist in the counts, or parsing or indexing throws.
            for (int i = 0; i < len; i++) {
                ((CategoryItem) items.get(i)).wordCount = Integer
                        .parseInt(arr2[Integer.parseInt(arr1[i])]);
            }
            notifyDataSetChanged();
        } else {

            // With no stored counts, the items keep their current counts here and the task runs
            // off the constructor's thread.
            new Thread(new CategoryCountTask(this, 0)).start();
        }

        utils = ThemeSettings.getInstance(context);
    }

    @Override
    public final int positionOf(Object item) {
        // Returns -1 when the item is not in the list, as List.indexOf does.
        return items.indexOf(item);
    }

    @Override
    public final void onDragStarted(int position) {
        ((WordBookActivity) host).dragOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public final void moveItem(int from, int to) {
        ArrayList list = items;
        // The item moves in place, then categoryOrder gets the same move, so both lists stay
        // index-aligned for the saved order.
        list.add(to, (CategoryItem) list.remove(from));
        notifyItemMoved(from, to);
        WordBookActivity activity = (WordBookActivity) host;
        ArrayList order = activity.categoryOrder;
        order.add(to, (String) order.remove(from));
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < order.size() - 1; i++) {
            builder.append((String) order.get(i));
            builder.append(":");
        }
        // Joins without a trailing colon, so ["3","1","2"] is saved as "3:1:2", the format the
        // constructor splits.
        builder.append((String) order.get(order.size() - 1));
        PrefUtils.putString(activity, "k96", builder.toString());
    }

    @Override
    public final void onItemSelected(int position, int selected) {
        selectedPosition = selected;
        notifyItemChanged(position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryHolder vh = (CategoryHolder) holder;
        vh.itemView
                .setVisibility(selectedPosition == ((CategoryItem) items.get(position)).id ? View.GONE : View.VISIBLE);
        vh.itemView.setTag(position);
        vh.nameText.setText(((CategoryItem) items.get(position)).name);
        int color = context.getResources().getColor(((CategoryItem) items.get(position)).colorRes);
        vh.colorIcon.setColorFilter(color);
        vh.iconImage.setImageResource(0);
        vh.iconImage
                .setImageDrawable(context.getResources()
                        .getDrawable(((CategoryItem) items.get(position)).iconRes));
        if (AppUtils.isSingleLanguage())
            vh.descriptionText.setVisibility(View.GONE);
        else
            vh.descriptionText.setText(((CategoryItem) items.get(position)).description);
        vh.countText.setText("Words:" + ((CategoryItem) items.get(position)).wordCount);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        // Each holder gets its own CategoryClickHandler bound to this adapter.
        return new CategoryHolder(view, new CategoryClickHandler(this));
    }

}
