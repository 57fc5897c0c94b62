/*
 * Drives a RecyclerView that shows a dictionary home feed and lookup results. Each ListItem
 * carries an integer type, which onCreateViewHolder maps to a layout and holder and which
 * onBindViewHolder uses to fill that holder. allItems holds a full result and visibleItems holds
 * the shown rows. buildGroups counts rows per type and sets per-type limits, collectRange cuts
 * long groups behind a "Show More..." row, and expandCollapse and toggleGroup open or close them
 * later. Position 0 is a header placeholder, so every notify call adds one to a visibleItems
 * index. Lookups and loads start on new threads, and the receiver registered in the constructor
 * needs unregisterReceiver.
 */
package app.ui;

import android.view.LayoutInflater;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdLoader;
import app.controller.WordHistory;
import app.quickreturn.AdBannerHolder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.bddroid.android.myanmar.R;
import com.rey.material.widget.CompoundButton;
import com.solrivo.android.main.activity.LongClickHandler;
import com.solrivo.android.main.activity.ShareActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.utility.ThemeSettings;
import com.solrivo.android.main.view.CustomFontTextView;
import com.solrivo.android.main.view.FlowLayout;
import database.DatabaseHelper;
import kotlin.collections.n_2;
import model.ActionItem;
import model.CachedWord;
import model.DerivedItem;
import model.ExampleItem;
import model.ExpandableItem;
import model.ListItem;
import model.McqItem;
import app.model.McqOption;
import app.model.McqQuestion;
import app.tasks.FavoriteReceiver;
import app.controller.ActionClickListener;
import app.controller.DragReorderCallback;
import app.controller.SearchFragment;
import app.controller.SearchTask;
import app.controller.UiTaskRunner;
import spans.LinkMovement;
import spans.WordClickSpan;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The usual fill order is addItems, then buildGroups. showWordDetail empties both lists and starts
 * again from one looked-up word.
 */
