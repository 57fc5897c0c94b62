/*
 * Drives one SegmentBar through a two-phase height animation on each tick: a 130 ms accelerating
 * growth, then a 500 ms decelerating shrink down to twice its radius.
 */
package animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import recognition.SegmentBar;

/**
 * Grows a bar to its end height, then shrinks it back to its minimum height.
 */
public final class BounceAnimator implements Tickable {
    public final SegmentBar target;
    /**
     * startScale and endScale are fractions of target.maxHeight.
     */
    public float startScale;
    public float endScale;
    /**
     * tick does nothing until something outside sets this to true; the shrink phase clears it once
     * the bar reaches its minimum.
     */
    public boolean running;
    public long startTime;
    public boolean expanding;

    public BounceAnimator(SegmentBar target) {
        this.target = target;
    }

    @Override
    public final void tick() {
        if (running) {
            long elapsed = (System.currentTimeMillis() - startTime);

            if (expanding) {
                // Example: maxHeight 100, startScale 0.2 and endScale 1.0 give a range of 20 to
                // 100; at 65 ms the accelerate curve returns 0.25, so the height is 20 + 20 = 40.
                final int start = (int) (startScale * target.maxHeight);
                final int end = (int) (endScale * target.maxHeight);

                final int duration = 130;
                int currentWidth = start + (int) (new AccelerateInterpolator().getInterpolation
                        ((float) elapsed / duration) * (end - start));
                // Growth never lowers the bar: if the bar is already taller than the curve value,
                // this frame is skipped.
                if (currentWidth < target.height) return;

                boolean end_expand = false;

                if (currentWidth >= end) {
                    currentWidth = end;
                    end_expand = true;
                }

                target.height = currentWidth;
                target.update();

                if (end_expand) {
                    expanding = false;
                    // Restarting the clock makes the 500 ms shrink count from the moment the peak
                    // was reached.
                    startTime = System.currentTimeMillis();
                }
            } else {
                final int start = target.radius * 2;
                final int end = (int) (endScale * target.maxHeight);

                final int duration = 500;
                int currentWidth = start + (int) ((end - start) * (1 - new DecelerateInterpolator().getInterpolation((float) elapsed / duration)));
                // In the same way, the shrink only ever lowers the height.
                if (currentWidth > target.height) return;
                if (currentWidth <= start) {
                    currentWidth = target.radius * 2;
                    target.height = currentWidth;
                    target.update();

                    running = false;
                } else {
                    target.height = currentWidth;
                    target.update();
                }
            }

        }
    }
}
