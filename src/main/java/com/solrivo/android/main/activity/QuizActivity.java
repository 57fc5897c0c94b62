/*
 * Sets up a quiz card whose hint text is one random non-empty meaning, read from the dictionary
 * database when the screen is created. Tapping the hint button runs a two-stage flip on the card
 * view. The squeeze-out animation carries a QuizAnimationListener that is given the card and the
 * expand-in animation, so the second half of the flip rests on that listener.
 */
package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.AppUtils;

/**
 * Picture quiz: the hint button flips the card (QuizAnimationListener) from the picture to the
 * hint, the meaning of a word of the dictionary.
 */
public class QuizActivity extends AppCompatActivity {
    public boolean flipped;
    public View hintWaveView;
    public View hintView;
    public View mainPicView;
    public View hintButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        mainPicView = findViewById(R.id.main_pic);
        hintWaveView = findViewById(R.id.hint_wave);
        hintView = findViewById(R.id.hint);
        hintButton = findViewById(R.id.hint_button);
        ((TextView) hintView).setText(AppUtils.queryString(AppUtils.openDatabase(this),
                "select meaning from words where meaning!='' order by random() limit 1"));
        hintButton.setOnClickListener(v -> flipHint());
    }

    /** The card turns edge-on, changes side (QuizAnimationListener) and turns back. */
    public void flipHint() {
        View card = findViewById(R.id.card);
        // Both scales pivot on the card's centre and change only the X axis, 1 to 0 and then 0 to
        // 1, so the card narrows to a vertical line and widens again without moving.
        Animation out = new ScaleAnimation(1, 0, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        Animation in = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Each half lasts 200 ms, so a full flip takes 400 ms.
        out.setDuration(200);
        in.setDuration(200);
        out.setAnimationListener(new QuizAnimationListener(this, card, in));
        card.startAnimation(out);
    }
}
