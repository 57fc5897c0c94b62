// Stand-in for a rey-material drawable animator copied in (library internal): shape frames.
package drawables;

import android.graphics.drawable.ColorDrawable;

public class ShapeAnimDrawable extends ColorDrawable {
    public float animProgress;
    public long startTime;
    public float duration = 400;
    public boolean running;
    public final Runnable updater = this::invalidateSelf;
}
