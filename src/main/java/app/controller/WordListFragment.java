/*
 * Abstract fragment that shows a paged word list in a RecyclerView beside two letter-index lists,
 * one for words and one for meanings, with the adapter flag wordFirst deciding which of the two is
 * visible. The root view is inflated once and cached: onDestroyView detaches it from its
 * container, and onCreateView then returns it unchanged. Searches from updateSuggestions or
 * callers go through searchWord, which flips the direction with switchCharLayout to match whether
 * the text is English and then starts a RowTask thread with the capitalized prefix. Custom
 * filtering takes two steps: countMatches stores a pattern and direction, and applyPendingQuery
 * later puts the adapter into filterMode with them. switchCharLayout and applyPendingQuery both
 * detach the adapter from the list, reload it and then reattach it.
 */
package app.controller;

import android.app.AlertDialog;
import android.os.Bundle;
import android.database.Cursor;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.CountdownTask;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.activity.LongClickHandler;
import com.solrivo.android.main.activity.SearchCountTask;
import com.solrivo.android.main.itemdecorations.DividerItemDecoration;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.view.WrapContentLinearLayoutManager;

import java.util.Timer;

import database.DatabaseHelper;

import app.ui.WordListAdapter;
import app.ui.WordPagingAdapter;

/**
 * Subclasses supply onSearchReady and getPagerPosition; the fields are public because helper
 * objects are built with a reference to this fragment (CharClickListener, LongClickHandler,
 * RowTask, CountdownTask, SearchCountTask).
 */
