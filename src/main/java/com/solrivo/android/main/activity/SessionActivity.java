package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;

import app.ui.SessionListAdapter;

/**
 * The saved search sessions with the words looked up in each; the newest one is the current
 * session, and a session can be deleted.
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
            adapter.currentid = AppUtils.queryInt(adapter.database, "select ifnull(max(_id),0) from bsession");
        }
        list.setAdapter(adapter);
        adapter.reload();
    }

    public void onSessionsLoaded() {
        findViewById(R.id.empty).setVisibility(adapter.sessions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onDeleteClick(View view) {
        long id = adapter.sessions.get((Integer) view.getTag()).id;
        adapter.database.db.delete("bsession", "_id=?", new String[]{String.valueOf(id)});
        adapter.reload();
    }
}
