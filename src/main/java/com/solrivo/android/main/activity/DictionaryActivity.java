/*
 * Builds the main dictionary screen once the base class has opened the database: onCreate wires
 * the search box, the word sheet's share button and the right-hand drawer, and the base class then
 * calls onPrepareContent (tab order), setupList (pager and tab strip) and onLoadComplete (text
 * handed in by the intent). Every lookup goes through search, which sends the word to the A-Z page
 * shown or to the home page, or holds it in pendingQuery until the home page has its result
 * adapter. Drawer rows carry the name of their handler, which onMenuItemClick invokes by
 * reflection, so each name must match a public method taking one View. The fragment fields and
 * static page positions are never assigned here; the list-page buttons and choice dialogs reach
 * the adapter of the page shown through historyFragmentAt.
 */
package com.solrivo.android.main.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.bddroid.android.myanmar.R;
import com.rey.material.app.DialogFragment;
import com.solrivo.android.main.flashcard.FlashCardActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.utility.ThemeSettings;
import com.solrivo.android.main.view.MyAutoComplete;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.billing.BillingHelper;
import app.controller.BaseHistoryFragment;
import app.controller.FavoriteFragment;
import app.controller.ScanTabFragment;
import app.controller.SearchFragment;
import app.controller.SearchResultsFragment;
import app.controller.SearchTabFragment;
import app.controller.SessionHistoryFragment;
import app.controller.WordListFragment;
import app.controller.WordOfDayFragment;
import app.host.TabStripHost;
import app.model.WordEntry2;
import app.tasks.BackgroundTask;
import app.ui.HomeListAdapter;
import app.ui.VoiceSearchAdapter;
import app.ui.WordArrayAdapter;
import app.ui.WordFeedAdapter;
import app.ui.WordListAdapter4;
import model.PendingWord;
import model.VoiceResult;
import speech.SpeechListenerBase;

/**
 * The dictionary's main screen: the search box with suggestions, the seven tab pages in the
 * user's order ("k97"), the right-hand menu, the word sheet, the add/edit-word sheet and the
 * choice dialogs of the list pages. Until the terms are accepted ("k76") the welcome screen is
 * shown instead.
 */
