/*
 * Shows one row per entry of itemLayouts. Each row inflates list_setting_item, sets its background
 * color by lightTheme and places that entry's layout inside it. Every view in the inserted layout
 * gets clickListener and a tag holding the row index, so one listener serves all rows.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;

import app.controller.HistoryRowClickListener;

public final class SettingsAdapter extends RecyclerView.Adapter {

    public int[] itemLayouts;

    public boolean lightTheme;

    public HistoryRowClickListener clickListener;

    @Override
    public final int getItemCount() {
        // A null layout array gives an empty list.
        return itemLayouts == null ? 0 : itemLayouts.length;
    }

    /**
     * Returning the position as view type makes onCreateViewHolder() inflate itemLayouts[position], so holders are
     * never shared between rows.
     */
    @Override
    public final int getItemViewType(int pos) {
        return pos;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is nothing to bind, because content and listeners are fixed when the holder is
        // created.
        SettingItemHolder vh = (SettingItemHolder) holder;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_setting_item, parent, false);
        View header = itemView.findViewById(R.id.parent_for_all_item);
        // lightTheme is read only at creation, so changing it later affects only holders created
        // afterwards.
        if (lightTheme) {
            header.setBackgroundColor(parent.getResources().getColor(R.color.white40PercentColor));
        } else {
            header.setBackgroundColor(parent.getResources().getColor(R.color.black15PercentColor));
        }
        View child = LayoutInflater.from(parent.getContext()).inflate(itemLayouts[viewType], parent, false);
        ViewGroup container = itemView.findViewById(R.id.parrent_layout);
        container.addView(child);
        attachClickListener(viewType, child);
        return new SettingItemHolder(itemView);
    }

    public final void attachClickListener(int viewType, View v) {
        if (v instanceof ViewGroup) {
            // Children are handled first, then the view itself. Every view in the subtree,
            // containers included, gets the listener and an Integer tag equal to viewType.
            ViewGroup group = (ViewGroup) v;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                attachClickListener(viewType, group.getChildAt(i));
            }
        }
        v.setClickable(true);
        v.setTag(Integer.valueOf(viewType));
        v.setOnClickListener(clickListener);
    }

}
