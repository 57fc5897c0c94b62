// Stand-in for zagum SpeechRecognitionView (not on Maven Central): RotatingAnimator: turns the bars around the centre while playing,
// from where they stand when it is made.
package animation;

import java.util.List;
import recognition.SegmentBar;

public final class RotatingAnimator implements Tickable {
    public final List<SegmentBar> bars;
    public final int centerX;
    public final int centerY;
    public boolean b;
    public long c;

    public RotatingAnimator(List<SegmentBar> bars, int centerX, int centerY) {
        this.bars = bars;
        this.centerX = centerX;
        this.centerY = centerY;
        for (SegmentBar bar : bars) {
            bar.startX = bar.x;
            bar.startY = bar.y;
        }
    }

    @Override
    public void tick() {
        if (!b) {
            return;
        }
        double angle = Math.toRadians((System.currentTimeMillis() - c) % 2000 * 360 / 2000.0);
        for (SegmentBar bar : bars) {
            int dx = bar.startX - centerX;
            int dy = bar.startY - centerY;
            bar.x = centerX + (int) (dx * Math.cos(angle) - dy * Math.sin(angle));
            bar.y = centerY + (int) (dx * Math.sin(angle) + dy * Math.cos(angle));
            bar.update();
        }
    }
}
