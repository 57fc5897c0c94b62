// Stand-in for zagum SpeechRecognitionView (not on Maven Central): RecognitionProgressView, five bars that wave
// while idle, bounce with the voice's loudness, gather into a circle at the end of speech and turn; the
// recognizer's events pass through it to the screen's listener.
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;
import animation.BounceAnimator;
import animation.GroupAnimator;
import animation.PointsAnimator;
import animation.Tickable;
import animation.WaveAnimator;
import java.util.ArrayList;
import recognition.CategoryClickHandler;
import recognition.SegmentBar;

public class RecognitionProgressView extends View implements RecognitionListener {
    public final ArrayList<SegmentBar> c = new ArrayList<>();
    public Tickable q;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RecognitionListener listener;

    public RecognitionProgressView(Context context) {
        super(context);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setRecognitionListener(this);
    }

    /**
     * Every recognizer callback below forwards to this listener without a null check, so it must
     * be set before any event arrives; the library's view skips forwarding while no listener is
     * set.
     */
    public void setRecognitionListener(RecognitionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    /** The bars in a row, waving. */
    public void reset() {
        c.clear();
        int radius = Math.max(2, getWidth() / 40);
        for (int i = 0; i < 5; i++) {
            c.add(new SegmentBar(getWidth() / 2 + (i - 2) * radius * 4, getHeight() / 2, radius * 2, getHeight() / 2, radius));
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

    @Override
    public void onRmsChanged(float rmsdB) {
        if (!(q instanceof GroupAnimator)) {
            reset();
            q = new GroupAnimator(c);
        }
        for (BounceAnimator bar : ((GroupAnimator) q).animators) {
            if (!bar.running) {
                bar.startScale = (float) bar.target.height / bar.target.maxHeight;
                bar.endScale = Math.max(bar.startScale, Math.min(1f, rmsdB / 10f));
                bar.expanding = bar.running = true;
                bar.startTime = System.currentTimeMillis();
            }
        }
        listener.onRmsChanged(rmsdB);
    }

    @Override
    public void onEndOfSpeech() {
        PointsAnimator gather = new PointsAnimator(c, getWidth(), getHeight(), 300);
        for (int i = 0; i < c.size(); i++) {
            double angle = 2 * Math.PI * i / c.size();
            gather.startPoints.add(new Point(getWidth() / 2 + (int) (getHeight() / 4 * Math.cos(angle)),
                    getHeight() / 2 + (int) (getHeight() / 4 * Math.sin(angle))));
            c.get(i).height = c.get(i).radius * 2;
        }
        gather.listener = new CategoryClickHandler();
        gather.listener.view = this;
        gather.running = true;
        gather.startTime = System.currentTimeMillis();
        q = gather;
        listener.onEndOfSpeech();
    }

    @Override
    public void onResults(Bundle results) {
        reset();
        listener.onResults(results);
    }

    @Override
    public void onError(int error) {
        reset();
        listener.onError(error);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        listener.onReadyForSpeech(params);
    }

    @Override
    public void onBeginningOfSpeech() {
        listener.onBeginningOfSpeech();
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        listener.onBufferReceived(buffer);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        listener.onPartialResults(partialResults);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        listener.onEvent(eventType, params);
    }
}
