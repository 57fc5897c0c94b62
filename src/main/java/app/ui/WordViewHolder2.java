package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.c1_2;

/**
 * Row holder for VoiceSearchAdapter. The adapter sets word and point after construction.
 */
public final class WordViewHolder2 extends c1_2 {
    public TextView word;
    public TextView point;

    public WordViewHolder2(View circleView) {
        super(circleView);
    }
}
