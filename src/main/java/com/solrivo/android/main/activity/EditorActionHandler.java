/*
 * Routes an editor action to one of three targets by mode, casting the target object to match:
 * mode 0 to ActivitySettings, mode 1 to ActivityWordMatching, and any other mode to ScanOverlay.
 * Action codes 6, 2 and 3 are the platform's IME_ACTION_DONE, IME_ACTION_GO and IME_ACTION_SEARCH.
 */
package com.solrivo.android.main.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import app.overlay.ScanOverlay;
import com.solrivo.android.main.utility.AppUtils;

/**
 * <p><b>What:</b><br>
 * onEditor action listener. On DONE, GO or SEARCH the input is handled for
 * ActivitySettings, ActivityWordMatching or ScanOverlay.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {

    public final int mode;
    public final Object target;

    public EditorActionHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
        switch (this.mode) {
            case 0:
                try {
                    try {
                        // Mode 0 also accepts key code 66, KEYCODE_ENTER. The key event is read
                        // only when the action code is none of the three. A null event at that
                        // point throws into the catch below, and the call still returns false.
                        if ((paramInt == 6) || (paramInt == 2) || (paramInt == 3) || (paramKeyEvent.getKeyCode() == 66)) {
                            try {
                                ActivitySettings localSettings = (ActivitySettings) this.target;
                                localSettings.onSearchBackClick(null);
                            } catch (Exception localException3) {
                                localException3.printStackTrace();
                            }
                        }
                    } catch (Exception localException4) {
                        localException4.printStackTrace();
                    }
                } catch (Throwable localThrowable) {
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            case 1:
                if ((paramInt == 6) || (paramInt == 2) || (paramInt == 3)) {
                    ActivityWordMatching localObject1 = (ActivityWordMatching) this.target;
                    ActivityWordMatching.checkAnswer(localObject1);
                    // Only mode 1 returns true and consumes the action; Enter key events are not
                    // checked in this mode.
                    return true;
                }
                return false;
            default:
                ScanOverlay localOverlay = (ScanOverlay) this.target;
                if ((paramInt == 6) || (paramInt == 2) || (paramInt == 3)) {
                    try {
                        try {
                            ShareActivity localActivity = localOverlay.activity;
                            // The keyboard is hidden and the window layout is updated and
                            // reapplied through the window manager before the typed text is passed
                            // to showWord. Any failure in these steps is printed, and the method
                            // still returns false.
                            AppUtils.hideKeyboard(localOverlay.searchInput, localActivity);
                            localOverlay.updateLayoutParams(8 | 0x40000);
                            localOverlay.windowManager.updateViewLayout(localOverlay.rootView, localOverlay.windowParams);
                            String str = localOverlay.searchInput.getText().toString();
                            localOverlay.showWord(str);
                        } catch (Exception localException1) {
                            try {
                                localException1.printStackTrace();
                            } catch (Exception localException2) {
                                localException2.printStackTrace();
                            }
                        }
                    } catch (Throwable localThrowable) {
                    }
                }
                return false;
        }
    }
}
