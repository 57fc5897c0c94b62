// Stand-in for Play Billing (not served): BillingClient implementation. No billing service: queries never report a purchase or a product.
package com.android.billingclient.api;

import app.tasks.BillingQueryParams;
import app.tasks.PurchaseQueryParams;
import com.solrivo.android.main.activity.PurchaseQueryCallback;

public class t_2 extends a_2 {
    public Object d;

    public void y(PurchaseQueryParams params, PurchaseQueryCallback listener) {
    }

    public void x(BillingQueryParams params, c_2 listener) {
    }
}
