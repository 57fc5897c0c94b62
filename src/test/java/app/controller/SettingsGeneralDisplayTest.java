/*
 * Robolectric tests that drive the first two settings pages (0, general, and 1, display) from a
 * running main screen and check each row twice: in the values PrefUtils reads back, and on a main
 * screen started or shown again afterwards. Each test starts DictionaryActivity, opens settings
 * from it, shows one page, taps rows by their visible label, then asserts stored values, box
 * states and the main screen's reaction. The static helpers are reused by the tests. checked reads
 * a box, entry runs a lookup and copies the result items, count tallies items by type, and
 * pickTime drives a time-picker dialog. The preferences of the shared application are the only
 * state that carries from the settings screen to the next main screen.
 */
package app.controller;

import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.activity.ActivitySettings;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.activity.SuggestionTypeActivity;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.view.SegmentedGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.model.McqOption;
import model.CachedWord;
import model.ExampleItem;
import model.ListItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings pages 0 (general) and 1 (display), each row from the drawer's "Settings" to the screen it changes. */
@RunWith(RobolectricTestRunner.class)
public class SettingsGeneralDisplayTest {
    /**
     * The Robolectric application that the prefs are read and written through, and whose system
     * services are queried, so assertions see what the screens stored.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The id must name a CompoundButton under page. If it is missing, the cast of null succeeds
     * and isChecked then throws NullPointerException. Callers pass a radio group's view as page
     * when radio ids such as rb_3 repeat across groups.
     */
    static boolean checked(View page, int id) {
        return ((CompoundButton) page.findViewById(id)).isChecked();
    }

    /** Looks the word up on the main screen; returns its entry's items once one of the type is there. */
    static List<ListItem> entry(DictionaryActivity a, String word, int type) {
        // Both halves of the wait are needed: the adapter may still hold the previous word, or the
        // word before its items of the requested type arrive.
        HistoryTabsTest.lookUp(a, word);
        AppDriver.waitFor(() -> word.equals(a.searchFragment.resultAdapter.currentWordText()) && a.searchFragment.resultAdapter.indexOfType(type) != -1);
        // The ArrayList copy keeps later adapter updates from changing the list the test inspects.
        return new ArrayList<ListItem>(a.searchFragment.resultAdapter.allItems);
    }

    static int count(List<ListItem> items, int type) {
        // Returns 0 for an empty list or when no item has the type.
        int n = 0;
        for (ListItem item : items) n += item.type == type ? 1 : 0;
        return n;
    }

