package app.click;

import android.content.Intent;
import android.graphics.Point;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.android.main.activity.CategoryActivity;
import com.solrivo.android.main.activity.WordBookActivity;

import app.drag.DragShadow;
import app.model.CategoryItem;
import app.ui.CategoryAdapter2;

/**
 * Holds a cell's adapter. For a word-book cell (CategoryAdapter2, tag = its position) a tap opens
 * the category's word list and a long press drags the cell to a new place.
 */
public final class CategoryClickHandler implements View.OnClickListener, View.OnLongClickListener {
    public final RecyclerView.Adapter adapter;

    public CategoryClickHandler(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        CategoryAdapter2 adapter = (CategoryAdapter2) this.adapter;
        WordBookActivity activity = adapter.host;
        Intent intent = new Intent(activity, CategoryActivity.class);
        // The cells keep the categories' serials in categoryOrder; words.catgry holds the serial.
        intent.putExtra("category", activity.categoryOrder.get(position));
        intent.putExtra("title", ((CategoryItem) adapter.items.get(position)).name);
        activity.startActivity(intent);
    }

    @Override
    public boolean onLongClick(View view) {
        int position = (Integer) view.getTag();
        CategoryAdapter2 adapter = (CategoryAdapter2) this.adapter;
        CategoryItem item = (CategoryItem) adapter.items.get(position);
        WordBookActivity activity = adapter.host;
        adapter.onDragStarted(position);
        Point touch = new Point((int) (activity.touchPoint.x - view.getX()), (int) (activity.touchPoint.y - view.getY()));
        view.startDrag(null, new DragShadow(view, touch), item, 0);
        adapter.onItemSelected(position, item.id);
        return true;
    }
}
