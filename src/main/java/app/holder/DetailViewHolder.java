/*
 * Row holder that adds nothing to the base binding. Its imageView and textView fields stay null
 * until a caller assigns them.
 */
package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solrivo.android.main.activity.LongClickHandler;

public final class DetailViewHolder extends BaseWordViewHolder {
    public ImageView imageView;
    public TextView textView;

    public DetailViewHolder(FragmentActivity ctx, View view, View.OnClickListener clickListener, LongClickHandler longClickHandler) {
        super(ctx, view, clickListener, longClickHandler);
    }
}
