/*
 * Row holder with no fields beyond its item view.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder extends RecyclerView.ViewHolder {
  public PlainViewHolder(View view) {
    super(view);
  }
}
