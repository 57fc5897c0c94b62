// Stand-in for a rey-material drawable animator copied in (library internal): linear progress frames.
package drawables;

import android.animation.TimeInterpolator;
import android.graphics.drawable.ColorDrawable;
import android.view.animation.DecelerateInterpolator;

/**
 * Paints only a plain color, unlike the library drawable, which draws an animated progress bar.
 */
public class BarProgressDrawable extends ColorDrawable {
    public int progressMode;
    public long lastUpdateTime;
    public float travelDuration = 1000;
    public boolean reverse;
    public int animState;
    public float transformDuration = 800;
    public float minLineWidth;
    public float minLineWidthPercent = 0.1f;
    public float maxLineWidth;
    public float maxLineWidthPercent = 0.5f;
    public float lineWidth;
    public float startLine;
    public long stateStartTime;
    public TimeInterpolator transformInterpolator = new DecelerateInterpolator();
    public float keepDuration = 200;
    public int strokeColorIndex;
    public int[] strokeColors = {0xFF000000};
    public int runState;
    public long runStateStartTime;
    public float inAnimDuration;
    public float outAnimDuration;
    public float segmentLength;
    public float sweepProgress;
    public float progressValue;
    public final Runnable updater = this::invalidateSelf;

    public static float wrapOffset(float offset, float travel, float width) {
        float position = offset + travel;
        if (position > width) {
            return position - width;
        }
        return position < 0 ? position + width : position;
    }

    /**
     * Stops at once and ignores the argument, with no out animation.
     */
    public void finish(boolean done) {
        runState = 0;
    }

    public boolean isRunning() {
        return runState != 0;
    }
}
