/*
 * Watches update-state callbacks and, once a status of 5 arrives, stops listening and closes the
 * update dialog and its helper.
 */
package com.solrivo.android.main.activity;

import android.app.AlertDialog;

import app.helper.UpdateHelper;
import app.update.UpdateState;
import app.update.UpdateStateListener;
import app.update.UpdateStatusState;

public final class DialogDismissListener implements UpdateStateListener {
    public final UpdateDialogOwner owner;
    public final AlertDialog dialog;

    public DialogDismissListener(
            UpdateDialogOwner owner,
            android.app.AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onStateUpdate(Object obj) {
        // Every other status is ignored, so nothing changes and the listener stays registered
        // until that status is seen.
        if (((UpdateStatusState) ((UpdateState) obj)).status != 5) {
            return;
        }
        DBhandlerActivity dBhandlerActivity = (DBhandlerActivity) owner.activity;
        // Done before the try block, so the listener is removed even if dismissing throws.
        dBhandlerActivity.updateManager.unregisterListener(dBhandlerActivity.updateListener);
        // Exceptions from dismiss or finish are swallowed; if dismiss throws, finish is skipped.
        try {
            this.dialog.dismiss();
            ((UpdateHelper) owner.updateHelper).finish();
        } catch (Exception unused) {
        }
    }
}
