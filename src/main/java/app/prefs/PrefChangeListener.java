/*
 * Keeps a DisplayController in step with stored preferences: on each change it reads the changed
 * key back through PrefUtils, with a fallback default, and writes the result into the matching
 * controller field. The checks are separate ifs rather than a chain, but every one compares
 * against a different key, so at most one branch runs per call. Size and color keys also push the
 * new value into the controller's paints, K14 calls restart, and two keys reload the table name
 * and drop the current word.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.graphics.Color;

import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.utility.AppUtils;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final DisplayController controller;

    public PrefChangeListener(DisplayController displayController) {
        this.controller = displayController;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key cannot match any of the keys below, so it returns before doing any work.
        if (key == null) {
            return;
        }
        if ("K12".equals(key)) {
            DisplayController displayController = this.controller;
            // When K12 is unset, the default size comes from AppUtils.getDefaultTextSize, which is
            // given the application context and a fixed sample string.
            displayController.textSize = PrefUtils.getInt(displayController.context.getApplicationContext(), "K12", AppUtils.getDefaultTextSize(this.controller.context.getApplicationContext(), "destroy completely; damage irreparably;destroy"));
            // The new size must reach all three paints before refreshViews, or the redrawn time,
            // date and word would mix old and new sizes.
            this.controller.timePaint.setTextSize(this.controller.textSize);
            this.controller.datePaint.setTextSize(this.controller.textSize);
            this.controller.wordPaint.setTextSize(this.controller.textSize);
            this.controller.refreshViews();
        }
        if ("K8".equals(key)) {
            DisplayController displayController = this.controller;
            // The stored value is scaled by ten, so a stored 3 becomes a top margin of 30.
            displayController.topMargin = PrefUtils.getInt(displayController.context.getApplicationContext(), "K8", PrefUtils.getDefaultTopMargin(this.controller.context.getApplicationContext())) * 10;
        }
        if ("K9".equals(key)) {
            DisplayController displayController = this.controller;
            // Like the top margin, the stored value is scaled by ten; with nothing stored the
            // default 2 gives a bottom margin of 20.
            displayController.bottomMargin = PrefUtils.getInt(displayController.context.getApplicationContext(), "K9", 2) * 10;
        }
        if ("K10".equals(key)) {
            DisplayController displayController = this.controller;
            // Only the field is updated here; no paint or view call follows, so the color takes
            // effect wherever the controller next reads backgroundColor.
            displayController.backgroundColor = PrefUtils.getInt(displayController.context.getApplicationContext(), "K10", Color.BLACK);
        }
        if ("K11".equals(key)) {
            DisplayController displayController = this.controller;
            // Text color goes to the date and time paints only; wordPaint takes the accent color
            // from k39 instead.
            displayController.textColor = PrefUtils.getInt(displayController.context.getApplicationContext(), "K11", Color.WHITE);
            this.controller.datePaint.setColor(this.controller.textColor);
            this.controller.timePaint.setColor(this.controller.textColor);
        }
        if ("k39".equals(key)) {
            DisplayController displayController = this.controller;
            // The accent color defaults to white and is applied straight to wordPaint, so the word
            // changes color apart from the date and time.
            displayController.accentColor = PrefUtils.getInt(displayController.context.getApplicationContext(), "k39", Color.WHITE);
            this.controller.wordPaint.setColor(this.controller.accentColor);
        }
        if ("K4".equals(key)) {
            DisplayController displayController = this.controller;
            // The four K4, K1, K2 and K3 toggles each default to false when read back, so with
            // nothing stored these sections stay hidden.
            displayController.showSenses = PrefUtils.getBoolean(displayController.context.getApplicationContext(), "K4", false);
        }
        if ("K1".equals(key)) {
            DisplayController displayController = this.controller;
            displayController.showExamples = PrefUtils.getBoolean(displayController.context.getApplicationContext(), "K1", false);
        }
        if ("K2".equals(key)) {
            DisplayController displayController = this.controller;
            displayController.showSynonyms = PrefUtils.getBoolean(displayController.context.getApplicationContext(), "K2", false);
        }
        if ("K3".equals(key)) {
            DisplayController displayController = this.controller;
            displayController.showAntonyms = PrefUtils.getBoolean(displayController.context.getApplicationContext(), "K3", false);
        }
        if ("k34".equals(key)) {
            // Synonym and antonym caps default to 8 and, unlike the part-of-speech limits below, a
            // stored 0 is kept as 0.
            this.controller.maxSynonyms = PrefUtils.getInt(this.controller.context.getApplicationContext(), "k34", 8);
        }
        if ("k35".equals(key)) {
            this.controller.maxAntonyms = PrefUtils.getInt(this.controller.context.getApplicationContext(), "k35", 8);
        }
        if ("K24".equals(key)) {
            DisplayController displayController = this.controller;
            displayController.maxNouns = PrefUtils.getInt(displayController.context.getApplicationContext(), "K24", 5);
            // A stored 0 is replaced by 50; a missing value gives the default 5, a stored 0 gives
            // 50, and any other stored number is used as is.
            if (this.controller.maxNouns == 0) {
                this.controller.maxNouns = 50;
            }
        }
        if ("K5".equals(key)) {
            DisplayController displayController = this.controller;
            displayController.maxVerbs = PrefUtils.getInt(displayController.context.getApplicationContext(), "K5", 5);
            if (this.controller.maxVerbs == 0) {
                this.controller.maxVerbs = 50;
            }
        }
        if ("K6".equals(key)) {
            DisplayController displayController = this.controller;
            displayController.maxAdverbs = PrefUtils.getInt(displayController.context.getApplicationContext(), "K6", 5);
            if (this.controller.maxAdverbs == 0) {
                this.controller.maxAdverbs = 50;
            }
        }
        if ("K7".equals(key)) {
            DisplayController displayController = this.controller;
            displayController.maxAdjectives = PrefUtils.getInt(displayController.context.getApplicationContext(), "K7", 5);
            if (this.controller.maxAdjectives == 0) {
                this.controller.maxAdjectives = 50;
            }
        }
        if ("K13".equals(key)) {
            DisplayController displayController = this.controller;
            // With no stored value the word becomes an empty string, which ActionRunnable treats
            // like a missing word and advances past.
            displayController.word = PrefUtils.getString(displayController.context.getApplicationContext(), "K13", "");
        }
        if ("k31".equals(key)) {
            DisplayController displayController = this.controller;
            displayController.useWallpaper = PrefUtils.getBoolean(displayController.context.getApplicationContext(), "k31", PrefUtils.getDefaultUseWallpaper(this.controller.context.getApplicationContext()));
        }
        if ("k101".equals(key)) {
            DisplayController displayController = this.controller;
            // Clearing the word after switching tables means the next step of ActionRunnable case
            // 1 sees a null word and advances instead of looking the old word up in the new table.
            displayController.tableName = AppUtils.getTableName(displayController.context.getApplicationContext());
            this.controller.word = null;
        }
        if ("k102".equals(key)) {
            // Same handling as k101: reload the table name and clear the word.
            DisplayController displayController = this.controller;
            displayController.tableName = AppUtils.getTableName(displayController.context.getApplicationContext());
            this.controller.word = null;
        }
        if ("screenon".equals(key)) {
            DisplayController displayController = this.controller;
            // ActionRunnable reads screenon to decide whether to advance without checking the
            // database.
            displayController.screenon = PrefUtils.getBoolean(displayController.context.getApplicationContext(), "screenon", false);
        }
        if ("eachinterval".equals(key)) {
            DisplayController displayController = this.controller;
            // Defaults to true when eachinterval has no stored value; only the field is set here.
            displayController.eachinterval = PrefUtils.getBoolean(displayController.context.getApplicationContext(), "eachinterval", true);
        }
        if ("timetotal".equals(key)) {
            DisplayController displayController = this.controller;
            // The stored value is in seconds and is turned into milliseconds; the default 10 gives
            // 10000.
            displayController.timetotal = PrefUtils.getInt(displayController.context.getApplicationContext(), "timetotal", 10) * 1000;
        }
        if ("swiping".equals(key)) {
            DisplayController displayController = this.controller;
            // Swiping defaults to true when no value is stored.
            displayController.swiping = PrefUtils.getBoolean(displayController.context.getApplicationContext(), "swiping", true);
        }
        if ("K14".equals(key)) {
            // K14 is not read back; any change to it just restarts the controller.
            this.controller.restart();
        }
    }
}
