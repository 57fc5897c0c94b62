/*
 * Moves each SegmentBar in a straight line from its startX/startY to the matching entry in
 * startPoints over 300 ms. When the move finishes, the animator stops itself and, if a listener is
 * set, creates a RotatingAnimator at the centre of the listener's view and assigns it to that
 * view.
 */
package animation;

import android.graphics.Point;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;

import java.util.ArrayList;

import recognition.CategoryClickHandler;
import recognition.SegmentBar;

public final class PointsAnimator implements Tickable {
    public final int width;
    public final int height;
    public final ArrayList<SegmentBar> targets;
    public final int duration;
    /**
     * Must hold at least as many points as there are targets, because entry i is the destination
     * of bar i; otherwise tick throws IndexOutOfBoundsException.
     */
    public final ArrayList<Point> startPoints = new ArrayList<>();
    public boolean running;
    public CategoryClickHandler listener;
    public long startTime;

    public PointsAnimator(ArrayList<SegmentBar> targets, int width, int height, int duration) {
        this.width = width;
        this.height = height;
        this.targets = targets;
        this.duration = duration;
    }

    @Override
    public final void tick() {
        if (running) {
            long now = System.currentTimeMillis();
            long elapsed = (now - startTime);
            // The move always takes 300 ms
            if (elapsed > 300) {
                elapsed = 300;
            }

            for (int index = 0; index < targets.size(); index++) {
                SegmentBar spot = targets.get(index);
                // Linear interpolation: with startX 0, a destination of 100 and 150 ms elapsed, x
                // = 0 + 100 * 0.5 = 50.
                int targetX = spot.startX + (int) ((this.startPoints.get(index).x - spot.startX) * ((float) elapsed / 300));
                int targetY = spot.startY + (int) ((this.startPoints.get(index).y - spot.startY) * ((float) elapsed / 300));
                spot.x = targetX;
                spot.y = targetY;

                spot.update();
            }

            // The clamp above ensures this branch runs on the first tick at or after 300 ms.
            if (elapsed == 300) {
                running = false;
                // Hand the view over to a new animator centred in it
                if (this.listener != null) {
                    // The view must be a RecognitionProgressView or this cast throws; a 400 by 300
                    // view puts the centre at (200, 150).
                    RecognitionProgressView current = (RecognitionProgressView) this.listener.view;
                    RotatingAnimator ripple = new RotatingAnimator(current.c, current.getWidth() / 2, current.getHeight() / 2);
                    current.q = ripple;
                    ripple.b = true;
                    ripple.c = System.currentTimeMillis();
                }
            }
        }
    }
}