public final class WordFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ThemeSettings themeSettings;
    /**
     * Four dp converted to pixels in the constructor, then handed to several holder constructors.
     */
    public int itemPadding;
    public final Context context;
    /**
     * Comes from AppUtils.getPeriodName and is used in card titles. It must not be empty, since
     * its first character becomes languageInitial.
     */
    public final String languageName;
    public final String languageInitial;
    /**
     * Rows actually shown, in display order. Adapter position p maps to index p - 1 because
     * position 0 is the header placeholder. The list stays null until addItem, addItems or
     * showWordDetail creates it.
     */
    public ArrayList visibleItems;
    /**
     * Every row of the current result, including the rows a limited group hides. collectRange
     * copies from it, and the expand code finds rows in it with indexOf, so all rows of one type
     * must sit next to each other.
     */
    public ArrayList allItems;
    /**
     * When true, placeholder rows are inflated with zero height.
     */
    public boolean hideHeader;
    /**
     * Maps a type to how many rows of that type are shown before a "Show More..." row; filled by
     * buildGroups.
     */
    public HashMap groupSizes;
    /**
     * Maps a type to how many rows of that type allItems holds; filled by buildGroups.
     */
    public HashMap groupTotals;
    /**
     * Bound to the main looper so background work can post UI updates. It is also handed to the
     * clickable-word helpers and LinkMovement.
     */
    public final Handler mainHandler;
    /**
     * Registered in the constructor for the favorite-updated local broadcast. unregisterReceiver
     * releases it and clears this field.
     */
    public FavoriteReceiver favoriteReceiver;
    /**
     * Word that shareWord and loadDefaultWord work from; currentWordText reads its text before its
     * headword.
     */
    public ActionItem currentWord;
    /**
     * Gives access to the SearchFragment whose views showWordDetail shows and hides. May be null,
     * in which case those view changes and the not-found panel are skipped.
     */
    public final DragReorderCallback host;
    public AdBannerHolder bannerView;
    public final DatabaseHelper database;

    /**
     * A single long-click listener and a single click listener are shared by every word view and
     * word span built while binding.
     */
    public final LongClickHandler itemListener = new LongClickHandler(4, this);
    public final ClickHandler itemClickListener = new ClickHandler(this, 0);
    public RecyclerView recyclerView;

    /**
     * Registers the receiver at once, so every adapter built here needs a matching
     * unregisterReceiver call.
     */
    public WordFeedAdapter(Context context, DatabaseHelper db, DragReorderCallback quickReturnListener) {
        this.itemPadding = 0;
        this.hideHeader = false;
        this.currentWord = null;
        this.host = quickReturnListener;
        this.database = db;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.themeSettings = ThemeSettings.getInstance(context);
        AppUtils.initialize(context);
        Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-LightItalic.ttf");
        // Converts 4 dp to pixels for the current display metrics.
        this.itemPadding = AppUtils.dpToPx(context.getResources(), 4);
        this.languageName = AppUtils.getPeriodName(context);
        // The first character, upper-cased, goes into circle labels such as "W/" plus this
        // initial. An empty name would make substring throw.
        this.languageInitial = this.languageName.substring(0, 1).toUpperCase();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.favorite.component.updated");
        if (this.favoriteReceiver == null) {
            this.favoriteReceiver = new FavoriteReceiver(7, this);
        }
        // Only broadcasts sent through LocalBroadcastManager in this process reach this receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(this.favoriteReceiver, intentFilter);
    }

    /**
     * Flips the checked flag of option i in the model and mirrors the new value on the button when
     * one is given. With a null button only the model changes; the next full bind shows it,
     * because binding sets each button from the model.
     */
    public static void toggleOption(int i, McqQuestion question, CompoundButton compoundButton) {
        boolean checked = ((McqOption) question.options.get(i)).checked ^= true;
        if (compoundButton != null) {
            compoundButton.setChecked(checked);
        }
    }

    /**
     * Adds no rows. For each visible row of type i it sends a change notification at index + 1
     * with the list as payload, which reaches the three-argument onBindViewHolder. For type 1001,
     * a payload whose toString is "[1]" refreshes only the star, and any other payload rechecks
     * the ad.
     */
    public final void notifyInserted(int i, ArrayList arrayList) {
        if (this.visibleItems == null) {
            return;
        }
        for (int i2 = 0; i2 < this.visibleItems.size(); i2++) {
            if (((ListItem) this.visibleItems.get(i2)).type == i) {
                try {
                    // A row at index 3 is adapter position 4. A failing notify call is only
                    // logged.
                    notifyItemRangeChanged(i2 + 1, 1, arrayList);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the ad view only when a native ad is loaded and the app has been opened more than ten
     * times. With an ad but ten or fewer opens, the visibility set by the layout or an earlier
     * bind is left as it is. No ad, or any exception while checking, hides the view.
     */
    public final void bindAdVisibility(ListItemViewHolder holder) {
        try {
            if (AdLoader.instance.nativeAd != null) {
                if (AppUtils.getOpenCount(this.context) > 10) {
                    holder.adView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.adView.setVisibility(View.GONE);
            }
        } catch (Exception unused) {
            holder.adView.setVisibility(View.GONE);
        }
    }

    /**
     * Each call starts its own top-priority thread running WordLookupTask, so overlapping calls
     * run at the same time.
     */
    public final void fetchInBackground(String str, boolean z) {
        Thread thread = new Thread(new WordLookupTask(this, str, z));
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
    }

    /**
     * True tints the star gold. False uses the theme color that getThemeColorRes returns for index
     * 9.
     */
    public final void setFavoriteIcon(boolean z, ImageView imageView) {
        if (z) {
            AppUtils.setTint(this.context, imageView, R.color.gold);
        } else {
            AppUtils.setTint(this.context, imageView, AppUtils.getThemeColorRes(this.context, 9));
        }
    }

    /**
     * Looks up the current word, or the word saved under preference k44 when the current word is
     * null or blank. If both are missing or blank, or there is no database, nothing happens.
     */
    public final void loadDefaultWord() {
        if (this.database == null) {
            return;
        }
        String prefString = currentWordText();
        if (prefString == null || prefString.trim().isEmpty()) {
            prefString = PrefUtils.getString(this.context, "k44", null);
        }
        if (prefString != null && !prefString.trim().isEmpty()) {
            requestWordLookup(prefString);
        }
    }

    /**
     * Starts UiTaskRunner in mode 28 on a new thread for the word; skipped when there is no
     * database.
     */
    public final void requestWordLookup(String word) {
        if (this.database != null) {
            new Thread(new UiTaskRunner(28, this, word)).start();
        }
    }

    /**
     * Shows both views only for a non-empty list. The text passed to setClickableWords is the
     * list's toString, so a list of "good" and "fine" arrives as "[good, fine]". A null or empty
     * list hides both the title and the list.
     */
    public final void bindWordList(TextView textView, TextView textView2, ArrayList arrayList, String type) {
        if (arrayList != null && arrayList.size() != 0) {
            textView.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.VISIBLE);
            AppUtils.setClickableWords(textView, arrayList.toString(), this.itemClickListener, this.itemListener, this.mainHandler);
            return;
        }
        textView.setVisibility(View.GONE);
        textView2.setVisibility(View.GONE);
    }

    /**
     * Fills a period card. detail goes to the main line and text to the second line, which is
     * hidden when text is null. Type 1003 gets the quote title and a Q circle, and 1001 the word
     * title and a W circle. Every other type, 1007 included, gets the history title, an H circle
     * and a hidden star.
     */
    public final void bindWordOfDay(ListItemViewHolder wordOfDayHolder, CachedWord cachedWord) {
        wordOfDayHolder.textView.setText(cachedWord.detail);
        wordOfDayHolder.banglaView.setText(cachedWord.text);
        if (cachedWord.text == null) {
            wordOfDayHolder.banglaView.setVisibility(View.GONE);
        } else {
            wordOfDayHolder.banglaView.setVisibility(View.VISIBLE);
        }
        GradientDrawable drawable = AppUtils.createCircleDrawable(this.context);
        wordOfDayHolder.circularImage.setImageDrawable(drawable);
        String initial = this.languageInitial;
        String name = this.languageName;
        int i = cachedWord.type;
        String title;
        String circle;
        if (i == 1003) {
            title = n_2.l("Quote of the ", name);
            // With an initial of D, this circle reads "Q/D".
            circle = "Q/" + initial;
            wordOfDayHolder.title.setText(title);
            wordOfDayHolder.circle.setText(circle);
        } else if (i != 1001) {
            title = n_2.l("History of the ", name);
            circle = "H/" + initial;
            wordOfDayHolder.title.setText(title);
            wordOfDayHolder.circle.setText(circle);
            // Returning here means the ActionItem cast at the end is only tried for types 1001 and
            // 1003.
            wordOfDayHolder.favorite.setVisibility(View.GONE);
            return;
        } else {
            title = n_2.l("Word of the ", name);
            circle = "W/" + initial;
            wordOfDayHolder.title.setText(title);
            wordOfDayHolder.circle.setText(circle);
        }
        setFavoriteIcon(((ActionItem) cachedWord).favorite, wordOfDayHolder.favorite);
    }

    /**
     * Resets the screen for a new lookup result. The quick-return tab strip goes back to
     * translation 0, the not-found area is hidden and the result list shown, and then both lists
     * are emptied. An item with text or a headword becomes the only visible row, and
     * BackgroundTask in mode 0 loads the rest. Otherwise, with a host and a non-null query, a
     * not-found panel is built and SearchTask is started.
     */
    public final void showWordDetail(ActionItem actionItem, String str) {
        DragReorderCallback element = this.host;
        if (element != null) {
            SearchFragment searchFragment = element.fragment;
            AdBannerHolder bannerHolder = searchFragment.quickReturnHelper;
            if (bannerHolder != null && bannerHolder.tabStrip != null) {
                bannerHolder.tabStrip.setTranslationY(0.0f);
            }
            searchFragment.notFoundView.setVisibility(View.GONE);
            if (searchFragment.orderRecycler != null) {
                searchFragment.orderRecycler.setVisibility(View.VISIBLE);
            }
        }
        ArrayList arrayList = this.visibleItems;
        if (arrayList != null) {
            // After clearing, getItemCount returns 2, so only the header and footer placeholders
            // remain until new rows arrive.
            arrayList.clear();
        }
        if (this.allItems != null) {
            this.allItems.clear();
        }
        notifyDataSetChanged();
        if (actionItem != null) {
            String str2 = actionItem.text;
            // A null item and an item whose text and headword are both null are both handled as
            // not found.
            if (str2 != null || actionItem.headword != null) {
                if (this.visibleItems == null) {
                    this.visibleItems = new ArrayList();
                }
                this.visibleItems.add(actionItem);
                notifyDataSetChanged();
                new Thread(new BackgroundTask(0, this, actionItem)).start();
                return;
            }
        }
        if (element != null) {
            SearchFragment searchFragment2 = element.fragment;
            if (str != null) {
                // The normalized query is split on spaces, and each word becomes a clickable view
                // using the result adapter's long-click listener.
                String sentence = AppUtils.normalizeWord(str);
                // Nothing is built while searchFragment2.getActivity() returns null.
                if (searchFragment2.getActivity() != null) {
                    FlowLayout flowLayout = new FlowLayout(searchFragment2.getActivity());
                    AppUtils.addWordViews(sentence.split(" "), flowLayout, null, searchFragment2.resultAdapter.itemListener, searchFragment2.themeSettings, searchFragment2.getActivity(), false);
                    searchFragment2.notFoundView.setVisibility(View.VISIBLE);
                    searchFragment2.notFoundView.removeAllViews();
                    searchFragment2.notFoundView.addView(flowLayout);
                    ViewGroup flowLayout2 = new FlowLayout(searchFragment2.getActivity());
                    // Each action chip carries the sentence as its tag. The listener mode differs
                    // per chip: 5 for Speak, 0 for Web Search, 1 for Edit to Search and 2 for
                    // Translate Sentence.
                    View speakView = AppUtils.createWordView(searchFragment2.getActivity(), "Speak", searchFragment2.themeSettings.clickListener, AppUtils.getTextColor(searchFragment2.getContext()));
                    speakView.setTag(sentence);
                    flowLayout2.addView(speakView);
                    searchFragment2.notFoundView.addView(flowLayout2);
                    speakView.setOnClickListener(new ActionClickListener(searchFragment2, 5));
                    ViewGroup flowLayout3 = new FlowLayout(searchFragment2.getActivity());
                    View webSearchView = AppUtils.createWordView(searchFragment2.getActivity(), "Web Search", searchFragment2.themeSettings.clickListener, AppUtils.getTextColor(searchFragment2.getContext()));
                    webSearchView.setTag(sentence);
                    flowLayout3.addView(webSearchView);
                    webSearchView.setOnClickListener(new ActionClickListener(searchFragment2, 0));
                    searchFragment2.notFoundView.addView(flowLayout3);
                    ViewGroup flowLayout4 = new FlowLayout(searchFragment2.getActivity());
                    View editView = AppUtils.createWordView(searchFragment2.getActivity(), "Edit to Search", searchFragment2.themeSettings.clickListener, AppUtils.getTextColor(searchFragment2.getContext()));
                    editView.setTag(sentence);
                    flowLayout4.addView(editView);
                    searchFragment2.notFoundView.addView(flowLayout4);
                    editView.setOnClickListener(new ActionClickListener(searchFragment2, 1));
                    // Only queries containing a space get the translate chip, so "hello" shows
                    // three chips and "hello world" shows four.
                    if (sentence.contains(" ")) {
                        ViewGroup flowLayout5 = new FlowLayout(searchFragment2.getActivity());
                        View translateView = AppUtils.createWordView(searchFragment2.getActivity(), "Translate Sentence", searchFragment2.themeSettings.clickListener, AppUtils.getTextColor(searchFragment2.getContext()));
                        translateView.setTag(sentence);
                        flowLayout5.addView(translateView);
                        searchFragment2.notFoundView.addView(flowLayout5);
                        translateView.setOnClickListener(new ActionClickListener(searchFragment2, 2));
                    }
                    // SearchTask starts only after the panel is built, which means only when an
                    // activity is attached.
                    new Thread(new SearchTask(searchFragment2, 0)).start();
                }
            }
        }
    }

    /**
     * Opens or closes the grouped section whose header is at visible index i; its children are the
     * childCount rows that follow it in allItems. Closing removes the children from visibleItems
     * by equality. It then deletes up to five "Show More..."/"Show Less..." rows left right after
     * the header, because those rows are not in allItems and removeAll cannot reach them. Opening
     * inserts collectRange of the children, so long subgroups come back cut, with fresh "Show
     * More..." rows.
     */
    public final void toggleGroup(int i) {
        ExpandableItem expandableItem = (ExpandableItem) this.visibleItems.get(i);
        expandableItem.expanded ^= true;
        int childCount = expandableItem.childCount;
        int iIndexOf = this.allItems.indexOf(expandableItem);
        if (!expandableItem.expanded) {
            int iIndexOf2 = this.visibleItems.indexOf(expandableItem);
            ArrayList arrayList = this.visibleItems;
            ArrayList arrayList2 = this.allItems;
            // A header at allItems index 4 with childCount 6 covers children at indices 5 to 10.
            iIndexOf++;
            arrayList.removeAll(arrayList2.subList(iIndexOf, childCount + iIndexOf));
            // drop the "Show More..." / "Show Less..." rows that followed the group
            for (int i4 = 0; i4 < 5; i4++) {
                int i3 = iIndexOf2 + 1;
                if (i3 >= this.visibleItems.size()
                        || ((ListItem) this.visibleItems.get(i3)).type != 6 && ((ListItem) this.visibleItems.get(i3)).type != 7) {
                    break;
                }
                this.visibleItems.remove(i3);
            }
        } else {
            ArrayList arrayList3 = this.visibleItems;
            int insertAt = arrayList3.indexOf(expandableItem) + 1;
            iIndexOf++;
            arrayList3.addAll(insertAt, collectRange(iIndexOf, childCount + iIndexOf));
        }
        // Rows can move in either direction here, so a full refresh is used rather than range
        // notifications.
        notifyDataSetChanged();
    }

    /**
     * Returns -1 when there is no current word or it has neither text nor headword. Otherwise it
     * requests a lookup of the word and, on API 26 and up, replaces the ShareActivity shortcut
     * with one labelled word, "-", detail. It then stores the word with AppUtils.storeWord, whose
     * result it returns, and adds the word to the history and the recent list.
     */
    public final int shareWord() {
        if (this.currentWord == null) {
            return -1;
        }
        String strCurrentWordText = currentWordText();
        if (strCurrentWordText == null) {
            return -1;
        }
        // loadDefaultWord reads currentWordText first, so this re-requests the same word.
        loadDefaultWord();
        Context context = this.context;
        if (Build.VERSION.SDK_INT >= 26) {
            AppUtils.removeShortcuts(context, ShareActivity.class, 5);
            AppUtils.addShortcut(context, strCurrentWordText + "-" + this.currentWord.detail, R.drawable.shortcut_icon, ShareActivity.class, 5);
        }
        int result = AppUtils.storeWord(strCurrentWordText, this.currentWord.detail, this.database, context);
        WordHistory.getInstance().add(strCurrentWordText);
        DatabaseHelper.getInstance(context).addRecent(strCurrentWordText);
        return result;
    }

    // One header placeholder, plus a footer placeholder while the list is short.
    @Override
    public final int getItemCount() {
        // The cutoff makes 12 rows and 13 rows both give a count of 14: 12 + 2 and 13 + 1. A null
        // list gives 0, so no placeholders appear before any rows exist.
        if (this.visibleItems == null) {
            return 0;
        }
        if (this.visibleItems.size() > 12) {
            return this.visibleItems.size() + 1;
        }
        return this.visibleItems.size() + 2;
    }

    @Override
    public final int getItemViewType(int i) {
        // Position 0 is the header and position size + 1 is the footer. With more than 12 rows the
        // count stops at size + 1, so only the header is asked for. Both map to -1, which
        // onCreateViewHolder inflates as a BlankViewHolder.
        if (i == 0 || i == this.visibleItems.size() + 1) {
            return -1;
        }
        // Any other position reads the type of the item at position - 1.
        return ((ListItem) this.visibleItems.get(i - 1)).type;
    }

    /**
     * Full bind for one row. Some types are matched by number, later ones by holder class, and the
     * final branch handles plain text, example and Bangla rows. Each branch casts the holder
     * without checking, so it must be the class onCreateViewHolder made for that type.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int index = i - 1;
        // The tag holds the visibleItems index, which is -1 for the header, for any listener that
        // reads it.
        holder.itemView.setTag(Integer.valueOf(index));
        if (holder instanceof BlankViewHolder) {
            return;
        }

        ListItem listItem = (ListItem) this.visibleItems.get(index);
        int i2 = listItem.type;
        if (i2 == 1008) {
            // Ad rows of types 1008 and 22 are bound with zero height, so they take no space.
            holder.itemView.getLayoutParams().height = 0;
            return;
        } else if (i2 == 22) {
            holder.itemView.getLayoutParams().height = 0;
            return;
        } else if (i2 == 24) {
            return;
        } else if ((i2 >= 1011 && i2 <= 1016) || i2 == 1006 || i2 == 1000 || i2 == 1010 || i2 == 1005 || i2 == 1002 || i2 == 1031) {
            ((TextViewHolder) holder).textView.setText(((CachedWord) listItem).text);
            return;
        } else if (i2 == 1001) {
            ListItemViewHolder wordOfDayHolder = (ListItemViewHolder) holder;
            bindWordOfDay(wordOfDayHolder, (CachedWord) listItem);
            bindAdVisibility(wordOfDayHolder);
            return;
        } else if (i2 == 1003 || i2 == 1007) {
            bindWordOfDay((ListItemViewHolder) holder, (CachedWord) listItem);
            return;
        } else if (i2 == 1004) {
            CategoryRowHolder mcqHolder = (CategoryRowHolder) holder;
            McqItem item = (McqItem) listItem;
            // Without a question, FavoriteStateTask in mode 7 is started to load one and the row
            // stays unbound. Every bind of such a row starts another thread.
            if (item.question == null) {
                new Thread(new FavoriteStateTask(7, this, false)).start();
                return;
            }
            GradientDrawable drawable = AppUtils.createCircleDrawable(this.context);
            mcqHolder.circleImage.setImageDrawable(drawable);
            String str = "MCQ of the " + this.languageName;
            String str2 = "M/" + this.languageInitial;
            mcqHolder.titleView.setText(str);
            mcqHolder.circleView.setText(str2);
            McqQuestion question = item.question;
            ArrayList options = question.options;
            View[] answerIcons = mcqHolder.answerIcons;
            // Exactly four options are read, so a question needs at least four. Each bind first
            // hides all answer marks and restores the saved checked states.
            for (int i3 = 0; i3 < 4; i3++) {
                answerIcons[i3].setVisibility(View.GONE);
                mcqHolder.optionButtons[i3].setChecked(((McqOption) options.get(i3)).checked);
                mcqHolder.optionTexts[i3].setText(((McqOption) options.get(i3)).text);
            }
            // The score is the int stored under preference k81, or 0 when unset.
            mcqHolder.scoreView.setText("" + PrefUtils.getInt(this.context, "k81", 0));
            mcqHolder.questionView.setText(question.text);
            if (item.answered) {
                // Once answered, the mark at each index in correctOptions is shown; for example,
                // {0, 2} shows the first and third marks.
                for (int i4 = 0; i4 < question.correctOptions.length; i4++) {
                    answerIcons[question.correctOptions[i4]].setVisibility(View.VISIBLE);
                }
            }
            return;
        } else if (i2 == 4) {
            MeaningHolder meaningHolder = (MeaningHolder) holder;
            ActionItem actionItem = (ActionItem) listItem;
            if (actionItem.headword != null) {
                meaningHolder.textView.setText(actionItem.headword);
                // When the headword equals detail, the second line shows text instead, so the same
                // string is not shown twice.
                if (actionItem.headword.equals(actionItem.detail)) {
                    AppUtils.setClickableWords(meaningHolder.banglaView, actionItem.text, this.itemClickListener, this.itemListener, this.mainHandler);
                } else {
                    AppUtils.setClickableWords(meaningHolder.banglaView, actionItem.detail, this.itemClickListener, this.itemListener, this.mainHandler);
                }
            }
            if (actionItem.note != null) {
                meaningHolder.charText.setVisibility(View.VISIBLE);
                meaningHolder.charText.setText(actionItem.note);
            } else {
                meaningHolder.charText.setVisibility(View.GONE);
            }
            if (actionItem.localText != null) {
                meaningHolder.localTextView.setVisibility(View.VISIBLE);
                AppUtils.setClickableWords(meaningHolder.localTextView, actionItem.localText, this.itemClickListener, this.itemListener, this.mainHandler);
                // Size unit 0 is TypedValue.COMPLEX_UNIT_PX, so the theme sizes passed this way
                // are used as pixels.
                meaningHolder.localTextView.setTextSize(0, this.themeSettings.localTextSize);
            } else {
                meaningHolder.localTextView.setVisibility(View.GONE);
            }
            setFavoriteIcon(actionItem.favorite, meaningHolder.favoriteIcon);
            // WordHistory gets both buttons on every bind, and new ClickHandler objects in modes 1
            // and 2 are attached each time.
            WordHistory.getInstance().d(meaningHolder.backwardButton, meaningHolder.forwardButton);
            meaningHolder.backwardButton.setOnClickListener(new ClickHandler(this, 1));
            meaningHolder.forwardButton.setOnClickListener(new ClickHandler(this, 2));
            return;
        } else if (i2 == 6 || i2 == 7) {
            TextViewHolder textHolder = (TextViewHolder) holder;
            TextView textView = textHolder.textView;
            textView.setText(((CachedWord) listItem).text);
            // Show More and Show Less rows both use the suggestion primary color.
            textView.setTextColor(this.context.getResources().getColor(R.color.suggesion_primary));
            return;
        } else if (holder instanceof ImageRowHolder) {
            ImageRowHolder masterHeaderHolder = (ImageRowHolder) holder;
            CachedWord cachedWord = (CachedWord) listItem;
            masterHeaderHolder.textView.setText(cachedWord.text);
            // The settings button's tag is reset to the header's type on every bind, because a
            // recycled holder may come back for a different type.
            masterHeaderHolder.settingsButton.setTag(Integer.valueOf(cachedWord.type));
            // Every item reaching this holder is cast to ExpandableItem. An open group shows the
            // compress icon and a closed one the enlarge icon.
            if (((ExpandableItem) cachedWord).expanded) {
                AppUtils.setImage(this.context, masterHeaderHolder.pointerIcon, R.drawable.thin_compress);
            } else {
                AppUtils.setImage(this.context.getApplicationContext(), masterHeaderHolder.pointerIcon, R.drawable.thin_enlarge);
            }
            return;
        } else if (holder instanceof DetailViewHolder3) {
            TextViewHolder headerTextHolder = (TextViewHolder) holder;
            // getItemAt(index) returns the same row as listItem. A null or empty detail hides the
            // info line.
            AppUtils.setClickableWords(headerTextHolder.textView, ((CachedWord) getItemAt(index)).text, this.itemClickListener, this.itemListener, this.mainHandler);
            DetailViewHolder3 subHeaderHolder = (DetailViewHolder3) holder;
            String str3 = ((CachedWord) getItemAt(index)).detail;
            if (str3 == null || str3.isEmpty()) {
                subHeaderHolder.infoView.setVisibility(View.GONE);
                return;
            }
            subHeaderHolder.infoView.setVisibility(View.VISIBLE);
            AppUtils.setClickableWords(subHeaderHolder.infoView, str3, this.itemClickListener, this.itemListener, this.mainHandler);
            return;
        } else if (holder instanceof ViewGroupHolder) {
            ViewGroupHolder derivedHolder = (ViewGroupHolder) holder;
            DerivedItem derivedItem = (DerivedItem) listItem;
            // The font is loaded from assets again on each bind of a derived row.
            Typeface typefaceCreateFromAsset = Typeface.createFromAsset(this.context.getAssets(), "fonts/Roboto-Medium.ttf");
            // The list index picks both the label and the group view: 0 noun, 1 verb, 2 adjective,
            // 3 adverb. Only four groups exist, so at most four lists fit.
            String[] labels = {"Noun: ", "Verb: ", "Adjective: ", "Adverb: "};
            for (int i6 = 0; i6 < derivedItem.wordLists.size(); i6++) {
                List words = (List) derivedItem.wordLists.get(i6);
                ViewGroup[] groups = derivedHolder.groups;
                // A null or empty list hides its group; otherwise the group is cleared and rebuilt
                // from scratch.
                if (words == null || words.size() <= 0) {
                    groups[i6].setVisibility(View.GONE);
                } else {
                    groups[i6].setVisibility(View.VISIBLE);
                    groups[i6].removeAllViews();
                    ViewGroup flowLayout = (FlowLayout) groups[i6];
                    TextView textView = new CustomFontTextView(this.context);
                    textView.setText(labels[i6]);
                    textView.setTypeface(typefaceCreateFromAsset);
                    textView.setTextSize(0, this.themeSettings.exampleTextSize);
                    textView.setTextColor(AppUtils.getTextColor(this.context));
                    flowLayout.addView(textView);
                    for (int i7 = 0; i7 < words.size(); i7++) {
                        CustomFontTextView wordView = new CustomFontTextView(this.context);
                        wordView.setText((CharSequence) words.get(i7));
                        wordView.setTextSize(0, this.themeSettings.exampleTextSize);
                        wordView.setTextColor(AppUtils.getTextColor(this.context));
                        flowLayout.addView(wordView);
                        wordView.setOnClickListener(this.itemClickListener);
                        wordView.setOnLongClickListener(this.itemListener);
                        // Commas go only between words, so "run" and "ran" build "Verb: ", "run",
                        // ", ", "ran".
                        if (i7 < words.size() - 1) {
                            TextView separator = new com.rey.material.widget.TextView(this.context);
                            separator.setText(", ");
                            separator.setTextSize(0, this.themeSettings.exampleTextSize);
                            separator.setTextColor(AppUtils.getTextColor(this.context));
                            flowLayout.addView(separator);
                        }
                    }
                }
            }
            return;
        } else {
            TextViewHolder textHolder = (TextViewHolder) holder;
            CachedWord cachedWord = (CachedWord) listItem;
            AppUtils.setClickableWords(textHolder.textView, cachedWord.text, this.itemClickListener, this.itemListener, this.mainHandler);
            if (textHolder instanceof DetailViewHolder2) {
                DetailViewHolder2 exampleHolder = (DetailViewHolder2) textHolder;
                int i8 = cachedWord.type;
                if (i8 != 19 && i8 != 21) {
                    // Rows whose type is neither 19 nor 21 show the ExampleItem's number.
                    exampleHolder.numberingView.setText("" + ((ExampleItem) cachedWord).number);
                } else {
                    exampleHolder.numberingView.setText("");
                }
                if (cachedWord.detail == null) {
                    exampleHolder.exampleView.setVisibility(View.GONE);
                } else {
                    TextView exampleView = exampleHolder.exampleView;
                    exampleView.setVisibility(View.VISIBLE);
                    String str4 = cachedWord.detail;
                    if (str4 != null) {
                        // each "::"-separated example becomes a bullet line
                        String[] stringArraySplit = str4.split("::");
                        // For "a :: b :: c" the loop writes "• a\n• b\n". The last trimmed piece
                        // is handled after the loop, and every double quote is then removed. A
                        // detail without "::" skips the loop entirely.
                        StringBuilder sb = new StringBuilder("");
                        int i9;
                        for (i9 = 0; i9 < stringArraySplit.length - 1; i9++) {
                            sb.append("\u2022 ");
                            sb.append(stringArraySplit[i9].trim());
                            sb.append("\n");
                        }
                        String richMeaning = androidx.privacysandbox.ads.adservices.java.internal.a_2.r(sb.toString(), "\u2022 ")
                                .append(stringArraySplit[i9].trim()).toString().replaceAll("\"", "");
                        exampleView.setVisibility(View.VISIBLE);
                        exampleView.setMovementMethod(LinkMovement.getInstance(this.mainHandler));
                        // The SPANNABLE buffer type makes getText return a Spannable that the
                        // spans below can be set on.
                        exampleView.setText(richMeaning, TextView.BufferType.SPANNABLE);
                        Spannable spannable = (Spannable) exampleView.getText();
                        // Word boundaries come from a US-locale BreakIterator. Only segments
                        // starting with a letter or digit get a WordClickSpan, so bullets, spaces,
                        // punctuation and newlines stay plain.
                        BreakIterator wordIterator = BreakIterator.getWordInstance(Locale.US);
                        wordIterator.setText(richMeaning);
                        int start = wordIterator.first();
                        int end = wordIterator.next();
                        // make every word in the examples clickable
                        while (end != BreakIterator.DONE) {
                            String word = richMeaning.substring(start, end);
                            if (Character.isLetterOrDigit(word.charAt(0))) {
                                spannable.setSpan(new WordClickSpan(word, this.itemClickListener, this.itemListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            start = end;
                            end = wordIterator.next();
                        }
                    } else {
                        exampleView.setVisibility(View.GONE);
                    }
                }
                ExampleItem exampleItem = (ExampleItem) cachedWord;
                ArrayList synonyms = exampleItem.synonyms;
                // Synonyms and antonyms come from the same ExampleItem, and each pair of views
                // hides itself when its list is null or empty.
                bindWordList(exampleHolder.synonymsView, exampleHolder.synonymsTitle, synonyms, "synonym");
                ArrayList antonyms = exampleItem.antonyms;
                bindWordList(exampleHolder.antonymsView, exampleHolder.antonymsTitle, antonyms, "antonym");
            } else if (textHolder instanceof BanglaViewHolder) {
                // Rows of types 10 to 14, 20 and 21 show detail as clickable words on the second
                // line.
                BanglaViewHolder headerDecoration = (BanglaViewHolder) textHolder;
                String str5 = cachedWord.detail;
                AppUtils.setClickableWords(headerDecoration.banglaView, str5, this.itemClickListener, this.itemListener, this.mainHandler);
            }
        }
    }

    /**
     * Partial bind that refreshes only the favorite star or the ad visibility instead of the whole
     * row. Null or empty payloads fall back to the full bind. A bad index, such as -1 for the
     * header at position 0, is logged and the call returns.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List<Object> list) {
        if (list == null || list.isEmpty()) {
            onBindViewHolder(holder, i);
            return;
        }
        int index = i - 1;
        ListItem listItem;
        try {
            listItem = (ListItem) this.visibleItems.get(index);
        } catch (Exception exc) {
            exc.printStackTrace();
            return;
        }
        int i2 = listItem.type;
        if (i2 == 1001) {
            // notifyInserted(1001, list) with a list holding 1 sends a payload whose toString is
            // "[1]", which refreshes the star; any other payload rechecks the ad.
            if (list.get(0).toString().equals("[1]")) {
                setFavoriteIcon(((ActionItem) listItem).favorite, ((ListItemViewHolder) holder).favorite);
            } else {
                bindAdVisibility((ListItemViewHolder) holder);
            }
            return;
        }
        if (i2 == 1003) {
            setFavoriteIcon(((ActionItem) listItem).favorite, ((ListItemViewHolder) holder).favorite);
            return;
        }
        if (i2 == 4) {
            // Rows of any other type ignore the payload.
            setFavoriteIcon(((ActionItem) listItem).favorite, ((MeaningHolder) holder).favoriteIcon);
        }
    }

    /**
     * Maps each type to a layout and holder, with -1 as the placeholder. Any type not listed ends
     * in a RuntimeException whose message contains that type.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == 1008) {
            // Types 1008 and 22 share the unified ad layout.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified, viewGroup, false);
            return new AdViewHolder2(view);
        } else if (viewType == 22) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified, viewGroup, false);
            return new AdViewHolder2(view);
        }

        ThemeSettings settings = this.themeSettings;
        if (viewType == 24) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.immediate_interestitial, viewGroup, false);
            return new TextViewHolder(view, settings);
        }
        // These types show a single text line from the instant_scanning_item layout.
        if (viewType == 1006 || viewType == 1031 || viewType == 1010 || viewType == 1000 || viewType == 1005) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.instant_scanning_item, viewGroup, false);
            return new TextViewHolder(view, settings);
        }
        int padding = this.itemPadding;
        if (viewType == 1001) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.word_of_day_item, viewGroup, false);
            return new ListItemViewHolder(view, settings, padding);
        }
        if (viewType == 1003) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quotes_of_day_item, viewGroup, false);
            return new BottomPanelViewHolder(view, settings, padding);
        }
        if (viewType == 1007) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quotes_of_day_item, viewGroup, false);
            PrefsRowHolder holder = new PrefsRowHolder(view, settings, padding);
            // Type 1007 reuses the quote layout with its bottom half hidden.
            view.findViewById(R.id.bottom_half_dp).setVisibility(View.GONE);
            return holder;
        }
        if (viewType == 1004) {
            // The MCQ holder is assembled by hand, and the i-th entry of each id array belongs to
            // option i.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_mcq_item, viewGroup, false);
            CategoryRowHolder holder = new CategoryRowHolder(view);
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.circleView = (TextView) view.findViewById(R.id.circle);
            holder.scoreView = (TextView) view.findViewById(R.id.score);
            holder.circleImage = (ImageView) view.findViewById(R.id.circular_image);
            holder.optionButtons = new CompoundButton[4];
            holder.answerIcons = new View[4];
            holder.optionTexts = new TextView[4];
            int[] iconRes = {R.id.icon1, R.id.icon2, R.id.icon3, R.id.icon4};

            int[] checkRes = {
                    R.id.cb_option1, R.id.cb_option2, R.id.cb_option3,
                    R.id.cb_option4,
            };

            int[] textRes = {
                    R.id.text_view_option1, R.id.text_view_option2,
                    R.id.text_view_option3, R.id.text_view_option4,
            };

            for (int j = 0; j < 4; j++) {
                holder.answerIcons[j] = view.findViewById(iconRes[j]);
                holder.optionButtons[j] = (CompoundButton) view.findViewById(checkRes[j]);
                holder.optionTexts[j] = (TextView) view.findViewById(textRes[j]);
                holder.optionTexts[j].setTextSize(0, settings.optionTextSize);
            }
            holder.questionView = (TextView) view.findViewById(R.id.question);
            TextView tvDone = (TextView) view.findViewById(R.id.id_done);
            TextView tvExam = (TextView) view.findViewById(R.id.id_exam);
            TextView tvNew = (TextView) view.findViewById(R.id.id_new);
            // "Done" checks the chosen options (app.tasks.BackgroundTask 19), then the answers show.
            tvDone.setOnClickListener(v -> {
                McqItem item = findMcqItem();
                // answered is set before the thread starts, so further taps on Done do nothing for
                // this question.
                if (item != null && item.question != null && !item.answered) {
                    item.answered = true;
                    new Thread(new app.tasks.BackgroundTask(this, item, item.question.options)).start();
                }
            });
            holder.titleView.setTextSize(0, settings.titleTextSize);
            holder.questionView.setTextSize(0, settings.questionTextSize);
            holder.circleView.setTextSize(0, settings.circleTextSize);
            tvNew.setTextSize(0, settings.labelTextSize);
            tvExam.setTextSize(0, settings.labelTextSize);
            tvDone.setTextSize(0, settings.labelTextSize);
            return holder;
        }
        if (viewType == 1002) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.remove_ads_item, viewGroup, false);
            return new SimpleViewHolder(view, settings);
        }
        if (viewType >= 1011 && viewType <= 1016) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tithi_apps_item, viewGroup, false);
            return new SimpleViewHolder(view, settings);
        }
        if (viewType == -1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_header_placeholder, viewGroup, false);
            // Header and footer placeholders both come from here, so hideHeader flattens both.
            if (this.hideHeader) {
                view.getLayoutParams().height = 0;
            }
            return new BlankViewHolder(view);
        }
        if (viewType == 4) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.meaning_header, viewGroup, false);
            int i2 = this.itemPadding;
            ThemeSettings themeSettings = this.themeSettings;
            Context context = this.context;
            // The meaning holder also receives this adapter and the context, along with the
            // padding.
            return new MeaningHolder(this, view, themeSettings, context, i2);
        }
        if (viewType == 10 || viewType == 11 || viewType == 12 || viewType == 13 || viewType == 14 || viewType == 21 || viewType == 20) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.top_bottom, viewGroup, false);
            return new BanglaViewHolder(view, settings, padding);
        }
        if (viewType == 6 || viewType == 7) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_less, viewGroup, false);
            // Every Show More/Show Less row gets a ClickHandler in mode 3.
            view.setOnClickListener(new ClickHandler(this, 3));
            return new TextViewHolder(view, settings);
        }
        if (viewType == 19) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.derived_layout, viewGroup, false);
            ViewGroupHolder holder = new ViewGroupHolder(view);
            // This group order must match the labels in onBindViewHolder: noun, verb, adjective,
            // adverb.
            holder.groups = new ViewGroup[]{
                    (ViewGroup) view.findViewById(R.id.noun_derived), (ViewGroup) view.findViewById(R.id.verb_derived), (ViewGroup) view.findViewById(R.id.adjective_derived), (ViewGroup) view.findViewById(R.id.adverb_derived),
            };
            return holder;
        }
        if (viewType == 15 || viewType == 16 || viewType == 17 || viewType == 18) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.english_example, viewGroup, false);
            DetailViewHolder2 holder = new DetailViewHolder2(view, settings);
            holder.exampleView = (TextView) view.findViewById(R.id.example);
            holder.numberingView = (TextView) view.findViewById(R.id.numbering);
            holder.exampleView.setTextSize(0, settings.exampleTextSize);
            holder.numberingView.setTextSize(0, settings.numberingTextSize);
            holder.synonymsView = (TextView) view.findViewById(R.id.synonyms);
            holder.synonymsTitle = (TextView) view.findViewById(R.id.synonyms_title);
            holder.antonymsView = (TextView) view.findViewById(R.id.antonyms);
            holder.antonymsTitle = (TextView) view.findViewById(R.id.antonyms_title);
            holder.synonymsView.setTextSize(0, settings.synonymTextSize);
            holder.synonymsTitle.setTextSize(0, settings.synonymTextSize);
            holder.antonymsView.setTextSize(0, settings.synonymTextSize);
            holder.antonymsTitle.setTextSize(0, settings.synonymTextSize);
            return holder;
        }
        if (viewType == 5) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sub_header, viewGroup, false);
            DetailViewHolder3 holder = new DetailViewHolder3(view, settings);
            holder.infoView = (TextView) view.findViewById(R.id.info);
            holder.infoView.setTextSize(0, settings.infoTextSize);
            return holder;
        }
        if (viewType == 3 || viewType == 2 || viewType == 0 || viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.master_header, viewGroup, false);
            // Row clicks use mode 4 and settings button clicks use mode 5.
            view.setOnClickListener(new ClickHandler(this, 4));
            view.findViewById(R.id.basic_toggle_settings).setOnClickListener(new ClickHandler(this, 5));
            ImageRowHolder holder = new ImageRowHolder(view, settings);
            holder.pointerIcon = (ImageView) view.findViewById(R.id.basic_toggle_pointer);
            holder.settingsButton = view.findViewById(R.id.basic_toggle_settings);
            return holder;
        }
        throw new RuntimeException(androidx.privacysandbox.ads.adservices.java.internal.a_2.f(viewType,
                "there is no type that matches the type ", " + make sure your using types correctly"));
    }

    /**
     * Appends to visibleItems only, without a notify and without touching allItems, so the row
     * stays outside the grouping and expand logic.
     */
    public final void addItem(ListItem listItem) {
        if (this.visibleItems == null) {
            this.visibleItems = new ArrayList();
        }
        this.visibleItems.add(listItem);
    }

    /**
     * Appends to allItems only; nothing is shown until buildGroups copies the rows into
     * visibleItems. Both lists are created even when the argument is null.
     */
    public final void addItems(List list) {
        if (this.visibleItems == null) {
            this.visibleItems = new ArrayList();
        }
        if (this.allItems == null) {
            this.allItems = new ArrayList();
        }
        if (list == null) {
            return;
        }
        this.allItems.addAll(list);
    }

    /**
     * Sets the favorite flag on the first row of type 1001, if there is one. It then posts
     * LoadRunnable in mode 1 to the main thread whether or not a row was found. A row that is not
     * an ActionItem makes the cast fail, which is only logged.
     */
    public final void updateFavoriteState(boolean z) {
        int iIndexOfType = indexOfType(1001);
        if (iIndexOfType != -1) {
            ListItem listItemItemAt = getItemAt(iIndexOfType);
            if (listItemItemAt != null) {
                try {
                    ((ActionItem) listItemItemAt).favorite = z;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        this.mainHandler.post(new LoadRunnable(this, 1));
    }

    /**
     * The field is cleared after unregistering, so later calls do nothing.
     */
    public final void unregisterReceiver() {
        try {
            if (this.favoriteReceiver != null) {
                LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.favoriteReceiver);
                this.favoriteReceiver = null;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Must run after addItems, because it reads both lists. Limits come from ThemeSettings for the
     * eleven grouped types, while totals are counted over allItems for every type. The cut rows
     * are appended to visibleItems, so rows added earlier with addItem stay in front. The view is
     * then refreshed and LoadRunnable in mode 0 starts on a new thread.
     */
    public final void buildGroups() {
        int[] iArr = {10, 11, 12, 13, 14, 15, 16, 17, 18, 20, 21};
        this.groupSizes = new HashMap();
        this.groupTotals = new HashMap();
        for (int i = 0; i < 11; i++) {
            int type = iArr[i];
            ThemeSettings settings = this.themeSettings;
            int limit;
            if (type == 18) {
                limit = settings.limit18;
            } else if (type == 19) {
                limit = 4;
            } else {
                limit = type == 15 ? settings.limit15
                        : type == 16 ? settings.limit16
                        : type == 17 ? settings.limit17
                        : type == 10 ? settings.limit10
                        : type == 11 ? settings.limit11
                        : type == 12 ? settings.limit12
                        : type == 13 ? settings.limit13
                        : type == 14 ? settings.limit14
                        : type == 20 ? settings.limit20
                        : type == 21 ? settings.limit21 : 5;
            }
            this.groupSizes.put(Integer.valueOf(type), Integer.valueOf(limit));
        }
        for (int i2 = 0; i2 < this.allItems.size(); i2++) {
            // Three rows of type 15 and one of type 4 give totals {15=3, 4=1}.
            int iIntValue = this.groupTotals.get(((ListItem) this.allItems.get(i2)).type) == null ? 0 : ((Integer) this.groupTotals.get(((ListItem) this.allItems.get(i2)).type)).intValue();
            this.groupTotals.put(((ListItem) this.allItems.get(i2)).type, Integer.valueOf(iIntValue + 1));
        }
        int size = this.allItems.size();
        // This appends rather than replaces, so calling buildGroups twice without clearing shows
        // the rows twice.
        this.visibleItems.addAll(collectRange(0, size));
        notifyDataSetChanged();
        new Thread(new LoadRunnable(this, 0)).start();
    }

    /**
     * Text is preferred over headword. The result is null with no current word or when both are
     * null.
     */
    public final String currentWordText() {
        ActionItem actionItem = this.currentWord;
        if (actionItem == null) {
            return null;
        }
        String str = actionItem.text;
        if (str != null) {
            return str;
        }
        return actionItem.headword;
    }

    /**
     * Any failure, including a null list or a bad index, returns null instead of throwing.
     */
    public final ListItem getItemAt(int i) {
        try {
            return (ListItem) this.visibleItems.get(i);
        } catch (Exception e2) {
            return null;
        }
    }

    // Groups longer than their limit are cut and followed by a "Show More..." item.
    public final ArrayList collectRange(int start, int end) {
        // Types without a limit are copied one at a time. For a limited type, this row is taken as
        // the first of its group, with the whole group assumed to follow in a row. A group at or
        // under its limit is copied whole; a longer group gets its first limit rows plus a new
        // type 6 "Show More..." row. Either way the index jumps past the group: limit 5, total 8
        // at index 10 copies 10 to 14, adds Show More and resumes at 18.
        ArrayList result = new ArrayList();
        for (int index = start; index < end; index++) {
            ListItem item = (ListItem) this.allItems.get(index);
            if (this.groupSizes.get(item.type) == null) {
                result.add(item);
            } else if (((Integer) this.groupSizes.get(item.type)).intValue() >= ((Integer) this.groupTotals.get(item.type)).intValue()) {
                result.addAll(
                        this.allItems.subList(
                                index,
                                index + ((Integer) this.groupTotals.get(Integer.valueOf(item.type))).intValue()
                        )
                );
                // Together with the loop's own increment, this lands one past the group.
                index += ((Integer) this.groupTotals.get(item.type)).intValue() - 1;
            } else if (((Integer) this.groupSizes.get(item.type)).intValue() < ((Integer) this.groupTotals.get(item.type)).intValue()) {
                try {
                    result.addAll(
                            this.allItems.subList(
                                    index,
                                    index + ((Integer) this.groupSizes.get(Integer.valueOf(item.type))).intValue()
                            )
                    );
                    index += ((Integer) this.groupTotals.get(item.type)).intValue() - 1;
                    result.add(
                            new CachedWord(
                                    6,
                                    "Show More..."
                            )
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Returns the first row of type 1004, or null when there is none; the Done button uses it.
     */
    public final McqItem findMcqItem() {
        for (int i = 0; i < this.visibleItems.size(); i++) {
            if (((ListItem) this.visibleItems.get(i)).type == 1004) {
                return (McqItem) this.visibleItems.get(i);
            }
        }
        return null;
    }

    /**
     * Linear scan for the first row of the given type; null when the list is missing or holds no
     * such row.
     */
    public final ListItem findItemByType(int i) {
        if (this.visibleItems == null) {
            return null;
        }
        for (int index = 0; index < this.visibleItems.size(); index++) {
            if (((ListItem) this.visibleItems.get(index)).type == i) {
                return (ListItem) this.visibleItems.get(index);
            }
        }
        return null;
    }

    /**
     * Same scan returning the visibleItems index, or -1 when there is none; add one for the
     * adapter position.
     */
    public final int indexOfType(int type) {
        if (this.visibleItems == null) {
            return -1;
        }
        try {
            for (int index = 0; index < this.visibleItems.size(); index++) {
                if (((ListItem) this.visibleItems.get(index)).type == type) {
                    return index;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Handles a tap on a Show More (type 6) or Show Less (type 7) row at visibleItems index
     * position. The row just above it is the anchor, and its place in allItems is looked up. Show
     * More inserts the hidden total-minus-limit rows before the toggle and relabels it Show Less;
     * Show Less removes those rows and relabels it back. An invalid position is ignored.
     */
    public final void expandCollapse(int position) {
        ListItem item;
        try {
            item = (ListItem) this.visibleItems.get(position);
        } catch (Exception unused) {
            return;
        }
        if (item.type == 6) {
            // Before expanding, the row above is the last shown member of the group, and the
            // hidden rows follow it in allItems.
            ListItem parent = (ListItem) this.visibleItems.get(position - 1);
            int parentIndex = this.allItems.indexOf(parent);
            int from = parentIndex + 1;
            // With limit 5, total 8 and Show More at index 17, the three rows after the anchor
            // land at indices 17 to 19 and the toggle moves to 20.
            this.visibleItems.addAll(position,
                    this.allItems.subList(from,
                            ((Integer) this.groupTotals.get(Integer.valueOf(parent.type))).intValue() + from
                                    - ((Integer) this.groupSizes.get(Integer.valueOf(parent.type))).intValue()));
            CachedWord cachedWord = (CachedWord) item;
            cachedWord.type = 7;
            cachedWord.text = "Show Less...";
            int inserted = position + 1;
            // Adapter positions are index + 1, so in that example the new rows are positions 18 to
            // 20.
            notifyItemRangeInserted(inserted, ((Integer) this.groupTotals.get(parent.type)).intValue() - ((Integer) this.groupSizes.get(parent.type)).intValue());
            // Rows from the toggle onward are rebound so they show their new content; in the
            // example this starts at adapter position 21.
            for (int i = ((Integer) this.groupTotals.get(parent.type)).intValue() + inserted - ((Integer) this.groupSizes.get(parent.type)).intValue();
                    i < this.visibleItems.size(); i++) {
                notifyItemChanged(i);
            }
            return;
        }
        if (item.type == 7) {
            // When expanded, the row above the toggle is the last extra row, so the extras end at
            // its allItems index.
            ListItem parent = (ListItem) this.visibleItems.get(position - 1);
            int parentIndex = this.allItems.indexOf(parent);
            // i2 is the adapter position of the first removed row, its visibleItems index plus
            // one for the header. With the toggle at 20 and 3 extras, it is 18.
            int i2 = position + 1 - (((Integer) this.groupTotals.get(parent.type)).intValue() - ((Integer) this.groupSizes.get(parent.type)).intValue());
            int to = parentIndex + 1;
            // Removes by equality the allItems rows from two before the anchor up to and including
            // it, for three extras.
            this.visibleItems.removeAll(this.allItems.subList(to - (((Integer) this.groupTotals.get(parent.type)).intValue() - ((Integer) this.groupSizes.get(parent.type)).intValue()), to));
            CachedWord cachedWord2 = (CachedWord) item;
            cachedWord2.type = 6;
            cachedWord2.text = "Show More...";
            notifyItemRangeRemoved(i2, ((Integer) this.groupTotals.get(parent.type)).intValue() - ((Integer) this.groupSizes.get(parent.type)).intValue());
            // Rebinds from the first removed position up to position size, which is the last item
            // row.
            while (i2 <= this.visibleItems.size()) {
                notifyItemChanged(i2);
                i2++;
            }
        }
    }

    /**
     * Rebinds every visible row of the given type at index + 1; failures from the notify call are
     * ignored.
     */
    public final void rebindType(int type) {
        if (this.visibleItems == null) {
            return;
        }
        for (int i = 0; i < this.visibleItems.size(); i++) {
            if (((ListItem) this.visibleItems.get(i)).type == type) {
                try {
                    notifyItemChanged(i + 1);
                } catch (Exception unused) {
                }
            }
        }
    }
}
