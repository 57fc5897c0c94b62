/*
 * Feeds an ExpandableListView of quotes from the database, grouped by keyword, page, author or
 * favorites. reloadGroups must run first to build the group labels for the current mode; each
 * group's children stay null, and so count as zero, until loadChildren fills them with bare ids.
 * getChildView then starts a thread running QuoteLoadTask for any entry whose text is still null,
 * and setChildStatus writes a status back to the database.
 */
package app.ui;

import android.content.Intent;
import android.database.Cursor;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.QuotesActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.utility.ThemeSettings;
import database.DatabaseHelper;

import java.util.ArrayList;

public final class QuotesListAdapter extends BaseExpandableListAdapter {

    // 0: by keyword, 1: by page, 2: by author, 3: favorites
    public int mode;
    public ThemeSettings settings;
    public LayoutInflater inflater;
    public DatabaseHelper database;
    public QuotesActivity activity;
    /**
     * Must be non-null before reloadGroups, which clears it in place.
     */
    public ArrayList<QuoteGroup> groups;

    /**
     * Runs one query for the group's mode, turns each returned _id into a PendingWord holding only
     * that id, and stores the list on the group. With no database a toast is shown and the group
     * gets an empty list.
     */
    public final void loadChildren(final int groupPosition) {
        final QuoteGroup group = groups.get(groupPosition);
        // In mode 1 the label is replaced by the value from a_2.e for the group position, which is
        // parsed below as a page number.
        final String translation = mode != 1 ? group.name : androidx.privacysandbox.ads.adservices.java.internal.a_2.e(groupPosition, "");

        final ArrayList<model.PendingWord> children = new ArrayList<>();
        final DatabaseHelper db = database;
        if (db == null) AppUtils.showToast(activity, "Please clear data of the application and run again", Toast.LENGTH_LONG);
        else {
            Cursor cur = null;
            if (mode == 3) {
                cur = db.query("select _id from quotes where bookmark=1");
            } else if (mode == 2) {
                // Author names other than "Unknown" pass through AppUtils.escapeSql before being
                // placed in the quoted literal.
                if (translation.equalsIgnoreCase("Unknown"))
                    cur = db.query("select _id from quotes where author is Null or author=''");
                else
                    cur = db.query("select _id from quotes where author='" + AppUtils.escapeSql(translation) + "'");
            } else if (mode == 1) {
                final int count = Integer.parseInt(translation);
                // Page 2 gives startIndex 100, selecting up to 50 rows with _id above 100 in
                // ascending order.
                final int startIndex = count * 50;
                cur = db.query("select _id from quotes where _id>" + startIndex + " order by _id asc limit 50");
            } else if (mode == 0) {
                // Keyword groups select every quote whose text contains the group name.
                cur = db.query("select _id from quotes where quote like '%" + translation + "%'");
            }

            // Only _id is read, so text and extra stay null and each row loads them later.
            if (cur != null && cur.moveToFirst()) {
                int idIndex = cur.getColumnIndex("_id");
                do {
                    int id = cur.getInt(idIndex);
                    final model.PendingWord PendingWord = new model.PendingWord();
                    PendingWord.id = id;
                    children.add(PendingWord);
                } while (cur.moveToNext());
            }
            if (cur != null) cur.close();
        }
        group.children = children;
    }

    @Override
    public model.PendingWord getChild(int groupPosition, int childPosition) {
        final QuoteGroup group = groups.get(groupPosition);
        return group.children.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * When extra, the author, is non-null it is appended after the result of a_2.r on the quote
     * and separator; otherwise the quote is used alone, and either way the text is trimmed. The
     * entry's text must be loaded first.
     */
    public final String getChildText(int groupPosition, int childPosition) {
        final model.PendingWord PendingWord = getChild(groupPosition, childPosition);
        final String quote = PendingWord.text;
        final String author = PendingWord.extra;
        final String text = author != null
                ? androidx.privacysandbox.ads.adservices.java.internal.a_2.r(quote, "\n\n    ").append(author).toString()
                : quote;
        return text.trim();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {

        final QuoteGroup g = groups.get(groupPosition);
        final model.PendingWord PendingWord = g.children.get(childPosition);
        QuoteChildHolder holder;

        // A new row is inflated only when none is recycled; text sizes are set once here and kept
        // by reused rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.quote_child_item, null);
            holder = new QuoteChildHolder();
            holder.textView1 = convertView.findViewById(R.id.text_view_1);
            holder.textView2 = convertView.findViewById(R.id.text_view_2);
            holder.textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.primaryTextSize);
            holder.textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.secondaryTextSize);
            convertView.setTag(holder);
        } else {
            holder = (QuoteChildHolder) convertView.getTag();
        }

