/*
 * Lists notification times, each with its check state and a delete icon. A row whose stored time
 * equals selectedTime gets a highlight color that depends on the theme; other rows get the theme's
 * default text color. sortAndSave sorts the shared list in place, stores it, reschedules the
 * notifications and redraws the rows.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.SortComparator;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.ThemeSettings;

import app.model.NotificationItem;

import java.util.ArrayList;
import java.util.Collections;

public final class NotificationTimeAdapter extends RecyclerView.Adapter {
  public final ArrayList times;
  public final ThemeSettings settings;
  public final int selectedColor;
  public final int defaultColor;
  public final FragmentActivity activity;
  public String selectedTime = "-1";

  public NotificationTimeAdapter(FragmentActivity activity , ArrayList times) {
    this.times = times;
    this.activity = activity;
    settings = ThemeSettings.getInstance(activity);
    // Light themes highlight in indigo, others in yellow.
    if(AppUtils.isLightTheme(activity)) {
      selectedColor = activity.getResources().getColor(R.color.indigo_A700);
    } else {
      selectedColor = activity.getResources().getColor(R.color.yellow_600);
    }
    defaultColor = activity.getResources().getColor(AppUtils.getThemeColorRes(activity, 1));
  }

  @Override
  public int getItemCount() { return times == null ? 0 : times.size(); }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
    NotificationItem item = (NotificationItem) times.get(position);

    // The stored item time is read as 24-hour HH:mm.
    viewHolder.timeText.setText(AppUtils.convertTimeFormat(item.time, "HH:mm", "hh:mm aa"));
    viewHolder.checkBox.setChecked(item.checked);
    // The checkbox row, the time and the delete icon all carry the position, so reordering the
    // list needs a full rebind to keep the tags true.
    viewHolder.checkboxLayout.setTag(position);

    viewHolder.timeText.setTag(position);
    viewHolder.deleteIcon.setTag(position);

    // equals is called on selectedTime, so selectedTime must not be null, while item.time may be.
    if(selectedTime.equals(item.time)) {
      viewHolder.timeText.setTextColor(selectedColor);
    } else {
      viewHolder.timeText.setTextColor(defaultColor);
    }


  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.word_of_day_setting_item, parent, false);
    NotificationViewHolder holder = new NotificationViewHolder(view);

    holder.timeText = (TextView) view.findViewById(R.id.notification_time);
    TextView title = (TextView) view.findViewById(R.id.notification_title);
    title.setTextSize(0, settings.titleTextSize);
    holder.timeText.setTextSize(0, settings.timeTextSize);

    holder.deleteIcon = (ImageView) view.findViewById(R.id.delete_icon);

    holder.checkBox = (CompoundButton) view.findViewById(R.id.notification_checkbox);
    holder.checkboxLayout = view.findViewById(R.id.checkbox_layout);
    return holder;
  }

  public final void sortAndSave() {
    SortComparator cd = new SortComparator(16);
    ArrayList currentTimes = times;
    // Sorts the list passed to the constructor in place, so the caller's list changes too.
    Collections.sort(currentTimes, cd);
    AppUtils.saveNotificationTimes(activity, currentTimes);
    AppUtils.scheduleNotifications(activity);
    // Redraws last, since the sort may have moved every position tag.
    notifyDataSetChanged();
  }
}
