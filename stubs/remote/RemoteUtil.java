// Stand-in for Play services DynamiteModule loading (not served): the ads module is never present.
package remote;

import android.content.Context;
import android.util.Log;

public final class RemoteUtil {
    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static Module getModule(Context context) {
        throw new IllegalStateException("Ads module not available");
    }

    public interface Module {
        Object instantiate(String className);
    }
}
