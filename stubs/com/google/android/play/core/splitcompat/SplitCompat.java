// Stand-in for Play Core SplitCompat (not served): a = split storage, c drops splits already installed.
package com.google.android.play.core.splitcompat;

import com.google.android.gms.internal.ads.na1;
import java.util.HashSet;

public class SplitCompat {
    public na1 a;

    public void c(HashSet installedSplits) {
    }
}
