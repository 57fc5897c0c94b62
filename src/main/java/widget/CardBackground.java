package widget;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * White card with rounded corners, the background of the MCQ popups.
 */
public class CardBackground extends GradientDrawable {
    public CardBackground() {
        setColor(Color.WHITE);
        setCornerRadius(8 * Resources.getSystem().getDisplayMetrics().density);
    }
}
