// Stand-in for a Google Mobile Ads internal (not served): query info callback.
package querycallback;

public interface QueryInfoCallback {
    void onFailure(String error);
}
