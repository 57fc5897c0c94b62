/*
 * Row holder built on BanglaViewHolder that looks up its title, circle, images and ad view once,
 * then sizes its text from ThemeSettings in pixels.
 */
package app.ui;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.ThemeSettings;

public class ListItemViewHolder extends BanglaViewHolder {

    public final TextView title;
    public final TextView circle;
    public final ImageView circularImage;
    public final ImageView favorite;
    public final View adView;
    /**
     * Unlike the other views, this one is not assigned here and stays null until set from outside.
     */
    public View secondaryView;

    public ListItemViewHolder(final View itemView, final ThemeSettings settings, final int viewType) {
        super(itemView, settings, viewType);
        title = itemView.findViewById(R.id.title);
        circularImage = itemView.findViewById(R.id.circular_image);
        circle = itemView.findViewById(R.id.circle);
        favorite = itemView.findViewById(R.id.favorite);
        adView = itemView.findViewById(R.id.ads_word_of_day);
        // The two detail views are optional in the layout and are sized only when found, while
        // title and circle must be present or setTextSize throws.
        final TextView detail = itemView.findViewById(R.id.detais);
        final TextView detail2 = itemView.findViewById(R.id.detais2);

        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.titleTextSize);
        circle.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.circleTextSize);

        if (detail != null) detail.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.detailTextSize);
        if (detail2 != null) detail2.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.detailTextSize);
    }

}
