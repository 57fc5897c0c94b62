// Stand-in for Play Billing (not served): product details listener.
package com.android.billingclient.api;

public interface c_2 {
}
