// Stand-in for Play Core SplitInstallSessionState (not served): the state read from a Bundle.
package z5;

import android.os.Bundle;
import splitinstall.SplitInstallState;

public class c_2 implements SplitInstallState {
    public final Bundle state;

    public c_2(Bundle state) {
        this.state = state;
    }

    public static c_2 b(Bundle state) {
        return new c_2(state);
    }
}
