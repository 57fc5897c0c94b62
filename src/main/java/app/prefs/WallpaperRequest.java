package app.prefs;

import android.content.Context;

/**
 * The context and index a WallpaperLoader's caller gives it.
 */
public final class WallpaperRequest {
    public final Context a;
    public final int b;

    public WallpaperRequest(Context a, int b) {
        this.a = a;
        this.b = b;
    }
}
