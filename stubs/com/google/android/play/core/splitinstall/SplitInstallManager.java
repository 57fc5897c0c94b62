// Stand-in for Play Core's SplitInstallManager, which is not served here. This build cannot
// download feature modules: every install request is reported to its listener as failed, and no
// session state is ever sent to registered listeners.
package com.google.android.play.core.splitinstall;

import app.update.UpdateStateListener;
import install.InstallListener;

public class SplitInstallManager {

    public void registerListener(UpdateStateListener listener) {
    }

    public void unregisterListener(UpdateStateListener listener) {
    }

    public void startInstall(String moduleName, InstallListener listener) {
        listener.onInstallFailed(new Exception("Module " + moduleName + " is not available"));
    }
}
