/*
 * Backs one of three RecyclerView lists chosen by type: conversation pairs, nearby devices with
 * their counters, or languages offered for deletion. The items list holds model objects matching
 * the type, and onCreateViewHolder and onBindViewHolder switch on the same type so each holder
 * cast matches. removeExpired and updateItem cast entries to DeviceEntry, so they apply to the
 * device list only.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiTypeAdapter extends RecyclerView.Adapter {

    /**
     * Type 2 leaves items null; it must be assigned before the list asks for its size, since
     * getItemCount reads items for every type.
     */
    public MultiTypeAdapter(int i){
        type=i;
        switch (i){
            case 2:{
                break;
            }
            default:{
                items=new ArrayList<>();
                break;
            }
        }
    }

    /**
     * Raw list whose element class follows type: Conversation, DeviceEntry, or LanguageItem.
     */
    public ArrayList items;
    // 0: conversations, 1: devices, anything else: languages to delete
    public final int type;

    /**
     * Builds a conversation list (type 0) over the given list; the list is used directly, not
     * copied.
     */
    public MultiTypeAdapter(ArrayList items1){
        type=0;
        items=items1;
    }

    @Override
    public final int getItemCount() {
        switch (type){
            case 1:
            case 0: return items.size();
            case 2: return items.size();
        }
        return items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder vh2, final int position) {
        // Each cast must match the holder that onCreateViewHolder() built for the same type.
        switch (type) {
            case 0: {
                final ConversationViewHolder cvh = (ConversationViewHolder) vh2;
                final model.Conversation conv = (model.Conversation) items.get(position);
                cvh.nativeLanguage.setText(conv.nativeText);
                cvh.targetLanguage.setText(conv.targetText);
                break;
            }
            case 1: {
                final DeviceViewHolder dvh = (DeviceViewHolder) vh2;
                final model.DeviceEntry li = (model.DeviceEntry) items.get(position);
                dvh.device.setText(li.name);
                // For a device with history 3, favorite 1 and logView 0 this reads "History: 3,
                // Favorite: 1, Log View: 0".
                final String str="History: "+ li.history+", Favorite: "+ li.favorite+", Log View: "+ li.logView;
                dvh.description.setText(str);
                break;
            }
            // Every type other than 0 and 1 falls here, not only 2.
            default: {
                final HeaderRowHolder rh=((HeaderRowHolder) vh2);
                final model.LanguageItem i= (model.LanguageItem) items.get(position);
                rh.titleText.setText(i.getName());
                // The delete view's tag is the row position, so its click handler can find the
                // LanguageItem.
                rh.subtitleText.setTag(position);
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int arg1) {
        switch (type) {
            case 0: {
                final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_item, parent, false);
                final ConversationViewHolder cvh = new ConversationViewHolder(v);
                cvh.nativeLanguage = v.findViewById(R.id.name_native_language);
                cvh.targetLanguage = v.findViewById(R.id.name_target_language);
                return cvh;
            }
            case 1: {
                final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_item, parent, false);
                final DeviceViewHolder dvh = new DeviceViewHolder(v);
                dvh.device = v.findViewById(R.id.device);
                dvh.description = v.findViewById(R.id.description);
                return dvh;
            }
            default: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_deletion_item, parent, false);
                HeaderRowHolder holder = new HeaderRowHolder(v);
                holder.titleText = v.findViewById(R.id.name_native_language);
                holder.subtitleText = v.findViewById(R.id.delete);
                return holder;
            }
        }
    }

    // Drops devices that have not been seen for more than ten seconds.
    public void removeExpired() {
        final Iterator<model.DeviceEntry> i = items.iterator();
        while (i.hasNext()) {
            final model.DeviceEntry item = i.next();
            // A device last seen 12000 ms ago is dropped; one seen exactly 10000 ms ago stays.
            if ((System.currentTimeMillis() - item.lastSeen) > 10000) i.remove();
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the stored entry equal to item2 by indexOf, stamps it as seen now, copies the three
     * counters from item2, and redraws only that row. item2 must already be in the list, or
     * indexOf gives -1 and get throws.
     */
    public void updateItem(model.DeviceEntry item2) {
        final int idx = items.indexOf(item2);
        ((model.DeviceEntry) items.get(idx)).lastSeen = System.currentTimeMillis();
        ((model.DeviceEntry) items.get(idx)).logView = item2.logView;
        ((model.DeviceEntry) items.get(idx)).history = item2.history;
        ((model.DeviceEntry) items.get(idx)).favorite = item2.favorite;
        notifyItemChanged(idx);
    }


}
