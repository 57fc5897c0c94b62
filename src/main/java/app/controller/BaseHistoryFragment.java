/*
 * Builds the shared list screen for the history-style tabs: subclasses supply an adapter, tab
 * index, empty message and footer title and icons, and this class wraps them in a RecyclerView,
 * pull-to-refresh and a quick return footer. onCreateView inflates once and caches the view, which
 * onDestroyView detaches so it can be reused. initFragment then creates the adapter, wires its
 * click listeners and footer buttons and attaches it. resetSort and the two label methods refresh
 * the footer from the adapter's sort order and date range index.
 */
package app.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.CountdownTask;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.activity.LongClickHandler;
import com.solrivo.android.main.itemdecorations.DividerItemDecoration;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.ThemeSettings;
import com.solrivo.android.main.view.WrapContentLinearLayoutManager;

import app.callback.AppCallback;
import app.ui.WordListAdapter4;

import java.util.Timer;

public abstract class BaseHistoryFragment extends QuickReturnFragment {
    public View rootView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Called once per initFragment, after onCreateView has built recyclerView.
     */
    public abstract WordListAdapter4 createAdapter();
    public abstract String getEmptyMessage();
    public abstract int getTabIndex();
    public String getTitle() { return "Option"; }
    public int getIconRes() { return R.drawable.ic_settings_black_24dp; }
    public int getSecondaryIconRes() { return R.drawable.calender; }

    public WordListAdapter4 adapter;
    public WrapContentLinearLayoutManager layoutManager;

    /**
     * Detaches the cached root view from its old parent so that onCreateView can return the same view later.
     * A view that still has a parent cannot be added to another container. Failures are only
     * printed.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            try {
                ViewParent parent = rootView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(rootView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Every call after the first returns the cached view, so inflation, quick return setup and
     * listener registration happen only once per fragment instance.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_history, container, false);
        super.initQuickReturn(rootView);

        recyclerView = rootView.findViewById(R.id.rv);

        this.layoutManager = new WrapContentLinearLayoutManager(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), AppUtils.getDivider(getActivity())));

        // A one-shot CountdownTask with code 4 runs on a Timer thread: after 10 ms when the pager
        // shows this fragment's tab, after 50 ms when it shows another tab or there is no pager.
        Timer showTimer = new Timer();
        ViewPager pager = ((DictionaryActivity) getActivity()).viewPager;
        showTimer.schedule(new CountdownTask(4, this),
                pager == null || pager.getCurrentItem() != getTabIndex() ? 50L : 10L);

        // quickReturnHelper is created by initQuickReturn above, so this line must follow that
        // call.
        recyclerView.addOnScrollListener(quickReturnHelper);

        swipeRefresh = rootView.findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(new AppCallback(15, this));

        // Configure the refreshing colors
        int[] colorRes = {android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light};
        // Color resources are resolved to color ints through the refresh view's context before
        // being handed over.
        Context context = swipeRefresh.getContext();
        int[] colors = new int[4];
        for (int i = 0; i < 4; i++) {
            colors[i] = ContextCompat.getColor(context, colorRes[i]);
        }
        swipeRefresh.setColorSchemeColors(colors);

        // Let the refresh spinner travel from the top edge down to 50dp
        int spinnerEnd = AppUtils.dpToPx(getResources(), 50);
        swipeRefresh.setProgressViewOffset(false, 0, spinnerEnd);

        return rootView;
    }

    // Creates the adapter and fills the quick return footer
    public static void initFragment(BaseHistoryFragment fragment) {
        fragment.adapter = fragment.createAdapter();

        // Row clicks go to sortChangeListener and long clicks to wordClickListener.
        fragment.adapter.clickListener = fragment.sortChangeListener;
        fragment.adapter.longClickListener = fragment.wordClickListener;
        ThemeSettings.getInstance(fragment.adapter.activity);
        // Without a footer, the labels and footer buttons are skipped and only the adapter is
        // attached.
        if(fragment.quickReturnFooter != null) {
            fragment.updateSortLabel();

            TextView tv = fragment.quickReturnFooter.findViewById(R.id.text_1);
            tv.setText(fragment.getTitle());

            fragment.updateCountLabel();

            AppUtils.styleFooterTexts(fragment.getActivity(), tv,
                fragment.quickReturnFooter.findViewById(R.id.text_2),
                fragment.quickReturnFooter.findViewById(R.id.text_3));
        }

        if(fragment.quickReturnFooter != null) {
            ImageView sort_button = fragment.quickReturnFooter.findViewById(R.id.icon_2);
            AppUtils.setImage(fragment.getContext(), sort_button, R.drawable.icon_sort);

            ImageView option_button = fragment.quickReturnFooter.findViewById(R.id.icon_1);
            AppUtils.setImage(fragment.getContext(), option_button, fragment.getIconRes());

            ImageView secondary_button = fragment.quickReturnFooter.findViewById(R.id.icon_3);
            AppUtils.setImage(fragment.getContext(), secondary_button, fragment.getSecondaryIconRes());
            // Footer cells open the activity's dialogs: sessions (8), search depth (5) or clearing
            // the list (2); sort (11); date range (6) or, on the scan tab, clearing (2).
            DictionaryActivity host = (DictionaryActivity) fragment.getActivity();
            ((View) option_button.getParent()).setOnClickListener(v -> host.showOptionDialog(fragment instanceof SessionHistoryFragment ? 8 : fragment instanceof ScanTabFragment ? 5 : 2));
            ((View) sort_button.getParent()).setOnClickListener(v -> host.showOptionDialog(11));
            ((View) secondary_button.getParent()).setOnClickListener(v -> host.showOptionDialog(fragment instanceof ScanTabFragment ? 2 : 6));
        }

        // Requires onCreateView to have built recyclerView already. The adapter is attached only after its
        // listeners and the footer are set.
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
    /**
     * Created once per fragment and shared by every adapter that initFragment creates.
     */
    public final LongClickHandler wordClickListener = new LongClickHandler(1,this);
    /**
     * Built once per fragment with code 11 and set as each adapter's clickListener.
     */
    public final HistoryRowClickListener sortChangeListener =
            new HistoryRowClickListener(11, this);
    /**
     * Does nothing until initFragment has created the adapter. Otherwise it expects
     * quickReturnFooter to be set, because updateSortLabel uses it without a check.
     */
    public final void resetSort() {
        if(adapter == null) {
            return;
        }
        // With no entries, the date range and data are left alone, but the spinner still stops and
        // both labels refresh.
        if(adapter.entries != null) {
            // Resets the date range to the first count label, then pauses and reloads the adapter.
            adapter.dateRangeIndex = 0;
            adapter.onPause();
            adapter.refreshData();
        }
        swipeRefresh.setRefreshing(false);
        updateSortLabel();
        updateCountLabel();
    }

