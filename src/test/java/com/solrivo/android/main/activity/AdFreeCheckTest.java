/*
 * Checks, under Robolectric, how the dictionary screen handles its purchase check. Each started
 * screen files a purchase query through its billing helper's client. The cases answer those
 * queries by hand through their handlePurchases callbacks, then read AppUtils.isAdFree and look
 * for rows of types 1002 and 24 in the home feed's adapter. Before every case, setup closes the
 * shared database helper left by an earlier case and stores a launch count of 51, so each case
 * starts from the same saved state.
 */
package com.solrivo.android.main.activity;

import android.content.Context;

import com.android.billingclient.api.h;
import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import app.ui.WordFeedAdapter;
import database.DatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The ad-free check: the main screen's purchase query, its answers, and the ad rows it gates. */
@RunWith(RobolectricTestRunner.class)
public class AdFreeCheckTest {
    /**
     * The Robolectric application; setup uses it only to write the launch count before any screen
     * exists.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void fromTheFiftyFirstStart() {
        try {
            // getInstance(null) hands back the helper left over from an earlier case; any
            // exception from fetching or closing it is ignored, so setup always goes on to store
            // the launch count.
            DatabaseHelper.getInstance(null).close();
        } catch (Exception none) {
        }
        PrefUtils.putInt(app, "launch_count", 51);
    }

    @Test
    public void anUnpaidStartAsksOnceAndEachAnswerWithoutThePurchaseAsksOnceMore() {
        DictionaryActivity activity = AppDriver.startDictionary();
        WordFeedAdapter feed = activity.searchFragment.resultAdapter;
        List<PurchaseQueryCallback> queries = activity.billingHelper.client.queries;
        // Starting the screen files one query. Answering with a purchase list that lacks the app's
        // product, or with null, files exactly one more query each time, so the count goes 1, 2, 3
        // and the app stays not ad-free.
        assertEquals(1, queries.size());
        h other = new h();
        other.products.add("other");
        queries.get(0).handlePurchases(Collections.singletonList(other));
        assertEquals(2, queries.size());
        queries.get(1).handlePurchases(null);
        assertEquals(3, queries.size());
        assertFalse(AppUtils.isAdFree(activity));
        // Without the purchase, the feed still gains a row of type 1002, and searching a word adds
        // a row of type 24 beside its result.
        AppDriver.waitFor(() -> feed.indexOfType(1002) != -1);
        DictionaryActivityTest.search(activity, "Good");
        AppDriver.waitFor(() -> feed.indexOfType(24) != -1);
    }

    @Test
    public void aReportedPurchaseMakesTheAppAdFreeAndTakesTheAdRowsAway() {
        DictionaryActivity activity = AppDriver.startDictionary();
        WordFeedAdapter feed = activity.searchFragment.resultAdapter;
        AppDriver.waitFor(() -> feed.indexOfType(1002) != -1);
        // reportPurchase answers the pending query with the purchase. The query count then stays
        // at 1, so a found purchase files no further query, and the type 1002 row is gone at once.
        AppDriver.reportPurchase(activity);
        assertTrue(AppUtils.isAdFree(activity));
        assertEquals(1, activity.billingHelper.client.queries.size());
        assertEquals(-1, feed.indexOfType(1002));
        DictionaryActivityTest.search(activity, "Good");
        // The wait for a type 0 row makes sure the search result has been bound before the check
        // that no type 24 row came with it.
        AppDriver.waitFor(() -> feed.indexOfType(0) != -1);
        assertEquals(-1, feed.indexOfType(24));
    }
}
