package com.solrivo.android.main.flashcard;

import androidx.viewpager.widget.ViewPager;

import com.solrivo.android.main.ads.admob.BannerAppCompatActivity;

import app.model.WordEntry2;

/**
 * Flash cards: a pager of word cards (FlashCardTask's adapter); picking a word in the list shows
 * its card. The screen's layout and starter are not part of the app.
 */
public class FlashCardActivity extends BannerAppCompatActivity {
    public ViewPager pager;
    public FlashCardTask.CardAdapter cardAdapter;

    /** Builds the screen; its layout is not part of the app. */
    public void setupViews() {
    }

    public void showCard(WordEntry2 card) {
        pager.setCurrentItem(cardAdapter.cards.indexOf(card));
    }
}