    /**
     * getSortOrder (the sort index) must return 0 to 3 (0 to 4 on the scan tab); any other value throws
     * ArrayIndexOutOfBoundsException. For example, 2 shows "Time Asc".
     */
    public final void updateSortLabel() {
        TextView tv = quickReturnFooter.findViewById(R.id.text_2);
        int index = adapter.getSortOrder();
        String[] spinnerItems = this instanceof ScanTabFragment ? ScanTabFragment.SORT_LABELS : new String[]{"Word Asc", "Word Desc", "Time Asc", "Time Desc"};
        tv.setText(spinnerItems[index].toString());
    }
    /**
     * Places adapter row position + 1 at an offset of -footerOffset plus the tab strip's
     * translation. For example, a 56 px strip with a 12 px margin gives footerOffset -44, so with
     * no translation the row sits 44 px from the top. Any failure, such as a null layoutManager
     * before onCreateView, is only printed.
     */
    public final void scrollToPosition(int position) {
        try {
            View tabStrip = quickReturnHelper.tabStrip;
            int offset = (int) (footerOffset * -1 + (tabStrip == null ? 0.0F : tabStrip.getTranslationY()));
            layoutManager.scrollToPositionWithOffset(position + 1, offset);
        } catch (Exception e) { e.printStackTrace();}

    }



    /**
     * Does nothing without a footer. Otherwise it takes the tab position matching this subclass,
     * but only if the activity has a pager and has registered that fragment; in every other case
     * it passes -1. It labels from the activity's adapter for that tab, not this.adapter, and
     * leaves the text empty when none is returned.
     */
    public void updateCountLabel() {
        if(quickReturnFooter == null) {
            return;
        }
        TextView tv = quickReturnFooter.findViewById(R.id.text_3);
        DictionaryActivity act = (DictionaryActivity)getActivity();
        int index = -1;
        if(act.viewPager != null) {
            if ((this instanceof FavoriteFragment) && act.favoriteFragment != null) {
                index = DictionaryActivity.favoritePosition;
            } else if ((this instanceof SessionHistoryFragment) && act.sessionHistoryFragment != null) {
                index = DictionaryActivity.sessionHistoryPosition;
            } else if ((this instanceof WordOfDayFragment) && act.wordOfDayFragment != null) {
                index = DictionaryActivity.wordOfDayPosition;
            } else if ((this instanceof ScanTabFragment) && act.scanTabFragment != null) {
                index = DictionaryActivity.scanPosition;
            }
        }
        WordListAdapter4 adapter = act.getAdapterForTab(index);
        // dateRangeIndex must be a valid index into getCountLabels().
        tv.setText(adapter == null ? "" : AppUtils.getCountLabels()[adapter.dateRangeIndex].toString());
    }
}
