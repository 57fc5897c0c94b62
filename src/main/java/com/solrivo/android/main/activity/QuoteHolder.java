package com.solrivo.android.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.solrivo.android.main.utility.PrefUtils;

/**
 * End of a word-search game, after WordSearchDbTask 1. Kind 0: the time makes the records, so the
 * player's name (k52) is asked; OK saves it as result 1 of request 0, Cancel gives result 0 (the
 * records page). Kind 1: the records page.
 */
public final class QuoteHolder implements Runnable {
    public final WordSearchDbTask task;
    public final int kind;

    public QuoteHolder(WordSearchDbTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final WordSearchActivity activity = task.activity;
        if (kind != 0) {
            activity.showScreen(4);
            return;
        }
        final EditText nameView = new EditText(activity);
        nameView.setText(PrefUtils.getString(activity, "k52", ""));
        new AlertDialog.Builder(activity).setTitle("New record! Your name:").setView(nameView).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PrefUtils.putString(activity, "k52", nameView.getText().toString().trim());
                        activity.onActivityResult(0, 1, null);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.onActivityResult(0, 0, null);
                    }
                }).show();
    }
}
