/*
 * Checks, under Robolectric, what HomeListAdapter rows show and what tapping them opens. The
 * screen tests drive the running main screen that AppDriver starts with its database open. The
 * other tests build the adapter directly from a number, data and extra, and bind rows through the
 * row helper. Before each test, the shared database helper is closed so that no test inherits
 * another's open database.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.AppDriver;
import com.solrivo.android.main.activity.ActivityProntest;
import com.solrivo.android.main.activity.ActivityReadingAssistant;
import com.solrivo.android.main.activity.ActivitySettings;
import com.solrivo.android.main.activity.ActivitySpellingTest;
import com.solrivo.android.main.activity.ActivityWordMatching;
import com.solrivo.android.main.activity.DataSharingActivity;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.activity.GREListActivity;
import com.solrivo.android.main.activity.MCQActivity;
import com.solrivo.android.main.activity.QuizActivity;
import com.solrivo.android.main.activity.QuotesActivity;
import com.solrivo.android.main.activity.WordBookActivity;
import com.solrivo.android.main.activity.WordSearchActivity;
import com.solrivo.android.main.flashcard.FlashCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import database.DatabaseHelper;
import model.AppInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeListAdapterTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void closeTheDatabaseOfAnEarlierTest() {
        try {
            // Any exception here is swallowed, so this setup step never fails a test.
            DatabaseHelper.getInstance(null).close();
        } catch (Exception none) {
        }
    }

    /** The row at position, made and bound as a RecyclerView would. */
    private View row(HomeListAdapter adapter, int position) {
        // The view type comes from the adapter, so a row with its own layout is made with the
        // matching holder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(app), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerRowsOpenTheScreensTheyName() {
        DictionaryActivity activity = AppDriver.startDictionary();
        activity.findViewById(R.id.top_right).performClick();
        RecyclerView drawer = activity.findViewById(R.id.drawer_list);
        // Index i matches drawer row i. A null entry means tapping that row must start no screen;
        // rows 0, 6 and 7 are such rows.
        Class[] opened = {null, QuotesActivity.class, MCQActivity.class, GREListActivity.class, WordSearchActivity.class, DataSharingActivity.class,
                null, null, ActivityWordMatching.class, ActivityProntest.class, ActivityReadingAssistant.class, ActivitySpellingTest.class,
                QuizActivity.class, FlashCardActivity.class, WordBookActivity.class, ActivitySettings.class};
        for (int i = 0; i < opened.length; i++) {
            // The list is laid out tall again before each tap, so every row exists and
            // getChildAt(i) finds it.
            View item = AppDriver.laidOut(drawer).getChildAt(i);
            item.performClick();
            // A condition that always holds just idles the main looper once, so a start posted by
            // the click takes place.
            AppDriver.waitFor(() -> true);
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The row's tag is the failure message, so a mismatch names the row. Comparing class
            // names lets both sides be null when nothing started.
            assertEquals(item.getTag() + "", opened[i] == null ? null : opened[i].getName(), started == null ? null : started.getComponent().getClassName());
            // The started intent must resolve, so the target screen is declared in the manifest.
            if (started != null) assertNotNull(app.getPackageManager().resolveActivity(started, 0));
        }
        assertNotNull(activity.addWordView);
        // Row 6 carries no tag, matching its null entry above.
        assertNull(drawer.getChildAt(6).getTag());
    }

    @Test
    public void theFaqRowShowsEachQuestionWithItsAnswer() {
        AppDriver.openFromDrawer(AppDriver.startDictionary(), "FAQ");
        String[] questions = app.getResources().getStringArray(R.array.faq_questions);
        String[] answers = app.getResources().getStringArray(R.array.faq_answers);
        for (int i = 0; i < questions.length; i++) {
            View question = AppDriver.shown(questions[i]);
            // Question i and answer i sit in the same row, so the answer is read from the question
            // view's parent.
            assertEquals(answers[i], text((View) question.getParent(), R.id.answer));
        }
    }

    @Test
    public void faqListPairsEachQuestionWithItsAnswer() {
        HomeListAdapter adapter = new HomeListAdapter(1);
        // Three questions but only two answers, so the count checked below is 2 and the unanswered
        // question gets no row.
        adapter.data = new String[]{"How do I search?", "Can I add words?", "Unanswered?"};
        adapter.extra = new String[]{"Type a word.", "Yes, from the menu."};
        assertEquals(2, adapter.getItemCount());
        View second = row(adapter, 1);
        assertEquals("Can I add words?", text(second, R.id.question));
        assertEquals("Yes, from the menu.", text(second, R.id.answer));
    }

    @Test
    public void ourAppsOfferOpenWhenInstalledElseInstall() {
        AppInfo installed = new AppInfo();
        installed.name = "Myanmar Dictionary";
        installed.description = "This app";
        // Using this app's own package name makes this entry count as installed, so its button
        // reads "Open".
        installed.packageName = app.getPackageName();
        AppInfo other = new AppInfo();
        other.name = "Other";
        other.packageName = "com.example.not.installed";
        HomeListAdapter adapter = new HomeListAdapter(2);
        adapter.data = new ArrayList<>(Arrays.asList(installed, other));
        // With 2, data holds AppInfo entries and extra is a Context.
        adapter.extra = app;
        View first = row(adapter, 0);
        assertEquals("Myanmar Dictionary", text(first, R.id.apps_name));
        assertEquals("This app", text(first, R.id.apps_short_description));
        assertEquals("Open", text(first, R.id.btn_download));
        View second = row(adapter, 1);
        assertEquals("Install Now", text(second, R.id.btn_download));
        // The second row's button is tagged 1, the same as its position.
        assertEquals(1, second.findViewById(R.id.btn_download).getTag());
    }
}
