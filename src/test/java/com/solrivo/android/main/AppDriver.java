package com.solrivo.android.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.h;
import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.ActivitySettings;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.activity.PurchaseQueryCallback;
import com.solrivo.android.main.utility.PrefUtils;

import database.DatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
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

    /** Measures and lays the view out at a tall size, as a screen would, so that a list binds all its rows. */
    public static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 8000);
        return view;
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
        // Share data announces to the address this setting names: this machine, in every test
        PrefUtils.putString(app, "share_address", "127.0.0.1");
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
        return (ActivitySettings) openFromDrawer(main, "Settings");
    }

    /** Plays the store: answers the main screen's last purchase query with a purchase of its product. */
    public static void reportPurchase(DictionaryActivity activity) {
        h purchase = new h();
        purchase.products.add((String) activity.billingHelper.productId);
        List<PurchaseQueryCallback> queries = activity.billingHelper.client.queries;
        queries.get(queries.size() - 1).handlePurchases(Collections.singletonList(purchase));
    }

    /** On the main screen, opens the drawer from its icon, taps the row showing text and returns the screen it opens. */
    public static Activity openFromDrawer(DictionaryActivity main, String text) {
        main.findViewById(R.id.top_right).performClick();
        tap(waitShown(main.findViewById(R.id.drawer_list), text), text);
        Activity screen = openNext();
        waitFor(() -> true);
        return screen;
    }

    /** The view showing text in the newest window that shows it (a dialog, a popup menu, the screen), or null. */
    public static View shown(String text) {
        // A frame's time passes, so that a window just opened is laid out.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ArrayList<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).isShown() ? find(windows.get(i), text) : null;
            if (view != null) return view;
        }
        return null;
    }

    /** Taps what shows text in the newest window showing it. */
    public static void tap(String text) {
        View view = shown(text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        tap(view, text);
        waitFor(() -> true);
    }

    /**
     * Taps the view under root that shows text as a finger would (the clickable view holding it, or
     * its list row), then runs what it posted.
     */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) view = (View) view.getParent();
        if (!view.isClickable() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        waitFor(() -> true);
    }

    /** The visible view under root that shows exactly text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Waits until a row of the list (laid out tall, so that all its rows are made; a drawer's list
     * even while it slides in) shows text; returns the view showing it.
     */
    public static View waitShown(View list, String text) {
        View[] shown = new View[1];
        waitFor(() -> {
            laidOut(list);
            for (int i = 0; shown[0] == null && i < ((ViewGroup) list).getChildCount(); i++) shown[0] = find(((ViewGroup) list).getChildAt(i), text);
            return shown[0] != null;
        });
        return shown[0];
    }

    /** The first column of the query's first row, or null. */
    public static String text(DatabaseHelper db, String sql, String... args) {
        Cursor cursor = db.db.rawQuery(sql, args);
        String value = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return value;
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
        if (find(dialog, item) == null) {
            // A long list shows all its rows when it is given room.
            laidOut(listIn(dialog));
        }
        tap(dialog, item);
        View ok = find(dialog, "OK");
        if (ok != null) ok.performClick();
        waitFor(() -> true);
    }

    static AbsListView listIn(View view) {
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
