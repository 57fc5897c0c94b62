// Stand-in for the app's native-ad loader (ads not served): no ad is ever loaded, so nativeAd stays null.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdLoader {
    public static final AdLoader instance = new AdLoader();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Object nativeAd;
    public Context context;
    public int retryCount;
    public boolean autoReload;
    public Runnable reloadTask;

    public void load() {
    }
}
