/*
 * Shows ScoreEntry records as game_score_item rows in a RecyclerView. There is no constructor, so
 * callers fill the public items, activity and selectedId fields directly. onCreateViewHolder looks
 * up each view once, and onBindViewHolder fills them from the entry at that position, marking the
 * row whose id matches selectedId.
 */
package app.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ScoreEntry;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.ScoreActivity;
import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;

public final class ScoreAdapter extends RecyclerView.Adapter<SettingsViewHolder> {
    /**
     * A null items list shows zero rows, so onBindViewHolder is reached only once items is set.
     */
    public ArrayList<ScoreEntry> items;
    public ScoreActivity activity;
    public long selectedId;

    @Override
    @NonNull
    public final SettingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_score_item, parent, false);
        SettingsViewHolder holder = new SettingsViewHolder(view);

        holder.innerView = view.findViewById(R.id.inner);

        holder.pointView = view.findViewById(R.id.point);

        holder.levelView = view.findViewById(R.id.level);

        holder.wordView = view.findViewById(R.id.word);

        holder.statusView = view.findViewById(R.id.status);

        holder.durationView = view.findViewById(R.id.duration);

        holder.dateView = view.findViewById(R.id.date);

        holder.nameView = view.findViewById(R.id.name);

        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull SettingsViewHolder holder, int position) {
        holder.durationView.setText(items.get(position).duration);

        // The points value becomes a String first, because TextView.setText with an int would
        // treat it as a string resource id.
        String point = "" + items.get(position).points;
        holder.pointView.setText(point);

        // Level 1 reads "3 X 3"; any other value, such as 2 or 0, reads "4 X 4".
        String level = items.get(position).level == 1 ? "3 X 3" : "4 X 4";
        holder.levelView.setText(level);

        String status = items.get(position).status;
        holder.statusView.setText(status);

        // A wordCount of 7 and a wordTotal of 10 display as "7/10".
        String word = items.get(position).wordCount + "/" + items.get(position).wordTotal;
        holder.wordView.setText(word);

        long dateLong = items.get(position).timestamp;
        String date = AppUtils.formatDate(activity, dateLong);

        holder.dateView.setText(date);

        String name = items.get(position).playerName;
        holder.nameView.setText(name);

        // Both branches set a background, since recycled holders would otherwise keep the
        // highlight from an earlier row.
        if (items.get(position).id == selectedId) {
            holder.innerView.setBackgroundColor(Color.parseColor("#f2f0f0"));
        }
        else {
            holder.innerView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public final int getItemCount() {
        int size = 0;
        if (items != null) {
            size = items.size();
        }
        return size;
    }
}
