/*
 * Keeps the settings tab strip in step with a ViewPager: each selected page position is passed to
 * AppUtils.highlightTab with the activity's tabLayout, while scroll and scroll-state callbacks do
 * nothing.
 */
package com.solrivo.android.main.activity;

import androidx.viewpager.widget.ViewPager;

import com.solrivo.android.main.utility.AppUtils;

/**
 * Kind 1, ActivitySettings: the page shown marks its tab.
 */
public final class SettingsPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ActivitySettings activity;
    public final int kind;

    public SettingsPageChangeListener(ActivitySettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        AppUtils.highlightTab(position, activity.tabLayout, true, activity);
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
