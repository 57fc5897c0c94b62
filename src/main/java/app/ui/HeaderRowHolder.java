package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.c1_2;

/**
 * Both text fields start null; the creator assigns them after construction.
 */
public final class HeaderRowHolder extends c1_2 {
    public TextView titleText;
    public TextView subtitleText;

    public HeaderRowHolder(View itemView) {
        super(itemView);
    }
}
