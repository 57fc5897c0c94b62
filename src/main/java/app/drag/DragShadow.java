package app.drag;

import android.graphics.Point;
import android.view.View;

/** The dragged row's image, held at the point where the finger touched it. */
public final class DragShadow extends View.DragShadowBuilder {
    public final Point touch;

    public DragShadow(View view, Point touch) {
        super(view);
        this.touch = touch;
    }

    @Override
    public void onProvideShadowMetrics(Point size, Point touchPoint) {
        super.onProvideShadowMetrics(size, touchPoint);
        touchPoint.set(touch.x, touch.y);
    }
}
