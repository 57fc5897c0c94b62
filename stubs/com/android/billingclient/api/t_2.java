// Stand-in for Play Billing (not served): BillingClientImpl. No billing service: a purchase query is recorded as in a_2
// and left unanswered; a product details query is never answered.
package com.android.billingclient.api;

import app.tasks.BillingQueryParams;
import app.tasks.PurchaseQueryParams;
import com.solrivo.android.main.activity.PurchaseQueryCallback;

public class t_2 extends a_2 {
    public void y(PurchaseQueryParams params, PurchaseQueryCallback listener) {
        c(params, listener);
    }

    public void x(BillingQueryParams params, c_2 listener) {
    }
}
