// Stand-in for a Play Core internal (not served): local-testing split installer.
package localsplit;

import android.content.Context;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class LocalSplitInstaller {
    public Context context;
    public final AtomicReference sessionReference = new AtomicReference();
    public Executor executor;
}
