/*
 * Drives the background features end to end from a started dictionary screen. Settings rows are
 * tapped after the Settings drawer row opens ActivitySettings, and the results are read back from
 * Robolectric's shadows of the alarm, notification, widget and wallpaper services. Scheduled
 * alarms are fired by sending their pending intents directly, and the background service is built
 * by hand from the intent the app started, since Robolectric runs neither on its own. The static
 * helpers settings, tap, alarm and notification are shared by the cases and rely on
 * DictionaryActivityTest's find and tapDrawerRow.
 */
package com.solrivo.android.main.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.receiver.SimpleWidgetProvider;
import com.solrivo.android.main.service.BackgroundService;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.prefs.WordWallpaperService;

import static com.solrivo.android.main.activity.DictionaryActivityTest.find;
import static com.solrivo.android.main.activity.DictionaryActivityTest.tapDrawerRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The word-of-day alarm, notification and widget, auto backup, the background service and the wallpapers, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundFeaturesTest {

    /**
     * Opens ActivitySettings from the drawer and returns only once both its app and wallpaper
     * fragments exist, because every case reads views from one of their rootViews.
     */
    static ActivitySettings settings(DictionaryActivity a) {
        tapDrawerRow(a, "Settings");
        ActivitySettings settings = (ActivitySettings) AppDriver.openNext();
        AppDriver.waitFor(() -> settings.appFragment != null && settings.wallpaperFragment != null);
        return settings;
    }

    /** Taps the row showing text. */
    static void tap(View root, String text) {
        // find returns null when no visible text view shows exactly this text, and the loop below
        // then fails on the null. Otherwise the loop climbs from the label to its first clickable
        // ancestor, the row that owns the click listener.
        View view = find(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // Waiting on a condition that is already true is used here only to let the work posted by
        // the click run before the caller reads any state.
        AppDriver.waitFor(() -> true);
    }

    static ShadowAlarmManager.ScheduledAlarm alarm(String action) {
        // Returns the first scheduled alarm whose pending intent carries this action, in the
        // shadow's list order, or null when none matches.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) return alarm;
        }
        return null;
    }

    /**
     * The notification posted under this id, or null when none is showing; the cases read ids 5
     * and 7.
     */
    static Notification notification(int id) {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(id);
    }

    /** What the system's live-wallpaper chooser does when the user picks the app's wallpaper. */
    static void setLiveWallpaper() throws Exception {
        // setWallpaperComponent requires this permission, so it is granted to the application
        // before the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setWallpaperComponent(new ComponentName(RuntimeEnvironment.getApplication(), WordWallpaperService.class));
    }

    @Test
    public void wordOfDayTimeNotifiesUpdatesTheWidgetAndOpensTheWord() throws Exception {
        DictionaryActivity a = AppDriver.startDictionary();
        AppWidgetManager widgets = AppWidgetManager.getInstance(a);
        // The widget first shows a word that the alarm can't pick.
        PrefUtils.putString(a, "k44", "-");
        int widget = shadowOf(widgets).createWidget(SimpleWidgetProvider.class, R.layout.widget_word);
        ActivitySettings settings = settings(a);
        // Word of the day is already checked when settings open, so adding a time needs only the
        // time picker's positive button.
        assertTrue(((Checkable) settings.appFragment.rootView.findViewById(R.id.cb_word_of_day)).isChecked());
        tap(settings.appFragment.rootView, "Add a time");
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sending the scheduled alarm's pending intent runs the word-of-day work, which posts
        // notification 5 and stores a new word under k44.
        alarm(AppUtils.WORD_OF_DAY_ACTION).operation.send();
        AppDriver.waitFor(() -> notification(5) != null);
        String word = PrefUtils.getString(a, "k44", null);
        assertEquals("Word of the Day", shadowOf(notification(5)).getContentTitle());
        // The notification text joins the new k44 word and the k45 value with a hyphen; for
        // example, Big and large give Big-large.
        assertEquals(word + "-" + PrefUtils.getString(a, "k45", null), shadowOf(notification(5)).getContentText());
        // The widget was created while k44 held "-", so it shows the picked word here only if the
        // alarm also pushed an update to it.
        AppDriver.waitFor(() -> word.equals(((TextView) shadowOf(widgets).getViewFor(widget).findViewById(R.id.widget_word)).getText().toString()));
        // The notification's content intent opens a new DictionaryActivity, which must settle on
        // the same word as its current result.
        DictionaryActivity opened = Robolectric.buildActivity(DictionaryActivity.class, shadowOf(notification(5).contentIntent).getSavedIntent()).setup().get();
        AppDriver.waitFor(() -> opened.searchFragment != null && opened.searchFragment.resultAdapter != null && word.equals(opened.searchFragment.resultAdapter.currentWordText()));
    }

    @Test
    public void autoBackupExportsTheDatabaseOnItsSchedule() throws Exception {
        ActivitySettings settings = settings(AppDriver.startDictionary());
        tap(settings.appFragment.rootView, "Auto backup to storage");
        tap(settings.appFragment.rootView, "Schedule - Daily");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowAlarmManager.ScheduledAlarm backup = alarm(AppUtils.BACKUP_ACTION);
        // Item 1 of the schedule dialog sets the backup alarm to repeat every seven days.
        assertEquals(7 * AlarmManager.INTERVAL_DAY, backup.interval);
        // The export file must not exist before the alarm fires, so its appearance afterwards
        // shows that the backup ran.
        File export = new File(PrefUtils.getExportPath(settings));
        assertFalse(export.exists());
        backup.operation.send();
        AppDriver.waitFor(export::exists);
    }

    @Test
    public void serviceKeepsALauncherNotificationOrKeepsRunning() {
        // Posting the launcher notification requires this runtime permission, so it is granted
        // before settings open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        ActivitySettings settings = settings(AppDriver.startDictionary());
        tap(settings.appFragment.rootView, "Launcher in notification");
        // The service intent that the switch started is reused to build the service by hand, with
        // start id 1 here and 2 later.
        Intent started = shadowOf(settings.getApplication()).getNextStartedService();
        BackgroundService service = Robolectric.buildService(BackgroundService.class, started).create().startCommand(0, 1).get();
        // With the launcher on, notification 7 opens DictionaryActivity and the service does not
        // stop itself.
        assertEquals(DictionaryActivity.class.getName(), shadowOf(notification(7).contentIntent).getSavedIntent().getComponent().getClassName());
        assertFalse(shadowOf(service).isStoppedBySelf());
        // Turning the switch off cancels notification 7 and the service stops itself. After Keep
        // running is switched on, a new start leaves the service running.
        tap(settings.appFragment.rootView, "Launcher in notification");
        assertNull(notification(7));
        assertTrue(shadowOf(service).isStoppedBySelf());
        tap(settings.appFragment.rootView, "Keep running");
        service = Robolectric.buildService(BackgroundService.class, started).create().startCommand(0, 2).get();
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void liveWallpaperDrawsTheWordWithTheContentAndColourSettings() {
        DictionaryActivity a = AppDriver.startDictionary();
        // Adding Big as a favourite gives the wallpaper the word that the engine's controller
        // shows below.
        AppUtils.addFavorite(a.database, "Big", "large");
        ActivitySettings settings = settings(a);
        View page = settings.wallpaperFragment.rootView;
        // Turning on English meaning, synonyms and adjectives, then choosing 1 in the Adjectives
        // dialog and 2 for Max synonyms, gives one numbered adjective sense and exactly two
        // synonyms in the details string.
        tap(page, "English meaning");
        tap(page, "Synonyms");
        tap(page, "Adjectives");
        DictionaryActivityTest.choose("1", "OK");
        tap(page, "Max synonyms");
        DictionaryActivityTest.choose("2", "OK");
        // The engine has no real wallpaper host here, so onCreate is called by hand with the
        // engine's own surface holder.
        WordWallpaperService.WordEngine engine = (WordWallpaperService.WordEngine) Robolectric.setupService(WordWallpaperService.class).onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        AppDriver.waitFor(() -> engine.controller.details != null);
        assertEquals("Big", engine.controller.word);
        assertEquals("Adjective\n1. large in size\nSynonyms: Large, Huge", engine.controller.details);
        // Antonyms switched on after the engine exists are picked up when it becomes visible
        // again, and are added at the end of the details.
        tap(page, "Antonyms");
        engine.onVisibilityChanged(true);
        AppDriver.waitFor(() -> engine.controller.details.endsWith("Antonyms: Small, Little, Young"));
        tap(page, "Title colour");
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.color_layout)).performItemClick(null, 5, 5);
        // Item 5 of the colour grid sets the title colour, and the engine's word paint takes that
        // colour.
        AppDriver.waitFor(() -> engine.controller.wordPaint.getColor() == 0xFFF44336);
    }

    @Test
    public void wallpaperSwitchSetsAndRemovesTheLiveWallpaper() throws Exception {
        ActivitySettings settings = settings(AppDriver.startDictionary());
        View page = settings.wallpaperFragment.rootView;
        Checkable on = page.findViewById(R.id.switch_wallpaper_enable);
        tap(page, "Set as live wallpaper");
        // Advancing the main looper by 50 ms runs the posted work, so the chooser request is
        // recorded before it is read.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        Intent chooser = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, chooser.getAction());
        // The chooser activity never runs here, so the wallpaper is set by hand before the result
        // is delivered as RESULT_OK, which checks the switch.
        setLiveWallpaper();
        shadowOf(settings).receiveResult(chooser, Activity.RESULT_OK, null);
        assertTrue(on.isChecked());
        // A second tap, with the live wallpaper set, removes it: the label returns to Live
        // Wallpaper and the switch unchecks.
        tap(page, "Set as live wallpaper");
        TextView label = page.findViewById(R.id.set_as);
        AppDriver.waitFor(() -> label.getText().toString().equals("Live Wallpaper"));
        assertFalse(on.isChecked());
    }

    @Test
    public void drawerRowClearsTheWallpaperAndSaysWhenNoImageIsSet() throws Exception {
        // The live wallpaper is set before the app starts, so the drawer's wallpaper row first
        // reads Clear Wallpaper.
        setLiveWallpaper();
        DictionaryActivity a = AppDriver.startDictionary();
        tapDrawerRow(a, "Clear Wallpaper");
        AppDriver.waitFor(() -> a.optionsAdapter.findLwpItem().text.equals("Set Wallpaper"));
        tapDrawerRow(a, "Set Wallpaper");
        // With no wallpaper image chosen, Set Wallpaper only shows this toast, and the row's text
        // stays Set Wallpaper.
        assertEquals("No wallpaper image is set", ShadowToast.getTextOfLatestToast());
        assertEquals("Set Wallpaper", a.optionsAdapter.findLwpItem().text);
    }
}
