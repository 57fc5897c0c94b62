// Stand-in for the Play Core split install manager (not served): b = listener registry; f = languages of the locales.
package z5;

import java.util.ArrayList;
import java.util.Locale;

public class f_2 {
    public final u_2 b = new u_2();

    public static ArrayList<String> f(ArrayList<String> locales) {
        ArrayList<String> languages = new ArrayList<>();
        for (String locale : locales) {
            languages.add(Locale.forLanguageTag(locale).getLanguage());
        }
        return languages;
    }
}
