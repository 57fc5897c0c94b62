/*
 * Hosts a word search game whose screens are swapped into one container by page number: a main
 * menu of saved options, the running puzzle, a picker for one option list, and a records list.
 * Saved prefs b15, b16, b17 and b18 hold the chosen topic, difficulty, word count and help
 * setting. Each is an index into the topics, difficulties, wordCounts and helpLabels lists, which
 * the menu and records pages display and buildQuery turns into a filter. Database work and record
 * loading run on new threads through WordSearchDbTask and ActivityTask, while showScreen builds
 * each page on the calling thread.
 */
package com.solrivo.android.main.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.ads.admob.BannerAppCompatActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import app.callback.OverlayListener;
import database.DatabaseHelper;
import game.GameSession;
import codec.util.TextUtils2;
import wordsearch.WordSearchView;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

public class WordSearchActivity extends BannerAppCompatActivity implements OverlayListener {

    public static final int PAGE_MAIN_MENU =  0 ;
    /**
     * Posts to the main looper; it is created in onCreate and handed to each new WordSearchView.
     */
    public Handler handler;
    public long lastRowId = -1;
    public int touchX =  0 ;
    public int touchY =  0 ;
    /**
     * The option list the picker page shows. Page 0 points it at topics, and it must be set before
     * showScreen(2) reads its size.
     */
    public ArrayList currentOptions;

    /**
     * These lists are read by index from saved prefs on pages 0 and 4, so each must hold an entry
     * at the saved index. An empty topics list hides the play button.
     */
    public ArrayList topics;
    public ArrayList helpLabels;
    public ArrayList difficulties;
    public ArrayList wordCounts;

    /**
     * optionKey names the pref that stores the picker's selected index; optionTitle is shown
     * upper-cased as the picker's heading, or blank when null.
     */
    public String optionKey = null;
    public String optionTitle = null;

    public WordSearchView searchView = null;

    /**
     * Starts at -1 so the first showScreen call always counts as a page change and inflates its
     * layout.
     */
    public int currentPage = -1;

    public ViewGroup pageContainer = null;
    public boolean darkMode;
    public DatabaseHelper database;

    @Override
    public final void onDataChanged() { Thread thread = new Thread(new WordSearchDbTask(this, 1)); thread.start(); }

    /**
     * Builds a filter from the four saved choices, using defaults of 0, 0, 5 and 0. With no saved
     * prefs it returns topic = 0 and help_enabled = 0 and number_of_word = 0 and difficult_level =
     * 5.
     */
    public final String buildQuery() {
        int selectedTopic = PrefUtils.getInt(this, "b15", 0);
        int selectedHelp = PrefUtils.getInt(this, "b18", 0);
        int selectedDifficultyId = PrefUtils.getInt(this, "b16", 5);
        int selectedWordCountId = PrefUtils.getInt(this, "b17", 0);
        StringBuilder builder = new StringBuilder();
        builder.append("topic = ");
        builder.append(selectedTopic);
        builder.append(" and help_enabled = ");
        builder.append(selectedHelp);
        builder.append(" and number_of_word = ");
        builder.append(selectedWordCountId);
        builder.append(" and difficult_level = ");
        builder.append(selectedDifficultyId);
        return builder.toString();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; other keys go to the default handling.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        // Back returns to the main menu from the other pages
        if (currentPage !=  0  && currentPage !=  3 ) {
            if (currentPage ==  1 ) {
                showScreen( 0 );
            } else if (currentPage ==  5 ) {
                showScreen(0);
            } else if (currentPage ==  4 ) {
                showScreen(0);
            } else if (currentPage ==  2 ) {
                showScreen(0);
            }
        } else {
            // On the main menu, and on page 3, back falls through to the default behavior, which
            // leaves the activity; the key is consumed in both branches.
            super.onBackPressed();
        }
        return true;
    }

