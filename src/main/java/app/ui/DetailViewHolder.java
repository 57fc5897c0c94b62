/*
 * Holder exposing four text fields for example, phonetic, type and word, left null by the
 * constructor.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public TextView exampleText;
    public TextView phoneticText;
    public TextView typeText;
    public TextView wordText;

    public DetailViewHolder(View c) {
        super(c);
    }
}
