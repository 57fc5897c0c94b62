/*
 * Builds the home and search screen around one feed list. onCreateView wires that list to the
 * hosting DictionaryActivity's objects, sets up the optional fab and then loads either a pending
 * search or the home cards. loadHomeItems fills the feed with cards that preferences switch on.
 * Cards whose data is already cached in preferences are added at once, and the rest are left to
 * SearchTask threads that return on the UI thread. With preference a34 on, a second list lets the
 * user reorder categories by dragging. DragReorderCallback saves that order and calls
 * refreshAdapter. SearchTask and DragReorderCallback read and write this class's public fields
 * directly.
 */
package app.controller;

import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.rey.material.widget.CompoundButton;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.activity.LongClickHandler;
import com.solrivo.android.main.activity.ScrollDirectionListener;
import com.solrivo.android.main.activity.TouchTracker;
import com.solrivo.android.main.fab.FloatingActionButton;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.utility.ThemeSettings;
import com.solrivo.android.main.view.WrapContentLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import app.ui.CategoryAdapter;
import app.ui.WordFeedAdapter;
import database.DatabaseHelper;
import app.drag.DragListener;
import model.ActionItem;
import model.CachedWord;
import model.DailyWord;
import app.model.DragItem;
import model.ListItem;
import model.McqItem;
import model.PendingWord;
import app.model.WordEntry2;

/**
 * Home and search screen. It shares its database, handler and search input with
 * DictionaryActivity. rootView is kept after the first inflate and handed back on later onCreateView() calls.
 */
