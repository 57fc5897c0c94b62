/*
 * TextView whose constructor applies one typeface from the assets, created on the first
 * construction and reused after that.
 */
package com.solrivo.android.main.view;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * TextView in the app's word font (assets/fonts/Roboto-LightItalic.ttf).
 */
public class CustomFontTextView extends TextView {
    private static Typeface font;

    public CustomFontTextView(Context context) {
        super(context);
        // The Typeface is held in a static field, so only the first view pays for createFromAsset.
        if (font == null) {
            font = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-LightItalic.ttf");
        }
        setTypeface(font);
    }
}
