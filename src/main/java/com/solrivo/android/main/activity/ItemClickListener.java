/*
 * List item click handler shared by two activities. Mode 0 treats the host as ActivitySettings and
 * opens the clicked item's string as a search result. Any other mode treats the host as
 * FlashCardActivity and shows the card at the clicked position.
 */
package com.solrivo.android.main.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solrivo.android.main.ads.admob.BannerAppCompatActivity;
import com.solrivo.android.main.flashcard.FlashCardActivity;

public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final BannerAppCompatActivity activity;
    public final int mode;

    /**
     * The activity must match its mode's cast, which sits outside any try block, so a mismatch
     * throws ClassCastException.
     */
    public ItemClickListener(BannerAppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        switch (this.mode) {
            default:
                FlashCardActivity localFlashCard = (FlashCardActivity) this.activity;
                localFlashCard.showCard(localFlashCard.cardAdapter.getCard(paramInt));
                return;
            case 0:
                ActivitySettings localActivitySettings = (ActivitySettings) this.activity;
                try {
                    ActivitySettings.openSearchResult(localActivitySettings, (String) localActivitySettings.adapter.getItem(paramInt));
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
        }
    }
}
