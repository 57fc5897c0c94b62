/*
 * Binds DragItem rows to fragment_cell views. Each new holder gets a new CategoryClickHandler for
 * this adapter and the clickListener set at that time. items keeps the caller's list itself rather
 * than a copy, and DragListener moves entries within it directly.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.ThemeSettings;

import java.util.ArrayList;

import app.click.CategoryClickHandler;
import app.controller.ActionClickListener;
import app.model.DragItem;

/**
 * A reorderable list of named cells (tabs, result sections): a long press starts the drag of the
 * cell through itemListener.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    /**
     * The field is static, so every new adapter overwrites it for all instances.
     */
    public static ThemeSettings settings;
    public final ArrayList<DragItem> items;
    public final ItemActionListener itemListener;
    /**
     * This is read only when a holder is created, so it must be set before the list first lays
     * out. Holders made earlier keep the old value.
     */
    public ActionClickListener clickListener;

    public CategoryAdapter(ArrayList<DragItem> items, FragmentActivity activity, ItemActionListener itemListener, int mode) {
        settings = ThemeSettings.getInstance(activity);
        this.items = items;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_cell, parent, false);
        return new FragmentViewHolder(view, new CategoryClickHandler(this), clickListener);
    }

    @Override
    public void onBindViewHolder(FragmentViewHolder holder, int position) {
        DragItem item = items.get(position);
        holder.nameText.setText(item.label);
        // An iconRes of 0 means no icon. Visibility is set on every bind because holders are
        // reused, so a reused cell cannot keep an earlier row's icon state.
        holder.iconView.setVisibility(item.iconRes == 0 ? View.GONE : View.VISIBLE);
        if (item.iconRes != 0) {
            holder.iconView.setImageResource(item.iconRes);
        }
    }
}
