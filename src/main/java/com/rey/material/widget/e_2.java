package com.rey.material.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.ActivitySettings;

/**
 * App text watcher placed here by R8 (kind 1, settings search box): the clear button shows
 * while there is text.
 */
public final class e_2 implements TextWatcher {
    public final ActivitySettings a;
    public final int kind;

    public e_2(ActivitySettings a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        a.findViewById(R.id.tv_clear_action).setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
