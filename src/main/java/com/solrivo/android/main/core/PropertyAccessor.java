/*
 * Thin pass-throughs to View's own translation, scale and alpha setters and its translation-Y
 * getter, giving scroll-effect code one object to call for each property change.
 */
package com.solrivo.android.main.core;

import android.view.View;

/** Sets and reads view properties for the scroll effects. */
public class PropertyAccessor {
    public void setTranslationX(View view, float value) {
        view.setTranslationX(value);
    }

    public void setTranslationY(View view, float value) {
        view.setTranslationY(value);
    }

    public float getTranslationY(View view) {
        return view.getTranslationY();
    }

    public void setScaleX(View view, float value) {
        view.setScaleX(value);
    }

    public void setScaleY(View view, float value) {
        view.setScaleY(value);
    }

    public void setAlpha(View view, float value) {
        view.setAlpha(value);
    }
}
