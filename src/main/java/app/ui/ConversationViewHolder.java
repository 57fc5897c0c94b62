package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.c1_2;

/**
 * Row holder for MultiTypeAdapter type 0. Its fields are set in that adapter's m().
 */
public final class ConversationViewHolder extends c1_2 {
    public TextView nativeLanguage;
    public TextView targetLanguage;

    public ConversationViewHolder(View itemView) {
        super(itemView);
    }
}
