/*
 * Supplies string suggestions from its own list rather than from ArrayAdapter's internal storage.
 * It overrides add, clear, getCount and getItem so that reads and writes all go through that list.
 * getFilter hands out one shared WordFilter. getView styles each row's text size and colours from
 * the current theme.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.BottomSheetActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.ThemeSettings;

import java.util.ArrayList;

public final class WordArrayAdapter extends ArrayAdapter implements Filterable {
	
	public final ArrayList items;
	public WordFilter filter;
	public final BottomSheetActivity activity;

	public WordArrayAdapter(BottomSheetActivity activity, int textViewResId) {
		super(activity, textViewResId);
		this.activity = activity;
		items = new ArrayList();
	}

	@Override
	public final void add(Object object) {
		// The object must be a String, or the cast throws ClassCastException. No change
		// notification is sent here.
		String string = (String) object;
		this.items.add(string);
	}
	@Override
	public final void clear() {
		this.items.clear();
	}

    @Override
	public final int getCount() {
		return this.items.size();
	}

    @Override
	public final Filter getFilter() {
		WordFilter runnable = this.filter;

		// The filter is created on the first call and reused afterwards.
		if (runnable == null) {
			runnable = new WordFilter(this);
			this.filter = runnable;
		}

        return runnable;
	}

    @Override
	public final Object getItem(int n) {
		return (String) this.items.get(n);
	}

    @Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter's default row binding reads the overridden getItem, so each row shows its
        // string from items.
        final View view = super.getView(position, convertView, parent);

        if (view != null && view instanceof TextView) {
            final TextView textView = (TextView) view;
            float u = ThemeSettings.getInstance(getContext()).suggestionTextSize;
            textView.setTextSize(0, u);

            final BottomSheetActivity activityContext = this.activity;
            // There are three colour schemes: the classic theme, theme index 14, and every other
            // theme. The last two share the text colour and differ only in background.
            if (AppUtils.isClassicTheme(activityContext)) {
                textView.setTextColor(activityContext.getResources().getColor(R.color.classic_primary_dark));
                view.setBackgroundColor(activityContext.getResources().getColor(R.color.ice_white));
            } else if (AppUtils.getThemeIndex(activityContext) == 14) {
                textView.setTextColor(activityContext.getResources().getColor(R.color.white0PercentColor));
                view.setBackgroundColor(activityContext.getResources().getColor(R.color.telegram_auto_suggestion_background));
            } else {
                textView.setTextColor(activityContext.getResources().getColor(R.color.white0PercentColor));
                view.setBackgroundColor(activityContext.getResources().getColor(R.color.blackDivider));
            }
        }

        return view;
    }
}
