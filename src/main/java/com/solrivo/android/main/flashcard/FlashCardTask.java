package com.solrivo.android.main.flashcard;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.solrivo.android.main.activity.UiTask;
import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;

import app.model.WordEntry2;

/**
 * Loads the flash cards, the words of the speciality list, into the pager's adapter; then the
 * screen is built (UiTask 27), the adapter attached (UiTask 28) and refreshed (default UiTask).
 */
public class FlashCardTask implements Runnable {
    public final CardAdapter adapter;

    public FlashCardTask(FlashCardActivity activity) {
        adapter = activity.cardAdapter = new CardAdapter(activity);
    }

    @Override
    public void run() {
        Cursor cursor = AppUtils.openDatabase(adapter.activity).rawQuery("select word,meaning from words where speciality='1' order by word");
        while (cursor.moveToNext()) {
            adapter.cards.add(new WordEntry2(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        adapter.activity.runOnUiThread(new UiTask(27, adapter.activity));
        adapter.activity.runOnUiThread(new UiTask(28, this));
        adapter.activity.runOnUiThread(new UiTask(29, this));
    }

    /** One page per word: the word and its meaning. */
    public static class CardAdapter extends PagerAdapter {
        public final FlashCardActivity activity;
        public final ArrayList<WordEntry2> cards = new ArrayList<>();

        public CardAdapter(FlashCardActivity activity) {
            this.activity = activity;
        }

        public WordEntry2 getCard(int position) {
            return cards.get(position);
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView card = new TextView(activity);
            card.setText(cards.get(position).word + "\n\n" + cards.get(position).meaning);
            container.addView(card);
            return card;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
