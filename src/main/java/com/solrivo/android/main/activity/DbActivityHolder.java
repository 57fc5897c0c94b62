/*
 * Wraps a single DBhandlerActivity reference, set once at construction.
 */
package com.solrivo.android.main.activity;

public final class DbActivityHolder {
    public final DBhandlerActivity activity;

    public DbActivityHolder(DBhandlerActivity dBhandlerActivity) {
        this.activity = dBhandlerActivity;
    }
}
