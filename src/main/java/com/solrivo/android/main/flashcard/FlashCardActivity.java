package com.solrivo.android.main.flashcard;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.ItemClickListener;
import com.solrivo.android.main.ads.admob.BannerAppCompatActivity;

import java.util.ArrayList;

import app.model.WordEntry2;

/**
 * Flash cards: a pager of word cards (FlashCardTask's adapter) over the list of their words;
 * picking a word in the list shows its card.
 */
public class FlashCardActivity extends BannerAppCompatActivity {
    public ViewPager pager;
    public FlashCardTask.CardAdapter cardAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_card);
        new Thread(new FlashCardTask(this)).start();
    }

    /** Once the cards are in: the pager, and the list of their words. */
    public void setupViews() {
        pager = findViewById(R.id.pager);
        ArrayList<String> words = new ArrayList<>();
        for (WordEntry2 card : cardAdapter.cards) {
            words.add(card.word);
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, words));
        list.setOnItemClickListener(new ItemClickListener(this, 1));
    }

    public void showCard(WordEntry2 card) {
        pager.setCurrentItem(cardAdapter.cards.indexOf(card));
    }
}
