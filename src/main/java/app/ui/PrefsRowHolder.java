package app.ui;

import android.view.View;

import com.solrivo.android.main.utility.ThemeSettings;

/**
 * Adds nothing to BottomPanelViewHolder; the style index passes through unchanged.
 */
public final class PrefsRowHolder extends BottomPanelViewHolder {
    public PrefsRowHolder(View itemView, ThemeSettings utils, int styleIndex) {
        super(itemView, utils, styleIndex);
    }
}
