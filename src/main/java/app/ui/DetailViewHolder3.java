/*
 * View holder for text rows that adds a public infoView slot; the constructor passes the view and
 * theme settings to TextViewHolder.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.solrivo.android.main.utility.ThemeSettings;

public final class DetailViewHolder3 extends TextViewHolder {
   public TextView infoView;

   public DetailViewHolder3(View view, ThemeSettings settings) {
      super(view, settings);
   }
}
