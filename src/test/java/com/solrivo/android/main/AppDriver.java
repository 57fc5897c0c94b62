package com.solrivo.android.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.h;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.activity.PurchaseQueryCallback;
import com.solrivo.android.main.utility.PrefUtils;

import database.DatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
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

    /** Plays the store: answers the main screen's last purchase query with a purchase of its product. */
    public static void reportPurchase(DictionaryActivity activity) {
        h purchase = new h();
        purchase.products.add((String) activity.billingHelper.productId);
        List<PurchaseQueryCallback> queries = activity.billingHelper.client.queries;
        queries.get(queries.size() - 1).handlePurchases(Collections.singletonList(purchase));
    }
}
