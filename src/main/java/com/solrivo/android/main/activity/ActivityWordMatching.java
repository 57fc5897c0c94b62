package com.solrivo.android.main.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.game.CellGridLayout;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Timer;

import app.model.WordEntry2;
import app.task.TaskRunnable;
import app.ui.WordListAdapter4;
import database.DatabaseHelper;
import game.ZipDatabaseBuilder;

/**
 * Word-matching game (3 X 3 or 4 X 4 boards): the board's words are dealt from the game data,
 * built once from the dictionary the app ships (ActivityTask 1); the board in play is saved
 * (MatchingTask 0 reads it back), the meanings of its words are asked one by one and the typed
 * word is checked; a new board flips in (MatchingTask, UiTask 1) and a clock counts the seconds
 * (CountdownTask 1). A finished round is stored in wrd_matching and shown in the score list.
 */
public class ActivityWordMatching extends AppCompatActivity {
    public static String[] OPTIONS = {"3 X 3", "4 X 4"};
    public Context appContext;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Dialog progressDialog;
    public Dialog dialog;
    public Bitmap gridBitmap;
    public Animation flipAnimation;
    public int elapsedSeconds;
    public WordListAdapter4 wordAdapter;
    public MatchingProgress progressData;
    public View rootView;
    public Timer timer;
    public CellGridLayout grid;
    /** The board's words in the order their meanings are asked. */
    public WordEntry2[] roundWords;
    public int asked;
    public int found;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        setContentView(R.layout.activity_word_matching);
        rootView = getWindow().getDecorView();
        grid = findViewById(R.id.grid);
        grid.tileTextColor = Color.BLACK;
        ((EditText) findViewById(R.id.answer)).setOnEditorActionListener(new EditorActionHandler(1, this));
        flipAnimation = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        flipAnimation.setDuration(400);
        if (gameData().exists()) {
            startNewRound();
            return;
        }
        progressDialog = dialog = ProgressDialog.show(this, null, "Building game data");
        File zip = new File(getCacheDir(), "font");
        new Thread(() -> {
            try {
                AppUtils.copy(getAssets().open("font"), new FileOutputStream(zip));
            } catch (IOException e) {
                // the build below reports the missing zip
            }
            new ActivityTask(this, new ZipDatabaseBuilder(), zip).run();
        }).start();
    }

    /** The game's copy of the dictionary, unpacked from the app's "font" zip. */
    public File gameData() {
        return new File(getFilesDir(), "dictionary.db");
    }

    /** The saved board is played on; without one, a board of the level chosen is dealt. */
    public void startNewRound() {
        if (new File(PrefUtils.getGameDataPath(this)).exists()) {
            new Thread(new MatchingTask(this, 0)).start();
            return;
        }
        new AlertDialog.Builder(this).setCancelable(false).setItems(OPTIONS, (d, which) -> deal(which + 3)).show();
    }

    /** size x size random words make the board, saved as the game's progress. */
    public void deal(int size) {
        SQLiteDatabase data = SQLiteDatabase.openDatabase(gameData().getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = data.rawQuery("select _id from words where meaning!='' order by random() limit ?", new String[]{"" + size * size});
        progressData = new MatchingProgress(cursor.getCount());
        progressData.count = cursor.getCount();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(PrefUtils.getGameDataPath(this)))) {
            out.writeInt(progressData.count);
            for (int i = 0; cursor.moveToNext(); i++) {
                out.writeInt(progressData.numbers[i] = cursor.getInt(0));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        cursor.close();
        data.close();
        new MatchingTask(this, 1).run();
    }

    /** Lays out the board of progressData's words (an earlier board flips away) and starts the clock. */
    public void setupViews() {
        if (grid.getChildCount() > 0) {
            new MatchingTask(this, 2).run();
        }
        roundWords = new WordEntry2[progressData.count];
        String[] tiles = new String[progressData.count];
        SQLiteDatabase data = SQLiteDatabase.openDatabase(gameData().getPath(), null, SQLiteDatabase.OPEN_READONLY);
        for (int i = 0; i < tiles.length; i++) {
            Cursor cursor = data.rawQuery("select word,meaning from words where _id=?", new String[]{"" + progressData.numbers[i]});
            cursor.moveToFirst();
            roundWords[i] = new WordEntry2(tiles[i] = cursor.getString(0), cursor.getString(1));
            cursor.close();
        }
        data.close();
        // The tiles are in alphabetical order, not in the order they are asked.
        Arrays.sort(tiles);
        grid.removeAllViews();
        grid.gridSize = (int) Math.sqrt(tiles.length);
        grid.setColumnCount(grid.gridSize);
        for (String word : tiles) {
            TextView tile = new TextView(this);
            tile.setText(word);
            tile.setPadding(16, 16, 16, 16);
            tile.setOnClickListener(new WordClickListener(this, 0));
            grid.addView(tile);
        }
        new TaskRunnable(8, grid).run();
        asked = found = 0;
        ((TextView) findViewById(R.id.meaning)).setText(roundWords[0].meaning);
        if (timer != null) timer.cancel();
        elapsedSeconds = 0;
        updateTimer();
        timer = new Timer();
        timer.schedule(new CountdownTask(1, this), 1000L, 1000L);
    }

    public void updateTimer() {
        setTitle(AppUtils.formatDuration(elapsedSeconds));
    }

    /** The typed word answers the meaning asked: a right one marks its tile; then the next meaning. */
    public static void checkAnswer(ActivityWordMatching activity) {
        EditText answer = activity.findViewById(R.id.answer);
        String word = activity.roundWords[activity.asked++].word;
        if (word.equalsIgnoreCase(answer.getText().toString().trim())) {
            activity.found++;
            for (int i = 0; i < activity.grid.getChildCount(); i++) {
                TextView tile = (TextView) activity.grid.getChildAt(i);
                if (tile.getText().toString().equals(word)) tile.setBackgroundResource(R.color.green_lime);
            }
        }
        answer.setText("");
        if (activity.asked < activity.roundWords.length) {
            ((TextView) activity.findViewById(R.id.meaning)).setText(activity.roundWords[activity.asked].meaning);
        } else {
            activity.endRound();
        }
    }

    /** Stores the round's score, deals the next board and shows the score list on this round. */
    public void endRound() {
        timer.cancel();
        DatabaseHelper db = AppUtils.openDatabase(this);
        ContentValues values = new ContentValues();
        values.put("user_id", AppUtils.getUserId(db, this, PrefUtils.getString(this, "k52", null)));
        values.put("time", System.currentTimeMillis());
        values.put("score", found);
        values.put("status", found == roundWords.length ? "Won" : "Lost");
        values.put("duration", elapsedSeconds);
        values.put("level", grid.gridSize == 3 ? 1 : 2);
        values.put("found", found);
        values.put("total", roundWords.length);
        long id = db.insert("wrd_matching", values);
        new File(PrefUtils.getGameDataPath(this)).delete();
        progressData = null;
        startNewRound();
        startActivity(new Intent(this, ScoreActivity.class).putExtra("table", "wrd_matching").putExtra("highlighted", id));
    }

    @Override
    public void onDestroy() {
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
