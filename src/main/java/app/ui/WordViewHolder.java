/*
 * Plain RecyclerView holder with public slots for title, subtitle and detail text and an icon; its
 * constructor sets none of them.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WordViewHolder extends RecyclerView.ViewHolder {
   public TextView titleView;
   public TextView subtitleView;
   public TextView detailView;
   public ImageView iconView;

   public WordViewHolder(View view) {
      super(view);
   }
}
