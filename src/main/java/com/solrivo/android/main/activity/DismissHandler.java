/*
 * Reacts to a dialog being dismissed on one of two activities, chosen by kind: kind 0 tells a
 * BottomSheetActivity, and any other kind resumes the question flow of an MCQActivity.
 */
package com.solrivo.android.main.activity;

import android.content.DialogInterface;

import com.solrivo.android.main.ads.admob.BannerAppCompatActivity;

import app.ui.McqAdapter;

public final class DismissHandler implements DialogInterface.OnDismissListener {

    public final int kind;
    public final BannerAppCompatActivity activity;

    public DismissHandler(BannerAppCompatActivity bannerAppCompatActivity, int kind) {
        this.kind = kind;
        activity = bannerAppCompatActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The activity passed in must match the kind. The kind 0 cast sits outside any try, so a
        // mismatch there throws, whereas errors in the default branch are caught.
        switch (kind) {
            case 0:
                ((BottomSheetActivity) activity).onDialogDismissed();
                return;
            default:
                MCQActivity mcqActivity = (MCQActivity) activity;
                try {
                    McqAdapter questionGenerator = mcqActivity.questionGenerator;
                    // The countdown restarts unless the adapter has revealAll set. In that case
                    // notifyDataSetChanged() is called on the adapter instead.
                    if (questionGenerator == null || !questionGenerator.revealAll) {
                        mcqActivity.startCountdown();
                    } else {
                        try {
                            questionGenerator.revealAll=true;
                            questionGenerator.notifyDataSetChanged();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                } catch (Exception exception2) {
                    // A failure while restarting the countdown or refreshing the adapter is only
                    // printed, so the exception does not leave this branch.
                    exception2.printStackTrace();
                }
                return;
        }
    }
}
