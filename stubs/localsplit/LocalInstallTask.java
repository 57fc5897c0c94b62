// Stand-in for a Play Core internal (not served): local-testing split install step; splits cannot be installed here.
package localsplit;

import android.content.Intent;
import java.util.ArrayList;

public class LocalInstallTask implements Runnable {
    public final LocalSplitInstaller installer;
    public final long sessionId;

    public LocalInstallTask(LocalSplitInstaller installer, long sessionId, ArrayList<Intent> intents, ArrayList<String> moduleNames, ArrayList requested) {
        this.installer = installer;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
    }
}
