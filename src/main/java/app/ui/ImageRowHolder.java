/*
 * Extends TextViewHolder with a pointer-icon field and a settings-button field, passes the view
 * and ThemeSettings straight to the parent constructor, and leaves both new fields null.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.solrivo.android.main.utility.ThemeSettings;

public final class ImageRowHolder extends TextViewHolder {
    public ImageView pointerIcon;
    public View settingsButton;
    public ImageRowHolder(View itemView, ThemeSettings utils) {
        super(itemView, utils);
    }
}
