// Stand-in for a Google Mobile Ads internal (not served): cached query info with its expiry time.
package cache;

public class CachedQueryInfo {
    public long expiresAtMillis;
}
