package launch;

import android.content.Context;

/**
 * The context a share is started from.
 */
public class ShareRequest {
    public Context context;

    public ShareRequest(Context context) {
        this.context = context;
    }
}