    /** Sets the time in the time picker the row opens, and OK. */
    static void pickTime(View row, Calendar time) {
        // The click must come right before getLatestDialog, which returns the most recently shown
        // dialog; otherwise another dialog could be read.
        row.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Takes the hour from HOUR_OF_DAY (0–23), so 14:05 is set as hour 14, minute 5 before OK
        // commits it.
        dialog.updateTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theGeneralPageShowsWhatIsStoredAndItsBoxesSave() {
        // Seeded before the activity starts, so the page must show stored values rather than
        // defaults: b51 on and a16 off.
        PrefUtils.putBoolean(app, "b51", true);
        PrefUtils.putBoolean(app, "a16", false);
        DictionaryActivity main = AppDriver.startDictionary();
        ActivitySettings s = AppDriver.openSettings(main);
        View general = AppDriver.showSettingsPage(s, 0);
        // Runs the main looper for 50 ms so the page can bind the stored values before the boxes
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(checked(general, R.id.cb_family_friendly_ads));
        assertFalse(checked(general, R.id.cb_tts_warning_text));
        // Nothing was stored for this group, so rb_3 being checked is the page's default.
        assertTrue(checked(general.findViewById(R.id.speech_pronunciation), R.id.rb_3));
        // Each tap flips one setting: b51 goes true to false, a16 goes false to true, "Speak the
        // meaning" sets b4, and the keyboard box turns on.
        for (String row : new String[]{"Family friendly ads", "Show TTS warning toast", "Speak the meaning", "Open keyboard at start"}) AppDriver.tap(general, row);
        assertFalse(PrefUtils.getBoolean(app, "b51", true));
        assertFalse(checked(general, R.id.cb_family_friendly_ads));
        assertTrue(PrefUtils.getBoolean(app, "a16", false) && PrefUtils.getBoolean(app, "b4", false));
        assertTrue(checked(general, R.id.cb_start_up_key_board));
        // A fresh main screen must now open the soft keyboard, because the start-up keyboard box
        // was turned on.
        AppDriver.startDictionary();
        assertTrue(shadowOf((InputMethodManager) app.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }

    @Test
    public void keyboardAndPronunciationRadiosStoreTheChoiceTheMainScreenSpeaksIn() {
        ActivitySettings s = AppDriver.openSettings(AppDriver.startDictionary());
        View general = AppDriver.showSettingsPage(s, 0);
        // The floating choice stores 2 in b27, checks the third radio, and also starts the
        // overlay-permission settings screen for result with request code 100.
        AppDriver.tap(general, "Floating keyboard");
        assertEquals(2, PrefUtils.getInt(app, "b27", 0));
        assertTrue(checked(general.findViewById(R.id.key_board), R.id.rb_3));
        ShadowActivity.IntentForResult overlay = shadowOf(s).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", overlay.intent.getAction());
        assertEquals(100, overlay.requestCode);
        // British stores 1 in b32. The getter's default of 2 makes sure the 1 was really written.
        AppDriver.tap(general, "British");
        assertEquals(1, PrefUtils.getInt(app, "b32", 2));
        assertTrue(checked(general.findViewById(R.id.speech_pronunciation), R.id.rb_2));
        DictionaryActivity main = AppDriver.startDictionary();
        TextToSpeech tts = main.primaryTts;
        // The shadow does not report initialisation by itself, so the test calls the listener with
        // SUCCESS and then waits for the language the screen sets from b32.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        AppDriver.waitFor(() -> shadowOf(tts).getCurrentLanguage() != null);
        assertEquals(Locale.UK, shadowOf(tts).getCurrentLanguage());
    }

    @Test
    public void suggestionTypeAndWordLimitRowsSetWhatTheSearchBoxSuggests() {
        DictionaryActivity main = AppDriver.startDictionary();
        ActivitySettings s = AppDriver.openSettings(main);
        View general = AppDriver.showSettingsPage(s, 0);
        // The row starts SuggestionTypeActivity for result with request code 108 and names the
        // pref it edits, b12, in the TYPE_KEY extra.
        AppDriver.tap(general, "Suggestion (app): Unordered");
        // peek leaves the started intent queued, so openNext can still launch it.
        ShadowActivity.IntentForResult started = shadowOf(s).peekNextStartedActivityForResult();
        assertEquals(108, started.requestCode);
        assertEquals("b12", started.intent.getStringExtra("TYPE_KEY"));
        SuggestionTypeActivity types = (SuggestionTypeActivity) AppDriver.openNext();
        // Waits until the fourth option is bound before tapping, so the tap finds the "A to Z"
        // label.
        AppDriver.waitFor(() -> ((McqOption) types.adapter.items.get(3)).text.startsWith("Alphabetical:"));
        AppDriver.tap(AppDriver.laidOut(types.getWindow().getDecorView()), "A to Z");
        assertTrue(types.isFinishing());
        // Robolectric does not carry the result back, so it is handed to the settings screen by
        // hand. Only then does the row's label update.
        shadowOf(s).receiveResult(started.intent, shadowOf(types).getResultCode(), null);
        assertEquals("Suggestion (app): Alphabetical", ((TextView) general.findViewById(R.id.suggestion_type)).getText().toString());
        AppDriver.tap(general, "Suggestion word limit");
        AppDriver.choose("20");
        assertEquals("20", ((TextView) general.findViewById(R.id.words_limit)).getText().toString());
        main = AppDriver.startDictionary();
        // The new main screen reads the limit of 20 and suggestion type 2, which is what the
        // alphabetical choice stored.
        assertEquals(20, main.queryLimit);
        assertEquals(2, main.suggestionType);
    }

    @Test
    public void displayBoxesThatChangeTheMainScreenRecreateItOnLeaving() {
        DictionaryActivity main = AppDriver.startDictionary();
        ActivitySettings s = AppDriver.openSettings(main);
        View display = AppDriver.showSettingsPage(s, 1);
        // Both boxes start off here, so one tap each turns them on.
        AppDriver.tap(display, "Iconic tab");
        AppDriver.tap(display, "Always keep screen on");
        assertTrue(checked(display, R.id.cb_iconic_tab) && checked(display, R.id.cb_screen_on_or_off));
        // leaveSettings returns a different instance. Turning on these boxes makes the main screen
        // recreate rather than resume.
        DictionaryActivity shown = AppDriver.leaveSettings(main, s);
        assertTrue(shown != main);
        TextView firstTab = (TextView) shown.tabStrip.tabsContainer.getChildAt(0);
        // With iconic tabs the first tab has empty text and a left compound drawable instead.
        assertEquals("", firstTab.getText().toString());
        assertNotNull(firstTab.getCompoundDrawables()[0]);
        assertTrue((shown.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void resultRowsChooseThePartsOfTheWordEntry() {
        DictionaryActivity main = AppDriver.startDictionary();
        ActivitySettings s = AppDriver.openSettings(main);
        View display = AppDriver.showSettingsPage(s, 1);
        // The first three rows and the last are turned off by one tap each, and "Group synonyms"
        // turns on, as the next two assertions confirm.
        for (String row : new String[]{"Translation", "Antonyms", "Examples", "Group synonyms", "Meaning with synonyms"}) AppDriver.tap(display, row);
        assertFalse(checked(display, R.id.cb_basic_relevant) || checked(display, R.id.cb_antonym) || checked(display, R.id.cb_example));
        assertTrue(checked(display, R.id.cb_group_synonym));
        AppDriver.leaveSettings(main, s);
        List<ListItem> items = entry(main, "Big", 20);
        // None of the items of types 10, 0, 3 or 21 remain for "Big", and exactly two items of
        // type 17 do.
        assertEquals(0, count(items, 10) + count(items, 0) + count(items, 3) + count(items, 21));
        assertEquals(2, count(items, 17));
        for (ListItem item : items) {
            // Type-17 items are ExampleItem and type-20 items are CachedWord. With these rows off,
            // their detail and synonym fields stay null.
            if (item.type == 17) assertNull(((ExampleItem) item).detail);
            if (item.type == 17) assertNull(((ExampleItem) item).synonyms);
            if (item.type == 20) assertNull(((CachedWord) item).detail);
        }
    }

    @Test
    public void paragraphStyleShowsTheSynonymsAsOneParagraph() {
        DictionaryActivity main = AppDriver.startDictionary();
        ActivitySettings s = AppDriver.openSettings(main);
        View display = AppDriver.showSettingsPage(s, 1);
        AppDriver.tap(display, "Synonyms as paragraph");
        assertTrue(checked(display, R.id.synonym_paragraph_style));
        assertFalse(checked(display, R.id.synonym_list_style));
        AppDriver.leaveSettings(main, s);
        List<ListItem> items = entry(main, "Big", 20);
        // Paragraph style collapses the type-20 items into one, whose text joins the synonyms with
        // ", ".
        assertEquals(1, count(items, 20));
        for (ListItem item : items) {
            if (item.type == 20) assertEquals("Large, Huge, Great, Vast, Giant, Massive, Enormous, Bulky, Grand, Older, Grown", ((CachedWord) item).text);
        }
        // Unlike the previous test, where grouping left none, this entry keeps more than one
        // type-21 item.
        assertTrue(count(items, 21) > 1);
    }

    @Test
    public void autoDarkModeByTheClockDarkensTheMainScreenLists() {
        ActivitySettings s = AppDriver.openSettings(AppDriver.startDictionary());
        View display = AppDriver.showSettingsPage(s, 1);
        // Turning the box on enables the two time rows. The window runs from an hour before now to
        // an hour after, so the current time falls inside it.
        AppDriver.tap(display, "Auto dark mode");
        Calendar from = Calendar.getInstance(), until = Calendar.getInstance();
        from.add(Calendar.HOUR_OF_DAY, -1);
        until.add(Calendar.HOUR_OF_DAY, 1);
        pickTime(display.findViewById(R.id.d_start_time), from);
        pickTime(display.findViewById(R.id.d_end_time), until);
        // The start is stored in b55 as 24-hour HH:mm, so 14:05 is stored as "14:05". The end row
        // shows 12-hour text, so 16:05 shows as "04:05 PM".
        assertEquals(String.format(Locale.US, "%02d:%02d", from.get(Calendar.HOUR_OF_DAY), from.get(Calendar.MINUTE)), PrefUtils.getString(app, "b55", null));
        assertEquals(new java.text.SimpleDateFormat("hh:mm aa", Locale.US).format(until.getTime()), ((TextView) display.findViewById(R.id.d_end_time)).getText().toString());
        DictionaryActivity main = AppDriver.startDictionary();
        HistoryTabsTest.lookUp(main, "Big");
        View row = HistoryTabsTest.waitRow(HistoryTabsTest.sessions(main), "Big");
        // The history row's text color is compared with black5PercentColor, showing the lists took
        // the dark theme for the current time.
        assertEquals(app.getColor(R.color.black5PercentColor), ((TextView) row.findViewById(R.id.text_view_1)).getCurrentTextColor());
    }

    @Test
    public void orientationSegmentsTurnTheScreens() {
        ActivitySettings s = AppDriver.openSettings(AppDriver.startDictionary());
        SegmentedGroup group = AppDriver.showSettingsPage(s, 1).findViewById(R.id.orientation_group);
        // Landscape is the third segment. It stores 2 in k37 and becomes the group's
        // lastCheckedId.
        AppDriver.tap(group, "Landscape");
        assertEquals(2, PrefUtils.getInt(app, "k37", 0));
        assertTrue(((CompoundButton) group.getChildAt(2)).isChecked());
        assertEquals(group.getChildAt(2).getId(), group.lastCheckedId);
        // A checked segment's background is a TransitionDrawable. The first child's radii are the
        // very firstRadii array, compared by reference.
        assertTrue(group.getChildAt(2).getBackground() instanceof TransitionDrawable);
        assertTrue(group.radiusHelper.getRadii(group.getChildAt(0)) == group.radiusHelper.firstRadii);
        // The orientation applies at once to the settings screen and to a main screen started
        // afterwards.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, s.getRequestedOrientation());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, AppDriver.startDictionary().getRequestedOrientation());
    }

    @Test
    public void theTextSizeBarResizesThePreviewAndTheMainScreen() {
        DictionaryActivity main = AppDriver.startDictionary();
        float before = main.searchBox.getTextSize();
        ActivitySettings s = AppDriver.openSettings(main);
        View display = AppDriver.showSettingsPage(s, 1);
        float preview = ((TextView) display.findViewById(R.id.tv_preview)).getTextSize();
        ((SeekBar) display.findViewById(R.id.text_size_seekbar)).setProgress(12);
        assertEquals(12, PrefUtils.getInt(app, "b50", 6));
        assertTrue(((TextView) display.findViewById(R.id.tv_preview)).getTextSize() > preview);
        DictionaryActivity shown = AppDriver.leaveSettings(main, s);
        // The preview grows at once, while the search box only grows on the main screen shown
        // after leaving settings.
        assertTrue(shown.searchBox.getTextSize() > before);
    }
}
