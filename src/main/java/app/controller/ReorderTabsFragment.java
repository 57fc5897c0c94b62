/*
 * Lets the user reorder seven tabs by dragging them in a one-column list, and saves the order as
 * colon-separated tab indices under preference key "k97". onCreateView inflates and caches the
 * layout once, then setupList rebuilds the items from the stored order and wires a TouchTracker, a
 * CategoryAdapter and a DragListener to the RecyclerView. A click starts a platform drag, and each
 * move reported through onItemMoved rewrites tabOrder and saves it immediately.
 */
package app.controller;

import android.os.Bundle;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.ActivitySettings;
import com.solrivo.android.main.activity.TouchTracker;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import java.util.ArrayList;
import java.util.Collections;

import app.drag.DragData;
import app.drag.DragListener;
import app.drag.DragShadow;
import app.model.DragItem;
import app.ui.CategoryAdapter;
import app.ui.ItemActionListener;

public class ReorderTabsFragment extends Fragment implements ItemActionListener {
    /**
     * Point in the list where the drag shadow is anchored; onItemClick subtracts the clicked
     * view's position from it.
     */
    public final PointF dragOffset = new PointF();
    public String orderSetting;
    public RecyclerView recyclerView;
    public View rootView;
    /**
     * Tab indices as strings, in display order: a position in this list is the slot, and the value
     * there picks the title and icon.
     */
    public final ArrayList tabOrder = new ArrayList();

    public CategoryAdapter adapter;
    public int minCellHeight, minCellWidth;

    public ReorderTabsFragment() {
        minCellWidth = 6;
        minCellHeight = 1;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        View rootView = this.rootView;
        if (rootView == null) {
            return;
        }
        ViewParent parent = rootView.getParent();
        if (parent == null) {
            return;
        }
        // Detach the cached root view so it can be reused on the next inflate
        try {
            ((ViewGroup) parent).removeView(this.rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

    }

    public final void setupList() {
        int i = 0;
        tabOrder.clear();
        // The default keeps the tabs in their natural order; the loop below reads exactly seven
        // entries from the split result.
        String[] elements = PrefUtils.getString(getActivity(), "k97", "0:1:2:3:4:5:6").split (":");
        Collections.addAll(tabOrder, elements);
        ArrayList list = new ArrayList();
        while (i < 7) {
            // The stored value indexes both resource tables, so entry "3" in slot 0 puts tab 3's
            // title and icon first.
            int parseInt = Integer.parseInt((String) tabOrder.get(i));
            String string = getActivity().getString(PrefUtils.tabTitleIds[parseInt]);
            int iconRes = PrefUtils.tabIconIds[parseInt];
            DragItem dragItem = new DragItem(string, i);
            dragItem.iconRes = iconRes;
            list.add(dragItem);
            i++;
        }
        recyclerView = rootView.findViewById(R.id.fragment_rv);

        GridLayoutManager layoutManager;
        layoutManager = new GridLayoutManager(getActivity(), 1);

        recyclerView.setLayoutManager(layoutManager);
        RecyclerView recyclerView = this.recyclerView;
        TouchTracker touchTracker = new TouchTracker(3, this);
        recyclerView.addOnItemTouchListener(touchTracker);
        adapter = new CategoryAdapter(list, getActivity(), this, 2);

        recyclerView.setAdapter(adapter);
        recyclerView = this.recyclerView;
        CategoryAdapter categorySelectAdapter = this.adapter;
        DragListener dragListener = new DragListener(recyclerView, categorySelectAdapter);
        dragListener.reorderEnabled = true;
        this.recyclerView.setOnDragListener(dragListener);
    }

    @Override
    public final void onItemClick(View view, DragItem item) {

        String label = item.label;
        DragData data = new DragData(label, item);
        // The shadow's touch point is dragOffset relative to the view: dragOffset (120, 300) with
        // the view at (0, 260) gives (120, 40).
        DragShadow shadow = new DragShadow(view, new Point((int) (dragOffset.x - view.getX()), (int) (dragOffset.y - view.getY())));
        shadow.onProvideShadowMetrics(new Point(), new Point());
        // DragData travels as the drag's local state; no ClipData is attached and the flags are 0.
        view.startDrag(null, shadow, data, 0);
    }

    @Override
    public final void onItemMoved(int to, int from) {
        int i;

        // Arguments come as (to, from): moving from 5 to 1 turns 0:1:2:3:4:5:6 into 0:5:1:2:3:4:6.
        tabOrder.add(to, (String) tabOrder.remove(from));
        // Persist the new order as colon-separated tab indices
        final StringBuilder sb = new StringBuilder();
        for (i = 0; i < tabOrder.size() - 1; i++) {
            sb.append((String) tabOrder.get(i));
            sb.append(":");
        }
        // The last index is appended without a trailing colon, which gives the same format that
        // setupList splits.
        sb.append((String) tabOrder.get(tabOrder.size() - 1));
        PrefUtils.putString(getActivity(), "k97", sb.toString());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        ((ActivitySettings) getActivity()).tabOrderFragment = this;
        // The activity is told about this fragment on every call, even when the cached view is
        // returned, because a cached root keeps its earlier list and adapter.
        if (rootView != null) {
            return rootView;
        }
        // Converted only on a fresh inflate, so 6 dp and 1 dp become pixels for the current
        // display density.
        minCellWidth = AppUtils.dpToPx(getResources(), minCellWidth);
        minCellHeight = AppUtils.dpToPx(getResources(), minCellHeight);
        rootView = inflater.inflate(R.layout.activity_tab_reorder, viewGroup, false);
        orderSetting = PrefUtils.getString(getActivity(), "k97", "0:1:2:3:4:5:6");
        setupList();
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
