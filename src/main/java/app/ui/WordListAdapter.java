/*
 * RecyclerView adapter that shows each list item as text in one inflated layout, all with view
 * type 0. Binding tags each row with its position, attaches the shared click listener, clears the
 * long-click listener and applies the ThemeSettings text size in pixels. Subclasses can change the
 * text via getItemText and the holder via createViewHolder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.android.main.utility.ThemeSettings;

import java.util.ArrayList;

public class WordListAdapter extends RecyclerView.Adapter {
    public View.OnClickListener clickListener;
    public ArrayList items;
    public int layoutId;
    public ThemeSettings settings;

    public String getItemText(int i) {
        // Concatenation yields "null" for a null item and the item's toString otherwise.
        return items.get(i)+"";
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutId, viewGroup, false));
    }

    public WordListAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, int i) {
        this.items = arrayList;
        this.layoutId = i;
        this.settings = com.solrivo.android.main.utility.ThemeSettings.getInstance(fragmentActivity);
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        // A null list counts as zero items.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    /**
     * Subclasses may return another holder, but onBindViewHolder casts it to LabelViewHolder.
     */
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new LabelViewHolder(view);
    }

    @Override
    public final int getItemViewType(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
        String itemText = getItemText(i);
        // The row position is stored as an Integer tag so a click listener can read which row was
        // tapped.
        Integer tag = i;
        View itemView =labelViewHolder.itemView;
        itemView.setTag(tag);
        itemView.setOnClickListener(this.clickListener);
        // Clearing it on every bind removes any long-click listener left on a recycled view.
        itemView.setOnLongClickListener(null);
        TextView textView = labelViewHolder.label;
        textView.setText(itemText);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so textSize is taken as pixels.
        textView.setTextSize(0, this.settings.textSize);
    }

    /**
     * Leaves every field unset; a null items list yields a count of zero.
     */
    public WordListAdapter() {}
}
