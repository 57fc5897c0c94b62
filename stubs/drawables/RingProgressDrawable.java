// Stand-in for a rey-material drawable animator copied in (library internal): circular progress frames.
package drawables;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Paints only a plain color, unlike the library's animated progress ring.
 */
public class RingProgressDrawable extends ColorDrawable {
    public int progressMode;
    public long lastUpdateTime;
    public float rotateDuration = 1600;
    public boolean reverse;
    public int animState;
    public float transformDuration = 600;
    public float sweepAngle;
    public float minSweepAngle = 1;
    public float maxSweepAngle = 270;
    public float startAngle;
    public long stateStartTime;
    public Interpolator transformInterpolator = new DecelerateInterpolator();
    public float keepDuration = 200;
    public int strokeColorIndex;
    public int[] strokeColors = {0xFF000000};
    public int runState;
    public long runStateStartTime;
    public float inAnimDuration;
    public float outAnimDuration;
    public final Runnable updater = this::invalidateSelf;

    public void resetState() {
        animState = 0;
        sweepAngle = minSweepAngle;
        stateStartTime = lastUpdateTime = SystemClock.uptimeMillis();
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
