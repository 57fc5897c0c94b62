package com.solrivo.android.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.ActivitySettings;

import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.utility.PrefUtils;

import database.DatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app as the system would: starts screens, runs what they post, opens what they start. */
public final class AppDriver {

    private AppDriver() {
    }

    /** Runs the main looper until the condition holds (worker threads included), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Opens the screen the app last started, if any. */
    public static Activity openNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return null;
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the app from its launcher with the terms accepted, lets it install its database, and
     * returns the main screen once the database is open.
     */
    public static DictionaryActivity startDictionary() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // The shared helper may still be open on an earlier test's database file.
            DatabaseHelper.getInstance(app).close();
        } catch (RuntimeException e) {
            // none open yet
        }
        PrefUtils.putBoolean(app, "k76", true);
        Activity current = Robolectric.buildActivity(DictionaryActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        for (int i = 0; i < 5 && !(current instanceof DictionaryActivity && ((DictionaryActivity) current).database != null); i++) {
            long end = System.currentTimeMillis() + 10000;
            Activity next;
            while ((next = openNext()) == null && !(current instanceof DictionaryActivity && ((DictionaryActivity) current).database != null)) {
                if (System.currentTimeMillis() > end) throw new AssertionError("the app stopped at " + current);
                waitFor(() -> true);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            if (next != null) current = next;
        }
        waitFor(() -> true);
        return (DictionaryActivity) current;
    }

    /** Opens the drawer of the main screen and taps its "Settings" row; returns the settings screen. */
    public static ActivitySettings openSettings(DictionaryActivity main) {
        main.findViewById(R.id.top_right).performClick();
        ViewGroup rows = main.findViewById(R.id.drawer_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = rows.getChildAt(i).findViewById(R.id.description);
            if (label != null && label.getText().toString().equals("Settings")) rows.getChildAt(i).performClick();
        }
        ActivitySettings settings = (ActivitySettings) openNext();
        waitFor(() -> true);
        return settings;
    }

    /** The visible view under root that shows text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the view under root that shows text (or the clickable row around it), then runs what it posted. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        waitFor(() -> true);
    }

    /** Shows the settings page and waits until its view is in the pager; returns that view. */
    public static View showSettingsPage(ActivitySettings s, int page) {
        s.pager.setCurrentItem(page, false);
        // Page 0 binds its boxes 30 ms after it is made when the screen opens on another page.
        shadowOf(s.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        waitFor(() -> settingsPage(s, page) != null && settingsPage(s, page).getParent() == s.pager && settingsPage(s, page).isAttachedToWindow());
        return settingsPage(s, page);
    }

    private static View settingsPage(ActivitySettings s, int page) {
        Fragment f = page == 0 ? s.keyboardFragment : page == 1 ? s.displayFragment : page == 2 ? s.appFragment
                : page == 3 ? s.wallpaperFragment : page == 4 ? s.tabOrderFragment : s.themeFragment;
        return f == null ? null : f.getView();
    }

    /** In the dialog shown last, taps the item (a plain list row as its list does), then OK if it has one. */
    public static void choose(String item) {
        waitFor(() -> true);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View row = find(dialog, item);
        if (row == null) {
            // A long list shows all its rows when it is given room.
            AbsListView list = listIn(dialog);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + 4000);
            row = find(dialog, item);
        }
        if (!row.isClickable() && row.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) row.getParent();
            list.performItemClick(row, list.getPositionForView(row), 0);
        } else {
            tap(dialog, item);
        }
        View ok = find(dialog, "OK");
        if (ok != null) ok.performClick();
        waitFor(() -> true);
    }

    private static AbsListView listIn(View view) {
        if (view instanceof AbsListView) return (AbsListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AbsListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    /**
     * Leaves settings by the back key and hands its result to the main screen as the system would;
     * returns the main screen shown then (a new one when the result made it recreate itself).
     */
    public static DictionaryActivity leaveSettings(DictionaryActivity main, ActivitySettings s) {
        s.onBackPressed();
        shadowOf(main).receiveResult(new Intent(main, ActivitySettings.class), shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        waitFor(() -> true);
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(main), "controller");
        DictionaryActivity shown = (DictionaryActivity) controller.get();
        waitFor(() -> shown.database != null && shown.viewPager.getAdapter() != null);
        return shown;
    }
}
