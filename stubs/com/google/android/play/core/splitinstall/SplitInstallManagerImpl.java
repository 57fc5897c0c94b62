// Stand-in for the Play Core split install manager internals (not served): b = listener registry; f = languages of the locales.
package com.google.android.play.core.splitinstall;

import java.util.ArrayList;
import java.util.Locale;

public class SplitInstallManagerImpl {
    public final SplitInstallListenerRegistry b = new SplitInstallListenerRegistry();

    public static ArrayList<String> f(ArrayList<String> locales) {
        ArrayList<String> languages = new ArrayList<>();
        for (String locale : locales) {
            languages.add(Locale.forLanguageTag(locale).getLanguage());
        }
        return languages;
    }
}
