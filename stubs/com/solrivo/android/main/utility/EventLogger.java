// Stand-in for the app's analytics event log (an outside analytics service): events only go to the device log.
package com.solrivo.android.main.utility;

import android.content.Context;
import android.util.Log;

public class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String event) {
        Log.i("EventLogger", event);
    }
}
