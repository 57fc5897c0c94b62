package app.holder;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class EmptyViewHolder extends ActionViewHolder {
    public View rootView;

    protected EmptyViewHolder(FragmentActivity mActivity, View view) {
        // Protected, so only subclasses and this package create it. The row gets no click
        // handlers.
        super(mActivity, view, null, null, null);
        rootView = view;
    }
}
