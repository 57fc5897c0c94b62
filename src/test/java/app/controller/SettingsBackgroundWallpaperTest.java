/*
 * Robolectric tests for settings pages 2 and 3. Each test opens the dictionary, then its Settings
 * activity, shows one page, taps rows by their label through AppDriver and checks the stored
 * preferences, checkbox states, dialogs, permission requests, started activities, services, alarms
 * and broadcasts. Most tests stand alone on a fresh activity; the word-of-the-day test also uses
 * helpers from HistoryTabsTest and WordOfDayAndScanTabsTest to look up a word and read the
 * word-of-the-day tab.
 */
package app.controller;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.activity.ActivityDBType;
import com.solrivo.android.main.activity.ActivitySettings;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.view.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings pages 2 (background features) and 3 (wallpaper), each row from the drawer's "Settings". */
@RunWith(RobolectricTestRunner.class)
public class SettingsBackgroundWallpaperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the checked state of the compound button with that id on the given page.
     */
    static boolean checked(View page, int id) {
        return ((CompoundButton) page.findViewById(id)).isChecked();
    }

    /**
     * Opens the Settings activity from a freshly started dictionary.
     */
    static ActivitySettings open() {
        return AppDriver.openSettings(AppDriver.startDictionary());
    }

    @Test
    public void instantScanningOnlyExplainsWhyItIsOffOnThisAndroid() {
        ActivitySettings s = open();
        AppDriver.tap(AppDriver.showSettingsPage(s, 2), "Instant scanning");
        // On this platform level the row only shows an explanatory dialog, and "k67" stays false.
        assertNotNull(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Not available in Android 10 and above"));
        assertFalse(PrefUtils.getBoolean(app, "k67", false));
    }

    @Test
    public void theFloatingIconAsksForTheOverlayAndStartsTheServiceOnceAllowed() {
        ActivitySettings s = open();
        View page = AppDriver.showSettingsPage(s, 2);
        AppDriver.tap(page, "Show floating icon");
        // The preference and the checkbox must agree, and the icon's sub-options become visible.
        assertTrue(PrefUtils.getBoolean(app, "k108", false) && checked(page, R.id.cb_floating_icon));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_floating_icon).findViewById(R.id.parent_layout).getVisibility());
        // Turning the icon on first asks for overlay permission, with request code 100. Once
        // overlays are allowed and the looper idles, a permission request with code 1005 follows;
        // granting it starts the service.
        ShadowActivity.IntentForResult overlay = shadowOf(s).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", overlay.intent.getAction());
        assertEquals(100, overlay.requestCode);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1005, shadowOf(s).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        s.onRequestPermissionsResult(1005, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void scanWindowBoxesAndChoicesSave() {
        // The receiver is registered before Settings opens, so every broadcast from the service
        // settings is collected.
        List<Intent> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter("com.example.servicecomponent.updated"));
        ActivitySettings s = open();
        View page = AppDriver.showSettingsPage(s, 2);
        AppDriver.tap(page, "Save words to history");
        AppDriver.tap(page, "Hide indicator");
        // The default of true means this passes only when false was actually stored and the box is
        // unchecked.
        assertFalse(PrefUtils.getBoolean(app, "k79", true) || checked(page, R.id.cb_save_history));
        assertFalse(PrefUtils.getBoolean(app, "k94", true) || checked(page, R.id.cb_disable_indicator));
        AppDriver.tap(page, "Share opens: app");
        AppDriver.tap(page, "Window at bottom");
        AppDriver.tap(page, "Icon opens: app");
        assertEquals(1, PrefUtils.getInt(app, "b42", 0));
        assertEquals(2, PrefUtils.getInt(app, "k71", 0));
        assertEquals(1, PrefUtils.getInt(app, "k110", 0));
        // The third position radio is checked, matching the stored "k71" value of 2.
        assertTrue(((CompoundButton) ((ViewGroup) page.findViewById(R.id.position_group)).getChildAt(2)).isChecked());
        AppDriver.tap(page, "Show floating icon");
        AppDriver.tap(page, "Quick removal icon");
        assertTrue(PrefUtils.getBoolean(app, "k109", false) && checked(page, R.id.cb_removal_icon));
        // At least one service-update broadcast must arrive.
        AppDriver.waitFor(() -> !heard.isEmpty());
    }

    @Test
    public void theWordOfDaySourceDecidesTheNextWordOfTheDay() {
        DictionaryActivity main = AppDriver.startDictionary();
        // Looking up "Big" first gives the history source exactly one word to draw from.
        HistoryTabsTest.lookUp(main, "Big");
        ActivitySettings s = AppDriver.openSettings(main);
        View page = AppDriver.showSettingsPage(s, 2);
        AppDriver.tap(page, "From history");
        assertEquals(1, PrefUtils.getInt(app, "b21", 0));
        AppDriver.tap(page, "Keep running");
        // Tapping "Keep running" flips the stored value away from its default.
        assertEquals(!PrefUtils.DEFAULT_KEEP_RUNNING, PrefUtils.getBoolean(app, "b13", PrefUtils.DEFAULT_KEEP_RUNNING));
        s.onBackPressed();
        // With no word of the day yet, the home page picks one.
        PrefUtils.remove(app, "k44");
        DictionaryActivity next = AppDriver.startDictionary();
        // The source saved in "b21" makes the next start pick "Big", and the Settings radio group
        // shows the second choice as checked.
        AppDriver.waitFor(() -> "Big".equals(PrefUtils.getString(app, "k44", null)));
        HistoryTabsTest.waitRow(WordOfDayAndScanTabsTest.wordOfDay(next), "Big");
        s = AppDriver.openSettings(next);
        assertTrue(((CompoundButton) ((ViewGroup) AppDriver.showSettingsPage(s, 2).findViewById(R.id.word_of_day_group)).getChildAt(1)).isChecked());
    }

    @Test
    public void notificationTimesAreAddedSwitchedAndDeleted() {
        ActivitySettings s = open();
        View page = AppDriver.showSettingsPage(s, 2);
        AppDriver.tap(page, "Add a time");
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 7:30 confirmed in the picker is stored as "07:30=1" and schedules one alarm.
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView list = page.findViewById(R.id.rv);
        AppDriver.waitFor(() -> AppDriver.find(list, "07:30 AM") != null);
        assertEquals("07:30=1", PrefUtils.getString(app, "notification_times", null));
        assertEquals(1, shadowOf((android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
        // The row's checkbox switches the time off, storing "=0" and cancelling its alarm.
        // Deleting the row removes it and leaves an empty string.
        list.findViewById(R.id.checkbox_layout).performClick();
        assertEquals("07:30=0", PrefUtils.getString(app, "notification_times", null));
        assertEquals(0, shadowOf((android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
        list.findViewById(R.id.delete_icon).performClick();
        AppDriver.waitFor(() -> AppDriver.find(list, "07:30 AM") == null);
        assertEquals("", PrefUtils.getString(app, "notification_times", null));
    }

    @Test
    public void autoBackupRowsAndDataResetShowAndSave() {
        ActivitySettings s = open();
        View page = AppDriver.showSettingsPage(s, 2);
        AppDriver.tap(page, "Auto backup to storage");
        assertTrue(PrefUtils.getBoolean(app, "b5", false) && checked(page, R.id.cb_auto_backup_sdcard));
        AppDriver.tap(page, "Schedule - Daily");
        // "Weekly" is stored as 1 under "b49", and the row's label updates to the new choice.
        AppDriver.choose("Schedule - Weekly");
        assertEquals(1, PrefUtils.getInt(app, "b49", 0));
        assertNotNull(AppDriver.find(page, "Schedule - Weekly"));
        AppDriver.tap(page, "Reset data");
        // Reset data opens ActivityDBType for a result with request code 109.
        ShadowActivity.IntentForResult reset = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(ActivityDBType.class.getName(), reset.intent.getComponent().getClassName());
        assertEquals(109, reset.requestCode);
    }

    @Test
    public void wallpaperRowsChooseTheWordsTheRulesAndTheContent() {
        ActivitySettings s = open();
        View page = AppDriver.showSettingsPage(s, 3);
        AppDriver.tap(page, "Choose live wallpaper");
        ShadowActivity.IntentForResult chooser = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, chooser.intent.getAction());
        assertEquals(107, chooser.requestCode);
        // "History" stores 1 under "k101" and checks the second tab radio; "Word Desc" stores 1
        // under "b14".
        AppDriver.tap(page, "History");
        assertEquals(1, PrefUtils.getInt(app, "k101", 0));
        assertTrue(((CompoundButton) ((ViewGroup) page.findViewById(R.id.wallpaper_tab_group)).getChildAt(1)).isChecked());
        AppDriver.tap(page, "Sort order");
        AppDriver.choose("Word Desc");
        assertEquals(1, PrefUtils.getInt(app, "b14", 0));
        AppDriver.tap(page, "Synonyms");
        assertTrue(PrefUtils.getBoolean(app, "K2", false) && checked(page, R.id.cb_synonym));
    }

    @Test
    public void colourTilesShowTheirColoursAndATapColoursThePreviewTitle() {
        ActivitySettings s = open();
        View page = AppDriver.showSettingsPage(s, 3);
        AppDriver.tap(page, "Title colour");
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.color_layout);
        // Each tile up to colorCount must have a drawable tinted with its colours entry using
        // SRC_ATOP.
        for (int i = 0; i < ColorPickerView.colorCount; i++) {
            ImageView tile = (ImageView) grid.getAdapter().getView(i, null, grid);
            assertNotNull(tile.getDrawable());
            assertEquals(new PorterDuffColorFilter(Color.parseColor(ColorPickerView.colors[i]), PorterDuff.Mode.SRC_ATOP), tile.getColorFilter());
        }
        // Clicking tile 5 stores its colour under "k39" and applies it to the preview title at
        // once.
        grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, 0);
        assertEquals(Color.parseColor("#F44336"), PrefUtils.getInt(app, "k39", 0));
        assertEquals(Color.parseColor("#F44336"), ((TextView) page.findViewById(R.id.wlp_title)).getCurrentTextColor());
    }

    @Test
    public void theWallpaperImageBackgroundWaitsForTheStoragePermission() {
        ActivitySettings s = open();
        AppDriver.tap(AppDriver.showSettingsPage(s, 3), "Background");
        Dialog colours = ShadowDialog.getLatestDialog();
        AppDriver.tap(colours.getWindow().getDecorView(), "Use the wallpaper image");
        // The choice is saved under "k31" at once, but the dialog switches from the colour grid to
        // the icon only after the storage permission (request code 1) is granted.
        assertTrue(PrefUtils.getBoolean(app, "k31", false));
        assertEquals(1, shadowOf(s).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        s.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, colours.findViewById(R.id.icon).getVisibility());
        assertEquals(View.GONE, colours.findViewById(R.id.color_layout).getVisibility());
    }
}
