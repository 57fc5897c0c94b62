// Stand-in for Play Asset Delivery's AssetPackManager, which is not served here. The database pack
// ships inside the app (asset "font"), so a fetch reports it completed at once and the listener
// installs it from there.
package com.google.android.play.core.assetpacks;

import callbacks.DbLoadListener;

public class AssetPackManager {

    public void fetch(String packName, DbLoadListener listener) {
        listener.onComplete();
    }
}
