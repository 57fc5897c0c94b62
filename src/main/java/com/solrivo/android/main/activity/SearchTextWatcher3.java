package com.solrivo.android.main.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import app.callback.AppCallback;
import app.controller.WordListFragment;
import app.holder.WordSearchTask;
import app.overlay.ScanOverlay;

/**
 * Looks up suggestions for the search box on each change. kind 6 is DictionaryActivity's box
 * (suggestion type "b12"), any other the overlay's (type "b44"); type -1 means no suggestions.
 */
public final class SearchTextWatcher3 implements TextWatcher {
    public final Object host;
    public final AutoCompleteTextView input;
    public final int kind;
    public WordSearchTask task;

    public SearchTextWatcher3(Object host, AutoCompleteTextView input, int kind) {
        this.host = host;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Context context = input.getContext();
        // On an A-Z page the list goes to the typed word.
        WordListFragment list = kind == 6 ? ((DictionaryActivity) host).currentWordList() : null;
        if (list != null) {
            list.searchWord(s.toString());
        }
        int type = PrefUtils.getInt(context, kind == 6 ? "b12" : "b44", 1);
        if (type == -1) {
            return;
        }
        // A newer text replaces the search still running for the old one.
        if (task != null) {
            task.cancel(true);
        }
        int limit = kind == 6 ? ((DictionaryActivity) host).queryLimit : ((ScanOverlay) host).maxResults;
        task = new WordSearchTask(AppUtils.openDatabase(context), input, 1, limit, context, new AppCallback(kind, this));
        task.execute();
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