    public final void showScreen(int targetPage) {
        int previousPage = currentPage;
        boolean changed = previousPage != targetPage;
        // Leaving the puzzle page stops the running game session; a failure to stop is printed and
        // otherwise ignored.
        if (previousPage ==  1  && targetPage !=  1 ) {
            try {
                GameSession.current.stop();
            } catch (Exception exception) {
                try {
                    exception.printStackTrace();
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }
            }
        }
        LayoutInflater inflater = null;
        int layoutResId = -1;
        // Layouts are only reinflated when the page actually changes. Pages 1 and 3 have no
        // layout, so the container is just cleared for them.
        if (changed) {
            currentPage = targetPage;
            if (targetPage ==  0 ) {
                layoutResId = R.layout.page_main_menu;
            } else if (targetPage ==  4 ) {
                layoutResId = R.layout.page_records;
            } else if (targetPage ==  5 ) {
                layoutResId = R.layout.page_logo;
            } else if (targetPage ==  2 ) {
                layoutResId = R.layout.page_combobox;
            }
            pageContainer.removeAllViews();
            if (layoutResId != -1) {
                inflater = LayoutInflater.from(this);
                inflater.inflate(layoutResId, pageContainer, true);
            }
        }

        if (targetPage ==  0 ) {
            loadBanner("ca-app-pub-0000000000000000/0000000000");
            // The menu drops any puzzle view, so the next puzzle page builds a new one.
            if (searchView != null) {
                searchView.destroy();
                searchView = null;
            }
            setSpacedText(R.id.sopa1, R.string.sopa1);
            setSpacedText(R.id.sopa2, R.string.sopa2);
            setSpacedText(R.id.sopa3, R.string.sopa3);
            setSpacedText(R.id.play, R.string.newGame);

            LinearLayout surface = findViewById(R.id.temaSurface);
            TextView label = findViewById(R.id.topic);
            currentOptions = topics;
            // Each option row shows the label for its saved index and gets a
            // WordSearchOptionClickListener tagged 0 to 3, for topic, difficulty, help and word
            // count.
            label.setText((CharSequence) currentOptions.get(PrefUtils.getInt(this, "b15", 0)));
            surface.setOnClickListener(new WordSearchOptionClickListener(this,  0 ));

            surface = findViewById(R.id.dificultatSurface);
            label = findViewById(R.id.eDificultat);
            // A null difficulty label shows as blank text.
            String difficulty = (String) difficulties.get(PrefUtils.getInt(this, "b16", 5));
            String text;
            if (difficulty!= null) {
                text = difficulty;
            } else {
                text = "";
            }
            label.setText(text.toUpperCase());
            surface.setOnClickListener(new WordSearchOptionClickListener(this,  1 ));

            surface = findViewById(R.id.ajudaSurface);
            label = findViewById(R.id.eAjuda);
            label.setText((CharSequence) helpLabels.get(PrefUtils.getInt(this, "b18", 0)));
            surface.setOnClickListener(new WordSearchOptionClickListener(this,  2 ));

            surface = findViewById(R.id.paraulesSurface);
            label = findViewById(R.id.eParaules);
            if (label!=null && surface!=null) {
                label.setText((CharSequence) wordCounts.get(PrefUtils.getInt(this, "b17", 0)));
                surface.setOnClickListener(new WordSearchOptionClickListener(this,  3 ));
            }

            surface = findViewById(R.id.btnPlay);
            if (surface != null) {
                // The play button is shown only when at least one topic is loaded.
                if (topics!=null && topics.size()>0){
                    surface.setVisibility(View.VISIBLE);
                } else {
                    surface.setVisibility(View.GONE);
                }
            }

        } else if (targetPage ==  1 ) {
            int topicId = PrefUtils.getInt(this, "b15", 0);
            StringBuilder builder = new StringBuilder();
            try {
                // Collects up to 1100 random words of the saved topic as a comma-joined string. On
                // SQLException the string stays empty, and no puzzle view is added.
                Cursor cursor = database.query("SELECT word from words where catgry = '" + topicId + "' ORDER BY RANDOM() limit 1100");
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        builder.append(cursor.getString(0));
                        builder.append(",");
                    } while (cursor.moveToNext());
                }
                if (cursor != null) cursor.close();
            } catch (SQLException exception) {
            }
            // The trailing comma does no harm, since String.split drops trailing empty strings:
            // cat,dog, splits into cat and dog.
            String words = builder.substring(0, builder.length());
            Vector<String> wordList = null;

            // The whole string must pass TextUtils2.isValid before any word is split out;
            // otherwise wordList stays null.
            boolean validWords = (words!=null && words.length()!=0) ? TextUtils2.isValid(words) : false;

