/*
 * Drives three RecyclerView lists picked by the constructor's type: drawer entries, FAQ question
 * and answer pairs, and an app list. data and extra are untyped and set by the caller, and every
 * method casts them according to type, so both must hold the matching kinds before the list first
 * asks for items. onCreateViewHolder builds a DrawerItemViewHolder, FaqViewHolder or
 * WordViewHolder per type, and onBindViewHolder casts the holder back to that same class.
 */
package app.ui;

import android.view.LayoutInflater;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.ThemeSettings;

import java.util.ArrayList;

public final class HomeListAdapter extends RecyclerView.Adapter {

    /**
     * Type 0: an ArrayList of PendingWord and divider entries. Type 1: the question array. Any
     * other type: an ArrayList of AppInfo.
     */
    public Object data;
    /**
     * Type 0: ThemeSettings. Type 1: the answer array. Any other type: the Context used
     * for the installed check.
     */
    public Object extra;
    // 0: drawer items, 1: FAQ, anything else: our apps
    public final int type;

    public HomeListAdapter(final int type) {
        this.type = type;
    }

    /**
     * Scans data as a list for the first PendingWord whose extra equals "onSetLWPClick", returning
     * null if none does; data must be a non-null list, and each PendingWord checked needs a
     * non-null extra.
     */
    public model.PendingWord findLwpItem() {
        for (Object item : (ArrayList) data) {
            if (item instanceof model.PendingWord && ((model.PendingWord) item).extra.equals("onSetLWPClick")) return (model.PendingWord) item;
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        switch (type) {
            case 0: {
                ArrayList<model.PendingWord> list=(ArrayList<model.PendingWord>) data;
                return list == null ? 0 : list.size();
            }
            case 1: {
                String[] question = (String[]) data;
                String[] answer =  (String[]) extra;
                // Row count is the shorter array's length, so 10 questions with 8 answers give 8
                // rows; either array being null gives 0.
                return question != null && answer != null ? Math.min(question.length, answer.length) : 0;
            }
            default: {
                ArrayList<model.AppInfo> list=(ArrayList<model.AppInfo>) data;
                return list == null ? 0 : list.size();
            }
        }
    }

    @Override
    public int getItemViewType(final int position) {
        switch (type) {
            case 0: {
                // Entries that are not PendingWord become view type -1, which onCreateViewHolder
                // inflates as a divider.
                return ((ArrayList) data).get(position) instanceof model.PendingWord ? 0 : -1;
            }
            default: {
                return super.getItemViewType(position);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh2, int position) {
        switch (type) {
            case 0: {
                DrawerItemViewHolder dvh = (DrawerItemViewHolder) vh2;
                // Any exception here is swallowed, including the failed cast for a divider entry,
                // so that row keeps its inflated look.
                try {
                    final model.PendingWord item = ((ArrayList<model.PendingWord>)data).get(position);
                    final ThemeSettings settings=(ThemeSettings) extra;
                    dvh.description.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.secondaryTextSize);
                    dvh.description.setText(item.text);
                    // The tag carries the entry's extra string, the same value findLwpItem()
                    // matches on.
                    dvh.itemView.setTag(item.extra);
                    dvh.icon.setImageResource(item.id);
                } catch (Exception e){

                }
                break;
            }
            case 1: {
                FaqViewHolder vh = (FaqViewHolder) vh2;
                // Type 1 binds question and answer by the same position, which getItemCount keeps
                // within both arrays.
                vh.question.setText(((String[]) data)[position]);
                final String answer = ((String[]) extra)[position];
                vh.answer.setText(answer);
                break;
            }
            default: {
                final WordViewHolder wordViewHolder = (WordViewHolder) vh2;
                final model.AppInfo item = ((ArrayList<model.AppInfo>)data).get(position);
                wordViewHolder.titleView.setText(item.name);
                wordViewHolder.subtitleView.setText(item.description);
                // The button's tag is the row position, so a click handler can look up the AppInfo
                // in data.
                wordViewHolder.detailView.setTag(position);
                try {
                    wordViewHolder.iconView.setImageResource(item.iconRes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The button reads "Open" when the package in item.packageName is installed on the
                // device, checked with extra as the Context, and "Install Now" otherwise.
                if (AppUtils.isAppInstalled((android.content.Context) extra, item.packageName)) {
                    wordViewHolder.detailView.setText("Open");
                } else {
                    wordViewHolder.detailView.setText("Install Now");
                }
                break;
            }
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (type) {
            case 0: {
                View v = null;
                // getItemViewType() yields only 0 or -1 for drawer lists. Both layouts get the same holder
                // class.
                if (viewType == 0) {
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_item, parent, false);
                } else if (viewType == -1) {
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_items_divider, parent, false);
                }
                DrawerItemViewHolder dvh = new DrawerItemViewHolder(v);
                dvh.description = v.findViewById(R.id.description);
                dvh.icon = v.findViewById(R.id.icon_view);
                return dvh;
            }
            case 1: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_item, parent, false);
                FaqViewHolder vh = new FaqViewHolder(v);
                vh.question = v.findViewById(R.id.question);
                vh.answer = v.findViewById(R.id.answer);
                return vh;
            }
            default: {
                final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.our_apps_item, parent, false);
                final WordViewHolder holder = new WordViewHolder(itemView);
                holder.titleView = itemView.findViewById(R.id.apps_name);
                holder.subtitleView = itemView.findViewById(R.id.apps_short_description);
                holder.detailView = itemView.findViewById(R.id.btn_download);
                holder.iconView = itemView.findViewById(R.id.icon_view);
                return holder;
            }
        }
    }

}
