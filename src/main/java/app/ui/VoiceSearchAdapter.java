/*
 * Lists voice search results in a RecyclerView, inflating voice_search_item rows into
 * WordViewHolder2 and filling each with the result's word and point.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;

import java.util.ArrayList;

public final class VoiceSearchAdapter extends RecyclerView.Adapter {

    public final int layoutId;
    /**
     * Stays null until assigned, and the list then shows no rows.
     */
    public ArrayList<model.VoiceResult> items=null;

    public VoiceSearchAdapter(){
        layoutId=R.layout.voice_search_item;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder vh2, final int position) {
        final WordViewHolder2 wvh=(WordViewHolder2) vh2;

        // Concatenating onto "" turns any value into text, so a null word shows as "null".
        final String w="" + items.get(position).word;
        final String p="" + items.get(position).point;

        // The row's tag is its position, for a click handler to look up the result.
        wvh.itemView.setTag(position);
        wvh.word.setText(w);
        wvh.point.setText(p);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int arg1) {
        final View v=LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);
        WordViewHolder2 wordViewHolder2=new WordViewHolder2(v);
        wordViewHolder2.word=v.findViewById(R.id.word);
        wordViewHolder2.point=v.findViewById(R.id.point);
        return wordViewHolder2;
    }
}
