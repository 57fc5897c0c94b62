/*
 * Shows saved sessions in a RecyclerView, one row per SearchRecord with its word, time and count,
 * and checks the row whose id equals currentid. reload empties the list and hands the refill to a
 * background task.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.SessionActivity;
import database.DatabaseHelper;

import java.util.ArrayList;

public final class SessionListAdapter extends RecyclerView.Adapter {

    public ArrayList<model.SearchRecord> sessions;
    public SessionActivity activity;
    /**
     * An ActionRunnable of kind 0 calls onSessionsLoaded on this activity after refreshing the
     * list.
     */
    public SessionActivity host;
    public long currentid;
    public DatabaseHelper database;

    @Override
    public final int getItemCount() {
        return sessions == null ? 0 : sessions.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder vh2, int position) {
        SessionViewHolder dvh = (SessionViewHolder) vh2;
        final model.SearchRecord session = sessions.get(position);
        dvh.title.setText(session.word);
        dvh.date.setText(session.time);
        dvh.count.setText("" + session.count);
        // Only a session whose id equals currentid shows as current.
        dvh.currentCheckbox.setChecked(session.id == currentid);
        // Checkbox and delete button carry the row position as their tag, so their click handlers
        // can find the session.
        dvh.currentCheckbox.setTag(position);
        dvh.deleteButton.setTag(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.session_item, parent, false);
        final SessionViewHolder dvh = new SessionViewHolder(v);
        dvh.title = v.findViewById(R.id.title);
        dvh.count = v.findViewById(R.id.count);
        dvh.deleteButton = v.findViewById(R.id.delete);
        dvh.date = v.findViewById(R.id.date);
        dvh.currentCheckbox = v.findViewById(R.id.current);
        return dvh;
    }

    /**
     * sessions must be non-null here, even though getItemCount() accepts null. With no database the list
     * stays empty. Otherwise an AsyncActionTask of kind 14 runs on a new thread.
     */
    public final void reload() {
        sessions.clear();
        if (database == null) return;
        final Thread thread = new Thread(new AsyncActionTask(14, this));
        thread.start();
    }
}
