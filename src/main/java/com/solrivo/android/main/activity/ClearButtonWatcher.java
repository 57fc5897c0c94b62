/*
 * Shows the settings screen's clear action (tv_clear_action) while the watched text has characters
 * and hides it when the text is empty; only onTextChanged does anything, and the other two
 * callbacks are empty.
 */
package com.solrivo.android.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.bddroid.android.myanmar.R;

/**
 * Kind 1, settings search box: the clear button shows while there is text.
 */
public final class ClearButtonWatcher implements TextWatcher {
    public final ActivitySettings activity;
    public final int kind;

    public ClearButtonWatcher(ActivitySettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE rather than GONE keeps the button's space, so the search row does not shift
        // when the first character is typed or the last one is deleted.
        activity.findViewById(R.id.tv_clear_action).setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
