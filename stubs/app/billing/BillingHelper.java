// Stand-in for the app's Play Billing holder (billing is not served): no purchase is ever recorded, so the app stays unpaid.
package app.billing;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.h;

public class BillingHelper {
    public Object productId = "remove_ads";
    public a_2 client = new a_2();

    public void handlePurchase(h purchase) {
    }
}