            if (validWords) {
                wordList = new Vector<>();
                String[] split = words.split(",");

                for (int i =  0 ; i < split.length; i++) {
                    split[i] = split[i].trim();
                    boolean valid = TextUtils2.isValid(split[i]);
                    if (valid) {
                        String string3 = split[i];
                        // Look for an entry that is already listed, ignoring case
                        Enumeration enumeration = wordList.elements();
                        String found = null;
                        if (string3 != null && enumeration != null) {
                            String lower = string3.toLowerCase();
                            while (found == null && enumeration.hasMoreElements()) {
                                Object element = enumeration.nextElement();
                                if (element instanceof String) {
                                    String existing = (String) element;
                                    if ((existing == null ? "" : existing).toLowerCase().equals(lower)) {
                                        found = existing;
                                    }
                                }
                            }
                        }
                        // For example, with Cat already listed, a later cat is skipped, so the
                        // first spelling wins.
                        boolean need2Add = found == null;
                        if (need2Add) {
                            int spaceIndex2;
                            if (string3 != null && string3.length() !=  0  && string3.trim().length() !=  0  && string3.length() <=  0 ) {
                                spaceIndex2 = string3.length();
                            } else {
                                spaceIndex2 =  0 ;
                            }
                            int spaceIndex=-1;
                            if (string3 != null) {
                                for (int k = spaceIndex2; spaceIndex ==-1 && k < string3.length(); k++) {
                                    if (string3.charAt(k) == ' ') {
                                        spaceIndex = k;
                                    }
                                }
                            }
                            // Only words without spaces are added
                            need2Add = spaceIndex ==-1;
                            if (need2Add) {
                                wordList.add(string3);
                            }
                        }
                    }
                }
            }

