/*
 * TextViewHolder with nothing added; the base class finds and sizes the text.
 */
package app.ui;

import android.view.View;

import com.solrivo.android.main.utility.ThemeSettings;

public final class SimpleViewHolder extends TextViewHolder {
  public SimpleViewHolder(View view, ThemeSettings po) {
    super(view, po);
  }
}
