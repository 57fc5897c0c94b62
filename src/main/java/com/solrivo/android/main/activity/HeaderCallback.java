package com.solrivo.android.main.activity;

/**
 * Callback slot of the MCQ collapsing header (HeaderScrollListener.e); kind as given.
 */
public final class HeaderCallback {
    public final int kind;

    public HeaderCallback(int kind) {
        this.kind = kind;
    }
}
