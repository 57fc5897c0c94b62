/*
 * Single-method callback through which a KeyEvent is passed to a listener.
 */
package widget;

import android.view.KeyEvent;

public interface KeyEventListener {
    void onKeyEvent(KeyEvent event);
}
