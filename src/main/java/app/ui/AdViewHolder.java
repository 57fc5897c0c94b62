/*
 * Row holder for an ad; the constructor stores only the row view and leaves templateView null.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.android.main.ads.admob.TemplateView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
  public TemplateView templateView;

  public AdViewHolder(View view) { super(view); }
}
