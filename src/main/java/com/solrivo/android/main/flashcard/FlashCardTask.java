package com.solrivo.android.main.flashcard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import app.model.WordEntry2;

/**
 * Holds the flash-card pager's adapter (UiTask 28 attaches it, the default UiTask refreshes it).
 */
public class FlashCardTask {
    public CardAdapter adapter;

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
