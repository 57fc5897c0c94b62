/*
 * Supplies the pages of a FragmentPagerAdapter for two screens, with the constructor choosing
 * which. pageType 0 serves ActivitySettings with six fixed pages. pageType 1 serves
 * DictionaryActivity with seven pages whose order comes from its tabOrder array. For the
 * dictionary, the constructor resolves tab kinds 0 to 6 into pager positions stored in static
 * DictionaryActivity fields. getItem then matches a position against those fields, while
 * getPageTitle maps it back through tabOrder. Each fragment getItem creates is also stored on the
 * owning activity, replacing the one held before.
 */
package com.solrivo.android.main.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.ViewGroup;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.ads.admob.BannerAppCompatActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import app.controller.AppFragment;
import app.controller.DisplayFragment;
import app.controller.FavoriteFragment;
import app.controller.GeneralSettingsFragment;
import app.controller.HistoryFragment;
import app.controller.ReorderTabsFragment;
import app.controller.ScanTabFragment;
import app.controller.SearchFragment;
import app.controller.SearchResultsFragment;
import app.controller.SearchTabFragment;
import app.controller.SessionHistoryFragment;
import app.controller.SettingsPageFragment;
import app.controller.ThemeFragment;
import app.controller.WordOfDayFragment;

public final class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    /**
     * The activity is held as the shared base type; every method casts it back to ActivitySettings
     * or DictionaryActivity according to pageType.
     */
    public final BannerAppCompatActivity activity;
    /**
     * pageType is fixed by the constructor used: 0 for settings, 1 for the dictionary. Methods
     * treat any value other than 0 as the dictionary.
     */
    public final int pageType;

    public TabPagerAdapter(ActivitySettings act, FragmentManager fm) {
        super(fm);
        pageType = 0;
        activity = act;
    }

    public TabPagerAdapter(DictionaryActivity dictionaryActivity, FragmentManager fm) {
        super(fm);
        pageType = 1;
        activity = dictionaryActivity;
        // These position fields are static, so they are shared by every DictionaryActivity
        // instance, and building a new dictionary adapter overwrites them. They must be set before
        // getItem runs for pageType 1.
        DictionaryActivity.searchPosition = AppUtils.findTabPosition(0, dictionaryActivity.tabOrder);
        DictionaryActivity.searchResultsPosition = AppUtils.findTabPosition(1, dictionaryActivity.tabOrder);
        DictionaryActivity.searchTabPosition = AppUtils.findTabPosition(2, dictionaryActivity.tabOrder);
        DictionaryActivity.sessionHistoryPosition = AppUtils.findTabPosition(3, dictionaryActivity.tabOrder);
        DictionaryActivity.favoritePosition = AppUtils.findTabPosition(4, dictionaryActivity.tabOrder);
        DictionaryActivity.wordOfDayPosition = AppUtils.findTabPosition(5, dictionaryActivity.tabOrder);
        DictionaryActivity.scanPosition = AppUtils.findTabPosition(6, dictionaryActivity.tabOrder);
    }

    private final void destroyPageStub(ViewGroup p0, int p1, Object p2) {
    }

    @Override
    public final void destroyItem(ViewGroup pager, int i, Object obj) {
        // For pageType 1, super.destroyItem is not called, so FragmentPagerAdapter does not detach
        // those page fragments when they leave the offscreen range.
        switch (pageType) {
            case 0:
                // A rebuilt adapter (Preview) attaches the pages again, so they are detached here.
                super.destroyItem(pager, i, obj);
                return;
            default:
                destroyPageStub(pager, i, obj);
                return;
        }
    }

    private final void restorePageStub(ViewGroup p0, int p1, Object p2) {
    }

    /** Settings page 5 has its own id in preview mode, so a rebuilt adapter makes that page anew. */
    @Override
    public final long getItemId(int position) {
        // For example, with previewMode on, position 5 gets id 6 and position 4 gets id 4. With it
        // off, position 5 gets id 5, so the id, and therefore the fragment FragmentPagerAdapter
        // looks up, changes when previewMode flips.
        return pageType == 0 && position == 5 && ((ActivitySettings) activity).previewMode ? 6 : position;
    }

    @Override
    public final int getCount() {
        // The dictionary count of 7 relies on tabOrder having at least seven entries; getPageTitle
        // reads tabOrder[position] without a bounds check.
        switch (pageType) {
            case 0:
                return 6;
            default:
                return 7;
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        BannerAppCompatActivity act = activity;
        switch (pageType) {
            case 0:
                // The title for position 0 is a fixed literal, not a string resource.
                if (position == 0) return "Search";
                ActivitySettings settings = (ActivitySettings) act;
                if (position == 1) return settings.getString(R.string.display);
                if (position == 2) return settings.getString(R.string.background_features);
                if (position == 3) return settings.getString(R.string.walpaper);
                if (position == 4) return settings.getString(R.string.tab);
                return settings.getString(R.string.theme);
            default:
                DictionaryActivity dictionaryActivity = (DictionaryActivity) act;
                // Each tabOrder entry is a numeric string naming a tab kind. For example,
                // tabOrder[2] = "4" yields the title at tabTitleIds[4]. A non-numeric entry throws
                // NumberFormatException here.
                return dictionaryActivity.getString(PrefUtils.tabTitleIds[Integer.parseInt(dictionaryActivity.tabOrder[position])]);
        }
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment = null;
        switch (pageType) {
            case 0:
                ActivitySettings acti = (ActivitySettings) activity;
                // Position 0 gets GeneralSettingsFragment, stored in keyboardFragment, and
                // positions 1 to 4 each get their own fragment type.
                if (position != 0) {
                    if (position == 1) {
                        acti.displayFragment = new DisplayFragment();
                        fragment = acti.displayFragment;
                    } else if (position == 2) {
                        acti.appFragment = new AppFragment();
                        fragment = acti.appFragment;
                    } else if (position == 3) {
                        acti.wallpaperFragment = new SettingsPageFragment();
                        fragment = acti.wallpaperFragment;
                    } else if (position == 4) {
                        acti.tabOrderFragment = new ReorderTabsFragment();
                        fragment = acti.tabOrderFragment;
                    } else if (position == 5) {
                        // Position 5 shows ThemeFragment only in previewMode; otherwise it shows
                        // HistoryFragment. Its title is R.string.theme either way.
                        if (acti.previewMode) {
                            acti.themeFragment = new ThemeFragment();
                            fragment = acti.themeFragment;
                        } else {
                            acti.historyFragment = new HistoryFragment();
                            fragment = acti.historyFragment;
                        }
                    } else {
                        acti.historyFragment = new HistoryFragment();
                        fragment = acti.historyFragment;
                    }
                } else {
                    acti.keyboardFragment = new GeneralSettingsFragment();
                    fragment = acti.keyboardFragment;
                }
                break;
            default:
                DictionaryActivity dictionaryActivity = (DictionaryActivity) activity;
                // The positions are tested in this order, so if two static positions ever held the
                // same value, the earlier kind would win. A position that matches none gets a
                // SessionHistoryFragment that is not stored on the activity.
                if (position == DictionaryActivity.searchPosition) {
                    dictionaryActivity.searchFragment = new SearchFragment();
                    fragment = dictionaryActivity.searchFragment;
                    // setRetainInstance(true) keeps this fragment instance across configuration
                    // changes such as rotation, instead of recreating it.
                    fragment.setRetainInstance(true);
                } else if (position == DictionaryActivity.searchResultsPosition) {
                    dictionaryActivity.searchResultsFragment = new SearchResultsFragment();
                    fragment = dictionaryActivity.searchResultsFragment;
                    fragment.setRetainInstance(true);
                } else if (position == DictionaryActivity.searchTabPosition) {
                    dictionaryActivity.searchTabFragment = new SearchTabFragment();
                    fragment = dictionaryActivity.searchTabFragment;
                    fragment.setRetainInstance(true);
                } else if (position == DictionaryActivity.favoritePosition) {
                    dictionaryActivity.favoriteFragment = new FavoriteFragment();
                    fragment = dictionaryActivity.favoriteFragment;
                    fragment.setRetainInstance(true);
                } else if (position == DictionaryActivity.sessionHistoryPosition) {
                    dictionaryActivity.sessionHistoryFragment = new SessionHistoryFragment();
                    fragment = dictionaryActivity.sessionHistoryFragment;
                    fragment.setRetainInstance(true);
                } else if (position == DictionaryActivity.wordOfDayPosition) {
                    dictionaryActivity.wordOfDayFragment = new WordOfDayFragment();
                    fragment = dictionaryActivity.wordOfDayFragment;
                    fragment.setRetainInstance(true);
                } else if (position == DictionaryActivity.scanPosition) {
                    dictionaryActivity.scanTabFragment = new ScanTabFragment();
                    fragment = dictionaryActivity.scanTabFragment;
                    fragment.setRetainInstance(true);
                } else {
                    fragment = new SessionHistoryFragment();
                    fragment.setRetainInstance(true);
                }
                break;
        }
        return fragment;
    }
}
