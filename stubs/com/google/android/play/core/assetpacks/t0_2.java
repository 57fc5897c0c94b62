// Stand-in for a Play Asset Delivery internal (not served): asset pack state store: b runs a step under its lock.
package com.google.android.play.core.assetpacks;

import java.util.concurrent.Callable;

public class t0_2 {
    public synchronized Object b(Object step) {
        try {
            return ((Callable) step).call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
