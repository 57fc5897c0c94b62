package app.prefs;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Device wallpaper for the settings wallpaper page: b(-1) is the device's current
 * wallpaper as a bitmap, or null when it cannot be read (no storage permission). d is the
 * context, b the index the preview asks for, c a helper the caller makes on first use.
 */
public final class WallpaperLoader {
    public final Context d;
    public int b = -1;
    public WallpaperRequest c;

    public WallpaperLoader(Context d) {
        this.d = d;
    }

    public final Bitmap b(int index) {
        try {
            Drawable wallpaper = WallpaperManager.getInstance(d).getDrawable();
            return wallpaper instanceof BitmapDrawable ? ((BitmapDrawable) wallpaper).getBitmap() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
