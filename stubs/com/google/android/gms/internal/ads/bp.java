// Stand-in for a Google Mobile Ads internal (not served): query info callback wrapper.
package com.google.android.gms.internal.ads;

import querycallback.QueryInfoCallback;

public final class bp {
    public final QueryInfoCallback callback;

    public bp(QueryInfoCallback callback) {
        this.callback = callback;
    }
}
