// Stand-in for Play Core SplitCompat (not served): a = split storage, c drops splits already installed.
package y5;

import com.google.android.gms.internal.ads.na1;
import java.util.HashSet;

public class a_2 {
    public na1 a;

    public void c(HashSet installedSplits) {
    }
}