            if (wordList!=null){
                // An existing puzzle view is reused. A new one is created only when it is null,
                // using the info_view label, the word list and the main-thread handler.
                if (searchView==null){
                    TextView textView = findViewById(R.id.info_view);
                    searchView = new WordSearchView(this, this, wordList, textView, handler);
                }
                pageContainer.addView(searchView);
            }
        } else if (targetPage ==  2 ) {
            int helpColor = Color.parseColor("#559abdee");
            int parseColor = Color.parseColor("#9abdee");
            setSpacedText(R.id.sopa1, R.string.sopa1);
            setSpacedText(R.id.sopa2, R.string.sopa2);
            setSpacedText(R.id.sopa3, R.string.sopa3);

            TextView originTv = findViewById(R.id.eTitle);
            if (originTv!=null){
                String text;
                Object obj = optionTitle;
                if (obj!= null) {
                    text = obj.toString();
                } else {
                    text = "";
                }
                originTv.setText(text.toUpperCase());
            }

            // The saved index for optionKey marks which row starts highlighted.
            int index = PrefUtils.getInt(this, optionKey, 0);
            LinearLayout surface = findViewById(R.id.comboSurface);
            if (surface!=null) {
                surface.removeAllViews();
                for (int i =  0 ; i < currentOptions.size(); i++) {
                    if (currentOptions == null) {
                        continue;
                    }
                    // Each row is inflated into comboSurface and then looked up by id. Clearing
                    // the ids to 0 afterwards makes the next lookup find the next row instead of
                    // this one, since findViewById returns the first match.
                    inflater = LayoutInflater.from(getApplicationContext());
                    inflater.inflate(R.layout.combo_option, surface, true);
                    TextView text = findViewById(R.id.layoutOptionText);
                    if (text!=null) {
                        text.setText((CharSequence) currentOptions.get(i));
                        int bgColor = AppUtils.getThemeIndex(this);
                        // Theme indexes 13 and 14 get a black row background, and any other index
                        // gets a white one.
                        boolean isThemeDark = (bgColor == 13 || bgColor == 14);
                        text.setBackgroundColor(
                                isThemeDark ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white)
                        );
                        text.setTextColor(AppUtils.getTextColor(this));
                        text.setId( 0 );
                    }

                    View layout = findViewById(R.id.layoutOption);
                    if (layout!=null) {
                        if (i == index) {
                            layout.setBackgroundColor(-12303292);
                        }
                        // Every row gets a ParagraphClickListener for clicks and a
                        // WordSearchTouchListener that receives both colors, the row position and
                        // the saved index.
                        layout.setOnClickListener(new ParagraphClickListener( 1 ));
                        layout.setOnTouchListener(new WordSearchTouchListener(this, parseColor, i, index, helpColor));
                        layout.setId( 0 );
                    }
                }
            }

        } else if (targetPage ==  4 ) {
            setSpacedText(R.id.sopa1, R.string.sopa1);
            setSpacedText(R.id.sopa2, R.string.sopa2);

            setSpacedText(R.id.sopa3, R.string.sopa3);

            setSpacedText(R.id.play, R.string.newGame);
            TextView textView22 = findViewById(R.id.tvClassificacio);
            if (textView22!=null) {
                String text;
                // The heading joins the saved difficulty and help labels; for example, labels Easy
                // and On give EASY - ON.
                String str = (String) difficulties.get(PrefUtils.getInt(this, "b16", 5)) + " - " + (String) helpLabels.get(PrefUtils.getInt(this, "b18",  0 ));
                if (str!= null) {
                    text = str;
                } else {
                    text = "";
                }
                textView22.setText(text.toUpperCase());
            }

            LinearLayout linearLayout = findViewById(R.id.recordSurface);
            // The records list is cleared here and handed to ActivityTask kind 22 on a new thread.
            linearLayout.removeAllViews();
            Thread editNoteTask = new Thread(new ActivityTask(22, this, linearLayout));
            editNoteTask.start();
        }
    }

    // Shows the string with the (empty) separator between its characters, or hides the view if empty
    public final void setSpacedText(int viewId, int stringResId) {
        String text = "";
        TextView textView = findViewById(viewId);
        if (textView != null) {
            StringBuilder builder = new StringBuilder();
            String mandalord = getResources().getString(stringResId);
            StringBuilder mendoll = new StringBuilder();

            for (int i =  0 ; i < mandalord.length(); i++) {
                mendoll.append(mandalord.charAt(i));
                int i2 = i +  1 ;
                if (i2 != mandalord.length()) {
                    mendoll.append(builder);
                }
            }
            text = mendoll.toString();
            // An empty string resource hides the view, and a missing view is skipped entirely.
            if (text.length() <=  0 ) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with a result other than RESULT_OK (-1) is handled. Result 1 runs
        // WordSearchDbTask kind 2 on a new thread, and any other result, such as RESULT_CANCELED
        // (0), opens the records page.
        if (resultCode != -1 && requestCode == 0) {
            if (resultCode == 1) {
                new Thread(new WordSearchDbTask(this, 2)).start();
            } else {
                showScreen(4);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The theme is applied before super.onCreate, and requestWindowFeature must come before
        // setContentView. Failures in this block, including a null action bar, are ignored.
        AppUtils.applyTheme(this);
        try {
            requestWindowFeature(1);
            getSupportActionBar().hide();
            darkMode = AppUtils.isDarkMode(this);
        } catch (Exception exception) {
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_wrd_main);
        // showScreen fills the surface container from activity_wrd_main, and the initial data load
        // runs on a new thread through WordSearchDbTask kind 0.
        pageContainer = (ViewGroup) findViewById(R.id.surface);
        handler = new Handler(Looper.getMainLooper());
        new Thread(new WordSearchDbTask(this, 0)).start();
    }

    public void onPlayClick(View view) {
        // Destroying the old view first makes showScreen(1) build a new puzzle from freshly
        // queried words.
        if (searchView!=null) {
            searchView.destroy();
            searchView = null;
        }
        showScreen( 1 );
    }

    /**
     * Tapping records while already on that page does nothing, so the list is not reloaded.
     */
    public void onRecordsClick(View view) { if (currentPage !=  4 ) showScreen( 4 ); }

    /** The game clock stops while the screen is hidden; onResume starts it again. */
    @Override
    public final void onPause() {
        super.onPause();
        if (currentPage == 1 && GameSession.current != null) {
            GameSession.current.stop();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (currentPage ==  1 ) {
            // A null puzzle view, for example when no words were loaded, is skipped.
            if (searchView != null) {
                searchView.resume();
            }
        }
    }

}
