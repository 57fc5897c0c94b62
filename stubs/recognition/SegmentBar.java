// Stand-in for zagum SpeechRecognitionView (not on Maven Central): RecognitionBar, one rounded bar.
package recognition;

import android.graphics.RectF;

public class SegmentBar {
    public int x;
    public int y;
    public int radius;
    public int height;
    public int maxHeight;
    public int startX;
    public int startY;
    public final RectF rect = new RectF();

    public SegmentBar(int x, int y, int height, int maxHeight, int radius) {
        this.x = this.startX = x;
        this.y = this.startY = y;
        this.height = height;
        this.maxHeight = maxHeight;
        this.radius = radius;
        update();
    }

    public void update() {
        rect.set(x - radius, y - height / 2f, x + radius, y + height / 2f);
    }
}
