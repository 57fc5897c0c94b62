package app.ui;

import android.view.View;
import android.widget.TextView;

import com.solrivo.android.main.utility.ThemeSettings;

public final class SubHeaderViewHolder extends TextViewHolder {
   /**
    * Not looked up by the constructor; it stays null until assigned.
    */
   public TextView infoView;

   public SubHeaderViewHolder(View view, ThemeSettings settings) {
      super(view, settings);
   }
}
