/*
 * Shows a screen with a row of 24 tabs titled L1 to L24, a vertical word list and a banner ad.
 * onCreate styles the tab strip, builds its tab views by hand, sets up the RecyclerView with a
 * divider, and starts a one-shot timer task. It also attaches a scroll listener that is configured
 * with the tab strip and an offset derived from the strip's height. startLoading builds a
 * WordListAdapter2 that shares the activity's main-thread handler and database, gives it the
 * activity's two click callbacks, and asks it to load from 0. onDestroy cancels the timer.
 */
package com.solrivo.android.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.astuetz.SlidingTabStrip;
import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.ads.admob.BannerAppCompatActivity;
import com.solrivo.android.main.itemdecorations.DividerItemDecoration;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.utility.ThemeSettings;
import com.solrivo.android.main.view.WrapContentLinearLayoutManager;

import app.ui.WordListAdapter2;
import app.quickreturn.AdBannerHolder;
import app.quickreturn.BehaviorConfig;
import database.DatabaseHelper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class GREListActivity extends BannerAppCompatActivity {
    public RecyclerView recyclerView;
    public DatabaseHelper dataSource;
    public WordListAdapter2 listLoader;
    public SlidingTabStrip tabStrip;
    public View englishCharLayout;
    public View quickReturnFooter;
    /**
     * Bound to the main looper in onCreate and passed to each adapter built by startLoading, so
     * that work can be posted back to the UI thread.
     */
    public Handler mainHandler;
    /**
     * Created in onCreate and cancelled in onDestroy, so it is null before onCreate runs.
     */
    public Timer timer;
    /**
     * These two callback instances are created once with the activity and are reused by every
     * adapter that startLoading builds.
     */
    public final ParagraphClickListener selectionCallback = new ParagraphClickListener(0);
    public final LongClickHandler resultCallback = new LongClickHandler(0, this);

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, because a theme has to be in place before
        // views are inflated for them to pick it up.
        AppUtils.applyTheme(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gre_list_activity);

        // getSupportActionBar returns null when the theme has no action bar; the catch absorbs the
        // resulting exception so that the rest of onCreate still runs.
        try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mainHandler = new Handler(Looper.getMainLooper());

        dataSource = AppUtils.openDatabase(this);

        this.tabStrip = findViewById(R.id.tabs);
        this.tabStrip.z = false;

        PrefUtils.getInt(this, "k99", PrefUtils.ENABLED);
        this.tabStrip.y = true;
        this.tabStrip.requestLayout();

        tabStrip.F = AppUtils.dpToPx(getResources(), getResources().getInteger(R.integer.pager_tab_strip_text));
        tabStrip.b();

        tabStrip.C = AppUtils.dpToPx(getResources(), 1);
        tabStrip.invalidate();

        tabStrip.x = getResources().getColor(android.R.color.transparent);
        tabStrip.invalidate();

        tabStrip.B = AppUtils.dpToPx(getResources(), 4);
        tabStrip.invalidate();

        // The strip gets its own ListRefreshTask bound to this activity; startLoading creates a
        // separate one for the adapter.
        this.tabStrip.L = new ListRefreshTask(this);

        // Tab titles L1..L24
        String[] sectionsVal = new String[24];
        String prefix = "L";
        for (int i = 0; i < sectionsVal.length; i++) {
            // Titles are 1-based: index 0 becomes "L1" and index 23 becomes "L24".
            sectionsVal[i] = prefix + (i + 1);
        }

        tabStrip.M = sectionsVal;

        // Rebuild the tab views for the new titles
        ViewGroup tabsContainer = tabStrip.q;
        // Existing tab views are cleared first, so that each title ends up with exactly one tab.
        tabsContainer.removeAllViews();
        tabStrip.r = tabStrip.M.length;
        for (int i = 0; i < tabStrip.r; i++) {
            String title = tabStrip.M[i];
            TextView tab = new TextView(tabStrip.getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setFocusable(true);
            // Each listener captures its own index i, so a click is tied to that tab's position
            // rather than to its text.
            tab.setOnClickListener(new TabClickListener(tabStrip, i, 1));
            int tabPadding = tabStrip.E;
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tabsContainer.addView(tab, i, tabStrip.y ? tabStrip.d : tabStrip.c);
        }
        tabStrip.b();
        // Attached after every tab has been added, so the listener sees the finished row when
        // layout runs.
        tabStrip.getViewTreeObserver().addOnGlobalLayoutListener(new TabStripLayoutListener(3, tabStrip));

        this.englishCharLayout = this.findViewById(R.id.english_char_layout);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.rv);
        this.quickReturnFooter = this.findViewById(R.id.quick_return_footer);
        // The footer starts hidden, and nothing in this class shows it again.
        this.quickReturnFooter.setVisibility(View.GONE);

        RecyclerView.LayoutManager manager = new WrapContentLinearLayoutManager(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, AppUtils.getDivider(this)));

        timer = new Timer();
        final TimerTask activityTimerTask = new CountdownTask(2, GREListActivity.this);
        // The task runs once, about 10 ms later, on the Timer's own background thread rather than
        // on the main thread.
        timer.schedule(activityTimerTask, 10);

        final int tabStripHeight = getResources().getDimensionPixelSize(R.dimen.bottom_title_and_tab_strip_height);
        getResources().getDimensionPixelSize(R.dimen.bottom_title_and_tab_strip_height);
        // The offset is negative: for example, a 100 px strip with the 4 dp term converting to 8
        // px gives -92.
        final int summedheight = -tabStripHeight + AppUtils.dpToPx(getResources(), 4);

        // Scroll behaviour bound to the tab strip
        BehaviorConfig behaviorConfig2 = new BehaviorConfig(1);
        behaviorConfig2.tabStrip = tabStrip;
        behaviorConfig2.footerOffset = summedheight;
        behaviorConfig2.enabled = true;
        final AdBannerHolder adBannerHolder = new AdBannerHolder(behaviorConfig2);

        // The holder receives the list's scroll events, and the config inside it carries the tab
        // strip and the offset computed above.
        recyclerView.addOnScrollListener(adBannerHolder);

        loadBanner("ca-app-pub-0000000000000000/0000000000");
    }

    @Override
    public final void onDestroy() {
        // Cancelling drops any task that has not run yet, so nothing scheduled in onCreate fires
        // after teardown; a task that is already running is not interrupted.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Every menu item closes the screen, including the Up arrow enabled in onCreate.
        finish();
        return true;
    }

    /**
     * Each call replaces listLoader with a new adapter that starts with an empty item list.
     */
    public final void startLoading() {
        final Handler handler = this.mainHandler;
        final DatabaseHelper database = this.dataSource;
        final ListRefreshTask refreshTask = new ListRefreshTask(this);
        final WordListAdapter2 adapter = new WordListAdapter2();
        // If any setup step throws, the error is only printed: the adapter is still stored, wired
        // and asked to load.
        try {
            adapter.handler = handler;
            adapter.listener = refreshTask;
            final LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            adapter.database = database;
            new AtomicBoolean(false);
            adapter.items = new ArrayList<>();
            ThemeSettings.getInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.listLoader = adapter;
        this.listLoader.clickListener = this.selectionCallback;
        this.listLoader.longClickListener = this.resultCallback;
        listLoader.loadWords(0);
    }

}
