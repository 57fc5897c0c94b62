package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.c1_2;

/**
 * Plain field holder. Every view stays null until the code that creates the holder assigns it.
 */
public final class SettingsViewHolder extends c1_2 {
    public TextView title;
    public TextView value;
    public TextView extra;
    public TextView hint;
    public TextView label;
    public TextView details;
    public TextView subtitle;
    public View divider;

    public SettingsViewHolder(View itemView) {
        super(itemView);
    }
}
