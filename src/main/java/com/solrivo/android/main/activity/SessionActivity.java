package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import java.util.ArrayList;

import app.ui.SessionListAdapter;

/**
 * The saved search sessions with the words looked up in each; the ticked one is the current
 * session, which the looked-up words go to (AppUtils.currentSession), and a session can be
 * deleted.
 */
public class SessionActivity extends AppCompatActivity {
    public SessionListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session);
        RecyclerView list = findViewById(R.id.rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SessionListAdapter();
        adapter.activity = this;
        adapter.host = this;
        adapter.sessions = new ArrayList<>();
        adapter.database = AppUtils.openDatabase(this);
        if (adapter.database != null) {
            adapter.currentid = AppUtils.currentSession(this, adapter.database);
        }
        list.setAdapter(adapter);
        adapter.reload();
    }

    public void onSessionsLoaded() {
        findViewById(R.id.empty).setVisibility(adapter.sessions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The ticked session receives the words looked up from now on; unticked, none does. */
    public void onCurrentClick(View view) {
        adapter.currentid = ((CheckBox) view).isChecked() ? adapter.sessions.get((Integer) view.getTag()).id : 0;
        PrefUtils.putInt(this, "currentid", (int) adapter.currentid);
        adapter.notifyDataSetChanged();
    }

    /** The session goes; its words stay in the history, in no session. */
    public void onDeleteClick(View view) {
        long id = adapter.sessions.get((Integer) view.getTag()).id;
        String[] args = {String.valueOf(id)};
        adapter.database.db.delete("bsession", "_id=?", args);
        adapter.database.db.execSQL("update wn_history_new set session_id=0 where session_id=?", args);
        if (id == adapter.currentid) {
            PrefUtils.remove(this, "currentid");
            adapter.currentid = AppUtils.currentSession(this, adapter.database);
        }
        adapter.reload();
    }
}
