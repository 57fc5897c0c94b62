// Stand-in for the Play Core split install listener registry (not served).
package com.google.android.play.core.splitinstall;

import java.util.ArrayList;

public class SplitInstallListenerRegistry {
    public final ArrayList<Object> listeners = new ArrayList<>();

    public void g(Object state) {
    }
}
