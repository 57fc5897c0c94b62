// Stand-in for a Google Mobile Ads internal (not served): t = request queue.
package v3;

import com.google.android.gms.internal.ads.wj0;

public class i_2 {
    public final wj0 t = new wj0();
}
