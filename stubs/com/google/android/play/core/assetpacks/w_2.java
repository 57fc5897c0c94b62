// Stand-in for Play Core AssetPackStates (not served).
package com.google.android.play.core.assetpacks;

import java.util.HashMap;

public class w_2 {
    public final long totalBytes;
    public final HashMap<String, v_2> packStates;

    public w_2(long totalBytes, HashMap<String, v_2> packStates) {
        this.totalBytes = totalBytes;
        this.packStates = packStates;
    }
}
