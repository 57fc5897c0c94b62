package app.scroll;

import android.view.View;

import app.effects.ViewHolderBuilder;

/**
 * Header that follows a list's scroll (ScrollDirectionListener kind 2): targetView moves up to limit
 * (negative px); with animateEffects, effectGroup's effects follow the progress.
 */
public class ViewFactoryBase {
    public View targetView;
    public float limit;
    public boolean animateEffects;
    public ViewHolderBuilder effectGroup;
    /** The view holding the header (activity.HeaderDecoration). */
    public Object target;

    public ViewFactoryBase(int limit) {
        this.limit = limit;
    }

    /** The effects of the header's views. */
    public ViewHolderBuilder createEffects() {
        return effectGroup;
    }
}
