// Stand-in for Play Billing (not served): a purchase and its product ids.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class h {
    public final List<String> products = new ArrayList<>();

    public List<String> a() {
        return products;
    }
}
