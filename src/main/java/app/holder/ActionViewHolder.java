/*
 * Row holder for rows with action buttons. It looks up the add, delete and remove buttons and the
 * date label on top of the base row binding. When an overlay listener is given, those three
 * buttons and the inherited mic view all report their clicks to it.
 */
package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.LongClickHandler;

import app.overlay.OverlayClickListener;

public class ActionViewHolder extends BaseWordViewHolder {
    public final ImageView addButton;
    public final ImageView deleteButton;
    public final ImageView removeButton;
    public final TextView dateView;

    public ActionViewHolder(FragmentActivity mActivity, View view, View.OnClickListener clickListener, LongClickHandler longClickHandler, OverlayClickListener overlayClickListener) {
        super(mActivity, view, clickListener, longClickHandler);
        addButton = view.findViewById(R.id.add);
        deleteButton = view.findViewById(R.id.del);
        removeButton = view.findViewById(R.id.remove);
        dateView = view.findViewById(R.id.date);
        // A null overlay listener, as EmptyViewHolder passes, leaves every button here without a
        // click handler.
        if (overlayClickListener != null) {
            addButton.setOnClickListener(overlayClickListener);
            deleteButton.setOnClickListener(overlayClickListener);
            removeButton.setOnClickListener(overlayClickListener);
            // micView is already bound because the base constructor runs before this body.
            micView.setOnClickListener(overlayClickListener);
        }
    }
}
