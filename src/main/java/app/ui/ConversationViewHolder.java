package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for MultiTypeAdapter type 0. Its fields are set in that adapter's onCreateViewHolder().
 */
public final class ConversationViewHolder extends RecyclerView.ViewHolder {
    public TextView nativeLanguage;
    public TextView targetLanguage;

    public ConversationViewHolder(View itemView) {
        super(itemView);
    }
}
