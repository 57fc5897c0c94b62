/*
 * Row holder that finds the R.id.text view and sets its size in pixels (unit 0) from
 * settings.textSize; a layout without that id fails here.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.ThemeSettings;

public class TextViewHolder extends RecyclerView.ViewHolder {
  public final TextView textView;

  public TextViewHolder(View view, ThemeSettings settings) {
    super(view);
    textView = (TextView) view.findViewById(R.id.text);
    textView.setTextSize(0, settings.textSize);
  }
}
