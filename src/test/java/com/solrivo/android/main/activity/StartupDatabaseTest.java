/*
 * Robolectric tests of how the app installs, replaces, checks and reopens its dictionary database
 * at launch, plus a few callbacks tied to that path. launch sets k76 and returns the package's
 * launch intent. next waits for, then opens, whatever screen the app started, so that hand-offs
 * such as DictionaryActivity to ActivityDBType and back are followed one screen at a time. Tests
 * set up their state through preferences, files at PrefUtils paths or a substituted asset pack,
 * then assert on started intents, toasts, files and the opened database. find searches a view tree
 * so that a settings row can be tapped by its label.
 */
package com.solrivo.android.main.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.helper.UpdateHelper;
import app.update.UpdateStatusState;
import factory.ViewFactoryBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupDatabaseTest {
    /**
     * The Robolectric application, used for preferences, file paths and shadowOf checks on started
     * intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent launch() {
        // k76 is written before each launch intent built here, so every launch runs with it set.
        PrefUtils.putBoolean(app, "k76", true);
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Waits for the screen the app starts next and opens it. */
    private Activity next() {
        // The start can come after background work, so openNext is only called once an intent is
        // pending.
        AppDriver.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return AppDriver.openNext();
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals text, or null.
     * "Reset data" matches only a label that is exactly that, not one that merely contains it.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void oldDataVersionTakesTheImportPathToActivityDBType() throws Exception {
        // A k98 of "5:7" together with imp.obj and com.obj, on a launch with no earlier start,
        // must take the import path. That path shows the toast, starts ActivityDBType for request
        // 107 with first_time and updated, clears k98 and deletes both files.
        PrefUtils.putString(app, "k98", "5:7");
        File imp = new File(PrefUtils.getFilePath(app, "imp.obj"));
        File com = new File(PrefUtils.getFilePath(app, "com.obj"));
        assertTrue(imp.createNewFile() && com.createNewFile());
        DictionaryActivity main = Robolectric.buildActivity(DictionaryActivity.class, launch()).setup().get();
        assertEquals("Applicaton is updated with a new Database. Analyzing next action. Please wait", ShadowToast.getTextOfLatestToast());
        AppDriver.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(107, started.requestCode);
        assertEquals(ActivityDBType.class.getName(), started.intent.getComponent().getClassName());
        assertTrue(started.intent.getBooleanExtra("first_time", false));
        assertTrue(started.intent.getBooleanExtra("updated", false));
        assertNull(PrefUtils.getString(app, "k98", null));
        assertFalse(imp.exists() || com.exists());
    }

    @Test
    public void currentDataVersionSkipsTheImportAndOpensTheDatabase() {
        AppDriver.startDictionary();
        PrefUtils.putString(app, "k98", "5:7");
        // The earlier start may have left a toast, so toasts are reset before checking that this
        // launch shows none.
        ShadowToast.reset();
        DictionaryActivity main = Robolectric.buildActivity(DictionaryActivity.class, launch()).setup().get();
        AppDriver.waitFor(() -> main.database != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("5:7", PrefUtils.getString(app, "k98", null));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void updatedLaunchInstallsTheDatabaseAgainWithoutOpeningIt() {
        AppDriver.startDictionary();
        shadowOf(app).clearNextStartedActivities();
        // With "updated" set, the launch installs the database again: ActivityDBType gets
        // first_time true and updated false, and main never opens a database.
        DictionaryActivity main = Robolectric.buildActivity(DictionaryActivity.class, launch().putExtra("updated", true)).setup().get();
        AppDriver.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(107, started.requestCode);
        assertEquals(ActivityDBType.class.getName(), started.intent.getComponent().getClassName());
        assertTrue(started.intent.getBooleanExtra("first_time", false));
        assertFalse(started.intent.getBooleanExtra("updated", true));
        assertNull(main.database);
    }

    @Test
    public void freshInstallUnpacksTheFontAssetAndTracksUsage() {
        DictionaryActivity main = AppDriver.startDictionary();
        assertTrue(AppUtils.hasTable(main.database, "words"));
        // a43 holds 16 after a fresh install; the launch also logs "usage" and "on_demand_db"
        // under EventLogger.
        assertEquals(16, PrefUtils.getInt(main, "a43", -1));
        assertNotNull(main.viewPager.getAdapter());
        assertTrue(ShadowLog.getLogsForTag("EventLogger").stream().anyMatch(log -> log.msg.equals("usage")));
        assertTrue(ShadowLog.getLogsForTag("EventLogger").stream().anyMatch(log -> log.msg.equals("on_demand_db")));
    }

    @Test
    public void anUpdateCarriesTheUserDataIntoTheNewDatabase() {
        DictionaryActivity old = AppDriver.startDictionary();
        AppUtils.storeWord("Zebra", "a striped animal", old.database, old);
        // Lowering a43 to 15 makes the next start treat the installed database as old. The test
        // then checks that Zebra, stored beforehand, survives the update.
        PrefUtils.putInt(app, "a43", 15);
        // The app opens on the installed database, sets its user data aside and installs the new one.
        AppDriver.startDictionary();
        // The first screen started is the install step, flagged updated. The second is the
        // dictionary, which must reopen with a43 back at 16.
        assertTrue(next().getIntent().getBooleanExtra("updated", false));
        DictionaryActivity main = (DictionaryActivity) next();
        AppDriver.waitFor(() -> main.database != null);
        assertEquals(16, PrefUtils.getInt(app, "a43", -1));
        assertTrue(AppUtils.containsWord(main.database, "Zebra", "wn_history_new"));
        // The import source file must be gone once the user data has been carried over.
        assertFalse(new File(PrefUtils.getImportSource(app)).exists());
    }

    /** Its asset "font" is a zip whose database has no table words. */
    public static class NoWordsDBType extends ActivityDBType {
        @Override
        public Context createPackageContext(String packageName, int flags) {
            try {
                File db = new File(getCacheDir(), "other.db");
                SQLiteDatabase other = SQLiteDatabase.openOrCreateDatabase(db, null);
                other.execSQL("create table other (x)");
                other.close();
                File apk = new File(getCacheDir(), "pack.apk");
                try (ZipOutputStream outer = new ZipOutputStream(new FileOutputStream(apk))) {
                    outer.putNextEntry(new ZipEntry("assets/font"));
                    // The inner stream writes into the outer entry. finish completes the inner zip
                    // without closing the outer stream, so try-with-resources can still close the
                    // outer entry and file.
                    ZipOutputStream inner = new ZipOutputStream(outer);
                    inner.putNextEntry(new ZipEntry("dictionary.db"));
                    inner.write(Files.readAllBytes(db.toPath()));
                    inner.finish();
                }
                AssetManager assets = new AssetManager();
                // The built file is added as an asset path, so getAssets on the returned wrapper
                // reads "font" from it.
                assets.addAssetPath(apk.getPath());
                return new ContextWrapper(this) {
                    @Override
                    public AssetManager getAssets() {
                        return assets;
                    }
                };
            } catch (Exception e) {
                // createPackageContext cannot throw the IOException or SQL errors raised here, so
                // they are rethrown as an AssertionError.
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void aPackWithoutTableWordsIsRefusedAndItsFileDeleted() {
        ActivityDBType type = Robolectric.buildActivity(NoWordsDBType.class, new Intent().putExtra("first_time", true)).setup().get();
        // The pack is refused with "DB not created": no database file is left, no screen is
        // started and a43 stays unset.
        AppDriver.waitFor(() -> "DB not created".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(PrefUtils.getDatabasePath()).exists());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(-1, PrefUtils.getInt(type, "a43", -1));
    }

    @Test
    public void resetDataDeletesTheDatabaseAndTheRelaunchInstallsItAgain() {
        DictionaryActivity main = AppDriver.startDictionary();
        main.onSettingsClick(null);
        Activity settings = AppDriver.openNext();
        find(settings.getWindow().getDecorView(), "Reset data").performClick();
        Activity reset = AppDriver.openNext();
        AppDriver.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Reset finishes its own screen, deletes the database file and queues a relaunch. The
        // relaunch carries updated false and FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue(reset.isFinishing());
        assertFalse(new File(PrefUtils.getDatabasePath()).exists());
        Intent relaunch = shadowOf(app).peekNextStartedActivity();
        assertFalse(relaunch.getBooleanExtra("updated", true));
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The relaunched dictionary finds no database and hands off to the install screen with
        // first_time. The dictionary after that opens a database with a words table, while the
        // intermediate one never opened any.
        DictionaryActivity again = (DictionaryActivity) next();
        Activity install = next();
        assertTrue(install.getIntent().getBooleanExtra("first_time", false));
        DictionaryActivity last = (DictionaryActivity) next();
        AppDriver.waitFor(() -> last.database != null);
        assertTrue(AppUtils.hasTable(last.database, "words"));
        assertNull(again.database);
    }

    @Test
    public void featureModulesLaunchByClassNameOrReportTheFailedInstall() {
        DictionaryActivity main = AppDriver.startDictionary();
        DictionaryActivityTest.tapDrawerRow(main, "Backup and restore");
        // Backup and restore is started by class name for request 104, and Homophones passes its
        // title as an extra.
        IntentForResult backup = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(104, backup.requestCode);
        assertEquals("com.solrivo.android.module_bckup.activity.ActivityBackupRestore", backup.intent.getComponent().getClassName());
        DictionaryActivityTest.tapDrawerRow(main, "Homophones");
        assertEquals("Homophones", shadowOf(app).getNextStartedActivity().getStringExtra("title"));
        DictionaryActivityTest.tapDrawerRow(main, "Grammar");
        // Grammar fails with the network toast until the module path directory exists; after that
        // it starts GrammarActivity by class name.
        AppDriver.waitFor(() -> "Failed to install. Please check network connection".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(PrefUtils.getModulePath(main)).mkdirs());
        DictionaryActivityTest.tapDrawerRow(main, "Grammar");
        assertEquals("com.solrivo.android.module_grmr.grammar.GrammarActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        shadowOf(app).clearNextStartedActivities();
        // With checkActivities on, a start whose target does not resolve throws instead of being
        // recorded. The App manager row must leave no started intent.
        shadowOf(app).checkActivities(true);
        DictionaryActivityTest.tapDrawerRow(main, "App manager");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void databaseStateCallbacksOpenTheDatabaseAndBuildTheScreen() {
        DictionaryActivity main = AppDriver.startDictionary();
        Object tabs = main.viewPager.getAdapter();
        // onLoaded rebuilds the tabs, so the pager's adapter must be a new object afterwards.
        new DBhandlerInstallListener(main, 0).onLoaded(null);
        assertNotSame(tabs, main.viewPager.getAdapter());
        main.database = null;
        // With the handle cleared, onPrepared must open the database again.
        new DBhandlerInstallListener(main, 0).onPrepared();
        AppDriver.waitFor(() -> main.database != null);
    }

    @Test
    public void updateDialogClosesOnStatus5Only() {
        DictionaryActivity main = AppDriver.startDictionary();
        AlertDialog dialog = new AlertDialog.Builder(main).create();
        dialog.show();
        UpdateHelper helper = Robolectric.buildActivity(UpdateHelper.class).setup().get();
        DialogDismissListener listener = new DialogDismissListener(new UpdateDialogOwner(main, helper), dialog);
        UpdateStatusState state = new UpdateStatusState();
        // Status 2 leaves the dialog up; only status 5 dismisses it and finishes the UpdateHelper
        // screen.
        state.status = 2;
        listener.onStateUpdate(state);
        assertTrue(dialog.isShowing());
        state.status = 5;
        listener.onStateUpdate(state);
        assertFalse(dialog.isShowing());
        assertTrue(helper.isFinishing());
    }

    @Test
    public void aDatabaseThatDoesNotOpenLeadsToTroubleshootingWhichOpensAppSettings() throws Exception {
        AppDriver.startDictionary().database.close();
        // Overwriting the database file with plain text makes the next launch fail to open it.
        // main then finishes and hands off to TroubleShootActivity.
        Files.write(new File(PrefUtils.getDatabasePath()).toPath(), "not a database".getBytes());
        DictionaryActivity main = Robolectric.buildActivity(DictionaryActivity.class, launch()).setup().get();
        AppDriver.waitFor(() -> main.isFinishing());
        Activity troubleshoot = AppDriver.openNext();
        assertTrue(troubleshoot instanceof TroubleShootActivity);
        AppDriver.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent settings = shadowOf(app).getNextStartedActivity();
        // Troubleshooting opens this app's details page (a package: URI) and shows a toast
        // pointing to CLEAR DATA.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        AppDriver.waitFor(() -> "If you do not see CLEAR DATA, then please click on Storage Button to reveal CLEAR DATA option".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void uiTask26StoresTheLoadedDataAndWhetherItHasRows() {
        // A one-element array lets the anonymous factory return whatever value the test puts in it
        // between runs.
        ViewFactoryBase.Data[] loaded = {null};
        ViewFactoryBase factory = new ViewFactoryBase() {
            @Override
            public Data loadData() {
                return loaded[0];
            }
        };
        // UiTask 26 sets hasData to false both for null data and for a Data with no items. With
        // one row it sets hasData to true and stores the loaded Data in factory.data.
        new UiTask(26, factory).run();
        assertFalse(factory.hasData);
        loaded[0] = new ViewFactoryBase.Data();
        new UiTask(26, factory).run();
        assertFalse(factory.hasData);
        loaded[0].items.add("row");
        new UiTask(26, factory).run();
        assertTrue(factory.hasData);
        assertEquals(loaded[0], factory.data);
    }
}
