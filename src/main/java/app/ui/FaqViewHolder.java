package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for HomeListAdapter type 1. Its fields are set in that adapter's onCreateViewHolder().
 */
public final class FaqViewHolder extends RecyclerView.ViewHolder {
    public TextView question;
    public TextView answer;
    public FaqViewHolder(View itemView) {
        super(itemView);
    }
}
