/*
 * Action row holder that passes every handler straight to ActionViewHolder. Its titleView field is
 * not looked up here and stays null until assigned.
 */
package app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solrivo.android.main.activity.LongClickHandler;

import app.overlay.OverlayClickListener;

public final class SimpleActionViewHolder extends ActionViewHolder {
    public TextView titleView;

    public SimpleActionViewHolder(FragmentActivity activity, View view, View.OnClickListener clickListener, LongClickHandler longClickHandler, OverlayClickListener overlayClickListener) {
        super(activity, view, clickListener, longClickHandler, overlayClickListener);
    }
}
