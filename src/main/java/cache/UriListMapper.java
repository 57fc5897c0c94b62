/*
 * Turns a token into a new list of the stored URIs in their original order. Each URI that
 * UriHelper.isTaggable accepts against the helper's host and path lists gets the token as a query
 * parameter, and the others are copied unchanged.
 */
package cache;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.qp0;

import java.util.ArrayList;

public final class UriListMapper implements qp0 {
    public final UriHelper helper;
    public final ArrayList uris;

    public UriListMapper(UriHelper helper, ArrayList uris) {
        this.helper = helper;
        this.uris = uris;
    }

    @Override
    public final Object apply(Object input) {
        String token = (String) input;
        // A fresh list is built on each call, and the stored list is left unchanged.
        ArrayList result = new ArrayList<>();
        for (Uri uri : (ArrayList<Uri>) uris) {
            // tag matching uris with the token as "nas" parameter
            if (UriHelper.isTaggable(uri, helper.hostList, helper.pathList) && !TextUtils.isEmpty(token)) {
                result.add(UriHelper.withQueryParameter(uri, "nas", token));
                continue;
            }
            result.add(uri);
        }
        return result;
    }
}
