/*
 * Caches a quote row's two text views in the row's tag.
 */
package app.ui;

import android.widget.TextView;

public final class QuoteChildHolder {
    public TextView textView1;
    public TextView textView2;
}
