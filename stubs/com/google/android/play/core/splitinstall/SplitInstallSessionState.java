// Stand-in for Play Core SplitInstallSessionState (not served): the state read from a Bundle.
package com.google.android.play.core.splitinstall;

import android.os.Bundle;
import splitinstall.SplitInstallState;

public class SplitInstallSessionState implements SplitInstallState {
    public final Bundle state;

    public SplitInstallSessionState(Bundle state) {
        this.state = state;
    }

    public static SplitInstallSessionState b(Bundle state) {
        return new SplitInstallSessionState(state);
    }
}
