/*
 * Watches text edits in a QuotesActivity dialog, where mode picks which field is served and only
 * onTextChanged does any work. Mode 0 follows the word field: it refreshes the word's clear button
 * and, when the text trims to empty, clears the meaning field and resets the add and update
 * buttons to a bordered background and the theme text colour. For non-empty text it instead starts
 * a background thread running UpdateRunnable. Any other mode only refreshes the meaning field's
 * clear button.
 */
package com.solrivo.android.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.AppUtils;

import app.tasks.UpdateRunnable;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * 0 for the word field, any other value for the meaning field.
     */
    public final int mode;
    public final QuotesActivity host;

    public SearchTextWatcher(
            QuotesActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * The private helpers and the before and after callbacks have empty bodies; all behaviour sits
     * in onTextChanged.
     */
    private final void handleAfterEdit(Editable editable) {
    }

    private final void handleEditEvent(Editable editable) {
    }

    private final void handleBeforeChange(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void handleChange(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (mode) {
            case 0:
                // Null text, a missing dialogView, or a missing add or update button skips all
                // work for this edit.
                if (charSequence != null) {
                    QuotesActivity quotesActivity = host;
                    View sheetView = quotesActivity.dialogView;
                    if (sheetView != null) {
                        TextView updateView = (TextView) sheetView.findViewById(R.id.tv_update);
                        TextView addView = (TextView) quotesActivity.dialogView.findViewById(R.id.tv_add);
                        if (updateView != null && addView != null) {
                            // A failure while updating the clear button is printed and does not
                            // stop the button styling below.
                            try {
                                quotesActivity.updateClearButton(quotesActivity.dialogView.findViewById(
                                                R.id.addUpdateclear_word),
                                        charSequence);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Whitespace-only text counts as empty, so a few spaces reset the
                            // buttons just like an empty field.
                            if (charSequence.toString().trim().isEmpty()) {
                                ((EditText) quotesActivity.dialogView.findViewById(R.id.et_meaning)).setText("");
                                addView.setBackground(quotesActivity.getApplicationContext().getResources()
                                        .getDrawable(R.drawable.round_button_background_boarder));
                                updateView.setBackground(quotesActivity.getApplicationContext().getResources()
                                        .getDrawable(R.drawable.round_button_background_boarder));
                                addView.setTextColor(quotesActivity.getResources()
                                        .getColor(AppUtils.getThemeColorRes(quotesActivity, 1)));
                                updateView.setTextColor(quotesActivity.getResources()
                                        .getColor(AppUtils.getThemeColorRes(quotesActivity, 1)));
                            } else {
                                // A new thread is started for every non-empty edit, carrying this
                                // watcher, the text and both buttons, with 3 as the last argument.
                                new Thread(new UpdateRunnable(
                                        this, charSequence, addView, updateView, 3)).start();
                            }
                        }
                    }
                }
                return;
            default:
                try {
                    // QuotesActivity is a BottomSheetActivity, so host is used directly here; any
                    // exception, e.g. from a null dialogView, is printed and ignored.
                    BottomSheetActivity activity = host;
                    activity.updateClearButton(activity.dialogView.findViewById(
                                    R.id.addUpdateclear_meaning),
                            charSequence);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
