package com.solrivo.android.main.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.DictionaryApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import callback.ClickCallback;

/**
 * The app's settings, kept in the default SharedPreferences under short keys (k…, b…, K…), with
 * their defaults, the app's file paths and a few fixed tables.
 */
public final class PrefUtils {

    public static CharSequence searchHint = "Search a word";
    /** 1: the build has two languages, so the word/meaning direction ("k88") can be switched. */
    public static int languageMode = 1;
    /** 1 hides the in-app keyboard choice. */
    public static int keyboardMode = 0;
    /** What each suggestion type offers, by type + 1 (TypeListAdapter rows). */
    public static String[] typeNames = {"No suggestions", "The app's own order", "Dictionary order", "A to Z", "Shortest words first"};
    /** The built-in GRE list (word, then numbers and the English meaning): a sample of 65 words. */
    public static String[][] greWords = {
            {"Abate", "to become less strong"},
            {"Aberrant", "departing from what is normal"},
            {"Abstain", "to choose not to do something"},
            {"Acumen", "skill in making good judgements"},
            {"Adamant", "refusing to change one's mind"},
            {"Admonish", "to warn or scold gently"},
            {"Aesthetic", "concerned with beauty"},
            {"Alacrity", "eager willingness"},
            {"Ambivalent", "having mixed feelings"},
            {"Ameliorate", "to make something better"},
            {"Anomaly", "something that differs from what is usual"},
            {"Antipathy", "a strong dislike"},
            {"Apathy", "lack of interest or concern"},
            {"Arduous", "needing much effort"},
            {"Articulate", "able to express ideas clearly"},
            {"Assuage", "to make a feeling less intense"},
            {"Audacious", "willing to take bold risks"},
            {"Austere", "plain and without comfort"},
            {"Banal", "dull and ordinary"},
            {"Belie", "to give a false idea of"},
            {"Benevolent", "kind and generous"},
            {"Bolster", "to support or strengthen"},
            {"Brevity", "shortness of time or words"},
            {"Candor", "honesty in speech"},
            {"Capricious", "changing mood suddenly"},
            {"Castigate", "to criticise severely"},
            {"Caustic", "bitterly sarcastic"},
            {"Censure", "strong disapproval"},
            {"Chicanery", "trickery"},
            {"Cogent", "clear and convincing"},
            {"Commensurate", "in proportion to"},
            {"Compliant", "willing to obey"},
            {"Conciliatory", "meant to make peace"},
            {"Condone", "to accept wrong behaviour"},
            {"Conundrum", "a hard problem"},
            {"Corroborate", "to confirm with evidence"},
            {"Credulous", "too ready to believe"},
            {"Daunting", "seeming hard to deal with"},
            {"Dearth", "a lack of something"},
            {"Deference", "polite respect"},
            {"Deride", "to mock"},
            {"Diatribe", "an angry attack in words"},
            {"Didactic", "meant to teach"},
            {"Diffident", "shy and lacking confidence"},
            {"Digress", "to leave the main subject"},
            {"Diligent", "careful and hard-working"},
            {"Disparate", "very different from each other"},
            {"Dogmatic", "sure that one's views are right"},
            {"Eclectic", "drawn from many sources"},
            {"Efficacy", "the power to produce a result"},
            {"Elusive", "hard to find or catch"},
            {"Eloquent", "fluent and persuasive in speech"},
            {"Empirical", "based on observation"},
            {"Enervate", "to weaken"},
            {"Ephemeral", "lasting a very short time"},
            {"Equivocal", "open to more than one meaning"},
            {"Erudite", "having great learning"},
            {"Esoteric", "known only to a few"},
            {"Exacerbate", "to make worse"},
            {"Exemplary", "serving as a good example"},
            {"Fastidious", "very careful about detail"},
            {"Fervent", "showing strong feeling"},
            {"Frugal", "careful with money"},
            {"Garrulous", "talking too much"},
            {"Gregarious", "fond of company"},
    };
    /** Suggestion types by type + 1 (-1 none; 1 unordered, 2 alphabetical, 3 shortest first). */
    public static String[] suggestionLabels = {"None", "Default", "Unordered", "Alphabetical", "Shortest first"};
    /** Tab titles and icons by tab id (0 home .. 6 scan, see TabPagerAdapter). */
    public static int[] tabTitleIds = {R.string.tab_home, R.string.tab_dictionary, R.string.tab_important, R.string.tab_history, R.string.tab_favourite, R.string.tab_word_of_day, R.string.tab_scan};
    public static int[] tabIconIds = {R.drawable.custom_search, R.drawable.switch_language, R.drawable.gre, R.drawable.thin_history, R.drawable.favico, R.drawable.calender, R.drawable.scan_icon};
    /** Key of the player's name. */
    public static String userKey = "k52";
    /** Support address; none is known, so the mail app asks for it. */
    public static String CONTACT_EMAIL = "";
    public static boolean DEFAULT_ICONIC_TAB = false;
    /** Default theme index ("b52"). */
    public static int DEFAULT_BACKUP = 0;
    public static boolean DEFAULT_FIXED_SEARCH = false;
    public static boolean DEFAULT_KEEP_RUNNING = false;
    public static boolean DEFAULT_WORD_OF_DAY = true;
    public static int ENABLED = 1;

    private PrefUtils() {
    }

    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** A key stored with another type (GREListActivity reads the boolean "k99") gives the default. */
    public static int getInt(Context context, String key, int defaultValue) {
        try {
            return prefs(context).getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /** Default of "k31": the wallpaper uses the device image. */
    public static boolean getDefaultUseWallpaper(Context context) {
        return false;
    }

    /** Default of "K8" as a margin index (x10 px): a quarter of the screen height. */
    public static int getDefaultTopMargin(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels / 40;
    }

    /** The dictionary database file (its folder is made, so the file can be written). */
    public static String getDatabasePath() {
        File file = DictionaryApplication.instance.getDatabasePath("dictionary.db");
        file.getParentFile().mkdirs();
        return file.getPath();
    }

    /** The database file of an earlier install whose user data is taken over. */
    public static String getImportSource(Context context) {
        return getDatabasePath() + ".old";
    }

    public static String getFilePath(Context context, String name) {
        return new File(context.getFilesDir(), name).getPath();
    }

    public static String getExportPath(Context context) {
        // In the folder picked for the backups (ActivitySettings, "Auto backup to storage"), if any
        return new File(getString(context, "export_folder", context.getExternalFilesDir(null).getPath()), "dictionary_backup.db").getPath();
    }

    /** Where installed feature modules are kept. */
    public static String getModulePath(Context context) {
        return getFilePath(context, "splitcompat");
    }

    public static String getWallpaperPath(Context context) {
        return getFilePath(context, "wallpaper.jpg");
    }

    public static String getGameDataPath(Context context) {
        return getFilePath(context, "matching.dat");
    }

    /** The object stored under name, or null when there is none or it cannot be read. */
    public static Object readObject(Context context, String name) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(getFilePath(context, name)))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void writeObject(Object object, Context context, String name) throws java.io.IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getFilePath(context, name)))) {
            out.writeObject(object);
        }
    }

    /** Single-choice list; the choice closes it and goes to callback. */
    public static void showChoiceDialog(Context context, CharSequence[] items, int checked, ClickCallback callback) {
        new AlertDialog.Builder(context).setSingleChoiceItems(items, checked, (dialog, which) -> {
            dialog.dismiss();
            callback.onOptionSelected(which);
        }).show();
    }
}
