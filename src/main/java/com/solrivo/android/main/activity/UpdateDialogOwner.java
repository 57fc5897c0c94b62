/*
 * Immutable pair holding an activity and an update helper as plain Objects, so one listener can
 * carry both.
 */
package com.solrivo.android.main.activity;

/**
 * The DBhandlerActivity and its UpdateHelper, for DialogDismissListener.
 */
public final class UpdateDialogOwner {
    public final Object activity;
    public final Object updateHelper;

    public UpdateDialogOwner(Object activity, Object updateHelper) {
        this.activity = activity;
        this.updateHelper = updateHelper;
    }
}
