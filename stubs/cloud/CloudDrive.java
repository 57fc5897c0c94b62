// Stand-in for the Dropbox and Google Drive clients, outside services with sign-in: no account is signed in, so nothing is uploaded.
package cloud;

import android.content.Context;
import android.util.Log;

public final class CloudDrive {
    /** Uploads the file to the service's signed-in account; there is none, so false. */
    public static boolean upload(Context context, String service, String path) {
        Log.w("CloudDrive", "No " + service + " account: " + path + " is not uploaded");
        return false;
    }
}
