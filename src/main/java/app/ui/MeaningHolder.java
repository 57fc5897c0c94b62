/*
 * Binds the views of a meaning row and sizes its pronunciation and meaning texts from
 * ThemeSettings. It connects the copy, meaning-speech, word-speech and favorite buttons to
 * MeaningClickListener with actions 0 to 3. The adapter passed in is kept so those listeners can
 * reach the current word. A LongClickHandler goes on the text view that the superclass set up.
 */
package app.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.LongClickHandler;
import com.solrivo.android.main.utility.ThemeSettings;

public final class MeaningHolder extends BanglaViewHolder {


    public final TextView charText;
    public final TextView localTextView;
    public final View volumeButton;
    public final View backwardButton;
    public final View forwardButton;
    public final View copyButton;
    public final View volumeMeaningButton;
    public final ImageView favoriteIcon;
    public final View volumeLayout;
    public final WordFeedAdapter owner;

    public MeaningHolder(WordFeedAdapter owner, View itemView, ThemeSettings utils, Context ctx,
                         int resId) {
        super(itemView, utils, resId);
        this.owner = owner;
        // The layout must contain these ids. charText, localTextView and the four wired buttons
        // are dereferenced below and throw NullPointerException if missing, while the backward,
        // forward and volume-layout views are only stored.
        charText = itemView.findViewById(R.id.ucharon);
        localTextView = itemView.findViewById(R.id.other_apps_meaning);
        volumeButton = itemView.findViewById(R.id.img_volume);
        backwardButton = itemView.findViewById(R.id.img_backward);
        forwardButton = itemView.findViewById(R.id.img_forward);
        copyButton = itemView.findViewById(R.id.img_copy_meaning);
        volumeMeaningButton = itemView.findViewById(R.id.img_volume_meaning2);
        favoriteIcon = itemView.findViewById(R.id.img_favorite_meaning);
        volumeLayout = itemView.findViewById(R.id.volume_layout_mobtop);
        // The ThemeSettings values are applied as raw pixels, not scaled units.
        charText.setTextSize(TypedValue.COMPLEX_UNIT_PX, utils.pronunciationTextSize);
        localTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, utils.meaningTextSize);
        MeaningClickListener copyListener = new MeaningClickListener(this, 0);
        copyButton.setOnClickListener(copyListener);

        copyListener = new MeaningClickListener(this, 1);
        volumeMeaningButton.setOnClickListener(copyListener);

        copyListener = new MeaningClickListener(this, 2);
        volumeButton.setOnClickListener(copyListener);

        copyListener = new MeaningClickListener(this, 3);
        favoriteIcon.setOnClickListener(copyListener);

        LongClickHandler longListener = new LongClickHandler(5, ctx);
        // textView comes from the superclass constructor, which has already run.
        textView.setOnLongClickListener(longListener);
    }

}
