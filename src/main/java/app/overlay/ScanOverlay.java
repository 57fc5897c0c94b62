/*
 * Builds and drives a floating dictionary window that WindowManager adds over ShareActivity.
 * Clipboard text enters through handleClipboard and goes to showWord or searchWord, which hand the
 * query to the shared HistoryAdapter2 session. Results come back through onDataChanged, which
 * fills the parts-of-speech view, tints the favorite icon and starts OverlayTask threads. Those
 * threads send their view changes back through the main-looper handler. Every addView or
 * updateViewLayout uses the windowParams most recently rebuilt by updateLayoutParams, and
 * preferences read through PrefUtils choose between the overlay, a notification or opening the
 * app.
 */
package app.overlay;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.EditorActionHandler;
import com.solrivo.android.main.activity.ListRefreshRunnable;
import com.solrivo.android.main.activity.NoticeRunnable;
import com.solrivo.android.main.activity.ParagraphClickListener;
import com.solrivo.android.main.activity.SearchTextWatcher3;
import com.solrivo.android.main.activity.ShareActivity;
import com.solrivo.android.main.activity.TouchListener;
import com.solrivo.android.main.itemdecorations.DividerItemDecoration;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.utility.ThemeSettings;
import com.solrivo.android.main.view.MyAutoComplete;
import com.solrivo.android.main.view.WrapContentLinearLayoutManager;

import java.util.List;

import app.callback.OverlayListener;

import app.model.WordEntry2;

import database.DatabaseHelper;

import app.callback.AppCallback;
import app.controller.WordHistory;
import app.holder.WordSearchTask;
import app.ui.HistoryAdapter2;
import app.ui.WordArrayAdapter;
import app.ui.WordListAdapter4;

/**
 * Floating dictionary window opened from ShareActivity. A null rootView means no overlay view
 * exists: the show methods inflate a new one, and onDataChanged falls back to a notification.
 */
public final class ScanOverlay implements OverlayListener {

    public final ShareActivity activity;
    public final DatabaseHelper database;
    /**
     * Serves as the RecyclerView adapter and the search source, and holds the current entries and
     * result text.
     */
    public final HistoryAdapter2 session;
    /**
     * Five results per step of preference "K28": the default 0 gives 5, and 1 gives 10.
     */
    public final int maxResults;
    public RecyclerView resultList;
    public AutoCompleteTextView searchInput;

    public TextView paragraphView;
    public TextView partsOfSpeechView;
    public View rootView;
    public WindowManager windowManager;
    /**
     * Replaced with a new object on each updateLayoutParams call, so it must be re-read after that
     * call rather than cached.
     */
    public WindowManager.LayoutParams windowParams;
    public WordArrayAdapter suggestionAdapter;
    public WordSearchTask searchTask;
    /**
     * Bound to the main looper, so OverlayTask threads can post view updates through it.
     */
    public final Handler handler;
    public final ThemeSettings settings;

    public ScanOverlay(ShareActivity activity) {

        // Mode 5 opens the details of the clicked row. Mode 6 adds, removes or deletes a row,
        // depending on which child was clicked.
        OverlayClickListener clickListener = new OverlayClickListener(this, 5);
        OverlayClickListener itemListener = new OverlayClickListener(this, 6);

        this.activity = activity;
        this.handler = new Handler(Looper.getMainLooper());

        this.settings = ThemeSettings.getInstance(activity);
        windowManager = (WindowManager) activity.getSystemService("window");
        database = AppUtils.openDatabase(activity);

        // The session gets its own main-thread handler, separate from this.handler.
        session = new HistoryAdapter2(activity, new Handler(Looper.getMainLooper()));
        session.hidePlaceholder = true;
        // The session reports results back through onDataChanged.
        session.listener = this;

        ThemeSettings.getInstance(session.activity);
        WordListAdapter4 mAdapter = session;
        mAdapter.clickListener = clickListener;
        mAdapter.itemCallback = itemListener;

        // For example, "K28" = 2 gives 5 * 3 = 15.
        maxResults = 5 * (PrefUtils.getInt(activity, "K28", 0) + 1);

        new Thread(new NoticeRunnable(5)).start();
    }

