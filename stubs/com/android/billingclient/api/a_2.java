// Stand-in for Play Billing (not served): BillingClient. There is no billing service here: a query never reports a purchase, so nothing is paid for.
package com.android.billingclient.api;

import com.solrivo.android.main.activity.PurchaseQueryCallback;

public class a_2 {
    public void c(Object queryParams, PurchaseQueryCallback listener) {
    }
}
