/*
 * Label holder adding a radio button and detail text, both left null here.
 */
package app.ui;

import android.view.View;

import com.rey.material.widget.RadioButton;
import com.rey.material.widget.TextView;

public final class RadioViewHolder extends LabelViewHolder {
    public RadioButton radioButton;
    public TextView detailText;

    public RadioViewHolder(View view) {
        super(view);
    }
}
