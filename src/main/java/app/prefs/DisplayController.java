package app.prefs;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.SurfaceHolder;

import model.DateRange;

import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import java.util.ArrayList;
import java.util.Date;

import database.DatabaseHelper;

/**
 * Draws the live wallpaper (WordWallpaperService): the time, the date, the current word ("K13",
 * from tableName in the "b14" sort and "k102" time frame) and its meaning, between the top and
 * bottom margins, on the background colour or the device wallpaper image (useWallpaper), then
 * the details that the content settings ask for. While running, the word steps every timetotal
 * ms (ActionRunnable 1) when eachinterval is set. PrefChangeListener keeps the fields in step with
 * the settings.
 */
public final class DisplayController {
    /** Text paint whose setTextSize(int) takes sp, as the settings store it. */
    public static final class ArcText extends TextPaint {
        public final float scale;

        public ArcText(float scale) {
            super(Paint.ANTI_ALIAS_FLAG);
            this.scale = scale;
        }

        public final void setTextSize(int size) {
            super.setTextSize(size * scale);
        }
    }

    public final Context context;
    public final SurfaceHolder holder;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ActionRunnable step = new ActionRunnable(this, 1);
    public final ArcText timePaint, datePaint, wordPaint;
    public int textSize, topMargin, bottomMargin, backgroundColor, textColor, accentColor, timetotal, wordIndex;
    public int maxNouns, maxVerbs, maxAdverbs, maxAdjectives, maxSynonyms, maxAntonyms;
    public boolean showSenses, showExamples, showSynonyms, showAntonyms, useWallpaper, screenon, eachinterval, swiping, running;
    public String word, meaning, tableName, details;

    public DisplayController(Context context, SurfaceHolder holder) {
        this.context = context;
        this.holder = holder;
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        timePaint = new ArcText(scale);
        datePaint = new ArcText(scale);
        wordPaint = new ArcText(scale);
        wordPaint.setFakeBoldText(true);
        restart();
    }

    /** Reads every wallpaper setting again (the "K14" trigger); the text size redraws. */
    public final void restart() {
        PrefChangeListener listener = new PrefChangeListener(this);
        for (String key : new String[]{"K8", "K9", "K10", "K11", "k39", "K4", "K1", "K2", "K3", "K24", "K5", "K6", "K7", "k34", "k35", "k101", "K13",
                "k31", "screenon", "eachinterval", "timetotal", "swiping", "K12"}) {
            listener.onSharedPreferenceChanged(null, key);
        }
    }

    public final void startCycle() {
        running = true;
        if (word == null || word.isEmpty()) {
            advance();
        }
        update();
    }

    public final void stopCycle() {
        running = false;
        handler.removeCallbacks(step);
    }

    /** Loads the word at wordIndex (from the first again past the end) and keeps it as "K13". */
    public final void advance() {
        DatabaseHelper db = AppUtils.openDatabase(context);
        if (db == null) {
            return;
        }
        boolean dictionary = "words".equals(tableName);
        int sort = PrefUtils.getInt(context, "b14", 0);
        DateRange range = AppUtils.dateRange(PrefUtils.getInt(context, "k102", 0));
        String sql = "select word," + (dictionary ? "meaning" : "b_meaning") + " from " + tableName
                + (dictionary ? " where meaning!=''" : " where ins_time>=" + range.start + " and ins_time<=" + range.end)
                + " order by " + (sort == 4 ? "random()" : dictionary ? (sort == 1 ? "word desc" : "word asc") : AppUtils.orderByClause(sort));
        Cursor cursor = db.rawQuery(sql + " limit 1 offset " + wordIndex);
        if (!cursor.moveToFirst() && wordIndex > 0) {
            cursor.close();
            wordIndex = 0;
            cursor = db.rawQuery(sql + " limit 1");
        }
        if (cursor.moveToFirst()) {
            word = cursor.getString(0);
            meaning = cursor.getString(1);
            PrefUtils.putString(context, "K13", word);
        }
        cursor.close();
    }

    /**
     * The word's English senses as set: with showSenses (K4) per part of speech the first maxNouns
     * nouns, maxVerbs verbs, maxAdjectives adjectives and maxAdverbs adverbs, with their examples
     * when showExamples (K1); with showSynonyms (K2) and showAntonyms (K3) at most maxSynonyms
     * synonyms and maxAntonyms antonyms (0: all). Null when there is nothing to show.
     */
    public final String details() {
        DatabaseHelper db = AppUtils.openDatabase(context);
        if (db == null || word == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        ArrayList<String> synonyms = new ArrayList<>(), antonyms = new ArrayList<>();
        int[] limits = {maxNouns, maxVerbs, maxAdjectives, maxAdverbs}, counts = new int[4];
        Cursor c = db.db.rawQuery("select pos,definition,example,synonyms,antonyms from senses where word=? order by pos,_id", new String[]{word});
        while (c.moveToNext()) {
            int pos = c.getInt(0);
            if (showSenses && counts[pos]++ < limits[pos]) {
                text.append(counts[pos] == 1 ? new String[]{"Noun", "Verb", "Adjective", "Adverb"}[pos] + "\n" : "").append(counts[pos]).append(". ").append(c.getString(1)).append('\n');
                if (showExamples && c.getString(2) != null) {
                    text.append(c.getString(2).replace("::", "\n")).append('\n');
                }
            }
            AppUtils.wordList(c.getString(3), synonyms);
            AppUtils.wordList(c.getString(4), antonyms);
        }
        c.close();
        related(text, showSynonyms, "Synonyms: ", synonyms, maxSynonyms);
        related(text, showAntonyms, "Antonyms: ", antonyms, maxAntonyms);
        return text.length() == 0 ? null : text.toString().trim();
    }

    private static void related(StringBuilder text, boolean shown, String label, ArrayList<String> words, int max) {
        if (shown && !words.isEmpty()) {
            text.append(label).append(TextUtils.join(", ", words.subList(0, max == 0 ? words.size() : Math.min(max, words.size())))).append('\n');
        }
    }

    public final void refreshViews() {
        update();
    }

    /** Draws the wallpaper and, while running, plans the next word. */
    public final void update() {
        handler.removeCallbacks(step);
        if (running && eachinterval) {
            handler.postDelayed(step, timetotal);
        }
        details = details();
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        int width = canvas.getWidth(), height = canvas.getHeight();
        Bitmap image = useWallpaper ? new WallpaperLoader(context).b(-1) : null;
        canvas.drawColor(backgroundColor);
        if (image != null) {
            canvas.drawBitmap(image, null, new Rect(0, 0, width, height), null);
        }
        wordPaint.setColor(accentColor);
        canvas.clipRect(0, topMargin, width, height - bottomMargin);
        Date now = new Date();
        float y = topMargin;
        for (Object[] part : new Object[][]{{DateFormat.getTimeFormat(context).format(now), timePaint},
                {DateFormat.getMediumDateFormat(context).format(now), datePaint}, {word, wordPaint}, {meaning, datePaint}, {details, datePaint}}) {
            if (part[0] != null) {
                StaticLayout layout = new StaticLayout((String) part[0], (TextPaint) part[1], width - 32, Layout.Alignment.ALIGN_CENTER, 1, 0, false);
                canvas.save();
                canvas.translate(16, y);
                layout.draw(canvas);
                canvas.restore();
                y += layout.getHeight() + 16;
            }
        }
        holder.unlockCanvasAndPost(canvas);
    }
}
