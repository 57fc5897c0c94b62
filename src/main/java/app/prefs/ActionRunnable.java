/*
 * Performs one DisplayController action chosen by a fixed index: 0, 3 and 4 start the cycle, 2 and
 * any other value stop it, and 1 moves past the current word when needed and then calls update.
 */
package app.prefs;

import android.database.Cursor;

import com.solrivo.android.main.utility.AppUtils;
import database.DatabaseHelper;

public final class ActionRunnable implements Runnable {
    /**
     * Set once in the constructor, so each instance always performs the same branch of run.
     */
    public final int index;
    public final DisplayController controller;

    public ActionRunnable(DisplayController controller, int index) {
        this.index = index;
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                this.controller.startCycle();
                return;
            case 1:
                // With screenon set, the word always advances; otherwise the current word is kept
                // only if it can still be found in the active table.
                if (this.controller.screenon) {
                    this.controller.wordIndex++;
                    this.controller.advance();
                } else {
                    DatabaseHelper dbHelper = AppUtils.openDatabase(this.controller.context.getApplicationContext());
                    if (dbHelper != null) {
                        // A null or empty word has nothing to look up, so it advances; a failed
                        // database open in the outer else advances too.
                        if (this.controller.word == null || this.controller.word.isEmpty()) {
                            this.controller.wordIndex++;
                            this.controller.advance();
                        } else {
                            // The word goes through AppUtils.escapeSql before being placed inside
                            // the quoted literal. A first row means the word is still in
                            // tableName, so it stays; a null cursor or an empty result advances
                            // past it.
                            Cursor cursor = dbHelper.query("select word from " + this.controller.tableName + " where word='" + AppUtils.escapeSql(this.controller.word) + "'");
                            if (cursor != null && cursor.moveToFirst()) {
                                cursor.close();
                            } else {
                                if (cursor != null) cursor.close();
                                this.controller.wordIndex++;
                                this.controller.advance();
                            }
                        }
                    } else {
                        this.controller.wordIndex++;
                        this.controller.advance();
                    }
                }
                // All paths of case 1 reach this call, so the display is updated whether or not
                // wordIndex moved.
                this.controller.update();
                return;
            case 2:
                this.controller.stopCycle();
                return;
            case 3:
                this.controller.startCycle();
                return;
            case 4:
                this.controller.startCycle();
                return;
            default:
                this.controller.stopCycle();
                return;
        }
    }
}
