/*
 * Row holder that sets up a ListItemViewHolder with the same settings and list type, then points
 * secondaryView at the row's bottom panel.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.ThemeSettings;

public class BottomPanelViewHolder extends ListItemViewHolder {

  public BottomPanelViewHolder(View view, ThemeSettings se, int listType) {
    super(view, se, listType);
    ImageView circularImage = (ImageView) view.findViewById(R.id.circular_image);
    secondaryView = view.findViewById(R.id.bottom_panel);
  }
}
