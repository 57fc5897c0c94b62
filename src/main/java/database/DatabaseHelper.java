package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.solrivo.android.main.utility.PrefUtils;

import java.util.ArrayList;

/**
 * The dictionary database: one SQLiteDatabase on the file at PrefUtils.getDatabasePath().
 */
public class DatabaseHelper {

    private static DatabaseHelper instance;

    public final SQLiteDatabase db;

    /** Words looked up lately, newest first. */
    public final ArrayList<String> recentWords = new ArrayList<>();

    public DatabaseHelper() {
        db = SQLiteDatabase.openDatabase(PrefUtils.getDatabasePath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** The shared helper; opened again once it has been closed. */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null || !instance.db.isOpen()) {
            instance = new DatabaseHelper();
        }
        return instance;
    }

    public Cursor rawQuery(String sql) {
        return db.rawQuery(sql, null);
    }

    public Cursor query(String sql) {
        return rawQuery(sql);
    }

    /** Runs one statement; a column that is already there ("duplicate column") is no error. */
    public void execute(String sql) {
        try {
            db.execSQL(sql);
        } catch (SQLiteException e) {
            if (!String.valueOf(e.getMessage()).contains("duplicate column")) {
                throw e;
            }
        }
    }

    public long insert(String table, ContentValues values) {
        return db.insert(table, null, values);
    }

    public int update(String table, ContentValues values, String where) {
        return db.update(table, values, where, null);
    }

    public int delete(String table, String where) {
        return db.delete(table, where, null);
    }

    /** Starts a transaction that endTransaction commits. */
    public void beginTransaction() {
        db.beginTransaction();
    }

    public void endTransaction() {
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /** Many writes in a row (received data) as one transaction, committed by endBatch. */
    public void beginBatch() {
        if (!db.inTransaction()) {
            beginTransaction();
        }
    }

    public void endBatch() {
        if (db.inTransaction()) {
            endTransaction();
        }
    }

    public void addRecent(String word) {
        recentWords.remove(word);
        recentWords.add(0, word);
    }

    public void removeWord(String word) {
        recentWords.remove(word);
    }

    public void close() {
        db.close();
    }
}