public abstract class WordListFragment extends QuickReturnFragment {
    public WrapContentLinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public AutoCompleteTextView searchInput;
    public WordPagingAdapter adapter;
    public Handler handler;
    public DatabaseHelper database;
    public View rootView;
    /**
     * Built with mode 0; the letter lists in setupCharLayouts get separate listeners built with
     * mode 1.
     */
    public final CharClickListener charClickListener = new CharClickListener(this, 0);
    public final LongClickHandler longClickHandler = new LongClickHandler(3, this);
    /**
     * Set by countMatches and consumed by applyPendingQuery; it is null when no count has run,
     * when the last count found zero matches, or when it has already been applied.
     */
    public String pendingQuery;
    /**
     * Direction saved with the pending pattern; applyPendingQuery copies it into
     * adapter.wordFirst.
     */
    public boolean pendingSpeciality;
    public TextView resultText;
    public View englishCharLayout;
    public View banglaCharLayout;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Failures are printed instead of thrown, so the rest of the view teardown still runs.
        try {
            if (this.rootView == null) {
                return;
            }
            // A view that was never attached, or was already removed, has no parent to detach
            // from.
            if (this.rootView.getParent() == null) {
                return;
            }
            // Detach the cached root view so it can be attached again on the next creation
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public abstract void onSearchReady();
    /**
     * Repeats the search for the current text. When searchWord rejects the search box text, it
     * falls back to the current word of the search fragment's result adapter.
     */
    public final void updateSuggestions() {
        // Returns early in filterMode, so a custom filter that has been applied is not replaced by
        // a suggestion search.
        if (this.rootView == null || getActivity() == null || this.adapter == null || this.adapter.filterMode) {
            return;
        }
        SearchFragment searchFragment = ((DictionaryActivity) getActivity()).searchFragment;
        if (searchFragment != null && this.rootView != null) {
            if (this.recyclerView.getAdapter() == null) {
                this.recyclerView.setAdapter(this.adapter);
            }
            if (this.searchInput == null) {
                return;
            }
            // In the word-first direction, the box text is tried first and currentWordText() is
            // the fallback; the detail check below applies only to the meaning-first direction.
            if (this.adapter.wordFirst) {
                if (!searchWord(this.searchInput.getText().toString())) {
                    searchWord(searchFragment.resultAdapter.currentWordText());
                    return;
                }
                return;
            }
            // In the meaning-first direction, a search runs only when the search fragment has a
            // current word with a non-null detail.
            String word = null;
            if (!(searchFragment.resultAdapter == null || searchFragment.resultAdapter.currentWord == null)) {
                word = searchFragment.resultAdapter.currentWord.detail;
            }
            if (word == null) {
                return;
            }
            // If the box text is rejected, the detail is read again: an empty detail falls back to
            // currentWordText(), and any other detail is searched as is.
            if (!searchWord(this.searchInput.getText().toString())) {
                word = null;
                if (!(searchFragment.resultAdapter == null || searchFragment.resultAdapter.currentWord == null)) {
                    word = searchFragment.resultAdapter.currentWord.detail;
                }
                if (word.isEmpty()) {
                    searchWord(searchFragment.resultAdapter.currentWordText());
                    return;
                }
                word = null;
                if (!(searchFragment.resultAdapter == null || searchFragment.resultAdapter.currentWord == null)) {
                    word = searchFragment.resultAdapter.currentWord.detail;
                }
                searchWord(word);
            }
        }
    }
    /**
     * whichVisible goes to the English letter list and whichGone to the Bangla one; for example,
     * (VISIBLE, GONE) shows the word letters. The adapter direction always toggles, so callers
     * must pass visibilities that match the new direction.
     */
    public final void switchCharLayout(final int whichVisible, final int whichGone) {
        if (this.rootView == null) {
            return;
        }
        // The list holds no adapter while the data is reloaded, and the adapter is reattached only
        // after both layouts have been toggled.
        this.recyclerView.setAdapter(null);
        // Leaves any custom filter, so the reload shows the plain list in the new direction.
        this.adapter.filterMode = false;
        this.adapter.wordFirst = !this.adapter.wordFirst;
        this.adapter.reload();
        this.englishCharLayout.setVisibility(whichVisible);
        this.banglaCharLayout.setVisibility(whichGone);
        this.recyclerView.setAdapter(this.adapter);
        updateMeaningLabel(this.adapter.wordFirst);
    }
    /**
     * Sets the footer label to the caption for the direction, formatted with the language name. In
     * languageMode 1 it also stores the direction under key k88 and notifies the activity. In
     * single-language mode it does nothing.
     */
    public final void updateMeaningLabel(boolean wordFirst) {
        if (AppUtils.isSingleLanguage()) {
            return;
        }
        if (wordFirst) {
            TextView label = this.resultText;
            Object[] formatArgs = new Object[1];
            formatArgs[0] = AppUtils.getLanguageName();
            label.setText(getResources().getString(R.string.english_to_meaning,formatArgs));
        } else {
            TextView label = this.resultText;
            Object[] formatArgs = new Object[1];
            formatArgs[0] = AppUtils.getLanguageName();
            label.setText(getResources().getString(R.string.meaning_to_english,formatArgs));
        }
        if (PrefUtils.languageMode == 1) {
            DictionaryActivity activity = (DictionaryActivity) getActivity();
            PrefUtils.putBoolean(activity, "k88", wordFirst);
            activity.onDirectionChanged();
        }
    }
    public abstract int getPagerPosition();
    /**
     * Attaches the paging adapter and sets the label. It then builds a vertical letter list from
     * dataSource.wordLetters and, unless the app is single-language, one from meaningLetters. Each
     * list gets a CharClickListener built with mode 1.
     */
    public final void setupCharLayouts() {
        this.recyclerView.setAdapter(this.adapter);
        updateMeaningLabel(this.adapter.wordFirst);
        WordListAdapter englishAdapter = new WordListAdapter(getActivity(), this.adapter.dataSource.wordLetters, R.layout.alphabet_text);
        RecyclerView englishList = (RecyclerView) this.rootView.findViewById(R.id.english_char_layout);
        LinearLayoutManager englishManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        englishList.setLayoutManager(englishManager);
        englishList.setAdapter(englishAdapter);
        englishAdapter.clickListener = new CharClickListener(this, 1);
        updateSuggestions();
        if (!AppUtils.isSingleLanguage()) {
            WordListAdapter banglaAdapter = new WordListAdapter(getActivity(), this.adapter.dataSource.meaningLetters, R.layout.alphabet_text);
            RecyclerView banglaList = (RecyclerView) this.rootView.findViewById(R.id.bangla_char_layout);
            LinearLayoutManager banglaManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            banglaList.setLayoutManager(banglaManager);
            banglaList.setAdapter(banglaAdapter);
            banglaAdapter.clickListener = new CharClickListener(this, 1);
        }
    }
    /**
     * Returns false when the view, adapter or text is not ready, or when prefetchEnabled is off.
     * Returns true when the prefix is already loaded or a RowTask has been started.
     */
    public final boolean searchWord(String word) {
        try {
            if (getView() == null || this.adapter == null || !this.adapter.prefetchEnabled || word == null || word.trim().isEmpty()) {
                return false;
            }
            final WordPagingAdapter wordPagingAdapter = this.adapter;
            // On leaving filter mode, the direction is restored from the letter list that is
            // visible, not from the adapter flag.
            boolean englishFirst = getActivity().findViewById(R.id.english_char_layout).getVisibility() == View.VISIBLE;
            if (wordPagingAdapter.filterMode) {
                wordPagingAdapter.filterMode = false;
                wordPagingAdapter.wordFirst = englishFirst;
                wordPagingAdapter.reload();
            }
            // English text forces the word-first direction and any other text forces
            // meaning-first; switchCharLayout runs only when the current direction differs.
            if (AppUtils.isEnglishWord(getActivity(), word) && !this.adapter.wordFirst) {
                switchCharLayout(View.VISIBLE, View.GONE);
            } else if (!AppUtils.isEnglishWord(getActivity(), word) && this.adapter.wordFirst) {
                switchCharLayout(View.GONE, View.VISIBLE);
            }
            if (word.trim().isEmpty()) {
                return false;
            }
            // Asking again for the last prefix, in any case, does no work and still counts as
            // success.
            if (word.equalsIgnoreCase(this.adapter.lastPrefix)) {
                return true;
            }
            // Only the first character is upper-cased, so "apple" becomes "Apple"; the
            // case-insensitive check above still matches this stored form.
            word = word.substring(0, 1).toUpperCase() + word.substring(1);
            this.adapter.lastPrefix = word;
            float f = (float) this.footerOffset;
            // The offset passed on is the negated footer offset plus the tab strip's current
            // translation; for example, footerOffset 120 and translation -40 give -160, which is
            // then truncated to an int.
            float translationY = (-1.0f * f) + (quickReturnHelper.tabStrip == null ? 0.0f : quickReturnHelper.tabStrip.getTranslationY());
            // Each accepted new prefix starts its own thread, so this method returns before the
            // rows are loaded.
            Thread worker = new Thread(new RowTask(this, word, (int) translationY, 14, false));
            worker.start();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /** Counts the words whose column matches the pattern and remembers the pattern for applyPendingQuery(). */
    public final int countMatches(String searchText, String columnToSearch, boolean english) {
        int count = 0;
        // The pattern and direction are stored before counting, and the pattern is cleared again
        // when nothing matches. As a result, applyPendingQuery only applies a pattern with at
        // least one hit.
        this.pendingQuery = searchText;
        this.pendingSpeciality = english;
        if (!(searchText == null || this.adapter == null)) {
            // searchText is inserted as is, so callers pass it already quoted; the Custom dialog
            // escapes it with escapeSql and wraps it in single quotes. A SearchTabFragment also
            // restricts the count to speciality='1'.
            String where = "select count(" + columnToSearch + ") from words where " + (this instanceof SearchTabFragment ? "speciality='1' and " : "") + columnToSearch + " like " + searchText;
            Cursor cursor = this.adapter.database.rawQuery(where);
            // A null or empty cursor leaves the count at 0.
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            if (cursor != null) {
                cursor.close();
            }
            if (count == 0) {
                this.pendingQuery = null;
            }
        }
        return count;
    }
    /**
     * Puts the adapter into filter mode with the pattern and direction saved by countMatches, and
     * reloads it while it is detached from the list.
     */
    public final void applyPendingQuery() {
        if (this.pendingQuery == null) {
            return;
        }
        try {
            this.recyclerView.setAdapter(null);
            String query = this.pendingQuery;
            this.adapter.wordFirst = this.pendingSpeciality;
            this.adapter.filterMode = true;
            this.adapter.filterQuery = query;
            this.adapter.reload();
            this.recyclerView.setAdapter(this.adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even after a failure, so pressing OK again does nothing until a new count finds
        // matches.
        this.pendingQuery = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is returned without repeating any setup below; onDestroyView has already
        // removed it from its previous parent.
        if (this.rootView != null) {
            return this.rootView;
        }
        this.rootView = inflater.inflate(R.layout.fragment_word_list, container, false);
        this.handler = ((DictionaryActivity) getActivity()).handler;
        View v = this.rootView;
        super.initQuickReturn(v);
        DictionaryActivity dictionaryActivity = (DictionaryActivity) getActivity();
        // The activity's database is opened by the first fragment that creates its view, and every
        // later fragment reuses it.
        if (dictionaryActivity.database == null) {
            dictionaryActivity.database = AppUtils.openDatabase(dictionaryActivity.getApplicationContext());
        }
        this.database = dictionaryActivity.database;
        this.searchInput = ((DictionaryActivity) getActivity()).searchBox;
        this.englishCharLayout = v.findViewById(R.id.english_char_layout);
        this.banglaCharLayout = v.findViewById(R.id.bangla_char_layout);
        this.recyclerView = (RecyclerView) v.findViewById(R.id.rv);
        // The footer has three slots: text_1/icon_1 for Option, icon_2 for the direction switch,
        // and text_3/icon_3 for Custom. text_2 becomes resultText, the direction label.
        this.resultText = (TextView) this.quickReturnFooter.findViewById(R.id.text_2);
        ImageView imageView = (ImageView) this.quickReturnFooter.findViewById(R.id.icon_1);
        AppUtils.setImage(getContext(), imageView, R.drawable.ic_settings_black_24dp);
        TextView optionText = (TextView) this.quickReturnFooter.findViewById(R.id.text_1);
        optionText.setText("Option");
        imageView = (ImageView) this.quickReturnFooter.findViewById(R.id.icon_2);
        AppUtils.setImage(getContext(), imageView, R.drawable.switch_language);
        imageView = (ImageView) this.quickReturnFooter.findViewById(R.id.icon_3);
        AppUtils.setImage(getContext(), imageView, R.drawable.custom_search);
        TextView customText = (TextView) this.quickReturnFooter.findViewById(R.id.text_3);
        customText.setText("Custom");
        this.layoutManager = new WrapContentLinearLayoutManager(1);
        this.recyclerView.setLayoutManager(this.layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), AppUtils.getDivider(getActivity()));
        this.recyclerView.addItemDecoration(dividerItemDecoration);
        AppUtils.styleFooterTexts(getActivity(), optionText, (TextView) this.quickReturnFooter.findViewById(R.id.text_2), customText);
        DictionaryActivity activity = (DictionaryActivity) getActivity();
        int positionToSwitchCharLayout = getPagerPosition();
        // Start sooner when this fragment is the page currently shown
        int interval = activity.viewPager != null && activity.viewPager.getCurrentItem() == positionToSwitchCharLayout ? 10 : 100;
        // Each first-time view creation schedules one CountdownTask on a new Timer after the
        // interval.
        new Timer().schedule(new CountdownTask(5, this), (long) interval);
        this.quickReturnFooter.setVisibility(View.VISIBLE);
        // Footer: Option opens the jump-to-letter dialog (14); the language icon switches the direction.
        ((View) optionText.getParent()).setOnClickListener(view -> activity.showOptionDialog(14));
        ((View) this.quickReturnFooter.findViewById(R.id.icon_2).getParent()).setOnClickListener(view -> {
            if (this.adapter != null) {
                // The visibilities describe the flipped direction: while wordFirst is true, the
                // word-letter list is hidden and the meaning-letter list shown, matching the
                // toggle inside switchCharLayout.
                switchCharLayout(this.adapter.wordFirst ? View.GONE : View.VISIBLE, this.adapter.wordFirst ? View.VISIBLE : View.GONE);
            }
        });
        // Custom: a LIKE pattern (% and _ as wildcards) of the shown column; Enter counts it, OK filters the list.
        ((View) customText.getParent()).setOnClickListener(view -> {
            if (this.adapter == null) {
                return;
            }
            EditText pattern = new EditText(getActivity());
            pattern.setSingleLine();
            pattern.setHint("%ing");
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).setMessage("0 Search Result").setView(pattern)
                    .setPositiveButton("OK", (d, which) -> applyPendingQuery()).show();
            pattern.setOnEditorActionListener((field, action, event) -> {
                // The typed text is escaped and wrapped in single quotes, then passed with the
                // dialog's message view, the current direction and the column (word or meaning) to
                // a SearchCountTask.
                new SearchCountTask(this, (TextView) dialog.findViewById(android.R.id.message), "'" + AppUtils.escapeSql(field.getText().toString()) + "'",
                        this.adapter.wordFirst, this.adapter.wordFirst ? "word" : "meaning").execute(new Void[0]);
                return true;
            });
        });
        // Scroll events feed the quick-return helper inherited from QuickReturnFragment.
        this.recyclerView.addOnScrollListener(quickReturnHelper);
        getPagerPosition();

        return v;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
