// Stand-in for a Play Asset Delivery internal (not served): asset pack service connection.
package com.google.android.play.core.assetpacks;

public class s1 {
    public void f() {
    }

    public void c(String packName) {
    }

    public interface Lazy {
        Object a();
    }
}
