/*
 * While running, moves each SegmentBar up and down around its startY in a sine wave with a 1500 ms
 * period, each bar 120 degrees out of phase with the one before.
 */
package animation;

import java.util.ArrayList;

import recognition.SegmentBar;

public final class WaveAnimator implements Tickable {
    public final int amplitude;
    public final ArrayList<SegmentBar> targets;
    public boolean running;
    public long startTime;

    public WaveAnimator(int amplitude, ArrayList<SegmentBar> targets) {
        this.amplitude = amplitude;
        this.targets = targets;
    }

    @Override
    public final void tick() {
        if (running) {
            //Do wave
            long now = System.currentTimeMillis();

            // Moving startTime forward by one period keeps elapsed small without changing the sine
            // output.
            if ((now - startTime) > 1500) {
                startTime += 1500;
            }

            long elapsed = (now - startTime);

            for (int index = 0; index < targets.size(); index++) {
                SegmentBar spot = targets.get(index);
                // Example: index 1 at 375 ms gives 120 + 90 = 210 degrees and a sine of -0.5, so
                // amplitude 20 sets y to startY - 10.
                float degree = 120 * index;
                spot.y = spot.startY + (int) (this.amplitude * Math.sin(Math.toRadians(degree + 360.0f * ((float) elapsed / 1500))));

                spot.update();
            }
        }
    }
}
