/*
 * Holds a detail row's numbering, synonym, antonym and example text views; the constructor assigns
 * none of them, so whoever creates the holder must set each one before it is bound.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.solrivo.android.main.utility.ThemeSettings;

public final class DetailViewHolder2 extends TextViewHolder
{
    public TextView numberingView;
    public TextView synonymsView;
    public TextView synonymsTitle;
    public TextView antonymsView;
    public TextView exampleView;
    public TextView antonymsTitle;
    
    public DetailViewHolder2(final View view, final ThemeSettings themeSettings) {
        super(view, themeSettings);
    }
}
