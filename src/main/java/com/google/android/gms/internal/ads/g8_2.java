package com.google.android.gms.internal.ads;

import java.util.HashMap;

import model.SettingEntry;

/**
 * Static helpers. q is the app's: settings-search title to its page and row. o, i and w build
 * the field descriptors of an encoder's static set-up (codec.util ThrowingHandlers, which encode
 * nothing): the tag is passed along and the result dropped.
 */
public final class g8_2 {

    public static void q(int position, int tab, HashMap map, String title) {
        SettingEntry entry = new SettingEntry();
        entry.tab = tab;
        entry.position = position;
        map.put(title, entry);
    }

    public static Object o(Class type, Object tag) {
        return tag;
    }

    public static Object i(Object tag, int number) {
        return tag;
    }

    public static void w(Object descriptor) {
    }
}
