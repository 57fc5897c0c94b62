/*
 * Row holder for VoiceSearchAdapter, which fills word and point after inflating each row.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WordViewHolder2 extends RecyclerView.ViewHolder {
    public TextView word;
    public TextView point;

    public WordViewHolder2(View itemView) {
        super(itemView);
    }
}
