/*
 * Follows saved search sessions from the main screen's start. Sessions are created and managed
 * from the dialog behind a footer cell on the session history tab, and sessionOf reads each
 * searched word's session from the history table. The single test checks that searches go to the
 * current session, that ticking another session makes it current, and that deleting a session
 * keeps its words with session 0.
 */
package com.solrivo.android.main.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.utility.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Saved search sessions, started from the sessions tab's dialog, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SessionActivityTest {

    static int sessionOf(DictionaryActivity main, String word) {
        // The word goes into the SQL text as it stands, so callers pass plain words without
        // quotes.
        return AppUtils.queryInt(main.database, "select session_id from wn_history_new where word='" + word + "'");
    }

    @Test
    public void aNewSessionTakesTheWordsUntilAnotherIsTickedAndItsWordsStayWhenItIsDeleted() {
        DictionaryActivity main = AppDriver.startDictionary();
        main.viewPager.setCurrentItem(DictionaryActivity.sessionHistoryPosition);
        AppDriver.waitFor(() -> main.sessionHistoryFragment != null && main.sessionHistoryFragment.adapter != null);
        View sessionsCell = DictionaryActivityTest.footerCell(main.sessionHistoryFragment.quickReturnFooter, R.id.icon_1);
        // Two rounds of "New session" make sessions 1 and 2; the last one made is current, so
        // "Moon" goes to 2.
        for (int i = 0; i < 2; i++) {
            sessionsCell.performClick();
            DictionaryActivityTest.choose("New session", "OK");
        }
        DictionaryActivityTest.search(main, "Moon");
        assertEquals(2, sessionOf(main, "Moon"));
        main.viewPager.setCurrentItem(DictionaryActivity.sessionHistoryPosition);
        sessionsCell.performClick();
        DictionaryActivityTest.choose("Manage sessions", "OK");
        SessionActivity sessions = (SessionActivity) AppDriver.openNext();
        AppDriver.waitFor(() -> sessions.adapter.sessions.size() == 2 && sessions.adapter.sessions.get(1).count == 1);
        ViewGroup list = AppDriver.laidOut(sessions.findViewById(R.id.rv));
        // Each row starts with an empty text, then the session's name and its word count: 0 for
        // Session 1, 1 for Session 2.
        assertEquals(Arrays.asList("", "Session 1", "0"), WordBookTest.texts(list.getChildAt(0), new ArrayList<>()).subList(0, 3));
        assertEquals(Arrays.asList("", "Session 2", "1"), WordBookTest.texts(list.getChildAt(1), new ArrayList<>()).subList(0, 3));
        CheckBox first = list.getChildAt(0).findViewById(R.id.current);
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.current)).isChecked());
        // Ticking session 1 moves the current mark there, so "Sun" joins session 1.
        first.performClick();
        AppDriver.waitFor(() -> true);
        assertTrue(first.isChecked());
        DictionaryActivityTest.search(main, "Sun");
        assertEquals(1, sessionOf(main, "Sun"));
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        AppDriver.waitFor(() -> sessions.adapter.sessions.size() == 1);
        // Deleting session 1 keeps "Sun" in the history with session 0, and the next search,
        // "Star", goes to session 2.
        assertEquals(0, sessionOf(main, "Sun"));
        DictionaryActivityTest.search(main, "Star");
        assertEquals(2, sessionOf(main, "Star"));
    }
}
