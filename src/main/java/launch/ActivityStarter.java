package launch;

import android.content.Context;
import android.content.Intent;

/**
 * Starts activities for the app's components.
 */
public final class ActivityStarter {

    public static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
