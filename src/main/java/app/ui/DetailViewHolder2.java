package app.ui;

import android.view.View;
import android.widget.TextView;

import com.solrivo.android.main.utility.ThemeSettings;

/**
 * None of the text views are set by the constructor; they stay null until the creator assigns
 * them.
 */
public final class DetailViewHolder2 extends BackgroundTask
{
    public TextView meaningView;
    public TextView detailsView;
    public TextView titleView;
    public TextView extraView;
    public TextView exampleView;
    public TextView subtitleView;
    
    public DetailViewHolder2(final View view, final ThemeSettings themeSettings) {
        super(view, themeSettings);
    }
}
