/*
 * Holds the views of one notification-time row; the fields start null and
 * NotificationTimeAdapter.onCreateViewHolder fills them after construction.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
  public TextView timeText;
  public ImageView deleteIcon;
  public CompoundButton checkBox;
  public View checkboxLayout;

  public NotificationViewHolder(View view) {
    super(view);
  }
}
