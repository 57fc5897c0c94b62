// Stand-in for zagum SpeechRecognitionView (not on Maven Central): RecognitionProgressView, five bars in an idle wave.
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import animation.Tickable;
import animation.WaveAnimator;
import java.util.ArrayList;
import recognition.SegmentBar;

public class RecognitionProgressView extends View {
    public final ArrayList<SegmentBar> c = new ArrayList<>();
    public Tickable q;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecognitionProgressView(Context context) {
        super(context);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        c.clear();
        int radius = Math.max(2, w / 40);
        for (int i = 0; i < 5; i++) {
            c.add(new SegmentBar(w / 2 + (i - 2) * radius * 4, h / 2, radius * 2, h / 2, radius));
        }
        WaveAnimator wave = new WaveAnimator(radius * 2, c);
        wave.running = true;
        wave.startTime = System.currentTimeMillis();
        q = wave;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (q != null) {
            q.tick();
        }
        for (SegmentBar bar : c) {
            canvas.drawRoundRect(bar.rect, bar.radius, bar.radius, paint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
