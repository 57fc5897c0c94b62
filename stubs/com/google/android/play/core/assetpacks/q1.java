// Stand-in for a Play Asset Delivery internal (not served): asset pack remover: a = storage, g = service.
package com.google.android.play.core.assetpacks;

public class q1 {
    public r a;
    public s1.Lazy g;
}
