// Stand-in for a Play Core internal (not served): SplitCompat job: context, verifier and storage.
package app.tasks;

import android.content.Context;
import com.google.android.gms.internal.ads.jr;
import com.google.android.gms.internal.ads.na1;

public class SplitInstallJob {
    public Context context;
    public jr verifier;
    public na1 storage;
}
