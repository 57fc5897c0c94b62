package app.billing;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.h;
import com.android.billingclient.api.t_2;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.activity.PurchaseQueryCallback;
import com.solrivo.android.main.utility.PrefUtils;

import app.tasks.BackgroundTask;
import app.tasks.BillingQueryParams;
import app.tasks.PurchaseQueryParams;

/**
 * The main screen's purchase check: on creation it asks the store for the purchases of productId
 * (BackgroundTask 6, answered to a PurchaseQueryCallback) and for its details (7). A purchase of
 * it is recorded as "a40", which AppUtils.isAdFree reads, and the promo card goes.
 */
public class BillingHelper implements c_2 {
    public final DictionaryActivity activity;
    public Object productId = "remove_ads";
    public a_2 client = new t_2();

    public BillingHelper(DictionaryActivity activity) {
        this.activity = activity;
        new BackgroundTask(new PurchaseQueryCallback(this), client, new PurchaseQueryParams(), 6).run();
        new BackgroundTask(this, client, new BillingQueryParams(), 7).run();
    }

    public void handlePurchase(h purchase) {
        PrefUtils.putBoolean(activity, "a40", true);
        if (activity.searchFragment != null) {
            activity.searchFragment.removeDownloadPromo();
        }
    }
}
