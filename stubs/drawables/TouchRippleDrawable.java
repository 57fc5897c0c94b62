// Stand-in for a rey-material drawable animator copied in (library internal): ripple frames.
package drawables;

import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Paints only a plain color: no ripple is ever drawn from these fields.
 */
public class TouchRippleDrawable extends ColorDrawable {
    public final PointF rippleCenter = new PointF();
    public int mode;
    public long startTime;
    public float rippleDuration = 400;
    public float backgroundDuration = 200;
    public int rippleState;
    public Interpolator inInterpolator = new AccelerateInterpolator();
    public Interpolator outInterpolator = new DecelerateInterpolator();
    public float maxRadius;
    public float rippleRadius;
    public float backgroundAlphaPercent;
    public float rippleAlphaPercent;
    public int backgroundColor;
    public final Runnable updater = this::invalidateSelf;

    public void setRipple(float x, float y, float radius) {
        rippleCenter.set(x, y);
        rippleRadius = radius;
    }

    public void setRippleState(int state) {
        rippleState = state;
    }

    public boolean isRunning() {
        return rippleState != 0;
    }
}
