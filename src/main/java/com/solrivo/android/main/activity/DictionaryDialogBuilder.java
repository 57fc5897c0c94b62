/*
 * Dialog builder tied to DictionaryActivity and a mode number that picks what a confirmed choice
 * does. A cancel is passed to handleDialogCancel. A confirm is first offered to
 * handleDialogChoice; if that does not handle it, the switch applies the selected index to
 * preferences, the current list adapter, its fragment or the search pages. For some modes the
 * choice opens a follow-up dialog through showOptionDialog instead of applying anything.
 */
package com.solrivo.android.main.activity;

import android.widget.DatePicker;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bddroid.android.myanmar.R;
import com.rey.material.app.SimpleDialog;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.utility.ThemeSettings;

import app.ui.HistoryListAdapter;
import app.ui.LoadTask;
import app.ui.PagedWordAdapter;
import app.ui.WordListAdapter4;
import app.controller.BaseHistoryFragment;
import app.controller.WordListFragment;

class DictionaryDialogBuilder extends SimpleDialog.Builder {

    public final DictionaryActivity activity;
    /**
     * Selects the branch in onPositiveActionClicked and is passed back unchanged to the activity's
     * cancel and choice handlers.
     */
    public final int mode;

    public DictionaryDialogBuilder(DictionaryActivity activity, int curSelect, int mode) {
        super(curSelect);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onNegativeActionClicked(com.rey.material.app.DialogFragment dialog) {
        super.onNegativeActionClicked(dialog);
        int curSelect = getSelectedIndex();
        activity.handleDialogCancel(mode, curSelect);
    }

    @Override
    public final void onPositiveActionClicked(com.rey.material.app.DialogFragment dialog) {
        super.onPositiveActionClicked(dialog);
        int curSelect = getSelectedIndex();
        // A true result from the activity skips the whole switch below.
        boolean handled = activity.handleDialogChoice(mode, curSelect);
        if (handled) {
            return;
        }
        long start = 0;
        long end = 0;
        WordListAdapter4 adapter = null;
        BaseHistoryFragment fragment = null;
        switch (mode) {
            case 1:
                PrefUtils.putInt(activity.getApplicationContext(), "K28", curSelect);
                activity.queryLimit = (curSelect + 1) * 5;
                activity.applyFontSize();
                if (activity.suggestionAdapter != null) {
                    activity.suggestionAdapter.clear();
                    activity.suggestionAdapter.notifyDataSetChanged();
                }
                ThemeSettings.getInstance(activity).refresh(activity);
                activity.suggestionType = PrefUtils.getInt(activity, "b12", 1);
                activity.queryLimit = (PrefUtils.getInt(activity, "K28", 0) + 1) * 5;
                break;
            case 11:
                adapter = activity.getCurrentAdapter();
                if (adapter != null) {
                    adapter.sortBy(curSelect);
                    fragment = activity.getCurrentFragment();
                    if (fragment != null) {
                        fragment.updateSortLabel();
                    }
                }
                break;
            case 5:
                // A negative index is stored as 0, so "k78" never holds a negative value.
                if (curSelect < 0) {
                    curSelect = 0;
                }
                PrefUtils.putInt(activity.getApplicationContext(), "k78", curSelect);
                if (activity.resultContainer != null) {
                    adapter = activity.getCurrentAdapter();
                    if (adapter instanceof PagedWordAdapter) {
                        // Reload starts at 0 on a new thread, and only for a PagedWordAdapter;
                        // other adapters are left as they are.
                        new Thread(new LoadTask((PagedWordAdapter) adapter, 0)).start();
                    }
                }
                break;
            case 2:
                adapter = activity.getCurrentAdapter();
                if (adapter != null) {
                    // After clearing the current list, the session history adapter is refreshed so
                    // it no longer shows the deleted rows.
                    adapter.deleteAll();
                    fragment = activity.sessionHistoryFragment;
                    HistoryListAdapter hla = null;
                    if (fragment != null) {
                        hla = (HistoryListAdapter) fragment.adapter;
                    }
                    if (hla != null) {
                        hla.refreshData();
                    }
                }
                break;
            case 6:
                // Index 8 opens the mode 7 date-range dialog instead of applying a range; any
                // other index is stored as the adapter's range and the data is reloaded.
                if (curSelect == 8) {
                    activity.showOptionDialog(7);
                } else {
                    adapter = activity.getCurrentAdapter();
                    if (adapter != null) {
                        adapter.dateRangeIndex = curSelect;
                        adapter.onPause();
                        adapter.refreshData();
                        fragment = activity.getCurrentFragment();
                        if (fragment != null) {
                            fragment.updateCountLabel();
                        }
                    }
                }
                break;
            case 7:
                DatePicker fr = (DatePicker) activity.dialogView.findViewById(R.id.date_from);
                start = AppUtils.getStartOfDay(fr);
                fr = (DatePicker) activity.dialogView.findViewById(R.id.date_to);
                end = AppUtils.getEndOfDay(fr);
                // The dates come from the two pickers in the activity's current dialog view; an
                // end before the start is rejected with a toast and nothing changes. A valid range
                // is stored with dateRangeIndex 8, the same index that opened this dialog from
                // mode 6.
                if (end < start) {
                    AppUtils.showToast(activity, "Invalid time range, end date less than start date!!", Toast.LENGTH_LONG);
                } else {
                    adapter = activity.getCurrentAdapter();
                    if (adapter != null) {
                        adapter.dateRangeIndex = 8;
                        adapter.setDateRange(start, end);
                        adapter.refreshData();
                        fragment = activity.getCurrentFragment();
                        if (fragment != null) {
                            fragment.updateCountLabel();
                        }
                    }
                }
                break;
            case 8:
                adapter = activity.getCurrentAdapter();
                if (adapter != null) {
                    // Requires the current adapter to be a HistoryListAdapter; any other type
                    // makes the cast throw.
                    HistoryListAdapter historyAdapter = (HistoryListAdapter) adapter;
                    // The stored choice is one less than the selected row, so selecting the first
                    // row stores -1.
                    curSelect--;
                    historyAdapter.choiceIndex = curSelect;
                    historyAdapter.dateRangeIndex = historyAdapter.dateRangeIndex;
                    historyAdapter.onPause();
                    historyAdapter.refreshData();
                }
                break;
            case 15:
                adapter = activity.getCurrentAdapter();
                // Index 0 adds all items to favourites, index 1 removes them all, and any other
                // index opens the mode 2 dialog, whose confirm deletes all items.
                if (adapter != null && curSelect == 0) {
                    adapter.addAllToFavorites(activity);
                } else if (adapter != null && curSelect == 1) {
                    adapter.removeAllFromFavorites(activity);
                } else if (adapter != null) {
                    activity.showOptionDialog(2);
                }
                break;
            case 14:
                // The label at the selected index is searched in whichever search fragment matches
                // the current pager page; with no pager, nothing happens.
                if (curSelect < 0) {
                    curSelect = 0;
                }
                ViewPager pager = activity.viewPager;
                if (pager != null) {
                    if (pager.getCurrentItem() == DictionaryActivity.searchResultsPosition) {
                        WordListFragment fgm = activity.searchResultsFragment;
                        if (fgm != null) {
                            fgm.searchWord(activity.pageLabels[curSelect].toString());
                        }
                    } else if (pager.getCurrentItem() == DictionaryActivity.searchTabPosition) {
                        WordListFragment fgm = activity.searchTabFragment;
                        if (fgm != null) {
                            fgm.searchWord(activity.pageLabels[curSelect].toString());
                        }
                    } else {
                        activity.searchFragment.searchWord(activity.pageLabels[curSelect].toString());
                    }
                }
                break;
        }
    }


}
