// Stand-in for the Google Mobile Ads shared-preference manager (not served): the stored ad settings.
package com.google.android.gms.ads.internal.util;

import android.content.SharedPreferences;
import com.google.android.gms.internal.ads.ds;
import java.util.Collections;
import java.util.Set;
import org.json.JSONObject;

/**
 * Holds stored ad settings in plain public fields with fixed starting values; the stub's t() has
 * an empty body.
 */
public class AdSharedPreferenceManagerImpl {
    public final Object a = new Object();
    public SharedPreferences f;
    public SharedPreferences.Editor g;
    public boolean h;
    public boolean u;
    public String i;
    public boolean k;
    public boolean v;
    public String j;
    public int r;
    public ds n = new ds("", 0L);
    public long o;
    public int q;
    public long p;
    public Set<String> s = Collections.emptySet();
    public String w;
    public int B = -1;
    public int C = -1;
    public long D;
    public String x;
    public boolean y;
    public String z;
    public String A;
    public String l;
    public int m = -1;
    public JSONObject t = new JSONObject();

    public void t() {
    }
}
