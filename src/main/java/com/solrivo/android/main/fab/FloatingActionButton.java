/*
 * An ImageButton whose visibility changes are guarded, so showing a visible button or hiding a
 * hidden one does nothing. The animation runs only when the call asks for it, animated is true and
 * the animation is set.
 */
package com.solrivo.android.main.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageButton;

/**
 * Floating action button that hides and shows itself, with showAnim/hideAnim when animated.
 */
public class FloatingActionButton extends ImageButton {
    public Animation showAnim;
    public Animation hideAnim;
    public boolean animated = true;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    /**
     * setShown always switches without animation.
     */
    public void setShown(boolean shown) {
        if (shown) {
            show(false);
        } else {
            hide(false);
        }
    }

    public void show(boolean animate) {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            if (animate && animated && showAnim != null) {
                startAnimation(showAnim);
            }
        }
    }

    public void hide(boolean animate) {
        if (getVisibility() == VISIBLE) {
            if (animate && animated && hideAnim != null) {
                startAnimation(hideAnim);
            }
            // Hiding uses INVISIBLE rather than GONE, so the button keeps its space in the layout.
            setVisibility(INVISIBLE);
        }
    }
}