public class DictionaryActivity extends DBhandlerActivity implements TabStripHost, ItemsCallback {
    /**
     * Values of sheetState: saveEntry inserts a new row for STATE_ADD and changes the meaning for
     * STATE_EDIT, while onDialogDismissed puts 0 back once the add/edit sheet closes.
     */
    public static final int STATE_ADD = 1;
    public static final int STATE_EDIT = 2;
    public static final int SHARE_REQUEST = 110;
    /**
     * Tab ids as strings in page order, split from "k97" by onPrepareContent; each entry also
     * indexes PrefUtils.tabIconIds in setupList, so every entry must parse as an int.
     */
    public static String[] tabOrder;
    /** The feature modules' drawer rows by DBhandlerInstallListener mode. */
    public static final String[] MODULES = {"Grammar", "Editor", "Graph", "Backup and restore", "Homonyms", "Homophones", "Advanced grammar", "App manager"};
    /** Page of each tab id, set by TabPagerAdapter from tabOrder. */
    public static int searchPosition, searchResultsPosition, searchTabPosition, sessionHistoryPosition,
            favoritePosition, wordOfDayPosition, scanPosition;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public ThemeSettings themeSettings;
    public MyAutoComplete searchBox;
    public WordArrayAdapter suggestionAdapter;
    public ViewPager viewPager;
    public PagerSlidingTabStrip tabStrip;
    public DrawerLayout drawerLayout;
    public View resultContainer;
    public View wordDetailPanel;
    public View addWordView;
    public int sheetState;
    public int queryLimit;
    public int suggestionType;
    public int selectedPosition;
    public String selectedTag;
    public String scanQuery;
    /**
     * pendingQuery and hasPendingSearch hold a word searched before the home page had its result
     * adapter; runPendingSearch clears the flag and searches the held word.
     */
    public String pendingQuery;
    public boolean hasPendingSearch;
    /**
     * Set by choice dialog 14 to the letters A to Z.
     */
    public CharSequence[] pageLabels;
    /**
     * The builder of the choice dialog open now; handleDialogChoice reads the date dialog's window
     * through it, and handleDialogCancel drops it.
     */
    public DictionaryDialogBuilder dialogBuilder;
    public SearchFragment searchFragment;
    public SearchResultsFragment searchResultsFragment;
    public SearchTabFragment searchTabFragment;
    public SessionHistoryFragment sessionHistoryFragment;
    public FavoriteFragment favoriteFragment;
    public WordOfDayFragment wordOfDayFragment;
    public ScanTabFragment scanTabFragment;
    public BaseHistoryFragment mostPopularWordsFragment;
    public BillingHelper billingHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.prepareActivity(this);
        // The welcome screen stores "k76" and starts the app again.
        if (!PrefUtils.getBoolean(this, "k76", false)) {
            // finish() comes first so that isFinishing() is true below and in the base class's
            // onCreate, which then skips the database startup and the rest of this screen's setup.
            finish();
            startActivity(new Intent(this, DemoActivity.class));
        }
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        billingHelper = new BillingHelper(this);
        AppUtils.configureWindow(this);
        AppUtils.configureOrientation(this);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main);
        tabStrip = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.pager);
        themeSettings = ThemeSettings.getInstance(this);
        // "K28" stores the index of the chosen row, not the limit itself: index 0 gives 5, index 2
        // gives 15 and index 9 gives 50, the same values choice dialog 1 lists.
        queryLimit = 5 * (PrefUtils.getInt(this, "K28", 0) + 1);
        suggestionType = PrefUtils.getInt(this, "b12", 1);
        searchBox = findViewById(R.id.auto_text);
        suggestionAdapter = new WordArrayAdapter(this, AppUtils.isLightTheme(this) ? R.layout.item_suggestion : R.layout.item_suggestion_for_dark);
        searchBox.setAdapter(suggestionAdapter);
        searchBox.setHint(PrefUtils.searchHint);
        applyFontSize();
        searchBox.addTextChangedListener(new SearchTextWatcher3(this, searchBox, 6));
        searchBox.setOnEditorActionListener(new SearchEditorActionListener(this, searchBox));
        // Suggestions read "word=meaning"; the word is looked up.
        searchBox.setOnItemClickListener((parent, view, position, id) -> {
            // split("=")[0] keeps the text before the first '=', so an item "go=..." puts "go" in
            // the box, and onGoClick then normalizes and looks it up.
            searchBox.setText(suggestionAdapter.getItem(position).toString().split("=")[0]);
            onGoClick(null);
        });
        // With "k62" set, the keyboard opens on the search box as soon as the screen starts.
        if (PrefUtils.getBoolean(this, "k62", false)) {
            AppUtils.showKeyboard(searchBox, this);
        }
        // The word sheet's share (ActivityTask 14 on a worker, then 13 closes the progress and shares).
        View share = bottomSheet.findViewById(R.id.share_word);
        share.setVisibility(View.VISIBLE);
        share.setOnClickListener(v -> new Thread(new ActivityTask(14, this, ProgressDialog.show(this, null, "Please wait..."))).start());
        drawerLayout = findViewById(R.id.drawer_layout);
        // A raw list, because it mixes PendingWord rows with plain empty strings that mark the
        // dividers between the groups.
        ArrayList items = new ArrayList();
        addMenuItem(items, "Add or edit a word", R.drawable.document_gray, "onAddOrEditClick");
        addMenuItem(items, "Quotes", R.drawable.document_gray, "onQuotesClick");
        addMenuItem(items, "MCQ test", R.drawable.custom_search, "onMcqClick");
        addMenuItem(items, "GRE words", R.drawable.gre, "onGreClick");
        addMenuItem(items, "Word search game", R.drawable.custom_search, "onWordSearchClick");
        addMenuItem(items, "Share data", R.drawable.shortcut_icon, "onDataSharingClick");
        items.add("");
        // onSetLWPClick compares this label with "Set Wallpaper" exactly, so both labels must stay
        // as written here.
        addMenuItem(items, AppUtils.isLiveWallpaperActive(this) ? "Clear Wallpaper" : "Set Wallpaper", R.drawable.expand, "onSetLWPClick");
        addMenuItem(items, "Word matching", R.drawable.custom_search, "onWordMatchingClick");
        addMenuItem(items, "Pronunciation test", R.drawable.ic_mic, "onProntestClick");
        addMenuItem(items, "Reading assistant", R.drawable.ic_mic, "onReadingAssistantClick");
        addMenuItem(items, "Spelling test", R.drawable.document_gray, "onSpellingTestClick");
        addMenuItem(items, "Quiz", R.drawable.custom_search, "onQuizClick");
        addMenuItem(items, "Flash cards", R.drawable.document_gray, "onFlashCardClick");
        addMenuItem(items, "Word book", R.drawable.document_gray, "onWordBookClick");
        addMenuItem(items, "Settings", R.drawable.ic_settings_black_24dp, "onSettingsClick");
        addMenuItem(items, "FAQ", R.drawable.document_gray, "onFaqClick");
        items.add("");
        // Every module row shares onModuleClick, which finds the row's mode from its position in
        // MODULES, so the label must equal the array entry.
        for (String module : MODULES) {
            addMenuItem(items, module, R.drawable.document_gray, "onModuleClick");
        }
        optionsAdapter = new HomeListAdapter(0);
        optionsAdapter.data = items;
        optionsAdapter.extra = themeSettings;
        RecyclerView menu = findViewById(R.id.drawer_list);
        menu.setLayoutManager(new LinearLayoutManager(this));
        menu.setAdapter(optionsAdapter);
        // Each row view gets the click handler as it attaches to the list, so new and recycled
        // rows alike reach onMenuItemClick.
        menu.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(DictionaryActivity.this::onMenuItemClick);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Packs one drawer row: the label in text, the drawable resource in id and the handler's
     * method name in extra.
     */
    private static void addMenuItem(ArrayList items, String text, int icon, String handler) {
        PendingWord item = new PendingWord();
        item.text = text;
        item.id = icon;
        item.extra = handler;
        items.add(item);
    }

    /** A menu row's tag names its handler; divider rows have none. */
    public void onMenuItemClick(View view) {
        if (view.getTag() == null) {
            return;
        }
        // The drawer closes before the handler runs, so a handler that opens a sheet or screen is
        // not covered by the drawer.
        drawerLayout.closeDrawers();
        try {
            // getMethod finds only public methods, inherited ones included, with exactly one View
            // parameter; any other name throws, the exception is only printed, and the tap then
            // does nothing.
            getClass().getMethod((String) view.getTag(), View.class).invoke(this, view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onQuotesClick(View view) {
        startActivity(new Intent(this, QuotesActivity.class));
    }

    public void onMcqClick(View view) {
        startActivity(new Intent(this, MCQActivity.class));
    }

    public void onGreClick(View view) {
        startActivity(new Intent(this, GREListActivity.class));
    }

    public void onWordSearchClick(View view) {
        startActivity(new Intent(this, WordSearchActivity.class));
    }

    public void onDataSharingClick(View view) {
        startActivity(new Intent(this, DataSharingActivity.class));
    }

    /** A module row: launched by its class name, or installed first (DBhandlerInstallListener). */
    public void onModuleClick(View view) {
        // The label read from the row's description text gives the mode: "Grammar" is 0 and "App
        // manager" is 7; a label not in MODULES gives -1.
        String module = ((TextView) view.findViewById(R.id.description)).getText().toString();
        new DBhandlerInstallListener(this, Arrays.asList(MODULES).indexOf(module)).onInstalled();
    }

    public void onWordMatchingClick(View view) {
        startActivity(new Intent(this, ActivityWordMatching.class));
    }

    public void onProntestClick(View view) {
        startActivity(new Intent(this, ActivityProntest.class));
    }

    public void onReadingAssistantClick(View view) {
        startActivity(new Intent(this, ActivityReadingAssistant.class));
    }

    public void onSpellingTestClick(View view) {
        startActivity(new Intent(this, ActivitySpellingTest.class));
    }

    public void onQuizClick(View view) {
        startActivity(new Intent(this, QuizActivity.class));
    }

    public void onFlashCardClick(View view) {
        startActivity(new Intent(this, FlashCardActivity.class));
    }

    public void onWordBookClick(View view) {
        startActivity(new Intent(this, WordBookActivity.class));
    }

    public void onSettingsClick(View view) {
        // Request 103 is answered in onActivityResult, where RESULT_OK rebuilds the screen.
        startActivityForResult(new Intent(this, ActivitySettings.class), 103);
    }

    /** The questions and answers of the app (HomeListAdapter type 1) in a dialog. */
    public void onFaqClick(View view) {
        // Questions and answers are parallel string arrays, so the nth answer belongs to the nth
        // question.
        HomeListAdapter faq = new HomeListAdapter(1);
        faq.data = getResources().getStringArray(R.array.faq_questions);
        faq.extra = getResources().getStringArray(R.array.faq_answers);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(faq);
        new AlertDialog.Builder(this).setTitle("FAQ").setView(list).show();
    }

    /** Applies the wallpaper image (DBhandlerStartupTask 1) or clears it (0, which relabels the row). */
    public void onSetLWPClick(View view) {
        // The row's current label decides the action: "Set Wallpaper" applies the image, any other
        // label clears it.
        PendingWord item = optionsAdapter.findLwpItem();
        boolean set = item.text.equals("Set Wallpaper");
        // Without an image file nothing runs and the label stays as it is.
        if (set && !new File(PrefUtils.getWallpaperPath(this)).exists()) {
            AppUtils.showToast(this, "No wallpaper image is set");
            return;
        }
        new Thread(new DBhandlerStartupTask(this, set ? 1 : 0)).start();
        // The label changes at once on the main thread while task 1 is still running on its
        // worker.
        if (set) {
            item.text = "Clear Wallpaper";
            optionsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPrepareContent() {
        // The default keeps the seven tab ids in their own order; a stored "1:0:2:3:4:5:6" swaps
        // the first two pages.
        tabOrder = PrefUtils.getString(this, "k97", "0:1:2:3:4:5:6").split(":");
    }

    @Override
    public void setupList() {
        // The pages show the words; a meaning edit refreshes the word shown (ActivityTask 11).
        resultContainer = wordDetailPanel = viewPager;
        // With seven pages, a limit of 6 on each side keeps every page alive whichever one is
        // shown, so none is destroyed as the user moves between them.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager()));
        tabStrip.setViewPager(viewPager);
        // Iconic tabs ("kl00") show each tab's icon in place of its title.
        for (int i = 0; PrefUtils.getBoolean(this, "kl00", PrefUtils.DEFAULT_ICONIC_TAB) && i < tabOrder.length; i++) {
            TextView tab = (TextView) tabStrip.tabsContainer.getChildAt(i);
            tab.setText("");
            tab.setCompoundDrawablesWithIntrinsicBounds(PrefUtils.tabIconIds[Integer.parseInt(tabOrder[i])], 0, 0, 0);
        }
        // The app opens on the home page wherever the tab order has placed it.
        viewPager.setCurrentItem(searchPosition);
    }

    @Override
    public void onLoadComplete() {
        onNewIntentReceived(getIntent());
    }

    /** Text shared to the app (or the word of the day from its notification) is looked up. */
    @Override
    public void onNewIntentReceived(Intent intent) {
        // The "wordnotclick" action looks up the word stored under "k44"; any other intent
        // supplies its EXTRA_TEXT, which may be null.
        String text = "wordnotclick".equals(intent.getAction()) ? PrefUtils.getString(this, "k44", null)
                : intent.getStringExtra(Intent.EXTRA_TEXT);
        // Before setupList the pager has no adapter and the text is dropped here; because the base
        // class stores each new intent with setIntent, onLoadComplete reads the same intent once
        // the pages exist.
        if (text == null || viewPager.getAdapter() == null) {
            return;
        }
        scanQuery = text;
        if (scanTabFragment != null) {
            scanTabFragment.setSearchText(text);
        }
        searchBox.setText(text);
        onGoClick(null);
    }

    @Override
    public void onRefreshContent() {
        // The base class calls this on restart only after the database is open, so the list shown
        // is reloaded from it.
        reload();
        // Back on another day: a new word of the day, which its home card shows (app.ui.SearchTask 1).
        WordFeedAdapter feed = searchFragment == null ? null : searchFragment.resultAdapter;
        if (feed != null) {
            // refreshWordOfTheDay runs before the SearchTask, so the task reads the "k44" and
            // "k45" values it has just refreshed.
            new Thread(() -> {
                AppUtils.refreshWordOfTheDay(this);
                new app.ui.SearchTask(feed, PrefUtils.getString(this, "k44", null), PrefUtils.getString(this, "k45", null), 1).run();
            }).start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings report a changed tab order or display with RESULT_OK.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            // recreate() runs the whole startup again, so the new tab order and display settings
            // are read afresh.
            recreate();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open right-hand drawer first; with "a11" set it asks before leaving,
        // otherwise it leaves at once.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        } else if (PrefUtils.getBoolean(this, "a11", false)) {
            new AlertDialog.Builder(this).setMessage("Do you want to exit?").setPositiveButton("Exit", (d, w) -> finish())
                    .setNegativeButton("Cancel", null).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public View getTabStrip() {
        return tabStrip;
    }

    public void onGoClick(View view) {
        // The typed text is normalized before the lookup; search ignores the result when it is
        // empty.
        search(AppUtils.normalizeWord(searchBox.getText().toString()));
    }

    /** On an A-Z page the list jumps to the word; otherwise the home page looks it up. */
    public void search(String word) {
        if (word.isEmpty() || viewPager.getAdapter() == null) {
            return;
        }
        WordListFragment list = currentWordList();
        if (list != null) {
            list.searchWord(word);
        } else if (searchFragment == null || searchFragment.resultAdapter == null) {
            // The home page runs it once its view exists.
            pendingQuery = word;
            hasPendingSearch = true;
            // Showing the home page brings it forward; the held word waits there for
            // runPendingSearch.
            viewPager.setCurrentItem(searchPosition);
        } else {
            searchFragment.searchWord(word);
        }
    }

    /** The A-Z list of the page shown, or null. */
    public WordListFragment currentWordList() {
        int page = viewPager.getCurrentItem();
        // Only the two A-Z pages return a fragment; the home page, the history lists and the scan
        // page give null.
        return page == searchResultsPosition ? searchResultsFragment : page == searchTabPosition ? searchTabFragment : null;
    }

    public void runPendingSearch() {
        hasPendingSearch = false;
        // Needs searchFragment to be set, which search ensures before it holds a word.
        searchFragment.searchWord(pendingQuery);
    }

    public void prepareSearch() {
        searchBox.dismissDropDown();
        AppUtils.hideKeyboard(searchBox, this);
        searchBox.clearFocus();
        // After a search the panel that shows the word is the home page's list rather than the
        // pager set in setupList.
        wordDetailPanel = searchFragment.recyclerView;
    }

    /** The typed text is searched, so the box is emptied for the next word ("Edit to Search" puts it back). */
    public void onSearchTextPresent() {
        viewPager.setCurrentItem(searchPosition);
        searchBox.setText("");
    }

    /** Voice search (needs the microphone): the words heard are offered with their scores, or with "a17" the best is looked up. */
    public void onVoiceClick(View view) {
        // 0 is PERMISSION_GRANTED; without it the permission is requested and this tap ends, so
        // listening starts only on a later tap once access is granted.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != 0) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return;
        }
        SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(this);
        recognizer.setRecognitionListener(new SpeechListenerBase() {
            @Override
            public void onResults(Bundle results) {
                // The recognizer is destroyed as soon as results arrive, so each tap creates and
                // uses a fresh one.
                recognizer.destroy();
                showVoiceResults(results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION), results.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES));
            }
        });
        recognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM));
    }

    public void showVoiceResults(ArrayList<String> words, float[] scores) {
        // No words heard means nothing happens; with "a17" the first (best) result is looked up
        // without a dialog.
        if (words == null || words.isEmpty()) {
            return;
        } else if (PrefUtils.getBoolean(this, "a17", false)) {
            searchBox.setText(words.get(0));
            onGoClick(null);
            return;
        }
        VoiceSearchAdapter adapter = new VoiceSearchAdapter();
        adapter.items = new ArrayList<>();
        for (int i = 0; i < words.size(); i++) {
            VoiceResult result = new VoiceResult();
            result.word = words.get(i);
            // Scores line up with the words by index; when the recognizer gives none, each row
            // shows an empty score instead of a number such as "0.87".
            result.point = scores == null ? "" : String.valueOf(scores[i]);
            adapter.items.add(result);
        }
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The dialog is shown before the list's attach listener is added; its rows attach after
        // this call, so each one still gets its click handler.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("Voice search").setView(list).show();
        // A row (tagged with its position) is looked up.
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View row) {
                row.setOnClickListener(v -> {
                    dialog.dismiss();
                    // The row's tag is its position, which indexes adapter.items.
                    searchBox.setText(adapter.items.get((Integer) v.getTag()).word);
                    onGoClick(null);
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View row) {
            }
        });
    }

    public void onClearClick(View view) {
        searchBox.setText("");
        AppUtils.showKeyboard(searchBox, this);
    }

    public void onRightMenuOpen(View view) {
        drawerLayout.openDrawer(GravityCompat.END);
    }

    public void onWebSearchClick(View view) {
        // The tag of the tapped view holds the text to search the web for.
        AppUtils.launchSearch(this, view.getTag().toString());
    }

    /** "Edit to Search": the search box is focused for editing the appended text. */
    public void refreshSearch() {
        // The cursor is placed after the last character, so typing continues the text rather than
        // replacing it.
        searchBox.setSelection(searchBox.length());
        AppUtils.showKeyboard(searchBox, this);
    }

    /** "Translate Sentence" of the chosen text. */
    public void applySelectedTag() {
        // The chosen text is sent to the web search with "translate " in front of it.
        AppUtils.launchSearch(this, "translate " + selectedTag);
    }

    public void onOptionClick(View view) {
        searchFragment.onOptionClick(view);
    }

    public void showSuggestions(List list) {
        // The old suggestions are cleared first, so passing null simply empties the list.
        suggestionAdapter.clear();
        if (list != null) {
            suggestionAdapter.items.addAll(list);
        }
        suggestionAdapter.notifyDataSetChanged();
        // The drop-down opens only when there is something to show and the box still has focus, so
        // results of a query that finishes after the user has left the box stay hidden.
        if (!suggestionAdapter.isEmpty() && searchBox.hasFocus()) {
            searchBox.showDropDown();
        }
    }

    /** Runs a word query (first column) on a worker and offers its rows as suggestions. */
    public void runWordQuery(String sql) {
        // Runs on a worker, so database must be open; a null cursor gives an empty suggestion
        // list, and the adapter changes only on the main thread.
        new Thread(() -> {
            ArrayList words = new ArrayList();
            Cursor cursor = database.rawQuery(sql);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    words.add(cursor.getString(0));
                }
                cursor.close();
            }
            runOnUiThread(() -> showSuggestions(words));
        }).start();
    }

    /** Suggestions of the other direction no longer fit. */
    public void onDirectionChanged() {
        showSuggestions(null);
    }

    public void applyFontSize() {
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so searchTextSize is taken in pixels.
        searchBox.setTextSize(0, themeSettings.searchTextSize);
    }

    /**
     * Shares the sheet's word and meaning when the sheet holds a word; otherwise the home page's
     * current word with its detail, as in "apple\n..." from a word "apple"; null when neither has
     * a word.
     */
    public static String getShareText(DictionaryActivity activity) {
        if (activity.sheetWord != null) {
            return activity.sheetWord.word + "\n" + activity.sheetWord.meaning;
        }
        WordFeedAdapter feed = activity.searchFragment == null ? null : activity.searchFragment.resultAdapter;
        String word = feed == null ? null : feed.currentWordText();
        return word == null ? null : word + "\n" + feed.currentWord.detail;
    }

    /** The favourite state of a word changed: the home page and the favourites list follow. */
    public void updateFavorite(WordEntry2 entry, boolean added) {
        if (searchFragment != null) {
            searchFragment.updateFavorite(entry.word, added);
        }
        if (favoriteFragment != null && favoriteFragment.adapter != null) {
            favoriteFragment.adapter.refreshData();
        }
    }

    /** A long-pressed list word: its sheet, with the favourite state already looked up. */
    public void showWordOptions(WordEntry2 entry, boolean favorite) {
        // The known favourite state is shown at once, without waiting for the lookup that showWord
        // starts.
        showWord(entry);
        updateFavoriteButton(bottomSheet, favorite);
    }

    /** Row buttons of the list tabs (android:onClick in history_row/favorite_row; the tag is the row). */
    public void onHistoryAddToFavoriteClick(View view) {
        // The adapter returns the entry it changed, or null, in which case no toast appears.
        WordEntry2 entry = getCurrentAdapter().addToFavorites((Integer) view.getTag());
        if (entry != null) {
            AppUtils.showToast(this, "\"" + entry.word + "\" added to favorite");
        }
    }

    public void onRemoveFromFavoriteClick(View view) {
        WordEntry2 entry = getCurrentAdapter().removeFromFavorites((Integer) view.getTag());
        if (entry != null) {
            AppUtils.showToast(this, "\"" + entry.word + "\" removed from favorite");
        }
    }

    /** The list page's action button: its words all to or from the favourites, or the list cleared (dialog 15). */
    public void onListActionsClick(View view) {
        showOptionDialog(15);
    }

    /** A list's words were removed from (onItemsLoaded), added to (onListReady) or changed in the favourites. */
    @Override
    public void onItemsLoaded(ArrayList items) {
        onFavoritesChanged(items, "removed from");
    }

    @Override
    public void onItemsUpdated(ArrayList items) {
        onFavoritesChanged(items, "changed in");
    }

    @Override
    public void onListReady(ArrayList items) {
        onFavoritesChanged(items, "added to");
    }

    /**
     * For example, three words give "3 words added to favorite"; the favourites list then reloads
     * when its adapter exists.
     */
    private void onFavoritesChanged(ArrayList items, String change) {
        AppUtils.showToast(this, items.size() + " words " + change + " favorite");
        if (favoriteFragment != null && favoriteFragment.adapter != null) {
            favoriteFragment.adapter.refreshData();
        }
    }

    public void onHistoryDelClick(View view) {
        getCurrentAdapter().deleteItem((Integer) view.getTag());
    }

    public BaseHistoryFragment getCurrentFragment() {
        return historyFragmentAt(viewPager.getCurrentItem());
    }

    public WordListAdapter4 getCurrentAdapter() {
        return getAdapterForTab(viewPager.getCurrentItem());
    }

    public WordListAdapter4 getAdapterForTab(int tab) {
        BaseHistoryFragment fragment = historyFragmentAt(tab);
        return fragment == null ? null : fragment.adapter;
    }

    /**
     * Maps a page index to its history-style fragment; the home page and the A-Z pages give null.
     */
    private BaseHistoryFragment historyFragmentAt(int tab) {
        return tab == favoritePosition ? favoriteFragment : tab == sessionHistoryPosition ? sessionHistoryFragment
                : tab == wordOfDayPosition ? wordOfDayFragment : tab == scanPosition ? scanTabFragment : null;
    }

    /** Reloads the shown list from the database. */
    public void reload() {
        WordListAdapter4 adapter = getCurrentAdapter();
        if (adapter != null) {
            adapter.refreshData();
        }
    }

    /** Shows the current word again. */
    public void refreshView() {
        if (searchFragment != null) {
            searchFragment.refreshAdapter();
        }
    }

    @Override
    public void showOptionDialog(int type) {
        dialogBuilder = new DictionaryDialogBuilder(this, AppUtils.isLightTheme(this) ? R.style.SimpleDialogLight : R.style.SimpleDialog, type);
        WordListAdapter4 adapter = getCurrentAdapter();
        switch (type) {
            case 1:
            case 5: {
                // Limits 5, 10 ... 50 ("K28") or search depths 1 ... 10 ("k78").
                CharSequence[] values = new CharSequence[10];
                for (int i = 0; i < 10; i++) {
                    values[i] = String.valueOf(type == 1 ? (i + 1) * 5 : i + 1);
                }
                dialogBuilder.items(values, type == 1 ? PrefUtils.getInt(this, "K28", 0) : PrefUtils.getInt(this, "k78", 1));
                break;
            }
            case 6:
                // Without an adapter on the page shown, the first row is selected.
                dialogBuilder.items(AppUtils.getCountLabels(), adapter == null ? 0 : adapter.dateRangeIndex);
                break;
            case 7:
                // The date range dialog has its own layout, whose pickers handleDialogChoice makes
                // reachable through dialogView.
                dialogBuilder.contentView(R.layout.dialog_date_reange);
                break;
            case 8: {
                // "All", then the search sessions in table order (HistoryListAdapter.choiceIndex + 1).
                ArrayList<CharSequence> sessions = new ArrayList<>();
                sessions.add("All");
                Cursor cursor = database.rawQuery("select word from bsession");
                while (cursor.moveToNext()) {
                    sessions.add(cursor.getString(0));
                }
                cursor.close();
                // Rows are 0 for "All", 1 to n for the n sessions, n+1 for "New session" and n+2
                // for "Manage sessions", the indexes handleDialogChoice tests.
                sessions.add("New session");
                sessions.add("Manage sessions");
                dialogBuilder.items(sessions.toArray(new CharSequence[0]), ((app.ui.HistoryListAdapter) adapter).choiceIndex + 1);
                break;
            }
            case 11:
                // The scan page has its own sort labels; the other lists sort by word or by time,
                // each ascending or descending.
                dialogBuilder.items(getCurrentFragment() instanceof ScanTabFragment ? ScanTabFragment.SORT_LABELS : new CharSequence[]{"Word Asc", "Word Desc", "Time Asc", "Time Desc"}, adapter == null ? 0 : adapter.getSortOrder());
                break;
            case 15:
                dialogBuilder.items(new CharSequence[]{"Add all to favorite", "Remove all from favorite", "Clear all"}, 0);
                break;
            case 14:
                // The letters are also kept in pageLabels for use after a choice.
                pageLabels = new CharSequence[26];
                for (int i = 0; i < 26; i++) {
                    pageLabels[i] = String.valueOf((char) ('A' + i));
                }
                dialogBuilder.items(pageLabels, 0);
                break;
            default:
                // Any other type, such as the clear-list confirmation, shows only a message.
                dialogBuilder.message("Clear all words of this list?");
        }
        dialogBuilder.positiveAction("OK").negativeAction("CANCEL");
        DialogFragment.newInstance(dialogBuilder).show(getSupportFragmentManager(), null);
    }

    /** The date dialog's pickers are read from dialogView by the builder. */
    public boolean handleDialogChoice(int type, int index) {
        if (type == 7) {
            // dialogView then points at the dialog window's root view, so the date pickers can be
            // found by id; it replaces any add/edit sheet view held there.
            dialogView = dialogBuilder.getDialog().getWindow().getDecorView();
        }
        // The session dialog's last two rows: a new session, which becomes the current one and is
        // shown, or the sessions screen.
        if (type == 8) {
            int sessions = AppUtils.queryInt(database, "select count(*) from bsession");
            // With three sessions, index 5 opens the sessions screen, and index 4 inserts "Session
            // 4" and makes its row id the current session; only the Manage row returns true.
            if (index == sessions + 2) {
                startActivity(new Intent(this, SessionActivity.class));
                return true;
            } else if (index == sessions + 1) {
                ContentValues session = new ContentValues();
                session.put("word", "Session " + index);
                session.put("ins_time", System.currentTimeMillis());
                PrefUtils.putInt(this, "currentid", (int) database.insert("bsession", session));
            }
        }
        return false;
    }

    public void handleDialogCancel(int type, int index) {
        dialogBuilder = null;
    }

    public void onAddOrEditClick(View view) {
        // openDialog also stores the view in dialogView; addWordView is the same view under this
        // screen's name until dismissal clears both.
        addWordView = openDialog(R.layout.add_word_to_db);
        sheetState = STATE_ADD;
        // The category spinner and the checkbox row are hidden in this sheet.
        for (int id : new int[]{R.id.spinner, R.id.cb_layout}) {
            addWordView.findViewById(id).setVisibility(View.GONE);
        }
        EditText word = addWordView.findViewById(R.id.et_word);
        // "Send file" mails the edited words (UiTask 10); "Refresh" reloads the list shown (UiTask 11).
        addWordView.findViewById(R.id.tv_send_file).setOnClickListener(v -> new UiTask(10, new WordMail(this,
                "Edited words", word.getText().toString(), getString(R.string.app_name), AppUtils.getVersionName(this))).run());
        addWordView.findViewById(R.id.refresh).setOnClickListener(v -> new UiTask(11, new DictionaryCallback(this)).run());
        EditText meaning = addWordView.findViewById(R.id.et_meaning);
        word.addTextChangedListener(new SearchTextWatcher2(this, addWordView.findViewById(R.id.tv_add), addWordView.findViewById(R.id.tv_update), meaning));
        word.addTextChangedListener(new DictionaryTextWatcher(this, 1));
        meaning.addTextChangedListener(new DictionaryTextWatcher(this, 2));
        // The editor action on the meaning box is handled by the same listener class as the search
        // box.
        meaning.setOnEditorActionListener(new SearchEditorActionListener(this, meaning));
    }

    /** Update is enabled when the typed word is in the dictionary already (ActivityTask 8). */
    public void onFieldEdited() {
        // tv_update is enabled only while the typed word exists already, so an edit then changes
        // that word rather than adding a second row.
        sheetState = addWordView.findViewById(R.id.tv_update).isEnabled() ? STATE_EDIT : STATE_ADD;
    }

    public void onSaveClick(View view) {
        // Each button fixes the state itself, so the save follows the button pressed whatever
        // onFieldEdited last chose.
        sheetState = STATE_ADD;
        saveEntry();
    }

    public void onUpdateClick(View view) {
        sheetState = STATE_EDIT;
        saveEntry();
    }

    /** An edit changes the word's meaning (BackgroundTask 15); a new word is added to the dictionary. */
    public void saveEntry() {
        // Both fields are trimmed, so a word or meaning of spaces alone counts as empty and only
        // the toast appears.
        String word = ((EditText) addWordView.findViewById(R.id.et_word)).getText().toString().trim();
        String meaning = ((EditText) addWordView.findViewById(R.id.et_meaning)).getText().toString().trim();
        if (word.isEmpty() || meaning.isEmpty()) {
            AppUtils.showToast(this, "Please insert word and meaning correctly", 1);
        } else if (sheetState == STATE_EDIT) {
            // Note the argument order: the meaning comes before the word.
            new Thread(new BackgroundTask(meaning, word, this, 15, true)).start();
        } else {
            new Thread(() -> {
                ContentValues values = new ContentValues();
                values.put("word", word);
                values.put("meaning", meaning);
                // add_update 1 marks the row as added by the user.
                values.put("add_update", 1);
                database.insert("words", values);
                runOnUiThread(new UiTask(12, new DictionaryCallback(this)));
            }).start();
            // The toast appears at once, before the worker has inserted the row.
            AppUtils.showToast(this, word + " is added successfully", 1);
        }
    }

    public boolean isSheetShowing() {
        // && binds tighter than ||, so this reads (dialog != null && dialog.isShowing()) ||
        // sheetDialog.isShowing().
        return dialog != null && dialog.isShowing() || sheetDialog.isShowing();
    }

    public void hideSheet() {
        // Closes both the add/edit sheet, if any, and the word sheet.
        closeDialog();
        sheetDialog.dismiss();
    }

    @Override
    public void onDialogDismissed() {
        // The base clears dialogView; the add/edit view and state go with it, so a later save
        // needs a freshly opened sheet.
        super.onDialogDismissed();
        addWordView = null;
        sheetState = 0;
    }
}
