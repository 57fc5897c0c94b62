/*
 * Holds one label: the item view itself when it is a TextView, otherwise its child with id label.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;

public class LabelViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public LabelViewHolder(View view) {
        super(view);
        if ((view instanceof TextView)) {
            label = ((TextView) view);
        } else {
            label = view.findViewById(R.id.label);
        }
    }
}