public class SearchFragment extends QuickReturnFragment {
    /**
     * Main feed adapter, created once and kept across view recreation. SearchTask reads its
     * visible items and rebinds the clipboard card through it.
     */
    public WordFeedAdapter resultAdapter;
    public RecyclerView recyclerView;
    public ViewGroup notFoundView;
    /**
     * DragReorderCallback reads this as the finger position that the drag shadow's offset is
     * measured from.
     */
    public final PointF touchPoint = new PointF();
    /**
     * These start as dp values and are converted to pixels in onCreateView(). The conversion only runs while
     * rootView is still null, so it is not applied twice.
     */
    public int cellWidth = 6;
    public int cellHeight = 1;
    public WrapContentLinearLayoutManager layoutManager;
    public AutoCompleteTextView searchInput;
    public DatabaseHelper database;
    /**
     * SearchTask code 7 posts its code 2 rebind through this handler.
     */
    public Handler handler;
    public CategoryAdapter orderAdapter;
    public RecyclerView orderRecycler;
    public View rootView;
    public ThemeSettings themeSettings;
    /**
     * Category codes as strings in display order. They are parsed from preference b57 in
     * loadHomeItems and rearranged by DragReorderCallback.onItemMoved. The list is raw, so every
     * read casts to String.
     */
    public final ArrayList orderItems = new ArrayList<>();

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.rootView == null) {
            return;
        }
        // Detaches the cached rootView from its parent so onCreateView() can return it again. A view that
        // still has a parent cannot be added to another one.
        ViewParent parent = this.rootView.getParent();
        if (parent == null) {
            return;
        }
        try {
            ((ViewGroup) parent).removeView(this.rootView);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The receiver is dropped here rather than in onDestroyView, because the adapter outlives
        // view recreation.
        if (this.resultAdapter != null) {
            this.resultAdapter.unregisterReceiver();
        }
    }

    /**
     * Hides the fab and clears the tab strip's translation, so the screen resumes with the strip
     * in its resting position.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (this.fab != null) {
            this.fab.setShown(false);
        }
        if (this.quickReturnHelper != null && this.quickReturnHelper.tabStrip != null) {
            this.quickReturnHelper.tabStrip.setTranslationY(0);
        }
    }

    /**
     * recyclerView has been assigned by onCreateView before this runs, which the scroll listener
     * setup depends on.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        attachScrollListener();
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * The direction listener is added only when the helper keeps a listener list. The helper
     * itself is always registered on the feed, so scroll events reach it either way.
     */
    @Override
    public final void attachScrollListener() {
        super.attachScrollListener();
        getResources().getDimensionPixelSize(R.dimen.bottom_title_and_tab_strip_height);
        ScrollDirectionListener listener = new ScrollDirectionListener(4, this);
        if (this.quickReturnHelper.scrollListeners != null) {
            this.quickReturnHelper.scrollListeners.add(listener);
        }
        this.recyclerView.addOnScrollListener(this.quickReturnHelper);
    }

    /**
     * Reacts to a favorite change, and does nothing before the first inflate. On add it fetches
     * the word again with its current favorite state. On removal it looks the word up again only
     * when it matches the shown word, ignoring case.
     */
    public final void updateFavorite(String word, boolean isAdd) {
        if (this.rootView == null) {
            return;
        }
        if (isAdd) {
            this.resultAdapter.fetchInBackground(word, AppUtils.isFavorite(getActivity(), word));
            return;
        }
        if (this.resultAdapter.currentWordText() != null && this.resultAdapter.currentWordText().equalsIgnoreCase(word)) {
            this.resultAdapter.requestWordLookup(word);
        }
    }

    /**
     * Setting the adapter to null and back makes the list rebind every row. DragReorderCallback
     * calls this after saving a new order. The current word then has its detail cleared and is
     * passed to showWordDetail again.
     */
    public final void refreshAdapter() {
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView.setAdapter(this.resultAdapter);
        }
        if (this.resultAdapter == null) {
            return;
        }
        ActionItem temp = this.resultAdapter.currentWord;
        if (temp != null) {
            temp.detail = null;
            this.resultAdapter.showWordDetail(temp, null);
        }
    }

    /**
     * Rebuilds the home feed. It clears both adapter lists, then adds cards in a fixed order, each
     * gated by a preference. Card types used here are 1000 to 1007, and the check near the end
     * treats a first item with type 1000 or more as the home feed.
     */
    public final void loadHomeItems() {
        // Needs both a database and a non-null getActivity(); otherwise the list is left as it was.
        if (!(this.database == null || getActivity() == null)) {
            if (this.quickReturnHelper != null && this.quickReturnHelper.tabStrip != null) {
                this.quickReturnHelper.tabStrip.setTranslationY(0);
            }
            this.notFoundView.setVisibility(View.GONE);
            if (this.orderRecycler != null) {
                this.orderRecycler.setVisibility(View.VISIBLE);
            }
            if (this.resultAdapter != null) {
                try {
                    // Clearing both lists and notifying stops the previous results from staying on
                    // screen while the cards are added back.
                    if (this.resultAdapter.visibleItems != null) {
                        this.resultAdapter.visibleItems.clear();
                    }
                    if (this.resultAdapter.allItems != null) {
                        this.resultAdapter.allItems.clear();
                    }
                    this.resultAdapter.notifyDataSetChanged();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
            if (getActivity() != null) {
                PrefUtils.getInt(getActivity(), "k106", 0);
                // The clipboard card, type 1005, is inserted straight into index 0 of visibleItems
                // rather than through addItem. SearchTask code 7 later looks up its text and
                // rewrites it.
                if (PrefUtils.getBoolean(getActivity(), "b26", true)) {
                    String text = AppUtils.getClipboardText(getActivity());
                    if (!AppUtils.isBlank(text)) {
                        WordFeedAdapter adapter = this.resultAdapter;
                        CachedWord cachedWord = new CachedWord(1005, text);
                        if (adapter.visibleItems == null) {
                            adapter.visibleItems = new ArrayList<>();
                        }
                        adapter.visibleItems.add(0, cachedWord);
                    }
                }
                // Card 1001 uses the word cached under k44 with its meaning from k45, and requests
                // a lookup of that word. With no cached word, SearchTask code 4 fetches one from
                // the database on a new thread.
                if (PrefUtils.getBoolean(getActivity(), "k82", true)) {
                    FragmentActivity activity = getActivity();
                    WordEntry2 wordEntry2 = null;
                    String word = PrefUtils.getString(activity, "k44", null);
                    if (word != null) {
                        String meaning = PrefUtils.getString(activity, "k45", null);
                        wordEntry2 = new WordEntry2(word, meaning);
                    }
                    if (wordEntry2 != null) {
                        ActionItem actionItem = new ActionItem(1001, wordEntry2.word, wordEntry2.meaning);
                        this.resultAdapter.addItem(actionItem);
                        this.resultAdapter.requestWordLookup(wordEntry2.word);
                    } else {
                        SearchTask searchTask = new SearchTask(this, 4);
                        new Thread(searchTask).start();
                    }
                }
                // SDK_INT above 28 means API 29 or later. Those devices get the floating-icon card
                // 1006 until k108 is set, and older ones get the instant-scanning card 1000 until
                // k67 is set.
                if (Build.VERSION.SDK_INT > 28) {
                    if (!PrefUtils.getBoolean(getActivity(), "k108", false)) {
                        CachedWord actionItem = new CachedWord(1006, getString(R.string.show_floating_icon));
                        this.resultAdapter.addItem(actionItem);
                    }
                } else if (!PrefUtils.getBoolean(getActivity(), "k67", false)) {
                    CachedWord actionItem = new CachedWord(1000, "Enable Instant Scanning");
                    this.resultAdapter.addItem(actionItem);
                }
                // Card 1003 is built from the pending word cached under b2, b1, b3 and k80, and
                // its favorite flag is on only when k80 holds 1. Without a cached word, SearchTask
                // code 5 fetches one.
                if (PrefUtils.getBoolean(getActivity(), "k83", true)) {
                    FragmentActivity activity2 = getActivity();
                    PendingWord pendingWord = null;
                    String word2 = PrefUtils.getString(activity2, "b2", null);
                    if (word2 != null) {
                        pendingWord = new PendingWord();
                        pendingWord.type = PrefUtils.getInt(activity2, "b1", 1);
                        pendingWord.text = word2;
                        pendingWord.extra = PrefUtils.getString(activity2, "b3", null);
                        pendingWord.flag = PrefUtils.getInt(activity2, "k80", 0);
                    }
                    if (pendingWord != null) {
                        ActionItem actionItem = new ActionItem(1003, pendingWord.text, pendingWord.extra);
                        actionItem.favorite = pendingWord.flag == 1;
                        this.resultAdapter.addItem(actionItem);
                    } else {
                        SearchTask searchTask = new SearchTask(this, 5);
                        new Thread(searchTask).start();
                    }
                }
                if (PrefUtils.getBoolean(getActivity(), "k84", true)) {
                    this.resultAdapter.addItem(new McqItem(1004));
                }
                // Card 1007 uses the cached word only while its stored date key b29 equals today's
                // key; otherwise SearchTask code 6 supplies one. Its subtitle is today's day and
                // month followed by the extra text, so on the fifth of March it reads 05-03-extra.
                if (PrefUtils.getBoolean(getActivity(), "b30", true)) {
                    FragmentActivity activity3 = getActivity();
                    DailyWord dailyWord = null;
                    String word3 = PrefUtils.getString(activity3, "b28", null);
                    if (word3 != null) {
                        DailyWord dailyWordExt = new DailyWord();
                        dailyWordExt.word = word3;
                        dailyWordExt.dateKey = PrefUtils.getString(activity3, "b29", null);
                        dailyWordExt.extra = PrefUtils.getString(activity3, "b31", null);
                        dailyWord = dailyWordExt;
                    }
                    if (dailyWord == null || !dailyWord.dateKey.equals(AppUtils.currentDateKey())) {
                        SearchTask searchTask = new SearchTask(this, 6);
                        new Thread(searchTask).start();
                    } else {
                        this.resultAdapter.addItem(new ActionItem(1007, dailyWord.word, new SimpleDateFormat("dd-MM").format(new Date(System.currentTimeMillis())) + "-" + dailyWord.extra));
                    }
                }
                // The promo card 1002 is added only while neither a40 nor a42 is set.
                // removeDownloadPromo takes it out once either is set.
                if (!(PrefUtils.getBoolean(getActivity(), "a40", false) || PrefUtils.getBoolean(getActivity(), "a42", false))) {
                    this.resultAdapter.addItem(new CachedWord(1002, "ADS | Download full version"));
                }
                // Started after the clipboard card is in place, so code 7 can find it by type 1005
                // and do the translation lookup off the UI thread.
                SearchTask searchTask2 = new SearchTask(this, 7);
                new Thread(searchTask2).start();
                if (getActivity() != null) {
                    // The order list is built only while orderRecycler is null, from the
                    // colon-separated b57 string, which defaults to 0:1:2:3. Each entry indexes
                    // the four drag_* strings, and the label is the second colon-separated piece
                    // of that string. The order 2:0:1:3 puts the drag_synonym label first.
                    if (PrefUtils.getBoolean(getActivity(), "a34", false)) {
                        View rootView = this.rootView;
                        orderSetup:
                        {
                            if (this.orderRecycler == null) {
                                this.orderItems.clear();
                                String[] list;
                                try {
                                    String order = PrefUtils.getString(getActivity(), "b57", "0:1:2:3");
                                    // An empty or failing read skips only the labelled block.
                                    // orderItems stays empty and the visibility checks below still
                                    // run.
                                    if (order == null || order.equals("")) {
                                        break orderSetup;
                                    }
                                    list = order.split(":");
                                } catch (Exception e14) {
                                    e14.printStackTrace();
                                    break orderSetup;
                                }
                                Collections.addAll(this.orderItems, list);
                                ArrayList<DragItem> items = new ArrayList<>();
                                int[] names = new int[]{R.string.drag_translation, R.string.drag_english, R.string.drag_synonym, R.string.drag_antonym};
                                // The loop counts over list but reads each value back from
                                // orderItems. That list was just cleared and filled from list, so
                                // both hold the same entries.
                                for (int i = 0; i < list.length; i++) {
                                    int nameIndex = Integer.parseInt((String) this.orderItems.get(i));
                                    String name = getString(names[nameIndex]).split(":")[1];
                                    items.add(new DragItem(name, nameIndex));
                                }
                                this.orderRecycler = rootView.findViewById(R.id.searching_result_order_rv);
                                this.orderRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                this.orderRecycler.addOnItemTouchListener(new TouchTracker(2, this));
                                // Clicks and moves in this list go to a DragReorderCallback, and
                                // the DragListener with reorderEnabled set handles drops within
                                // the same list.
                                this.orderAdapter = new CategoryAdapter(items, getActivity(), new DragReorderCallback(this), 0);
                                this.orderAdapter.clickListener = new ActionClickListener(this, 3);
                                this.orderRecycler.setAdapter(this.orderAdapter);
                                DragListener reorderDragListener = new DragListener(this.orderRecycler, this.orderAdapter);
                                reorderDragListener.reorderEnabled = true;
                                this.orderRecycler.setOnDragListener(reorderDragListener);
                            }
                        }
                        // The order list is hidden when the feed starts with a home card, type
                        // 1000 or more. It is shown otherwise, including when visibleItems is
                        // empty.
                        if (this.resultAdapter != null) {
                            if (this.resultAdapter.visibleItems != null) {
                                if (this.resultAdapter.visibleItems.size() != 0) {
                                    if (((ListItem) this.resultAdapter.visibleItems.get(0)).type >= 1000) {
                                        if (this.orderRecycler != null) {
                                            this.orderRecycler.setVisibility(View.GONE);
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                        if (this.orderRecycler != null) {
                            this.orderRecycler.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With a34 off, the list is hidden and its reference dropped, so turning
                        // a34 on later rebuilds it from the saved b57 order.
                        if (this.orderRecycler != null) {
                            this.orderRecycler.setVisibility(View.GONE);
                        }
                        this.orderRecycler = null;
                    }
                }
            }
        }
    }

    /**
     * showPromo becomes 1 only when neither a40 nor a42 is set. Only at 0 is the 1002 card looked
     * up and removed, and any exception along the way is swallowed.
     */
    public final void removeDownloadPromo() {
        try {
            FragmentActivity fragmentActivity = getActivity();
            int showPromo = 0;
            if (!PrefUtils.getBoolean(fragmentActivity, "a40", false) && !PrefUtils.getBoolean(getActivity(), "a42", false)) {
                showPromo = 1;
            }
            if (showPromo == 0) {
                WordFeedAdapter adapter = this.resultAdapter;
                int pos = adapter.indexOfType(1002);
                if (pos != -1) {
                    adapter.visibleItems.remove(pos);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs only when the database, adapter, activity and rootView all exist. The activity always
     * prepares for a search, and is told separately when the search box holds text. The trimmed
     * word is then fetched in the background with its favorite state.
     */
    public final void searchWord(String word) {
        if (!(this.database == null || this.resultAdapter == null || getActivity() == null || this.rootView == null)) {
            String tempText = word.trim();
            if (getActivity() != null) {
                ((DictionaryActivity) getActivity()).prepareSearch();
            }
            if (getActivity() != null && !this.searchInput.getText().toString().trim().isEmpty()) {
                ((DictionaryActivity) getActivity()).onSearchTextPresent();
            }
            this.resultAdapter.fetchInBackground(tempText, AppUtils.isFavorite(getActivity(), tempText));
        }
    }

    /**
     * When WordHistory has a current entry, that word is fetched with true as the second argument,
     * where searchWord passes the word's favorite state.
     */
    public final void showHistoryWord() {
        if (WordHistory.getInstance().hasCurrent()) {
            WordHistory history = WordHistory.getInstance();
            String word = history.d.get(history.a);
            this.resultAdapter.fetchInBackground(word, true);
        }
        if (getView() != null) {
            WordHistory history = WordHistory.getInstance();
            history.d((View) history.b, (View) history.c);
        }
    }

    /**
     * An already answered question only shows a toast. Otherwise the first CompoundButton child of
     * the tapped row goes to toggleOption with index 0 to 3, taken from row ids mcq_linear1 to
     * mcq_linear4. If the row has no such child, null is passed.
     */
    public void onOptionClick(View holder) {
        McqItem mcqItem = this.resultAdapter.findMcqItem();
        int index = 0;
        if (mcqItem.answered) {
            AppUtils.showToast(this.resultAdapter.context, "Sorry you already tried this question", 1);
            return;
        }
        CompoundButton compoundButton = null;
        while (index < ((ViewGroup) holder).getChildCount()) {
            if (((ViewGroup) holder).getChildAt(index) instanceof CompoundButton) {
                compoundButton = (CompoundButton) ((ViewGroup) holder).getChildAt(index);
                break;
            }
            index++;
        }
        int id = holder.getId();
        if (id == R.id.mcq_linear1) {
            WordFeedAdapter.toggleOption(0, mcqItem.question, compoundButton);
        } else if (id == R.id.mcq_linear2) {
            WordFeedAdapter.toggleOption(1, mcqItem.question, compoundButton);
        } else if (id == R.id.mcq_linear3) {
            WordFeedAdapter.toggleOption(2, mcqItem.question, compoundButton);
        } else if (id == R.id.mcq_linear4) {
            WordFeedAdapter.toggleOption(3, mcqItem.question, compoundButton);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * The activity is pointed back at this fragment on every call, before the cached view is
     * returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((DictionaryActivity) getActivity()).searchFragment = this;
        if (this.rootView != null) {
            return this.rootView;
        }
        this.cellWidth = AppUtils.dpToPx(getResources(), this.cellWidth);
        this.cellHeight = AppUtils.dpToPx(getResources(), this.cellHeight);
        this.rootView = inflater.inflate(R.layout.fragment_home, container, false);
        super.initQuickReturn(this.rootView);
        DictionaryActivity dictionaryActivity = (DictionaryActivity) getActivity();
        // Opens the database with the application context only when the activity has none yet, so
        // later fragments reuse the same helper.
        if (dictionaryActivity.database == null) {
            dictionaryActivity.database = AppUtils.openDatabase(dictionaryActivity.getApplicationContext());
        }
        this.database = dictionaryActivity.database;
        this.searchInput = ((DictionaryActivity) getActivity()).searchBox;
        this.handler = ((DictionaryActivity) getActivity()).handler;
        // Footer slots 2 and 3 get their icons and labels here, while the slot 1 label is only
        // styled along with them.
        ImageView gre = (ImageView) this.quickReturnFooter.findViewById(R.id.icon_2);
        AppUtils.setImage(getContext(), gre, R.drawable.gre);
        TextView greText = (TextView) this.quickReturnFooter.findViewById(R.id.text_2);
        greText.setText("GRE");
        ImageView customSearch = (ImageView) this.quickReturnFooter.findViewById(R.id.icon_3);
        AppUtils.setImage(getContext(), customSearch, R.drawable.custom_search);
        TextView customText = (TextView) this.quickReturnFooter.findViewById(R.id.text_3);
        customText.setText("Custom");
        AppUtils.styleFooterTexts(getActivity(), (TextView) this.quickReturnFooter.findViewById(R.id.text_1), greText, customText);
        this.notFoundView = this.rootView.findViewById(R.id.not_found);
        quickReturnFooter.setEnabled(false);
        this.themeSettings = ((DictionaryActivity) getActivity()).themeSettings;
        getResources().getColor(R.color.header_2);
        getResources().getColor(R.color.green_lime);
        // The adapter and layout manager are created only once and survive later onCreateView() calls.
        if (this.recyclerView == null) {
            this.recyclerView = this.rootView.findViewById(R.id.rv_basic_verb);
            this.resultAdapter = new WordFeedAdapter(getActivity(), this.database, new DragReorderCallback(this));
            this.layoutManager = new WrapContentLinearLayoutManager(1);
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.recyclerView.setAdapter(this.resultAdapter);
            this.resultAdapter.bannerView = this.quickReturnHelper;
            this.resultAdapter.recyclerView = this.recyclerView;
        }
        View rootView = this.rootView;
        // The fab is set up only when AppUtils.isFabEnabled allows it. It starts hidden and gets a
        // search icon when k77 is set, or an add icon otherwise.
        if (AppUtils.isFabEnabled(getActivity())) {
            this.fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
            this.fab.hide(false);
            try {
                boolean quickAdd = PrefUtils.getBoolean(getActivity(), "k77", false);
                if (this.fab != null) {
                    if (quickAdd) {
                        this.fab.setImageResource(R.drawable.ic_search_white_24dp);
                    } else {
                        this.fab.setImageResource(R.drawable.ic_add_white_24dp);
                    }
                }
            } catch (Exception e) {
            }
            // After 300 ms on the main thread, SearchTask code 8 falls to its default branch,
            // which marks the fab shown and loads its animations.
            new Handler(Looper.getMainLooper()).postDelayed(new SearchTask(this, 8), 300);
            this.fab.setOnClickListener(new ActionClickListener(this, 4));
            this.fab.setOnLongClickListener(new LongClickHandler(2, this));
        }
        // A search queued by the activity takes the place of the home feed on this first inflate.
        if (((DictionaryActivity) getActivity()).hasPendingSearch) {
            ((DictionaryActivity) getActivity()).runPendingSearch();
        } else {
            loadHomeItems();
        }
        // Resets the WordHistory singleton on its own thread each time the view is freshly
        // inflated.
        new Thread(new SearchTask(this, 3)).start();
        return this.rootView;
    }
}
