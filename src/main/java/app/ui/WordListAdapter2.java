/*
 * Shows a page of word rows taken from PrefUtils.greWords beneath a fixed header placeholder.
 * Adapter position 0 is always the header (view type 0), and position p > 0 shows items[p - 1]
 * (view type 1), which is why getItemCount adds one. loadWords rebuilds items for one 50-row page.
 * It then posts one ContentUpdateTask to the handler and runs another on a new thread.
 */
package app.ui;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import database.DatabaseHelper;
import app.model.GreWord;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.LongClickHandler;
import com.solrivo.android.main.activity.ParagraphClickListener;
import com.solrivo.android.main.utility.PrefUtils;

import app.callback.OverlayListener;

import java.util.ArrayList;

public final class WordListAdapter2 extends RecyclerView.Adapter {
    public Handler handler;
	public ArrayList items;
	public OverlayListener listener;
	public LongClickHandler longClickListener;
	public ParagraphClickListener clickListener;
	public DatabaseHelper database;
	
	@Override
	public final int getItemCount() {
		// The extra slot is the header at position 0, so an empty items list still shows the
		// header.
		return items.size() + 1;
	}

	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// The header holder has nothing to bind.
		if (holder instanceof DetailViewHolder) {
            DetailViewHolder view = (DetailViewHolder) holder;
            int n = position - 1;
            GreWord item = (GreWord) items.get(n);
            // The tag holds the items index, not the adapter position, so anything reading the tag
            // gets p - 1.
            view.itemView.setTag(n);

            if (item != null) {
                view.wordText.setText(item.word);
                view.typeText.setText(item.engMeaning);
                view.phoneticText.setText(item.meaning);
                view.exampleText.setText(item.details);
            }
        }
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int position) {
		RecyclerView.ViewHolder holder;

        // Despite its name, this parameter is the view type from getItemViewType, so only 0 and 1
        // occur.
        if (position == 1) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_gre_word, container, false);
            // Both listeners are shared by every word row and are attached once at creation, not
            // on each bind.
            ParagraphClickListener clickListener = this.clickListener;
            LongClickHandler longClickListener = this.longClickListener;
            DetailViewHolder view2 = new DetailViewHolder(view);
            view.setOnClickListener(clickListener);
            view.setOnLongClickListener(longClickListener);
            TextView textView = view.findViewById(R.id.word);
            view2.wordText = textView;
            textView = view.findViewById(R.id.eng_meaning);
            view2.typeText = textView;
            textView = view.findViewById(R.id.meaning);
            view2.phoneticText = textView;
            textView = view.findViewById(R.id.details);
            view2.exampleText = textView;
            holder = view2;
        } else if (position != 0) {
            throw new RuntimeException("there is no type that matches the type " + position +  " + make sure your using types correctly");
        } else {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_header_placeholder, container, false);
            holder = new EmptyViewHolder(view);
        }

        return holder;
	}

    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * Loads page index as 50 rows, e.g. index 2 covers rows 100 to 149. Rows past the end of the
     * table (1168 rows) are skipped, so index 23 stops at 1167.
     */
    public final void loadWords(int index) {
        // items must already exist: the null check only skips the clear, and the loop below still
        // adds to it.
        if (items != null)
            items.clear();
        String[][] matrix = PrefUtils.greWords;
        for (int i = index * 50; i < index * 50 + 50; ++i) {
            if (i >= matrix.length) {
                break;
            }
            String string2 = matrix[i][0];
            GreWord grewords2 = new GreWord();

            // Every entry built here gets id -1, and column 0 is always taken as the word.
            grewords2.id = -1;
            grewords2.word = string2;

            // the first non-numeric column holds the meaning
            for (int j = 1; j < 5; ++j) {
                // Columns 1 to 4 are tried in order. For a row {"x","3","7","brisk",...}, 3 and 7
                // parse, so engMeaning becomes brisk. If all four parse, engMeaning is left unset.
                try {
                    Integer.parseInt(matrix[i][j]);
                }
                catch (NumberFormatException numberFormatException) {
                    String string3 = matrix[i][j];
                    grewords2.engMeaning = string3;
                    break;
                }
            }
            items.add(grewords2);
        }
        // One ContentUpdateTask runs through the handler and a second runs on a fresh background
        // thread; items is fully rebuilt before either starts.
        Handler handler = this.handler;
        ContentUpdateTask runnable = new ContentUpdateTask(this, 1);
        handler.post(runnable);
        Thread thread = new Thread(new ContentUpdateTask(this, 0));
        thread.start();
    }
}
