/*
 * Takes a list of purchases and hands the first one whose a() result contains the helper's
 * productId to BillingHelper.handlePurchase. Otherwise it issues a new request through the
 * helper's client for that single product id, passing a fresh PurchaseQueryCallback over the same
 * helper.
 */
package com.solrivo.android.main.activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.billing.BillingHelper;
import app.tasks.WordStore;

public final class PurchaseQueryCallback {
    public final BillingHelper billingHelper;

    public PurchaseQueryCallback(BillingHelper helper) {
        this.billingHelper = helper;
    }

    public void handlePurchases(List list) {
        // z stays true only when a match broke out of the loop; a null list skips the whole block
        // and falls through to the request below.
        boolean z = true;
        BillingHelper helper = this.billingHelper;
        if (list != null) {
            Iterator it2 = list.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    z = false;
                    break;
                }
                com.android.billingclient.api.h purchase = (com.android.billingclient.api.h) it2.next();
                if (purchase.a().contains((String) helper.productId)) {
                    helper.handlePurchase(purchase);
                    break;
                }
            }
            if (z) {
                return;
            }
        }
        // Reached for a null list or one with no match; getClass only forces a
        // NullPointerException on a null helper.
        helper.getClass();
        ArrayList arrayList = new ArrayList();
        arrayList.add((String) helper.productId);
        // The one-element list holding productId is copied before it goes into the request
        // parameters.
        ArrayList arrayList2 = new ArrayList(arrayList);
        com.android.billingclient.api.a_2 client = (com.android.billingclient.api.a_2) helper.client;
        WordStore params = new WordStore(1, false);
        params.items = arrayList2;
        client.c(params, new PurchaseQueryCallback(helper));
    }
}
