// Stand-in for the app's analytics event log (an outside analytics service): events are not sent anywhere.
package com.solrivo.android.main.utility;

import android.content.Context;

public class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String event) {
    }
}
