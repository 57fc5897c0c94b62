package com.rey.material.widget;

import app.ui.FavoriteAdapter;

/**
 * App runnable placed here by R8 (kind 1, FavoriteAdapter.removeFromFavorites): entry a leaves the list
 * and its row b is shown as removed.
 */
public final class u_2 implements Runnable {
    public final int a;
    public final Object o;
    public final int b;
    public final int kind;

    public u_2(int a, Object o, int b, int kind) {
        this.a = a;
        this.o = o;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FavoriteAdapter adapter = (FavoriteAdapter) o;
        adapter.entries.remove(a);
        adapter.notifyItemRemoved(b);
        adapter.notifyItemRangeChanged(b, adapter.getItemCount() - b);
    }
}
