/*
 * Robolectric tests that open ShareActivity in five ways and then act on its overlay window: an
 * ACTION_SEND text share, a clipboard change picked up by BackgroundService, the "clipboard"
 * action, a tap on the floating icon and a dynamic launcher shortcut. Each test starts from the
 * state the @Before method builds: the dictionary is started, pending started intents are cleared
 * and the WordHistory singleton is emptied. The open, share and next helpers all pass through
 * ready, which idles the main looper until the window has filled in or the screen has ended, so no
 * assertion reads a half-built window. The checks then read overlay fields, the app database
 * through AppUtils, preferences and shadows of system services.
 */
package com.solrivo.android.main.activity;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.controller.WordHistory;
import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.service.BackgroundService;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import database.DatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The instant-scan window (ScanOverlay) as the share screen, the clipboard, the floating icon and the shortcut open it. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /**
     * Shared by every test as the context for preferences, system services and shadowOf checks on
     * started intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its database field is the handle the tests query for the wn_history_new and wn_lwp_new rows
     * that the window writes.
     */
    private DictionaryActivity main;

    /** The app is started once, which installs its database, as before any sharing. */
    @Before
    public void startTheApp() {
        // Any exception is swallowed, so setup carries on whether or not the singleton's handle
        // could be reached and closed.
        try {
            DatabaseHelper.getInstance(app).db.close();
        } catch (Exception none) {
        }
        main = AppDriver.startDictionary();
        // Drops the intents that starting the app queued, so a later getNextStartedActivity
        // returns only what the test itself caused.
        shadowOf(app).clearNextStartedActivities();
        // Resets the list d and the field a, so history navigation in a test sees only the words
        // that test looked up.
        WordHistory.getInstance().d.clear();
        WordHistory.getInstance().a = 0;
    }

    /** Runs what the app posted, its delayed posts and worker threads included, until the condition holds. */
    private static void until(BooleanSupplier condition) {
        AppDriver.waitFor(() -> {
            // Each poll runs the main-looper work due within 20 ms before testing the condition. A
            // runnable posted with a 50 ms delay therefore runs on the third poll (20, 40, 60 ms).
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** The window has its results or its empty search box, or the screen closed. */
    private static ShareActivity ready(ShareActivity activity) {
        // isFinishing is tested first, so a screen that ends without building its window, as with
        // a copied link where rootView stays null, is never dereferenced. The third case covers
        // the empty search window, whose container is GONE.
        until(() -> activity.isFinishing() || activity.overlay.partsOfSpeechView.length() > 0
                || activity.overlay.rootView.findViewById(R.id.container).getVisibility() == View.GONE);
        return activity;
    }

    /** Opens the share screen as the system does. */
    private static ShareActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume before the wait begins.
        return ready(Robolectric.buildActivity(ShareActivity.class, intent).setup().get());
    }

    private static ShareActivity share(String text) {
        // Matches what another app's share sheet sends: ACTION_SEND with type text/plain and the
        // text in EXTRA_TEXT.
        return open(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text));
    }

    private static View view(ShareActivity activity, int id) {
        // Lookups go through the overlay's rootView rather than the activity's content view, since
        // the window's views live there.
        return activity.overlay.rootView.findViewById(id);
    }

    private static String results(ShareActivity activity) {
        // Holds one line per word, for example "Dog : … (n.)" followed by "\nCat : …" for "dog
        // cat".
        return activity.overlay.partsOfSpeechView.getText().toString();
    }

    private static boolean shown(ShareActivity activity) {
        // The null check lets screens that close before building the window report not shown
        // instead of throwing.
        return activity.overlay.rootView != null && activity.overlay.rootView.isShown();
    }

    /** The share screen the app started, opened as the system does. */
    private static ShareActivity next() {
        // Uses the intent the app queued itself, from the service or the floating icon, rather
        // than building one.
        return ready((ShareActivity) AppDriver.openNext());
    }

    @Test
    public void aSharedTextShowsItsEntriesOverTheAppBelowAndClosingLeavesNoScreen() {
        ShareActivity activity = share("dog cat");
        assertTrue(shown(activity));
        assertTrue(results(activity).startsWith("Dog : ခွေး (n.)"));
        assertTrue(results(activity).contains("\nCat : ကြောင် (n.)"));
        // Defaults to false, so a theme without windowIsTranslucent fails this check.
        assertTrue(activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent}).getBoolean(0, false));
        view(activity, R.id.show_more_option).performClick();
        assertFalse(shown(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWordCopiedUnderInstantScanningOpensTheWindowAndALinkNothing() {
        // The flag is written before the service is built and started, so it is in place when
        // startCommand runs.
        PrefUtils.putBoolean(app, "k67", true);
        Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1);
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "cat"));
        ShareActivity activity = next();
        assertTrue(shown(activity));
        assertTrue(results(activity).startsWith("Cat : "));
        // A link in the clipboard still starts the screen, but it must finish without ever
        // creating rootView.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://example.org/dog"));
        activity = next();
        assertNull(activity.overlay.rootView);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCopiedWordGoesToANotificationOrTheAppAsSettingA19Says() {
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "dog"));
        // With a19 at 2, the lookup must end up as notification id 4, whose big text starts with
        // the entry. With a19 at 1, the word goes to DictionaryActivity instead.
        PrefUtils.putInt(app, "a19", 2);
        ShareActivity activity = open(new Intent("clipboard"));
        assertTrue(activity.isFinishing());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The notification appears only after the screen has finished, so the test polls for it
        // instead of checking at once.
        until(() -> shadowOf(notifications).getNotification(4) != null);
        assertTrue(shadowOf(shadowOf(notifications).getNotification(4)).getBigText().toString().startsWith("Dog : "));
        PrefUtils.putInt(app, "a19", 1);
        activity = open(new Intent("clipboard"));
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DictionaryActivity.class.getName(), started.getComponent().getClassName());
        // The extra carries the text as copied, in lower case, although results show it
        // capitalised.
        assertEquals("dog", started.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theFloatingIconOpensTheEmptySearchWindowOfferingTheLatestWord() {
        share("dog");
        // Waiting until "Dog" is stored in wn_history_new gives the empty window a latest word to
        // offer as its hint.
        until(() -> AppUtils.containsWord(main.database, "Dog", "wn_history_new"));
        ShadowSettings.setCanDrawOverlays(true);
        PrefUtils.putBoolean(app, "k108", true);
        BackgroundService service = Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1).get();
        // A DOWN and an UP at the same point with no move in between form a tap rather than a
        // drag.
        service.floatingIcon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        service.floatingIcon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ShareActivity activity = next();
        assertTrue(shown(activity));
        // The box opens empty; the latest word only appears as a hint, which is filled in later,
        // hence the wait.
        assertEquals("", activity.overlay.searchInput.getText().toString());
        until(() -> "Dog".equals(String.valueOf(activity.overlay.searchInput.getHint())));
        until(() -> shadowOf(app.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }

    @Test
    public void theLauncherShortcutOfAViewedWordLooksUpThatWord() {
        main.searchBox.setText("Love");
        // Looking up "Love" in the main screen is what adds the dynamic shortcut; its intent is
        // then opened as the launcher would open it.
        main.onGoClick(null);
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        until(() -> !shortcuts.getDynamicShortcuts().isEmpty());
        ShareActivity activity = open(shortcuts.getDynamicShortcuts().get(0).getIntent());
        assertTrue(results(activity).startsWith("Love : ချစ် (v.)"));
    }

    @Test
    public void theSearchBoxListsWordsAsTypedAndAPickedOneIsLookedUp() {
        ShareActivity activity = share("dog");
        activity.overlay.searchInput.setText("Ca");
        // Suggestions are "word=meaning" strings. For "Ca" the test expects five of them, with
        // Candor at 0, Car at 2 and Cat at 4.
        until(() -> activity.overlay.searchInput.isPopupShowing() && activity.overlay.suggestionAdapter.getCount() == 5
                && String.valueOf(activity.overlay.suggestionAdapter.getItem(0)).startsWith("Candor="));
        assertTrue(String.valueOf(activity.overlay.suggestionAdapter.getItem(2)).startsWith("Car="));
        assertEquals("Cat=ကြောင် (n.) a small furry animal kept as a pet", activity.overlay.suggestionAdapter.getItem(4));
        activity.overlay.searchInput.setListSelection(4);
        // Selecting row 4 and completing picks the Cat suggestion, which must then be looked up.
        activity.overlay.searchInput.performCompletion();
        until(() -> results(activity).startsWith("Cat : "));
    }

    @Test
    public void theStarTogglesTheFirstResultAsAFavourite() {
        ShareActivity activity = share("dog");
        view(activity, R.id.favorite_icon).performClick();
        assertTrue(AppUtils.containsWord(main.database, "Dog", "wn_lwp_new"));
        assertEquals("\"Dog\" added to favorite", ShadowToast.getTextOfLatestToast());
        // A second tap on the same star removes the word again, so the icon toggles rather than
        // only adding.
        view(activity, R.id.favorite_icon).performClick();
        assertFalse(AppUtils.containsWord(main.database, "Dog", "wn_lwp_new"));
    }

    /** Expands the result list and returns its row of the entry at index. */
    private static View row(ShareActivity activity, int index) {
        // The expand button toggles the list, so it is only clicked when the list is hidden;
        // clicking it again would hide the list.
        if (activity.overlay.resultList.getVisibility() != View.VISIBLE) view(activity, R.id.expand).performClick();
        // The RecyclerView creates its holders only after a layout pass, so the test polls.
        // Adapter positions are the entry index plus one, so entry 1 (Cat in "dog cat") is at
        // position 2.
        until(() -> activity.overlay.resultList.findViewHolderForAdapterPosition(index + 1) != null);
        return activity.overlay.resultList.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    @Test
    public void rowButtonsAddAndRemoveAFavouriteAndDeleteTheRow() {
        ShareActivity activity = share("dog cat");
        row(activity, 1).findViewById(R.id.add).performClick();
        until(() -> AppUtils.containsWord(main.database, "Cat", "wn_lwp_new"));
        row(activity, 1).findViewById(R.id.remove).performClick();
        until(() -> !AppUtils.containsWord(main.database, "Cat", "wn_lwp_new"));
        row(activity, 0).findViewById(R.id.del).performClick();
        // getItemAt uses the same plus-one positions, so with only Cat left it is found at 1.
        assertEquals(1, activity.overlay.session.entries.size());
        assertEquals("Cat", activity.overlay.session.getItemAt(1).word);
    }

    @Test
    public void tappingARowShowsThatWordsDetailsInTheSheet() {
        ShareActivity activity = share("dog cat");
        row(activity, 1).findViewById(R.id.group_view).performClick();
        assertTrue(activity.sheetDialog.isShowing());
        assertEquals("Cat", ((TextView) activity.bottomSheet.findViewById(R.id.word)).getText().toString());
        // The details sheet opens on top while the scan window stays shown.
        assertTrue(shown(activity));
    }

    @Test
    public void expandOpensAndClosesTheListOrShowsASingleWordsDetails() {
        ShareActivity activity = share("dog cat");
        // With two results the list starts hidden. For a single result, expand opens that word's
        // details, filling sheetWord, instead of a list.
        until(() -> activity.overlay.resultList.getVisibility() == View.GONE);
        view(activity, R.id.expand).performClick();
        assertEquals(View.VISIBLE, activity.overlay.resultList.getVisibility());
        view(activity, R.id.expand).performClick();
        assertEquals(View.GONE, activity.overlay.resultList.getVisibility());
        ShareActivity single = share("dog");
        view(single, R.id.expand).performClick();
        assertEquals("Dog", single.sheetWord.word);
    }

    @Test
    public void theIconOpensTheWordInTheAppAndCloses() {
        ShareActivity activity = share("dog");
        view(activity, R.id.icon).performClick();
        assertFalse(shown(activity));
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DictionaryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("dog", started.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsOpenTheInstantScanningSettingsAndClose() {
        ShareActivity activity = share("dog");
        view(activity, R.id.settings).performClick();
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivitySettings.class.getName(), started.getComponent().getClassName());
        // tab 2 and layout_id 35 are the exact extras ActivitySettings must receive.
        assertEquals(2, started.getIntExtra("tab", -1));
        assertEquals(35, started.getIntExtra("layout_id", -1));
    }

    @Test
    public void tappingSeveralResultsShowsMoreLinesAndAgainFewer() {
        ShareActivity activity = share("dog cat bird");
        TextView results = activity.overlay.partsOfSpeechView;
        // Expanding only makes sense once the text spans more than one line; each tap switches
        // maxLines between 3 and 20.
        until(() -> results.getLineCount() > 1);
        results.performClick();
        assertEquals(20, results.getMaxLines());
        results.performClick();
        assertEquals(3, results.getMaxLines());
    }

    @Test
    public void tappingTheSearchBoxMakesTheWindowTakeTheKeyboard() {
        ShareActivity activity = share("dog");
        // The window starts out unable to take focus; tapping the box clears that bit, which is
        // what lets the keyboard appear.
        assertTrue((activity.overlay.windowParams.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
        activity.overlay.searchInput.performClick();
        assertEquals(0, activity.overlay.windowParams.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        until(() -> shadowOf(app.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }

    @Test
    public void backAndForwardGoThroughTheWordsLookedUpInTheWindow() {
        ShareActivity activity = share("dog");
        // Dog must be in history before cat is searched, so that the left button has a word to go
        // back to.
        until(() -> WordHistory.getInstance().d.contains("Dog"));
        activity.overlay.searchInput.setText("cat");
        activity.overlay.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> results(activity).startsWith("Cat : ") && WordHistory.getInstance().d.contains("Cat"));
        // A search from the box replaces the entry rather than adding a second one.
        assertEquals(1, activity.overlay.session.entries.size());
        view(activity, R.id.left).performClick();
        until(() -> results(activity).startsWith("Dog : "));
        view(activity, R.id.right).performClick();
        until(() -> results(activity).startsWith("Cat : "));
    }

    @Test
    public void theSpeakerSaysTheFirstWord() {
        ShareActivity activity = share("dog cat");
        view(activity, R.id.volume_up).performClick();
        // Only the first word of "dog cat" is spoken.
        assertEquals("Dog", shadowOf(activity.primaryTts).getLastSpokenText());
    }

    @Test
    public void aTouchOutsideOrTheBackKeyClosesTheWindowAndADragMovesIt() {
        ShareActivity activity = share("dog");
        View window = activity.overlay.rootView;
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The pointer moves from y 1 to y 51, a 50-pixel drag, and the window's y must become 50.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 51, 0));
        assertEquals(50, activity.overlay.windowParams.y);
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(window.isShown());
        assertTrue(activity.isFinishing());
        ShareActivity other = share("cat");
        // The back key is delivered through onKeyPreIme on the search box, the route it takes
        // while an input method has focus.
        other.overlay.searchInput.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(shown(other));
        assertTrue(other.isFinishing());
    }

    @Test
    public void aSingleResultShowsItsMeaningWhoseLinesATapOpens() {
        ShareActivity activity = share("dog");
        TextView meaning = activity.overlay.paragraphView;
        until(() -> meaning.length() > 0);
        // A single result shows its meaning in paragraphView, which collapses to 3 lines and opens
        // to 20 on a tap.
        assertEquals("ခွေး (n.) an animal kept as a pet or to guard a house", meaning.getText().toString());
        assertEquals(3, meaning.getMaxLines());
        meaning.performClick();
        assertEquals(20, meaning.getMaxLines());
        meaning.performClick();
        assertEquals(3, meaning.getMaxLines());
    }

    @Test
    public void resultsGoToTheHistoryAsSettingsK79AndK86Say() {
        share("cat bird");
        // With the defaults, only the single-word share "dog" reaches wn_history_new and "cat
        // bird" does not. The test waits on Dog and then checks that Cat is absent.
        share("dog");
        until(() -> AppUtils.containsWord(main.database, "Dog", "wn_history_new"));
        assertFalse(AppUtils.containsWord(main.database, "Cat", "wn_history_new"));
        PrefUtils.putBoolean(app, "k86", true);
        PrefUtils.putBoolean(app, "k79", false);
        share("love");
        share("cat bird");
        // After k86 is set to true and k79 to false, the rule is reversed: the multi-word "cat
        // bird" is stored (Bird), while the single word "love" is not.
        until(() -> AppUtils.containsWord(main.database, "Bird", "wn_history_new"));
        assertFalse(AppUtils.containsWord(main.database, "Love", "wn_history_new"));
    }
}
