// Stand-in for a Google Mobile Ads internal (not served): click URL tagging: which hosts and paths take the tag.
package cache;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

public class UriHelper {
    public List<String> hostList = new ArrayList<>();
    public List<String> pathList = new ArrayList<>();

    public static boolean isTaggable(Uri uri, List<String> hosts, List<String> paths) {
        String host = uri.getHost();
        String path = uri.getPath();
        if (host == null || path == null) {
            return false;
        }
        boolean hostMatches = false;
        for (String h : hosts) {
            hostMatches |= host.endsWith(h);
        }
        for (String p : paths) {
            if (hostMatches && path.contains(p)) {
                return true;
            }
        }
        return false;
    }

    public static Uri withQueryParameter(Uri uri, String key, String value) {
        return uri.buildUpon().appendQueryParameter(key, value).build();
    }
}
