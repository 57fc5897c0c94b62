/*
 * Sets up a row holder whose single text view takes the theme's Bangla text size, and whose
 * vertical spacing is tightened when the row contains the inner layout.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.ThemeSettings;

public class BanglaViewHolder extends TextViewHolder
{
    public final TextView banglaView;

    /**
     * n is the top and bottom padding, in pixels, for the inner layout; it has no effect when that
     * layout is absent.
     */
    public BanglaViewHolder(final View view, final ThemeSettings themeSettings, final int n) {

        super(view, themeSettings);

        View viewById = view.findViewById(R.id.top_bottom_inner_layout);
        final View viewById2 = view.findViewById(R.id.top_bottom_outer_layout);
        // Only rows with the inner layout are adjusted: the outer layout loses its padding and its
        // margins, so the vertical gap comes from n alone.
        if (viewById != null) {
            if (viewById2 != null) {
                viewById2.setPadding(0, 0, 0, 0);
            }
            final View viewById3 = view.findViewById(R.id.top_bottom_outer_layout);
            if (viewById3 != null) {
                final ViewGroup.LayoutParams layoutParams = viewById3.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams)layoutParams).setMargins(0, 0, 0, 0);
                    viewById3.requestLayout();
                }
            }
            viewById.setPadding(0, n, 0, n);
        }

        TextView textView = view.findViewById(R.id.bangla);
        this.banglaView = textView;
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the theme size is applied as raw pixels.
        textView.setTextSize(0, themeSettings.banglaTextSize);
    }
}
