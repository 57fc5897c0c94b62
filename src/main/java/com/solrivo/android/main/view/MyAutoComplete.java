package com.solrivo.android.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;

import widget.KeyEventListener;

/**
 * The search box. Keys the keyboard does not take first (the back key that closes it) are handed
 * to callback when they are released.
 */
public class MyAutoComplete extends AutoCompleteTextView {
    public KeyEventListener callback;

    public MyAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (callback != null && event.getAction() == KeyEvent.ACTION_UP) {
            callback.onKeyEvent(event);
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
