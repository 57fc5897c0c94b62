// Stand-in for a Google Play services internal (not served): split id of a split APK, taken from its file name.
package com.google.android.gms.internal.consent_sdk;

import java.io.File;

public final class j_2 {
    public static String a(File apk) {
        String name = apk.getName();
        return name.endsWith(".apk") ? name.substring(0, name.length() - 4) : name;
    }
}
