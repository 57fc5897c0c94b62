/*
 * Shows a list of selectable types with radio buttons. Each row's checked state comes from its
 * McqOption, and its label comes from PrefUtils.typeNames at the same position. selectType clears
 * every option, checks one, and redraws the whole list.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.McqOption;

import com.bddroid.android.myanmar.R;
import com.rey.material.widget.RadioButton;
import com.rey.material.widget.TextView;
import com.solrivo.android.main.utility.PrefUtils;

public final class TypeListAdapter extends WordListAdapter {

    @Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        RadioViewHolder view = (RadioViewHolder) holder;
        McqOption quiz = (McqOption) items.get(position);
        view.radioButton.setChecked(quiz.checked);
        // The label is indexed by adapter position, so typeNames needs an entry for every position
        // in items.
        view.detailText.setText(PrefUtils.typeNames[position]);
    }

    @Override
    public final String getItemText(final int position) {
        return ((McqOption) items.get(position)).text;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(final View view) {
        final RadioViewHolder radioViewHolder = new RadioViewHolder(view);
        RadioButton radioButton = view.findViewById(R.id.radio);
        radioViewHolder.radioButton = radioButton;
        TextView textView = view.findViewById(R.id.type_name);
        radioViewHolder.detailText = textView;
        return radioViewHolder;
    }

    public final void selectType(final int index) {
        for (int i = 0; i < items.size(); ++i) {
            McqOption quiz = (McqOption) items.get(i);
            quiz.checked = false;
        }
        // The selected option is shifted by one: selectType(0) checks items[1], so index must be
        // below items.size() - 1.
        McqOption quiz = (McqOption) items.get(index + 1);
        quiz.checked = true;
        notifyDataSetChanged();
    }
}
