/*
 * Filter for WordArrayAdapter that ignores the typed constraint and always publishes the adapter's
 * whole list. It then either refreshes or invalidates the adapter, depending on whether that list
 * has items.
 */
package app.ui;

import android.widget.Filter;

import java.util.ArrayList;

public final class WordFilter extends Filter {

    public final WordArrayAdapter adapter;
	
	public WordFilter(final WordArrayAdapter adapter) {
        this.adapter = adapter;
	}
	
	@Override
	public final FilterResults performFiltering(CharSequence constraint) {
		FilterResults result = new FilterResults();
		ArrayList entries = adapter.items;
        if (entries == null)
			return result;
		else {
			// The result shares the adapter's list itself, so the count is simply its current
			// size.
			result.values = entries;
			result.count = entries.size();
			return result;
		}
	}

	@Override
	public final void publishResults(CharSequence constraint,
			FilterResults results) {
		final WordArrayAdapter adapter = this.adapter;
		try {
			// An empty list invalidates the data set instead of only reporting a change; any
			// exception from either call is logged and swallowed.
			if (adapter.items.size() > 0)
                adapter.notifyDataSetChanged();
			else 
                adapter.notifyDataSetInvalidated();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
