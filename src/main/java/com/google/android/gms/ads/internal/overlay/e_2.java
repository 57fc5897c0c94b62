package com.google.android.gms.ads.internal.overlay;

import android.view.View;

import com.solrivo.android.main.utility.AppUtils;

import app.controller.BaseHistoryFragment;

/**
 * App click listener placed here by R8. Kind 11 (BaseHistoryFragment rows): the word of the
 * tapped row (the row position is the view's tag) is shown.
 */
public final class e_2 implements View.OnClickListener {
    public final int kind;
    public final Object o;

    public e_2(int kind, Object o) {
        this.kind = kind;
        this.o = o;
    }

    @Override
    public final void onClick(View v) {
        BaseHistoryFragment fragment = (BaseHistoryFragment) o;
        AppUtils.showWordDetails(fragment.getActivity(), fragment.adapter.getItemAt((Integer) v.getTag()));
    }
}
