package androidx.recyclerview.widget;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import a5.l_2;

/**
 * App helper placed here by R8 (settings wallpaper page): b(-1) is the device's current
 * wallpaper as a bitmap, or null when it cannot be read (no storage permission). d is the
 * context, b the index the preview asks for, c a helper the caller makes on first use.
 */
public final class s0_2 {
    public final Context d;
    public int b = -1;
    public l_2 c;

    public s0_2(Context d) {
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
