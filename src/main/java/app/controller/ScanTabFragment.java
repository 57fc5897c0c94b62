/*
 * Shows the Scan tab of the dictionary screen: a HistoryAdapter2 list stored under "k74" and
 * filtered by the activity's scanQuery, plus a hint offering clipboard text when the list is
 * empty. onViewCreated registers the fragment with DictionaryActivity, attaches scrolling and sets
 * the hint's visibility. createAdapter builds and fills the adapter, and setSearchText later swaps
 * its query and refreshes it.
 */
package app.controller;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.ThemeSettings;

import app.callback.AppCallback;
import app.ui.HistoryAdapter2;
import app.ui.WordListAdapter4;

public class ScanTabFragment extends BaseHistoryFragment {
    /** The scan list's sort orders (HistoryAdapter2.sortBy, "b25"). */
    public static final String[] SORT_LABELS = {"Text order", "Word Asc", "Word Desc", "Length Asc", "Length Desc"};


    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        ((DictionaryActivity) getActivity()).scanTabFragment = this;
        attachScrollListener();
        updateCopyVisibility();
    }



    @Override
    public final WordListAdapter4 createAdapter() {
        ((ImageView) rootView.findViewById(R.id.header_icon)).setImageResource(R.drawable.scan_icon);
        FragmentActivity activity = getActivity();
        Handler handler = ((DictionaryActivity) getActivity()).handler;
        String scanQuery = ((DictionaryActivity) getActivity()).scanQuery;
        AppCallback callback = new AppCallback(16, this);
        HistoryAdapter2 historyAdapter = new HistoryAdapter2(activity, handler);
        // builder is cleared and the query is set before refreshData, so the first load already
        // uses the activity's scan text.
        historyAdapter.builder = null;
        historyAdapter.prefKey = "k74";
        historyAdapter.query = scanQuery;
        historyAdapter.listener = callback;
        historyAdapter.refreshData();
        // Stored in the inherited field as well as returned, so setSearchText and the copy checks
        // can reach it.
        adapter = historyAdapter;
        return historyAdapter;
    }

    @Override
    public final String getTitle() {
        return "Scan";
    }

    @Override
    public final String getEmptyMessage() {
        return getString(R.string.no_shared_text);
    }

    @Override
    public final int getTabIndex() {
        return DictionaryActivity.scanPosition;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.icon_thin_camera;
    }

    @Override
    public final int getSecondaryIconRes() {
        return R.drawable.delete_icon;
    }

    @Override
    public final void updateCountLabel() {
        // The footer may be absent; when it is present, its label is fixed to "Clear All" instead
        // of showing a count.
        if (quickReturnFooter == null) return;
        ((TextView) quickReturnFooter.findViewById(R.id.text_3)).setText("Clear All");
    }

    public final void updateCopyVisibility() {
        try {
            final WordListAdapter4 adapter=this.adapter;
            // With entries present the clipboard hint is hidden; otherwise refreshCopyView
            // decides. The catch also covers calls made before rootView exists.
            if (adapter != null && adapter.getEntryCount() > 0) {
                rootView.findViewById(R.id.copy_text).setVisibility(View.GONE);
            } else {
                refreshCopyView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setSearchText(String text) {
        final DictionaryActivity activity = (DictionaryActivity) getActivity();
        // Nothing happens without an attached activity or with null text.
        if (activity == null || text == null) return;

        final WordListAdapter4 currentAdapter = this.adapter;
        if (currentAdapter != null) {
            ((HistoryAdapter2) currentAdapter).query = text;
            currentAdapter.refreshData();
        } else {
            // Adapter not created yet; retry shortly on the activity's handler
            activity.handler.postDelayed(new UiTaskRunner(7, this, text), 20L);
        }
    }

    public final void refreshCopyView() {
        final WordListAdapter4 currentAdapter = adapter;
        // Checked again here so the method also gives the right result when called directly, not
        // only through updateCopyVisibility.
        if (currentAdapter != null && currentAdapter.getEntryCount() > 0) {
            rootView.findViewById(R.id.copy_text).setVisibility(View.GONE);
            return;
        }
        // A blank clipboard also hides the hint, so the hint appears only when the list is empty
        // and the clipboard holds text.
        if (AppUtils.isBlank(AppUtils.getClipboardText(getActivity()))) {
            rootView.findViewById(R.id.copy_text).setVisibility(View.GONE);
            return;
        }
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the theme's textSize is applied as raw pixels;
        // without theme settings the size is left unchanged.
        final ThemeSettings themeSettings = ThemeSettings.getInstance(getActivity());
        if (themeSettings != null) {
            ((TextView) rootView.findViewById(R.id.copy_text)).setTextSize(0, themeSettings.textSize);
        }
        rootView.findViewById(R.id.copy_text).setVisibility(View.VISIBLE);
    }
}
