// Stand-in for Play Billing (not served): BillingClient. There is no billing service here: a purchase query is only
// recorded and nothing answers it, so nothing is paid for; only a test, playing the store, answers a listener.
package com.android.billingclient.api;

import com.solrivo.android.main.activity.PurchaseQueryCallback;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<PurchaseQueryCallback> queries = new ArrayList<>();

    public void c(Object queryParams, PurchaseQueryCallback listener) {
        queries.add(listener);
    }
}
