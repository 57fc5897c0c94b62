package com.solrivo.android.main.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * MCQActivity: header b shrinks as list a scrolls down, to no less than c pixels, and grows back
 * as it scrolls up. d is the list's context; e is the caller's HeaderCallback, kept as given.
 * c() starts it.
 */
public final class HeaderScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView a;
    public View b;
    public int c;
    public final Context d;
    public Object e;
    public int f = -1;

    public HeaderScrollListener(RecyclerView a) {
        this.a = a;
        this.d = a.getContext();
    }

    public final void c() {
        a.addOnScrollListener(this);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (f < 0) {
            f = b.getHeight();
        }
        ViewGroup.LayoutParams params = b.getLayoutParams();
        params.height = Math.max(c, f - recyclerView.computeVerticalScrollOffset());
        b.setLayoutParams(params);
    }
}
