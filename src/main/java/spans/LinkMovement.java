/*
 * Turns touches on a text view into taps and long presses on the WordClickSpan under the finger. A
 * down on a span remembers that span and the view, then posts the long-press runnable on the
 * handler. An up or cancel removes that runnable and, unless update() has already long-clicked,
 * taps the span on up. Only touches that start on a span are consumed; all others go to the link
 * handling of the parent class.
 */
package spans;

import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import app.task.TaskRunnable;

/**
 * Touch handling of WordClickSpan texts: a tap clicks the word under the finger, holding it for
 * the long-press time long-clicks it (TaskRunnable 28 posted on the handler calls update()).
 */
public final class LinkMovement extends LinkMovementMethod {
    /**
     * The shared instance is rebuilt whenever a different handler is asked for, so the long-press
     * runnable is always posted on the caller's handler.
     */
    private static LinkMovement instance;
    private final Handler handler;
    private WordClickSpan pressed;
    private TextView widget;
    private boolean longPressed;
    private final Runnable longPress = new TaskRunnable(28, this);

    private LinkMovement(Handler handler) {
        this.handler = handler;
    }

    public static MovementMethod getInstance(Handler handler) {
        if (instance == null || instance.handler != handler) {
            instance = new LinkMovement(handler);
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView view, Spannable text, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            Layout layout = view.getLayout();
            int x = (int) event.getX() - view.getTotalPaddingLeft() + view.getScrollX();
            int line = layout.getLineForVertical((int) event.getY() - view.getTotalPaddingTop() + view.getScrollY());
            int offset = layout.getOffsetForHorizontal(line, x);
            WordClickSpan[] spans = text.getSpans(offset, offset, WordClickSpan.class);
            // getOffsetForHorizontal snaps a touch past the end of a line to that line's last
            // offset, so the x check keeps blank space to the right of the text from pressing the
            // last word.
            pressed = spans.length > 0 && x <= layout.getLineRight(line) ? spans[0] : null;
            widget = view;
            longPressed = false;
            if (pressed != null) {
                handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            }
        } else if (pressed != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            handler.removeCallbacks(longPress);
            // longPressed is true only when the long-click listener returned true, and it
            // suppresses the tap on release.
            if (action == MotionEvent.ACTION_UP && !longPressed) {
                pressed.onClick(view);
            }
            pressed = null;
            return true;
        }
        return pressed != null || super.onTouchEvent(view, text, event);
    }

    /** The word is still held: it is long-clicked. */
    public void update() {
        longPressed = pressed != null && pressed.onLongClick(widget);
    }
}
