package com.solrivo.android.main.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.OverlayListener;

/**
 * Attaches listLoader to the recycler view through setAdapter and then calls notifyDataSetChanged(). It is skipped when there
 * is no recycler view, and errors are only printed.
 */
public final class ListRefreshTask implements OverlayListener {
    public final GREListActivity activity;
    public ListRefreshTask(GREListActivity gREListActivity) { activity=gREListActivity; }
    @Override
    public void onDataChanged() {
        RecyclerView recyclerView = activity.recyclerView;
        if (recyclerView!=null){
            try {
                recyclerView.setAdapter(activity.listLoader);
                activity.listLoader.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
