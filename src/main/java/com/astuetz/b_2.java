package com.astuetz;

import androidx.viewpager.widget.ViewPager;

import com.solrivo.android.main.activity.ActivitySettings;
import com.solrivo.android.main.utility.AppUtils;

/**
 * App listener placed here by R8 (kind 1, ActivitySettings): the page shown marks its tab.
 */
public final class b_2 implements ViewPager.OnPageChangeListener {
    public final ActivitySettings a;
    public final int kind;

    public b_2(ActivitySettings a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        AppUtils.highlightTab(position, a.tabLayout, true, a);
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