        final CharSequence translation = PendingWord.text;
        if (translation == null) {
            // The quote text is not loaded yet; fetch it in the background. A recycled row shows
            // nothing of its earlier quote meanwhile.
            holder.textView1.setText("");
            holder.textView2.setVisibility(View.GONE);
            // Each bind of an entry whose text is still null starts another loader thread, given
            // the adapter, both positions and the entry.
            final Thread thread = new Thread(new QuoteLoadTask(this, groupPosition, childPosition, PendingWord));
            thread.start();
        } else {
            holder.textView1.setText(translation);
            if (PendingWord.extra != null && !PendingWord.extra.isEmpty()) {
                holder.textView2.setVisibility(View.VISIBLE);
                holder.textView2.setText(PendingWord.extra);
            } else holder.textView2.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public synchronized int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose children have not been loaded counts as empty.
        return groups.get(groupPosition).children == null ? 0 : groups.get(groupPosition).children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        synchronized (this) {
            return groups.get(groupPosition);
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public synchronized View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) textView = (TextView) inflater.inflate(R.layout.quote_group_item, null);
        final QuoteGroup group = groups.get(groupPosition);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.groupTextSize);
        textView.setText(group.name);
        textView.setTag(groupPosition);

        return textView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    /**
     * Clears groups and rebuilds one QuoteGroup per label for the current mode, each with children
     * left null; any mode other than 0 to 3 leaves no groups. Modes 1 and 2 query database
     * directly, so it must be non-null here.
     */
    public final void reloadGroups(){
        groups.clear();
        final ArrayList<String> items = new ArrayList<>();
        if (mode == 1) {
            int count = 0;
            final DatabaseHelper finalDb = database;
            final byte[] bytes = AppUtils.bytes;
            Cursor cur = finalDb.query("select count(Quote) from quotes");
            if (cur != null && cur.moveToFirst()) {
                count = cur.getInt(0);
            }
            while (cur.moveToNext()) ;
            cur.close();
            // Labels cover 50 quotes each: a count of 120 runs i through 0, 50 and 100, giving "1
            // to 50", "51 to 100" and "101 to 150".
            for (int i = 0; i < count; i += 50) {
                final String str = (i + 1) + " to " + (i + 50);
                items.add(str);
            }
        } else if (mode == 2) {
            final DatabaseHelper finalDb = database;
            // Distinct authors come back sorted, so a null or empty author sorts to the front,
            // where the check below looks.
            Cursor cur = finalDb.query("select distinct author from quotes order by author");
            if (cur != null && cur.moveToFirst()) {
                int idIndex = cur.getColumnIndex("author");
                do {
                    String author = cur.getString(idIndex);
                    items.add(author);
                } while (cur.moveToNext());
            }
            // A null or empty first entry is dropped, and the "Unknown" group is appended at the
            // end. loadChildren maps "Unknown" to null or empty authors.
            if (!items.isEmpty() && AppUtils.isBlank(items.get(0))) items.remove(0);
            items.add("Unknown");
            if (cur != null) cur.close();
        } else if (mode == 3) {
            items.add("Favorites");
        } else if (mode == 0) {
            // Mode 0 uses these sixteen fixed keywords as group labels.
            items.add("dream");
            items.add("life");
            items.add("want");
            items.add("fear");
            items.add("love");
            items.add("achieve");
            items.add("hope");
            items.add("wish");
            items.add("good");
            items.add("real");
            items.add("bad");
            items.add("desire");
            items.add("wise");
            items.add("great");
            items.add("heart");
            items.add("knowledge");
        }
        for (int i = 0; i < items.size(); i++) {
            final String name = items.get(i);
            QuoteGroup group = new QuoteGroup();
            group.name = name;
            groups.add(group);
        }
    }

    /**
     * Sets the entry's flag in memory and saves it through AppUtils.saveQuoteStatus. If the
     * entry's id equals the int stored under "b1" (default -1), the status is also stored under
     * "k80" and a local "wordoftheday" broadcast is sent.
     */
    public final void setChildStatus(int groupPosition, int childPosition, int status) {
        final model.PendingWord PendingWord = getChild(groupPosition, childPosition);
        PendingWord.flag = status;
        AppUtils.saveQuoteStatus(PendingWord.id, database, status);
        if(PendingWord.id== PrefUtils.getInt(activity,"b1",-1)){
            PrefUtils.putInt(activity,"k80",status);
            final Intent intent = new Intent("wordoftheday");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
    }


}
