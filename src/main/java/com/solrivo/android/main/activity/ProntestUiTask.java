/*
 * Runs one step of a game that shows a word with its meaning on an ActivityProntest, with kind
 * choosing the step. The steps are: starting the game, loading a random batch of words from the
 * database, matching the row of life markers to lifeCount, showing the current word, hiding the
 * preview and showing the score. Any other kind ends the game with a toast. The loading step
 * replaces prontest.words and signals an AppCallback when done, and the display step reads the
 * entry at currentIndex from that list.
 */
package com.solrivo.android.main.activity;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import database.DatabaseHelper;
import app.callback.AppCallback;
import app.model.WordEntry2;

import java.util.ArrayList;

public final class ProntestUiTask implements Runnable {
    public final ActivityProntest prontest;
    public final int kind;

    public ProntestUiTask(ActivityProntest activityProntest, int i) {
        kind = i;
        prontest = activityProntest;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                prontest.initGame();
                return;
            case 1:
                final AppCallback callback = new AppCallback(3, this);
                DatabaseHelper activityProntest = prontest.database;
                final int limit = PrefUtils.getInt(prontest, "a26", 20);
                int selectedDeck = PrefUtils.getInt(prontest, "a24", 0);
                // The list is replaced before the early return, so a missing database or a limit
                // of 0 leaves an empty list and still fires the callback.
                prontest.words = new ArrayList();
                if (activityProntest == null || limit == 0) {
                    callback.i();
                    return;
                }
                String tableName;
                String deckColumn;
                String condition = " where b_meaning!=''";
                // Deck 1, deck 2 and any other non-zero value pick wn_history_new, wn_lwp_new and
                // wn_word_of_day, reading their b_meaning column and keeping rows where it is
                // non-empty. Deck 0 reads the words table, keeping rows with speciality '1'.
                if (selectedDeck != 0) {

                    tableName = selectedDeck == 1 ? "wn_history_new" : selectedDeck == 2 ? "wn_lwp_new" : "wn_word_of_day";
                    deckColumn = "b_meaning";
                } else {
                    condition = " where speciality='1'";
                    tableName = "words";
                    deckColumn = "meaning";
                }

                StringBuilder builder = new StringBuilder();
                builder.append("SELECT word,");
                builder.append(deckColumn);
                builder.append(" FROM ");
                builder.append(tableName);
                builder.append(condition);
                builder.append(" ORDER BY RANDOM() LIMIT ");
                builder.append(limit);

                // With deck 2 and the default limit, the query is SELECT word,b_meaning FROM
                // wn_lwp_new where b_meaning!='' ORDER BY RANDOM() LIMIT 20.
                String sql = builder.toString();
                Cursor cursor = activityProntest.query(sql);
                if (cursor!=null && cursor.moveToFirst()){
                    do {
                        prontest.words.add(new WordEntry2(cursor.getString(0), cursor.getString(1)));
                    } while (cursor.moveToNext());
                }
                if (cursor != null) cursor.close();
                callback.i();
                return;

            case 2:
                ViewGroup lifeContainer = (ViewGroup) prontest.findViewById(R.id.life);
                int width = lifeContainer.getMeasuredWidth();
                int count = lifeContainer.getChildCount();

                for (int j = count; j < prontest.lifeCount; j++) {
                    // Each marker is a tenth of the container's measured width less 4dp, with 2dp
                    // margins and full height. For example, a width of 500px with 4dp as 8px gives
                    // 50 - 8 = 42px. The measured width is only known once the container has been
                    // laid out.
                    int size = (width / 10) - AppUtils.dpToPx(prontest.getResources(), 4);
                    View view = new View(prontest);
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(size, -1);
                    int m = AppUtils.dpToPx(prontest.getResources(), 2);
                    params.setMargins(m, m, m, m);
                    view.setLayoutParams(params);
                    view.setBackgroundColor(prontest.getResources().getColor(R.color.colorSwitchThumbNormal));
                    lifeContainer.addView(view);
                }

                // Surplus markers are removed from the end, so a count of 5 and a lifeCount of 3
                // removes the children at 4 and then 3.
                for (int j = count; j > prontest.lifeCount; j--) {
                    lifeContainer.removeViewAt(j - 1);
                }
                return;

            case 3:
                if (prontest.words != null) {
                    if (prontest.words.size()!=0){
                        // currentIndex must be a valid index into words; a null or empty list
                        // leaves the screen unchanged.
                        WordEntry2 wordEntry = prontest.words.get(prontest.currentIndex);
                        TextView wordTv = prontest.findViewById(R.id.word);
                        TextView meaningTv = prontest.findViewById(R.id.meaning);
                        wordTv.setText(wordEntry.word);
                        meaningTv.setText(wordEntry.meaning);
                        TextView tapTv = prontest.findViewById(R.id.tap);
                        tapTv.setVisibility(View.VISIBLE);
                        tapTv.setText("Tap to speak");
                        prontest.statusView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;

            case 4:
                prontest.findViewById(R.id.preview).setVisibility(View.GONE);
                return;

            case 5:
                TextView totalTV = prontest.findViewById(R.id.total);
                totalTV.setText(prontest.score+"");
                return;
        }
        AppUtils.showToast(prontest, "Ended with score: " + prontest.score, 1);
        prontest.endGame();
    }
}
