package app.holder;

import android.view.View;

public final class EmptyViewHolder extends ActionViewHolder {
    public View rootView;

    protected EmptyViewHolder() {
        // Protected, so only subclasses and this package create it. Every superclass argument is
        // null.
        super(null, null, null, null, null);
    }
}
