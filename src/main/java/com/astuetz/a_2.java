package com.astuetz;

import android.view.View;

import com.solrivo.android.main.activity.GREListActivity;

/**
 * App listener placed here by R8 (kind 1, GREListActivity): a tap on tab b of strip a selects it
 * and loads that list.
 */
public final class a_2 implements View.OnClickListener {
    public final SlidingTabStrip a;
    public final int b;
    public final int kind;

    public a_2(SlidingTabStrip a, int b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        a.currentPosition = b;
        a.scrollToChild(b, 0);
        a.invalidate();
        ((GREListActivity) a.getContext()).listLoader.loadWords(b);
    }
}
