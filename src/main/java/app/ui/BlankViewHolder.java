/*
 * Row holder that keeps only its item view, with no fields.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BlankViewHolder extends RecyclerView.ViewHolder {
  public BlankViewHolder(View view) { super(view); }
}
