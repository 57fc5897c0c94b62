/*
 * Lets the category-order list drive drag and reorder on SearchFragment. A click starts a platform
 * drag of the tapped row. A move rewrites the fragment's shared orderItems, saves them to
 * preference b57 as one colon-joined string, and rebuilds the result list.
 */
package app.controller;

import android.graphics.Point;
import android.view.View;

import com.solrivo.android.main.utility.PrefUtils;

import app.ui.ItemActionListener;
import app.drag.DragData;
import app.drag.DragShadow;
import app.model.DragItem;

public final class DragReorderCallback implements ItemActionListener {
    public final SearchFragment fragment;

    public DragReorderCallback(SearchFragment sf) {
        this.fragment = sf;
    }

    @Override
    public void onItemClick(View thisView, DragItem item) {
        SearchFragment sf = this.fragment;
        DragData dragData = new DragData(item.label, item);
        // The shadow's touch point is the fragment's last touch position minus the view's
        // position, so the shadow stays where the row was grabbed.
        DragShadow dragShadow = new DragShadow(thisView, new Point((int) (sf.touchPoint.x - thisView.getX()), (int) (sf.touchPoint.y - thisView.getY())));
        dragShadow.onProvideShadowMetrics(new Point(), new Point());
        try {
            thisView.startDrag(null, dragShadow, dragData, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemMoved(int from, int to) {
        SearchFragment sf = this.fragment;
        // Takes the entry at to and reinserts it at from. Starting from 0:1:2:3, from 0 and to 2
        // give 2:0:1:3, which is the string stored.
        sf.orderItems.add(from, (String) sf.orderItems.remove(to));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sf.orderItems.size() - 1; i++) {
            sb.append((String) sf.orderItems.get(i));
            sb.append(":");
        }
        sb.append((String) sf.orderItems.get(sf.orderItems.size() - 1));
        PrefUtils.putString(sf.getActivity(), "b57", sb.toString());
        sf.refreshAdapter();
    }
}