    public final void requestOverlayPermission() {
        // Does nothing when the permission is already granted. Otherwise it shows a toast and
        // opens the system page for this package, and a failure to open that page is only logged.
        if (!Settings.canDrawOverlays(activity)) {
            try {
                String text = "Overlay permission is necessary for Instant Scanning";
                AppUtils.showToast(activity, text, Toast.LENGTH_LONG);
                activity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + activity.getPackageName())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removing the view also finishes the activity, so closing the window ends the share flow.
     * rootView is not cleared here, so callers that want a fresh view next time clear it
     * themselves.
     */
    public final void removeOverlay(View rootView) {
        try {
            WindowManager wm = windowManager;
            if (wm == null || rootView == null) return;
            wm.removeView(rootView);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void focusInput() {
        try {
            // Leaving out FLAG_NOT_FOCUSABLE lets the window take keyboard input. The keyboard
            // itself is requested 200 ms later by OverlayTask mode 0. Any exception along the way
            // is logged and swallowed.
            updateLayoutParams(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            windowManager.updateViewLayout(rootView, windowParams);
            searchInput.requestFocus();
            handler.postDelayed(new OverlayTask(this, 0), 200L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the window under the user's theme and wires every control to its
     * OverlayClickListener mode. It leaves rootView, resultList, searchInput and the text views
     * set and non-focusable params ready for addView. Callers run it only while rootView is null.
     */
    public final void createOverlayView() {
        ShareActivity activity = this.activity;

        int themeId = AppUtils.getThemeId(activity);

        ContextThemeWrapper wrappedCtx = new ContextThemeWrapper(activity, themeId);

        View rootView = LayoutInflater.from(wrappedCtx).inflate(R.layout.instant_scannin, null);
        this.rootView = rootView;

        View settingsBtn = rootView.findViewById(R.id.settings);
        // Tag 35 marks a view prepared for a word lookup. showOverlay changes it to 34, showWord
        // resets it to 35, and click mode 2 passes it to settings as layout_id.
        settingsBtn.setTag(Integer.valueOf(35));

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        this.resultList = recyclerView;

        RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(activity, AppUtils.getDivider(activity));
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setAdapter(session);

        WordHistory pager = WordHistory.getInstance();
        View leftFlipper = rootView.findViewById(R.id.left);
        View rightFlipper = rootView.findViewById(R.id.right);
        // Registers this view's left and right arrows with the WordHistory singleton, whose method
        // d is later called with them after paging.
        pager.b = leftFlipper;
        pager.c = rightFlipper;

        AutoCompleteTextView autoComplete = (AutoCompleteTextView) rootView.findViewById(R.id.auto_text);
        this.searchInput = autoComplete;
        if (autoComplete != null) {
            int layoutRes;
            if (AppUtils.isLightTheme(activity)) {
                layoutRes = R.layout.item_suggestion;
            } else {
                // Dark themes use the telegram row layout for theme index 14 and the dark one
                // otherwise, while light themes always use item_suggestion.
                layoutRes = AppUtils.getThemeIndex(activity) == 14 ? R.layout.item_suggestion_for_telegram : R.layout.item_suggestion_for_dark;
            }
            WordArrayAdapter suggestionAdapter = new WordArrayAdapter(activity, layoutRes);
            this.suggestionAdapter = suggestionAdapter;
            suggestionAdapter.setNotifyOnChange(true);
            autoComplete.setHint(PrefUtils.searchHint);
            autoComplete.setAdapter(suggestionAdapter);
        }

        TextView input = searchInput;
        MyAutoComplete myAutoComplete = (MyAutoComplete) input;
        myAutoComplete.callback = new AppCallback(29, this);
        input.setOnEditorActionListener(new EditorActionHandler(2, this));

        AutoCompleteTextView currentInput = searchInput;
        currentInput.setOnItemClickListener(new SuggestionClickListener(2, this, currentInput));

        AutoCompleteTextView currentInput2 = searchInput;
        currentInput2.addTextChangedListener(new SearchTextWatcher3(this, currentInput2, 1));

        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the stored sizes are raw pixels.
        searchInput.setTextSize(0, settings.searchTextSize);
        searchInput.setOnClickListener(new OverlayClickListener(this, 7));
        // The modes wired here are 7 for the input, 8 for expand, 9 and 10 for the arrows, 11 for
        // speak (handled by the default branch), 0 for the icon, 1 for favorite, 2 for settings
        // and 3 for show more.
        rootView.findViewById(R.id.expand).setOnClickListener(new OverlayClickListener(this, 8));
        rootView.findViewById(R.id.left).setOnClickListener(new OverlayClickListener(this, 9));
        rootView.findViewById(R.id.right).setOnClickListener(new OverlayClickListener(this, 10));
        rootView.findViewById(R.id.volume_up).setOnClickListener(new OverlayClickListener(this, 11));
        rootView.findViewById(R.id.icon).setOnClickListener(new OverlayClickListener(this, 0));
        rootView.findViewById(R.id.favorite_icon).setOnClickListener(new OverlayClickListener(this, 1));
        rootView.findViewById(R.id.settings).setOnClickListener(new OverlayClickListener(this, 2));
        rootView.findViewById(R.id.show_more_option).setOnClickListener(new OverlayClickListener(this, 3));

        // Preference "k68" (default true) decides whether the whole window gets the touch
        // listener.
        if (PrefUtils.getBoolean(activity, "k68", true)) {
            rootView.setOnTouchListener(new TouchListener(2, this));
        }

        // The window starts non-focusable, and windowParams must exist before showOverlay or
        // showWord calls addView.
        updateLayoutParams(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        this.paragraphView = (TextView) rootView.findViewById(R.id.paragraph);
        this.partsOfSpeechView = (TextView) rootView.findViewById(R.id.parts_of_speech);

        paragraphView.setTextSize(0, settings.paragraphTextSize);
        partsOfSpeechView.setTextSize(0, settings.partsOfSpeechTextSize);

        paragraphView.setOnClickListener(new ParagraphClickListener(2));

        View posView = partsOfSpeechView;
        if (posView != null) {
            // Mode 4 either copies the first word into the search box or toggles between 3 and 20
            // visible lines.
            posView.setOnClickListener(new OverlayClickListener(this, 4));
        }

        searchInput.requestFocus();

        if (this.rootView != null) {
            // The template container's parent is hidden, so none of that section shows in this
            // window.
            View changeTemplateView = rootView.findViewById(R.id.templateContainer);
            ViewGroup parentTemplate = (ViewGroup) changeTemplateView.getParent();
            parentTemplate.setVisibility(View.GONE);
        }
    }

    public final void handleClipboard() {
        ShareActivity activity = this.activity;
        ShareActivity context = activity;

        String s = AppUtils.getClipboardText(context);


        // Text that is null, empty or matched by shouldIgnore is dropped. When "k70" is on, text
        // must also pass passesFilter.
        if (s == null) return;

        if (s.isEmpty()) return;

        if (AppUtils.shouldIgnore(s)) return;
        if (PrefUtils.getBoolean(context, "k70", false)) {
            if (!AppUtils.passesFilter(s)) return;
        }

        // For "a19", 2 searches without any overlay; the null rootView makes onDataChanged post a
        // notification instead. 0 shows the overlay, and any other value opens the app.
        if (PrefUtils.getInt(context, "a19", 0) == 2) {
            rootView = null;
            searchWord(s);
            return;
        }

        if (PrefUtils.getInt(context, "a19", 0) == 0) {
            showWord(s);

            // "b41" defaults to 1, and only 0 makes the window focusable right after showing.
            if (PrefUtils.getInt(context, "b41", 1) == 0) {
                focusInput();
            }
        } else {
            AppUtils.openInApp(context, s);
            rootView = null;
        }
    }

    @Override
    public final void onDataChanged() {
        View favoriteIcon;
        String resultText;

        // resultText stays null when the session has no builder, and the views or notification
        // then get null text.
        StringBuilder sb = session.builder;
        if (sb == null) {
            resultText = null;
        } else {
            resultText = sb.toString();
        }


        if (rootView != null) {
            // fails on a missing or non-integer layout tag
            int layoutId = (Integer) rootView.findViewById(R.id.settings).getTag();
        }

        if (rootView == null) {
            // Without a view, a notification is posted when "b42" or "a19" equals 2, and the
            // storing task still runs whether or not one was posted.
            if (PrefUtils.getInt(this.activity, "b42", 0) == 2) {
                AppUtils.showNotification(this.activity, null, this.activity.getString(R.string.app_name), resultText, resultText, 4, false, 4);
            } else if (PrefUtils.getInt(this.activity, "a19", 0) == 2) {
                AppUtils.showNotification(this.activity, null, this.activity.getString(R.string.app_name), resultText, resultText, 4, false, 4);
            }
            new Thread(new OverlayTask(this, 2)).start();
            return;
        }

        if (partsOfSpeechView != null) {
            partsOfSpeechView.setVisibility(View.VISIBLE);
            partsOfSpeechView.setText(resultText);
            // Resetting to 3 lines means the next tap on this view (click mode 4) expands it to
            // 20.
            partsOfSpeechView.setMaxLines(3);
            // The default OverlayTask mode hides the list and then either fetches one meaning or
            // resets the expand arrow.
            new Thread(new OverlayTask(this, 3)).start();
        }
        if (rootView != null) {
            favoriteIcon = rootView.findViewById(R.id.favorite_icon);
            List<WordEntry2> entries = session.entries;
            // Tinted only for exactly one result: gold when the word is in table "wn_lwp_new", or
            // otherwise a neutral color for the light or dark theme.
            if (entries != null && entries.size() != 0 && entries.size() <= 1) {
                String word = entries.get(0).word;
                if (AppUtils.containsWord(database, word, "wn_lwp_new")) {
                    AppUtils.setTint(activity, (ImageView) favoriteIcon, R.color.gold);
                } else if (AppUtils.isLightTheme(activity)) {
                    AppUtils.setTint(activity, (ImageView) favoriteIcon, R.color.black40PercentColor);
                } else {
                    AppUtils.setTint(activity, (ImageView) favoriteIcon, R.color.white);
                }
            }

        }

        // The storing task runs after every result update that has a view.
        new Thread(new OverlayTask(this, 2)).start();
    }

    public final void showOverlay() {
        ShareActivity activity = this.activity;

        // Anything other than 0 opens the app instead of the overlay
        if (PrefUtils.getInt(activity, "k110", 0) != 0) {
            AppUtils.openInApp(activity, "");
            rootView = null;
            return;
        }

        if (rootView == null) {
            createOverlayView();
        }

        rootView.setVisibility(View.VISIBLE);

        // Tag 34 marks a view opened without a word. Click mode 2 forwards it as layout_id.
        rootView.findViewById(R.id.settings).setTag(Integer.valueOf(34));

        paragraphView.setText("");
        partsOfSpeechView.setText("");

        // Add view if not already shown
        if (!rootView.isShown()) {
            try {
                // If addView throws, usually for lack of overlay permission, the user is sent to
                // grant it and the rest is skipped.
                windowManager.addView(rootView, windowParams);
            } catch (Exception e) {
                e.printStackTrace();
                requestOverlayPermission();
                return;
            }
        }

        // "b33" defaults to true: the window becomes focusable, and OverlayTask mode 1 searches
        // the clipboard 200 ms later. Otherwise the result container is hidden, and the input is
        // focused only when "b40" is 0.
        if (PrefUtils.getBoolean(activity, "b33", true)) {
            updateLayoutParams(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            windowManager.updateViewLayout(rootView, windowParams);
            searchInput.requestFocus();
            handler.postDelayed(new OverlayTask(this, 1), 200L);
        } else {
            try {
                if (rootView != null) {
                    rootView.findViewById(R.id.container).setVisibility(View.GONE);
                }

                if (PrefUtils.getInt(activity, "b40", 0) == 0) {
                    focusInput();
                } else {
                    PrefUtils.getInt(activity, "b40", 0);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public final void searchWord(String word) {
        AutoCompleteTextView input = searchInput;
        if (input != null) {
            // The search box is cleared on each lookup, including an empty one.
            input.setText("");
        }

        // An empty or null word hides the result container and starts no search.
        if (word == null || word.isEmpty()) {
            if (rootView != null) {
                View container = rootView.findViewById(R.id.container);
                container.setVisibility(View.GONE);
            }
            return;
        }

        if (rootView != null) {
            View container = rootView.findViewById(R.id.container);
            container.setVisibility(View.VISIBLE);
        }

        String[] parts = word.split("\\s");
        if (parts == null) {

            HistoryAdapter2 adapter = this.session;
            List entries = adapter.entries;

            if (entries != null) {
                adapter.handler.post(new ListRefreshRunnable(adapter, 1));
            }

            HistoryAdapter2 adapter2 = this.session;
            adapter2.deleteAll();
            return;
        }

        // The session receives the whole phrase as its query, and resuming it starts the lookup
        // whose outcome arrives in onDataChanged.
        session.query = word;
        session.onResume();

    }

    public final void updateLayoutParams(int flag) {
        ShareActivity activity = this.activity;

        try {
            // Full width and wrapped height. The flag replaces all earlier flags, so callers pass
            // FLAG_NOT_FOCUSABLE to keep the keyboard away, or leave it out to allow typing.
            windowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION, flag, PixelFormat.TRANSLUCENT);

            // Position preference "k71":
            // 0 -> top
            // 1 -> center
            // Other -> bottom

            int positionPref = PrefUtils.getInt(activity, "k71", 0);

            if (positionPref == 0) {
                // Only windowParams changes here. The caller must still call addView or
                // updateViewLayout for the new gravity to take effect.
                windowParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            } else if (positionPref == 1) {
                windowParams.gravity = Gravity.CENTER;
            } else {
                windowParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateSuggestions(List list) {
        // A null or empty list clears the suggestions without opening the dropdown.
        if (list == null || list.size() == 0) {
            suggestionAdapter.clear();
            suggestionAdapter.notifyDataSetChanged();
        } else {
            WordArrayAdapter childAdapter = this.suggestionAdapter;
            childAdapter.clear();
            // The new words replace the old ones in the adapter's items, and the dropdown opens
            // right away.
            childAdapter.items.addAll(list);

            WordArrayAdapter adapter = this.suggestionAdapter;
            adapter.notifyDataSetChanged();
            searchInput.showDropDown();
        }
    }

    public final void showWord(String str) {

        // A new view already carries non-focusable params. An existing one gets its tag reset to
        // 35, its texts cleared and non-focusable params applied, and a failure there leads to the
        // permission request.
        if (rootView == null) {
            createOverlayView();
        } else {
            rootView.findViewById(R.id.settings).setTag(Integer.valueOf(35));


            updateLayoutParams(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            try {
                paragraphView.setText("");
                partsOfSpeechView.setText("");
                windowManager.updateViewLayout(rootView, windowParams);
            } catch (Exception e) {
                e.printStackTrace();
                requestOverlayPermission();
            }
        }

        rootView.setVisibility(View.VISIBLE);

        View card_view = rootView.findViewById(R.id.card_view);

        card_view.setVisibility(View.VISIBLE);

        // The icon keeps the word so that click mode 0 can open the app on it.
        rootView.findViewById(R.id.icon).setTag(str);
        searchWord(str);
        // The view is added only when it is not already on screen, so a repeat lookup reuses the
        // attached window.
        if (!rootView.isShown()) {
            try {
                windowManager.addView(rootView, windowParams);
            } catch (Exception e) {
                requestOverlayPermission();
                e.printStackTrace();
            }
        }
    }

    public void onFavClick(View view) {
        // Only the first entry is toggled, and an empty list or a null first entry leaves
        // everything unchanged.
        List<WordEntry2> entries = session.entries;
        if (entries == null) return;
        if (entries.size() == 0) return;
        if (entries.get(0) == null) return;

        String word = entries.get(0).word;
        // isFavorite holds the state before the toggle. For example, a word that was already a
        // favorite is removed and its icon tinted back to neutral.
        boolean isFavorite = AppUtils.containsWord(database, word, "wn_lwp_new");
        ShareActivity activity = this.activity;

        if (isFavorite) {
            String word2 = entries.get(0).word;
            AppUtils.removeFavorite(database, word2);
            try {
                String text = "\"" + ((WordEntry2) entries.get(0)).word + "\" removed from favorite";
                ContextThemeWrapper ctx = new ContextThemeWrapper(activity, AppUtils.getThemeId(activity));
                Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String word3 = entries.get(0).word;
            String meaning = entries.get(0).meaning;
            AppUtils.addFavorite(database, word3, meaning);
            try {
                String text = "\"" + ((WordEntry2) entries.get(0)).word + "\" added to favorite";
                ContextThemeWrapper ctx = new ContextThemeWrapper(activity, AppUtils.getThemeId(activity));
                Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Row 1 is refreshed so the list shows the new favorite state. The clicked icon is gold
        // only when the word was just added.
        session.notifyItemChanged(1);
        if (!isFavorite) {
            AppUtils.setTint(activity, (ImageView) view, R.color.gold);
        } else if (AppUtils.isLightTheme(activity)) {
            AppUtils.setTint(activity, (ImageView) view, R.color.black40PercentColor);
        } else {
            AppUtils.setTint(activity, (ImageView) view, R.color.white);
        }
    }

    public void onHistoryAddToFavoriteClick(View view) {
        // The tag holds the row's adapter position, and a non-Integer tag fails this cast.
        int position = (Integer) view.getTag();
        WordEntry2 w = session.addToFavorites(position);
        String text = "\"" + w.word + "\" added to favorite";
        ContextThemeWrapper ctw = new ContextThemeWrapper(activity, AppUtils.getThemeId(activity));
        AppUtils.showToast(ctw, text, Toast.LENGTH_LONG);
    }

    public void onHistoryDelClick(View view) {
        int position = (Integer) view.getTag();
        session.deleteItem(position);
    }

    public void onRemoveFromFavoriteClick(View view) {
        int position = (Integer) view.getTag();
        // null means nothing was removed, and then no toast is shown.
        WordEntry2 w = session.removeFromFavorites(position);

        if (w == null) return;

        String text = "\"" + w.word + "\" removed from favorite";
        ContextThemeWrapper ctw = new ContextThemeWrapper(activity, AppUtils.getThemeId(activity));
        AppUtils.showToast(ctw, text, Toast.LENGTH_LONG);
    }

    public void onSpeakClick(View view) {

        TextView textView = this.partsOfSpeechView;
        // With no view, or blank text, nothing is spoken.
        if (textView == null) return;

        String speechTxt = textView.getText().toString();
        if (speechTxt == null) return;

        String speechTxt2 = speechTxt.trim();
        if (speechTxt2.isEmpty()) return;

        String[] parts = speechTxt2.split(" ");

        if (parts == null) return;
        if (parts.length < 1) return;

        // Only the first space-separated token is spoken, so "run verb" speaks "run".
        String part = parts[0];
        activity.speak(part, "");
    }


}
