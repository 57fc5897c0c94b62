/*
 * Backs the settings screen: ActivitySettings puts a tab strip over a ViewPager of settings pages
 * and supplies the public click handlers, each taking a View, that those pages call. Most handlers
 * read or flip a preference through PrefUtils, then ask the page fragment that owns the row to
 * redraw it. Some also restart the background service, sync settings or send a local broadcast.
 * Every option list goes through showOptionDialog, keyed by an int type. Sub-activities and
 * permission requests report back through onActivityResult and onRequestPermissionsResult by
 * request code, and values captured in onCreate are compared in exitSettings to decide whether the
 * caller is told that something changed.
 */
package com.solrivo.android.main.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import com.rey.material.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.bddroid.android.myanmar.R;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.CompoundButton;
import com.solrivo.android.main.ads.admob.BannerAppCompatActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.utility.ThemeSettings;
import com.solrivo.android.main.view.ColorPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import app.controller.RowTask;
import app.prefs.WallpaperLoader;
import app.ui.NotificationTimeAdapter;
import ads.AdManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.controller.AppFragment;
import app.controller.DisplayFragment;
import app.controller.GeneralSettingsFragment;
import app.controller.HistoryFragment;
import app.controller.ReorderTabsFragment;
import app.controller.SettingsPageFragment;
import app.controller.ThemeFragment;
import app.controller.UiTaskRunner;
import fragments.ViewAnimationListener;
import fragments.WallpaperRemover;
import app.model.NotificationItem;
import model.SettingEntry;
import app.host.TabStripHost;
import app.tasks.WordStore;

public class ActivitySettings extends BannerAppCompatActivity implements TabStripHost {
	/**
	 * Page index highlighted in the tab strip at the end of setupTabs; the page that actually
	 * opens in onCreate comes from startTab instead.
	 */
	public static final int DEFAULT_TAB = 0;

	public PagerSlidingTabStrip tabStrip;
	public ViewPager pager;
	public LinearLayout tabLayout;

	public GeneralSettingsFragment keyboardFragment;
	public DisplayFragment displayFragment;
	public SettingsPageFragment wallpaperFragment;
	public AppFragment appFragment;
	public ReorderTabsFragment tabOrderFragment;
	public HistoryFragment historyFragment;

	public AutoCompleteTextView searchText;
	public WordStore wordStore;
	/**
	 * Created with the activity itself and assigned to the strip in setupTabs before setViewPager;
	 * every rebuild of the tabs reuses this same instance.
	 */
	public final SettingsPageChangeListener pageChangeListener = new SettingsPageChangeListener(this, 1);
	public ArrayAdapter adapter;
	/**
	 * Set only by showOptionDialog case 37, which inflates a new date range layout every time that
	 * dialog is built.
	 */
	public View dateRangeView;
	/**
	 * Set by onWallBackgroundClick. updateWallpaperPreview dereferences it, so that method and
	 * every path that calls it assume the background dialog has been shown at least once.
	 */
	public AlertDialog wallpaperDialog;
	/**
	 * Main-thread handler created in onCreate. The overlay-permission paths and onDestroy remove
	 * overlayCheckRunnable from it.
	 */
	public Handler handler;
	/**
	 * One shared instance, so removeCallbacks in checkOverlayPermission, onActivityResult and
	 * onDestroy can find and drop the copy posted earlier; Handler matches callbacks by identity,
	 * and a new instance each time could not be removed.
	 */
	public final SettingsSetupRunnable overlayCheckRunnable = new SettingsSetupRunnable(this, 0);
	public ThemeFragment themeFragment;
	/**
	 * initialIconicTab and initialFixedSearch are read in onCreate and compared in exitSettings;
	 * previewMode starts false and flips in onPreviewChangeClick.
	 */
	public boolean initialIconicTab, initialFixedSearch, previewMode;
	/**
	 * onCreate overwrites this with the stored b50 value (default 6), so exitSettings compares
	 * against that value, not against 2.
	 */
	public int wordsLimit = 2;
	/**
	 * startTab -1 means no page is forced. It can still be -1 after onCreate if the tab extra
	 * itself holds -1. backupSetting keeps b52 as read in onCreate, for exitSettings.
	 */
	public int startTab = -1, backupSetting;


	/**
	 * The key must be present in WordStore.searchIndex, which onDestroy clears. Otherwise entry is
	 * null and the method throws.
	 */
	public static void openSearchResult(ActivitySettings settings, String key) {
		// Each cleanup step sits in its own try, so a failure in one does not stop the others or
		// the navigation below.
		try {
			AppUtils.hideKeyboard(settings.searchText, settings);
		} catch(Exception e) {
			e.printStackTrace();
		}
		try {
			// Passes null as the view; onSearchBackClick never reads its argument and only resets
			// the search bar and the title.
			settings.onSearchBackClick(null);
		} catch(Exception e) {
			e.printStackTrace();
		}
		try {
			// If the intent has no extras, getExtras returns null and the catch absorbs the
			// NullPointerException.
			settings.getIntent().getExtras().clear();
		} catch(Exception e) {
			e.printStackTrace();
		}
		SettingEntry entry = (SettingEntry) WordStore.searchIndex.get(key);
		// The current item is read back after the switch, so an out-of-range tab, which ViewPager
		// clamps, still picks the branch for the page actually shown.
		settings.pager.setCurrentItem(entry.tab);
		int currentTab = settings.pager.getCurrentItem();
		int position = entry.position;
		// scroll the opened tab to the matching setting
		if(currentTab == 2) {
			// View.post queues the RowTask on the UI thread behind the page switch. Each page
			// passes its own fragment, the entry position, the scroller and a distinct integer.
			AppFragment fragment = settings.appFragment;
			View scroller = fragment.rootView.findViewById(R.id.scroller);
			scroller.post(new RowTask(fragment, position, scroller, 10));
		} else if(currentTab == 0) {
			GeneralSettingsFragment fragment = settings.keyboardFragment;
			View scroller = fragment.rootView.findViewById(R.id.scroller);
			scroller.post(new RowTask(fragment, position, scroller, 12));
		} else if(currentTab == 1) {
			DisplayFragment fragment = settings.displayFragment;
			View scroller = fragment.rootView.findViewById(R.id.scroller);
			scroller.post(new RowTask(fragment, position, scroller, 11));
		} else if(currentTab == 3) {
			// Pages other than 0 to 3 get no scroll, but the pager has still moved to them.
			SettingsPageFragment fragment = settings.wallpaperFragment;
			View scroller = fragment.rootView.findViewById(R.id.scroller);
			scroller.post(new RowTask(fragment, position, scroller, 13));
		}
	}

	/**
	 * Returns the strip assigned in setupTabs; it is null until onCreate has reached setupTabs.
	 */
	@Override public final PagerSlidingTabStrip getTabStrip() {
		return tabStrip;
	}

	@Override public final void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView; the window, status bar and navigation bar
		// helpers follow once the activity is created.
		AppUtils.applyTheme(this);
		super.onCreate(savedInstanceState);
		AppUtils.configureWindow(this);
		AppUtils.applyStatusBar(this);
		AppUtils.applyNavigationBar(this);
		try {
			// getSupportActionBar returns null when the theme has no action bar; the catch covers
			// that, and the screen shows its own title view set just below.
			getSupportActionBar().hide();
		} catch(Exception e) {
			e.printStackTrace();
		}

		setContentView(R.layout.activity_setting);


		// Created before the delayed setup task is posted and before any click handler can post to
		// it.
		handler = new Handler(Looper.getMainLooper());


		((TextView) findViewById(R.id.title)).setText("Settings");


		// Chooses the opening page. An action containing "3" opens page 0; otherwise the tab extra
		// is used as given; with neither, page 3 opens. For example, an intent with tab=1 and no
		// action gives startTab 1, while getIntExtra gives -1 when the extra holds -1 or a non-int
		// value.
		if(getIntent().getAction() != null && getIntent().getAction().contains("3")) {
			startTab = 0;
		} else if(getIntent().hasExtra("tab")) {
			startTab = getIntent().getIntExtra("tab", -1);
		} else {
			startTab = 3;
		}


		// These are snapshots. exitSettings rereads kl00, k99 and b52 with the same defaults and
		// finishes with the changed result when any of them differs.
		initialIconicTab = PrefUtils.getBoolean(this, "kl00", PrefUtils.DEFAULT_ICONIC_TAB);
		initialFixedSearch = PrefUtils.getBoolean(this, "k99", false);
		backupSetting = PrefUtils.getInt(getApplicationContext(), "b52", PrefUtils.DEFAULT_BACKUP);
		previewMode = false;


		// Also a snapshot for exitSettings, which reads b50 with the same default of 6.
		wordsLimit = PrefUtils.getInt(this, "b50", 6);

		// setupTabs has to run before setCurrentItem because it is what assigns pager.
		// SettingsSetupRunnable with argument 2 runs one second later on the main thread.
		setupTabs();
		handler.postDelayed(new SettingsSetupRunnable(this, 2), 1000);
		if(startTab != -1) {
			pager.setCurrentItem(startTab);
		}

		// loadBanner is inherited from BannerAppCompatActivity and is called last, after the pager
		// is set up.
		loadBanner("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");


	}

	/**
	 * Creates a new TabPagerAdapter on every call, so calling it again, as onPreviewChangeClick
	 * does, attaches a fresh adapter to the same pager and strip.
	 */
	public final void setupTabs() {
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pager = (ViewPager) findViewById(R.id.pager);
		TabPagerAdapter adapter = new TabPagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(adapter);


		// The strip's fields are assigned directly, and requestLayout or invalidate follows so the
		// changes show on the next layout or draw pass.
		tabStrip.H = false;
		tabStrip.r = PrefUtils.getBoolean(this, "k99", PrefUtils.DEFAULT_FIXED_SEARCH);
		tabStrip.r = PrefUtils.getBoolean(this, "k99", PrefUtils.DEFAULT_FIXED_SEARCH);

		tabStrip.G = true;
		tabStrip.requestLayout();
		// The tab text size comes from an integer resource read as dp and converted to pixels for
		// this screen's density.
		tabStrip.N = AppUtils.dpToPx(getResources(), getResources().getInteger(R.integer.pager_tab_strip_text));
		tabStrip.f();
		tabStrip.d(AppUtils.dpToPx(getResources(), 0));
		tabStrip.d(1);

		tabStrip.F = getResources().getColor(android.R.color.transparent);
		tabStrip.invalidate();


		tabStrip.J = (AppUtils.dpToPx(getResources(), 3));
		tabStrip.invalidate();

		tabStrip.q = pageChangeListener;


		tabStrip.setViewPager(pager);

		// Child 0 of the strip is read after setViewPager and cast to the LinearLayout holding the
		// tabs, which highlightTab uses to mark DEFAULT_TAB.
		tabLayout = (LinearLayout) tabStrip.getChildAt(0);
		AppUtils.highlightTab(DEFAULT_TAB, tabLayout, false, this);
	}

	/**
	 * Index 0 is "All" and indices 1 to 30 get the text the helper produces for that number. The
	 * array always has 31 entries, so a stored selection index of 5 points at the entry built from
	 * 5.
	 */
	public static CharSequence[] buildMaxMeaningOptions() {
		CharSequence[] vals = new CharSequence[31];
		vals[0] = "All";
		for(int i = 1; i <= 30; i++) {
			vals[i] = androidx.privacysandbox.ads.adservices.java.internal.a_2.e(i, "");
		}
		return vals;
	}

	/**
	 * Offers margins in steps of 10, up to half the screen height. With a height of 1920 the count
	 * is 1920 / 2 / 10 = 96, giving "0" through "950". Integer division drops remainders, and a
	 * height under 20 gives an empty array.
	 */
	public final CharSequence[] buildMarginOptions() {
		int itemsCount = AppUtils.getScreenHeight(this) / 2 / 10;

		CharSequence[] vals = new CharSequence[(itemsCount)];
		for(int i = 0; i < itemsCount; i++) {
			vals[i] = "" + (i * 10);
		}
		return vals;
	}

	/**
	 * Like the other handlers that call saveCheckbox, this passes the value stored before the
	 * click, with true as its default; the write-back happens inside saveCheckbox.
	 */
	public void saveHistoryFromInstantScanning(View view) {
		boolean chacked = PrefUtils.getBoolean(this, "k79", true);
		appFragment.saveCheckbox("k79", R.id.cb_save_history, chacked);
	}

	public void saveParagraphHistoryFromInstantScanning(View view) {
		boolean chacked = PrefUtils.getBoolean(this, "k86", false);
		appFragment.saveCheckbox("k86", R.id.cb_save_paragraph_history, chacked);
	}


	/**
	 * Flips a34 from its stored value, then sets the checkbox from a fresh read rather than from
	 * the local, so the view shows what was stored. The preference changes even when the display
	 * page has not been created.
	 */
	public void onSearchResultOrderClick(View view) {
		boolean value = !PrefUtils.getBoolean(this, "a34", false);
		PrefUtils.putBoolean(this, "a34", value);

		if(displayFragment == null) return;
		((CheckBox) displayFragment.rootView.findViewById(R.id.cb_search_result_order)).setChecked(PrefUtils.getBoolean(displayFragment.getContext(), "a34", false));

	}

	/**
	 * The new value is the inverse of the stored one (default false). It is pushed into the
	 * checkbox, and the checkbox state is then written back, so the stored value and the view end
	 * up equal.
	 */
	public void onPrepopulatedSearchHistoryClick(View view) {

		CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_pre_populated);
		boolean value = !PrefUtils.getBoolean(this, "a10", false);
		checkBox.setChecked(value);
		PrefUtils.putBoolean(this, "a10", checkBox.isChecked());
	}

	/**
	 * Same flip-and-store as above, but a9 defaults to true, so while it is unset the first click
	 * stores false.
	 */
	public void onIncludeOtherAppClick(View view) {

		CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_include_meaning_from_other);
		boolean value = !PrefUtils.getBoolean(this, "a9", true);
		checkBox.setChecked(value);
		PrefUtils.putBoolean(this, "a9", checkBox.isChecked());
	}

	public void onBottomFabOptionClick(View view) {
		boolean chacked = PrefUtils.getBoolean(this, "k77", false);
		displayFragment.saveCheckbox("k77", R.id.cb_bottom_fab_action, chacked);
	}

	public void onSingleWordClick(View view) {
		boolean chacked = PrefUtils.getBoolean(this, "k70", false);
		appFragment.saveCheckbox("k70", R.id.cb_single_word, chacked);
	}

	/**
	 * k99 is one of the values exitSettings compares with its onCreate snapshot: toggling it once
	 * gives the caller the changed result, while toggling it twice restores the snapshot and gives
	 * none.
	 */
	public void onFixedSearchLayoutClick(View view) {
		boolean chacked = PrefUtils.getBoolean(this, "k99", PrefUtils.DEFAULT_FIXED_SEARCH);
		displayFragment.saveCheckbox("k99", R.id.cb_fixed_searchbar, chacked);
	}

	/**
	 * kl00 is likewise compared in exitSettings against initialIconicTab.
	 */
	public void onIconicTabClick(View view) {
		boolean chacked = PrefUtils.getBoolean(this, "kl00", PrefUtils.DEFAULT_ICONIC_TAB);
		displayFragment.saveCheckbox("kl00", R.id.cb_iconic_tab, chacked);
	}

	public void onDisableIndicatorClick(View view) {
		boolean chacked = PrefUtils.getBoolean(this, "k94", true);
		appFragment.saveCheckbox("k94", R.id.cb_disable_indicator, chacked);
	}

	public void onTouchOutsideClick(View view) {
		boolean chacked = PrefUtils.getBoolean(this, "k68", true);
		appFragment.saveCheckbox("k68", R.id.cb_touch_outside, chacked);
	}



	/**
	 * After saving, a local broadcast with this action reaches only receivers registered through
	 * LocalBroadcastManager in this app's process.
	 */
	public void onQuickRemovalIconClick(View view) {
		boolean chacked = PrefUtils.getBoolean(this, "k109", false);
		appFragment.saveCheckbox("k109", R.id.cb_removal_icon, chacked);
		Intent intent = new Intent("com.example.servicecomponent.updated");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	public void onInstantScanningClick(View view) {

		// Android 10 is API 29, so on any SDK above 28 the dialog shows and the method returns
		// before k67 is saved or the service restarted.
		if (Build.VERSION.SDK_INT > 28) {
			AppUtils.showAlertDialog(this, "Not available in Android 10 and above", "Instant Scanning is disabled by GOOGLE on your device OS.\n\nFor alternate solution, please check 'show floating icon' and check 'Open with copied text'. on internet browser, after copying a word click on floating icon", "OK", null, null);
			return;
		}

		// chacked is the value from before saveCheckbox, so the !chacked branches below are the
		// ones taken when the stored value was false.
		boolean chacked = PrefUtils.getBoolean(this, "k67", false);
		appFragment.saveCheckbox("k67", R.id.cb_instant_scanning, chacked);

		if(!chacked) {
			// With the permission already granted, the service restarts now. Otherwise polling
			// starts through checkOverlayPermission, and the system overlay screen opens with
			// request code 100; its result stops the polling and restarts the service in
			// onActivityResult.
			if(Settings.canDrawOverlays(this)) {
				AppUtils.restartBackgroundService(this);
			} else {
				//If the draw over permission is not available open the settings screen
				//to grant the permission.
				Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
						Uri.parse("package:" + getPackageName()));
				checkOverlayPermission();
				startActivityForResult(intent, 100);
			}
		} else {
			AppUtils.restartBackgroundService(this);
		}


		// When the stored value was false, the panel under the instant scanning row is shown with
		// the display page's show animation; otherwise it is hidden with its hide animation. The
		// visibility checks skip the animation when the panel is already in the target state.
		DisplayFragment fragment = displayFragment;
		View parentLayout = findViewById(R.id.layout_instant_scanning).findViewById(R.id.parent_layout);
		if(!chacked) {
			if(parentLayout.getVisibility() != View.VISIBLE) {
				parentLayout.setVisibility(View.VISIBLE);
				parentLayout.startAnimation(fragment.showAnimation);
			}
		} else if(parentLayout.getVisibility() != View.GONE) {
			parentLayout.startAnimation(fragment.hideAnimation);
			fragment.hideAnimation.setAnimationListener(new ViewAnimationListener(1, parentLayout));
		}
	}

	public void onOpenWithCopiedText(View view) {
		boolean chacked = PrefUtils.getBoolean(this, "b33", true);
		appFragment.saveCheckbox("b33", R.id.cb_open_with_copied, chacked);
	}

	/**
	 * a19 holds action mode 0, 1 or 2. Each of the three handlers returns early when its mode is
	 * already stored, so choosing the same mode again does nothing.
	 */
	public void onActionWindowClick(View view) {
		if(PrefUtils.getInt(this, "a19", 0) == 0) return;
		appFragment.setActionMode(0, view);
	}

	public void onActionAppClick(View view) {
		if(PrefUtils.getInt(this, "a19", 0) == 1) return;
		appFragment.setActionMode(1, view);
	}

	public void onActionNotificationClick(View view) {
		if(PrefUtils.getInt(this, "a19", 0) == 2) return;
		// Only the notification mode also calls syncSettings after the change.
		appFragment.setActionMode(2, view);
		AppUtils.syncSettings(this);
	}

	/**
	 * Only the window share mode skips a repeat selection; modes 1 and 2 below are applied on
	 * every click.
	 */
	public void onShareWindowClick(View view) {
		if(PrefUtils.getInt(this, "b42", 0) == 0) return;
		appFragment.setShareMode(0, view);
	}

	public void onShareApplicationClick(View view) {
		appFragment.setShareMode(1, view);
	}

	public void onShareNotificationClick(View view) {
		appFragment.setShareMode(2, view);
	}

	/**
	 * Positions 0, 1 and 2 go straight to the fragment together with the clicked view.
	 */
	public void onTopClick(View view) {
		appFragment.setPosition(0, view);
	}

	public void onCenterClick(View view) {
		appFragment.setPosition(1, view);
	}

	public void onBottomClick(View view) {
		appFragment.setPosition(2, view);
	}

	/**
	 * Same shape as onInstantScanningClick, without the Android version check. The value stored
	 * before the click decides whether overlay permission is sought, and the floating icon panel
	 * is then shown for !chacked and hidden otherwise.
	 */
	public void onFloatingIconClick(View view) {
		boolean chacked = PrefUtils.getBoolean(this, "k108", false);
		appFragment.saveCheckbox("k108", R.id.cb_floating_icon, chacked);

		if(!chacked) {

			if(Settings.canDrawOverlays(this)) {
				AppUtils.restartBackgroundService(this);
			} else {
				//If the draw over permission is not available open the settings screen
				//to grant the permission.
				Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
						Uri.parse("package:" + getPackageName()));
				checkOverlayPermission();
				startActivityForResult(intent, 100);
			}
		} else {
			AppUtils.restartBackgroundService(this);
		}

		appFragment.setFloatingIconVisible(!chacked, true, appFragment.rootView.findViewById(R.id.layout_floating_icon).findViewById(R.id.parent_layout));
		AppUtils.syncSettings(this);
	}


	public void onScreenOnOrOffClick(View view) {
		boolean chacked = PrefUtils.getBoolean(this, "k36", false);
		displayFragment.saveCheckbox("k36", R.id.cb_screen_on_or_off, chacked);
	}

	/**
	 * The three schedule labels map to indices 0, 1 and 2. The dialog opens on the stored b49
	 * index, and SettingsListener with 4 is handed the choice.
	 */
	public void autoBackupScheduleClick(View view) {

		PrefUtils.showChoiceDialog(this, new CharSequence[]{"Schedule - Daily", "Schedule - Weekly", "Schedule - Monthly"}, PrefUtils.getInt(this, "b49", 0), new SettingsListener(this, 4));

	}

	public void onMoveOnTouchClick(View view) {
		boolean chacked = PrefUtils.getBoolean(this, "k111", true);
		appFragment.saveCheckbox("k111", R.id.cb_touch_move, chacked);
		Intent intent = new Intent("com.example.servicecomponent.updated");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	/**
	 * The view tag must hold an integer as text, such as "1": a missing tag throws
	 * NullPointerException and a non-number throws NumberFormatException. The parsed value is
	 * stored in b40 and applied to the floating keyboard group.
	 */
	public void onFloatingKeyboardClick(View view) {
		int tag = Integer.parseInt(view.getTag().toString());
		PrefUtils.putInt(appFragment.getContext(), "b40", tag);
		appFragment.applyFloatingMode(tag, appFragment.rootView.findViewById(R.id.layout_floating_icon).findViewById(R.id.layout_floating_keyboard));
	}

	/**
	 * k110 is 0 for this handler and 1 for the next. Each stores its value and then applies the
	 * same value to the floating icon layout.
	 */
	public void onActionInstantWindowClick(View view) {
		PrefUtils.putInt(appFragment.getContext(), "k110", 0);
		appFragment.applyFloatingMode(0, appFragment.rootView.findViewById(R.id.layout_floating_icon));
	}

	public void onActionApplicationClick(View view) {
		PrefUtils.putInt(appFragment.getContext(), "k110", 1);
		appFragment.applyFloatingMode(1, appFragment.rootView.findViewById(R.id.layout_floating_icon));
	}

	public void onAutoDarkModeClick(View view) {

		CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_auto_dark_mode);
		boolean vlaue = !PrefUtils.getBoolean(this, "b54", false);
		checkBox.setChecked(vlaue);
		PrefUtils.putBoolean(this, "b54", checkBox.isChecked());
	}

	public void onSyncDarkModeClick(View view) {

		CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_sync_dark_mode);
		boolean vlaue = !PrefUtils.getBoolean(this, "b69", false);
		checkBox.setChecked(vlaue);
		PrefUtils.putBoolean(this, "b69", checkBox.isChecked());
	}

	public void onDarkModeStartTimeClick(View view) {


		pickTime(view, R.id.d_start_time, "b55");
	}

	public void onDarkModeEndTimeClick(View view) {


		pickTime(view, R.id.d_end_time, "b56");
	}

	/**
	 * Opens the time picker at the time the row shows. The text is converted from the pattern
	 * hh:mm aa to HH:mm and split on the colon, so 07:30 PM would start the picker at hour 19,
	 * minute 30. The listener is given the preference key and the view id.
	 */
	public final void pickTime(View view, int id, String prefKey) {
		TextView textView = (TextView) view;
		String time = textView.getText().toString();
		String time2 = AppUtils.convertTimeFormat(time, "hh:mm aa", "HH:mm");
		String hourMin[] = time2.split(":");

		AppUtils.showTimePicker(this, Integer.parseInt(hourMin[0]), Integer.parseInt(hourMin[1]), new SettingsTimeSetListener(this, prefKey, id));


	}

	/**
	 * Same conversion as pickTime. The view tag must be an Integer holding the row position, and
	 * EditTimeListener receives that position.
	 */
	public void setTimeClick(View view) {
		int pos = (Integer) view.getTag();
		TextView timeView = (TextView) view;
		String hourMinu = timeView.getText().toString();
		String hourMin[] = AppUtils.convertTimeFormat(hourMinu, "hh:mm aa", "HH:mm").split(":");
		AppUtils.showTimePicker(this, Integer.parseInt(hourMin[0]), Integer.parseInt(hourMin[1]), new EditTimeListener(this, pos));
	}


	/**
	 * b5 is flipped from its stored value and the checkbox is set to match. The background service
	 * restarts on every click, in both directions.
	 */
	public void onAllowAutoBackupSDClick(View view) {
		boolean chacked = PrefUtils.getBoolean(this, "b5", false);
		PrefUtils.putBoolean(this, "b5", !chacked);
		((CompoundButton) appFragment.rootView.findViewById(R.id.cb_auto_backup_sdcard)).setChecked(!chacked);
		AppUtils.restartBackgroundService(this);
		// Turned on: the user picks the folder the backups go to (onActivityResult, code 110).
		if(!chacked) startActivityForResult(new Intent(this, com.solrivo.android.main.filepicker.FileChooserActivity.class).putExtra("input_folder_mode", true)
				.putExtra("input_can_create_files", true).putExtra("input_start_folder", new java.io.File(PrefUtils.getExportPath(this)).getParent()), 110);
	}


	/**
	 * Same flip as the handler above, without a folder choice.
	 */
	public void onAllowAutoBackupDropBoxClick(View view) {
		boolean chacked = PrefUtils.getBoolean(this, "b46", false);
		PrefUtils.putBoolean(this, "b46", !chacked);
		((CompoundButton) appFragment.rootView.findViewById(R.id.cb_auto_backup_dropbox)).setChecked(!chacked);
		AppUtils.restartBackgroundService(this);
	}


	/**
	 * Differs from the handler above only by the syncSettings call after the restart.
	 */
	public void onAllowAutoBackupGoogleDriveClick(View view) {
		boolean chacked = PrefUtils.getBoolean(this, "b48", false);
		PrefUtils.putBoolean(this, "b48", !chacked);
		((CompoundButton) appFragment.rootView.findViewById(R.id.cb_auto_backup_google_drive)).setChecked(!chacked);
		AppUtils.restartBackgroundService(this);
		AppUtils.syncSettings(this);
	}

	/**
	 * b13 falls back to PrefUtils.DEFAULT_KEEP_RUNNING. After the flip the service restarts and
	 * settings are synced.
	 */
	public void onKeepRunningClick(View view) {

		CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_keep_running);
		boolean value = !PrefUtils.getBoolean(this, "b13", PrefUtils.DEFAULT_KEEP_RUNNING);
		checkBox.setChecked(value);
		PrefUtils.putBoolean(this, "b13", checkBox.isChecked());
		AppUtils.restartBackgroundService(this);
		AppUtils.syncSettings(this);
	}

	public void onStartupKeyBoardEnableClick(View view) {

		CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_start_up_key_board);
		boolean vlaue = !PrefUtils.getBoolean(this, "k62", false);
		checkBox.setChecked(vlaue);
		PrefUtils.putBoolean(this, "k62", checkBox.isChecked());
	}

	/**
	 * Both the back button and this back view go through exitSettings, so the result for the
	 * caller is decided in one place.
	 */
	public void onBackClick(View view) {
		exitSettings();
	}

	@Override public final void onBackPressed() {
		exitSettings();
	}

	public final void exitSettings() {

		AppUtils.hideKeyboard(searchText, this);
		// The screens read the display settings from here on.
		ThemeSettings.getInstance(this).refresh(this);

		//check if anything changed
		boolean iconic = PrefUtils.getBoolean(this, "kl00", PrefUtils.DEFAULT_ICONIC_TAB);
		boolean fixedSearch = PrefUtils.getBoolean(this, "k99", false);
		int setWords = PrefUtils.getInt(this, "b50", 6);
		// Each check has its own try. The first difference found returns through
		// finishWithChanged, which skips the later checks and the AdManager call. For example,
		// changing only the words limit from 6 to 10 gives setWords 10 against wordsLimit 6 and
		// ends here.
		try {
			if(iconic != initialIconicTab || fixedSearch != initialFixedSearch || setWords != wordsLimit) {
				finishWithChanged();
				return;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		// The tab order is compared only once the reorder page has created tabOrderFragment;
		// "0:1:2:3:4:5:6" is the fallback when k97 is unset.
		String tabNewOrder = PrefUtils.getString(this, "k97", "0:1:2:3:4:5:6");

		try {
			if(tabOrderFragment != null && !tabNewOrder.equals(tabOrderFragment.orderSetting)) {
				finishWithChanged();
				return;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}


		// b52 is read here with the activity as context but in onCreate with the application
		// context; both calls name the same key.
		int newBackupSetting = PrefUtils.getInt(this, "b52", PrefUtils.DEFAULT_BACKUP);
		try {
			if(newBackupSetting != backupSetting) {
				finishWithChanged();
				return;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}


		try {
			// The ad manager is told about the close only when nothing changed; finish then ends
			// the activity without setting a result.
			AdManager.instance.onSettingsClosed();
		} catch(Exception e) {
			e.printStackTrace();
		}

		finish();
	}


	/**
	 * The caller receives RESULT_OK with the boolean extra changed set to true; the unchanged path
	 * sets no result at all.
	 */
	public final void finishWithChanged() {
		Intent intent = new Intent();
		intent.putExtra("changed", true);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}


	public void onAllowMeaningClick(View view) {

		CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_allow_tts_meaning);
		boolean vlaue = !PrefUtils.getBoolean(this, "b4", false);
		checkBox.setChecked(vlaue);
		PrefUtils.putBoolean(this, "b4", checkBox.isChecked());

	}

	public void onShowExitWarningDialogClick(View view) {

		CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_exit_warning_dialog);
		boolean vlaue = !PrefUtils.getBoolean(this, "a11", false);
		checkBox.setChecked(vlaue);
		PrefUtils.putBoolean(this, "a11", checkBox.isChecked());
	}

	public void onShowFamilyFriendlyAdsClick(View view) {

		CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_family_friendly_ads);
		boolean vlaue = !PrefUtils.getBoolean(this, "b51", false);
		checkBox.setChecked(vlaue);
		PrefUtils.putBoolean(this, "b51", checkBox.isChecked());
	}

	public void onShowTTSWarning(View view) {

		CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_tts_warning_text);
		boolean vlaue = !PrefUtils.getBoolean(this, "a16", true);
		checkBox.setChecked(vlaue);
		PrefUtils.putBoolean(this, "a16", checkBox.isChecked());
	}

	public void onVoiceSearchTopResult(View view) {

		CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_voice_search_top_result);
		boolean vlaue = !PrefUtils.getBoolean(this, "a17", false);
		checkBox.setChecked(vlaue);
		PrefUtils.putBoolean(this, "a17", checkBox.isChecked());
	}


	/**
	 * Request codes used here: 109 for this screen, 108 for both suggestion pickers, 110 for the
	 * backup folder, 107 for the live wallpaper chooser and 100 for the overlay screen.
	 * onActivityResult acts on all of them except 109.
	 */
	public void onDataResetClick(View view) {
		startActivityForResult(new Intent(this, ActivityDBType.class), 109);
	}

	/**
	 * Both suggestion handlers open the same activity and differ only in TYPE_KEY, b12 or b44. On
	 * return, both rows are rebound no matter which one was opened.
	 */
	public void onSuggestionClick(View view) {
		Intent intent = new Intent(this, SuggestionTypeActivity.class);
		intent.putExtra("TYPE_KEY", "b12");
		startActivityForResult(intent, 108);
	}

	public void onSuggestionWindowClick(View view) {
		Intent intent = new Intent(this, SuggestionTypeActivity.class);
		intent.putExtra("TYPE_KEY", "b44");
		startActivityForResult(intent, 108);
	}

	/**
	 * Removing the callback first keeps at most one copy of overlayCheckRunnable queued, however
	 * often this runs. If the permission is already granted the service restarts at once;
	 * otherwise the runnable is queued one second out.
	 */
	public final void checkOverlayPermission() {
		try {
			handler.removeCallbacks(overlayCheckRunnable); // no duplicates
			if(Settings.canDrawOverlays(this)) {
				AppUtils.restartBackgroundService(this);
			} else {
				handler.postDelayed(overlayCheckRunnable, 1000);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Word of the day sources use indices 0 to 3 in a different order from these handlers: history
	 * is 1, the next is 2, favourites 0 and the last 3.
	 */
	public void onWordOfDayFromHistory(View view) {
		appFragment.setWordOfDaySource(1);
	}

	public void onWordOfDayFromToefl(View view) {
		appFragment.setWordOfDaySource(2);
	}

	public void onWordOfDayFromFavoirte(View view) {
		appFragment.setWordOfDaySource(0);
	}

	public void onWordOfDayFromGre(View view) {
		appFragment.setWordOfDaySource(3);
	}


	/**
	 * Wallpaper source indices run from 0 to 4 and do not follow the order of these handlers; for
	 * example, the log view is 2 and history is 1.
	 */
	public void onWallAlterFavoirte(View view) {
		wallpaperFragment.setWallpaperTab(0);
	}

	public void onWallAlterLogView(View view) {
		wallpaperFragment.setWallpaperTab(2);
	}

	public void onWallAlterHistory(View view) {
		wallpaperFragment.setWallpaperTab(1);
	}

	public void onWallAlterToefl(View view) {
		wallpaperFragment.setWallpaperTab(3);
	}

	public void onWallAlterGRE(View view) {
		wallpaperFragment.setWallpaperTab(4);
	}


	/**
	 * Uses request code 107; on return, onActivityResult sets the enable switch from whether the
	 * live wallpaper is active.
	 */
	public void onSetLWPClick(View view) {
		AppUtils.openLiveWallpaperChooser(this, 107);
	}

	/**
	 * Each of these handlers only picks an option type, and showOptionDialog decides the key,
	 * default and items for it. Verb is 1 and noun 0 here, while the wallpaper page uses 35 and 36
	 * for the same parts of speech.
	 */
	public void onVerbClick(View view) {
		showOptionDialog(1);
	}

	public void onNounClick(View view) {
		showOptionDialog(0);
	}

	public void onAdjectiveClick(View view) {
		showOptionDialog(2);
	}

	public void onAdverbClick(View view) {
		showOptionDialog(3);
	}

	public void onBasicVerbClick(View view) {
		showOptionDialog(39);
	}

	public void onBasicNounClick(View view) {
		showOptionDialog(40);
	}

	public void onBasicAdjectiveClick(View view) {
		showOptionDialog(41);
	}

	public void onBasicAdverbClick(View view) {
		showOptionDialog(42);
	}


	public void onBasicRelevantClick(View view) {
		showOptionDialog(43);
	}


	/**
	 * Returns quietly while the theme page has not been created.
	 */
	public void onSelectThemeClick(View view) {
		if(themeFragment == null) return;
		themeFragment.openThemePicker();
	}

	/**
	 * The same setHeaderSelected call serves both handlers: true for the header target, false for
	 * the tab target.
	 */
	public void onHeaderSelectionClick(View view) {
		themeFragment.setHeaderSelected(view, true);
	}

	public void onTabSelectionClick(View view) {
		themeFragment.setHeaderSelected(view, false);
	}

	public void onEnglishStyleClick(View view) {
		showOptionDialog(16);
	}

	public void onBanglaStyleClick(View view) {
		showOptionDialog(14);
	}

	public void onBanglaToEnglishFontClick(View view) {
		showOptionDialog(45);
	}

	public void onBanglaToEnglishStyleClick(View view) {
		showOptionDialog(46);
	}

	/**
	 * Type 7 builds 101 suggestion counts, from 5 to 505 in steps of 5.
	 */
	public void onWordsLimitClick(View view) {
		showOptionDialog(7);
	}

	public void onTextSizeEnglishList(View view) {
		showOptionDialog(12);
	}

	public void onTextSizeBanglaList(View view) {
		showOptionDialog(11);
	}


	public void onTextSizeEnglish(View view) {
		showOptionDialog(9);
	}


	public void onTextSizeBangla(View view) {
		showOptionDialog(8);
	}


	public void onTextSizeBanglaToEnglish(View view) {
		showOptionDialog(44);
	}

	public void onEnglishFontClick(View view) {
		showOptionDialog(15);
	}

	public void onBanglaFontClick(View view) {
		showOptionDialog(13);
	}

	public void onWallSortClick(View view) {
		showOptionDialog(17);
	}

	/**
	 * k37 takes 0, 1 or 2 for default, portrait and landscape. Each handler stores the value
	 * through the display page's context and then applies it.
	 */
	public void onDefaultOrientationClick(View view) {
		PrefUtils.putInt(displayFragment.getContext(), "k37", 0);
		displayFragment.applyOrientation(0);
	}

	public void onPortraitOrientationClick(View view) {
		PrefUtils.putInt(displayFragment.getContext(), "k37", 1);
		displayFragment.applyOrientation(1);
	}

	public void onLandscapeOrientationClick(View view) {
		PrefUtils.putInt(displayFragment.getContext(), "k37", 2);
		displayFragment.applyOrientation(2);
	}

	/**
	 * Flips k46 from its stored value (default PrefUtils.DEFAULT_WORD_OF_DAY) and sets the
	 * checkbox to the new value, then restarts the service and syncs.
	 */
	public void onWordOfTheDayClick(View view) {

		boolean chacked = PrefUtils.getBoolean(this, "k46", PrefUtils.DEFAULT_WORD_OF_DAY);
		CompoundButton checkbox = (CompoundButton) view.findViewById(R.id.cb_word_of_day);
		checkbox.setChecked(!chacked);
		PrefUtils.putBoolean(this, "k46", !chacked);
		AppUtils.restartBackgroundService(this);
		AppUtils.syncSettings(this);

	}

	/**
	 * List and paragraph styles are a pair stored in one boolean, k56. Clicking the style that is
	 * already checked returns at once; otherwise k56 is set for the clicked style, ThemeSettings
	 * is refreshed, and the display list is redrawn if that page exists.
	 */
	public void onAntonymListStyle(View view) {

		CompoundButton checkbox = (CompoundButton) view.findViewById(R.id.antonym_list_style);
		if(checkbox.isChecked()) return;

		PrefUtils.putBoolean(this, "k56", false);

		ThemeSettings.getInstance(this).refresh(this);

		if(displayFragment == null) return;
		displayFragment.refreshList();
	}

	public void onAntonymParagrapStyle(View view) {

		CompoundButton checkbox = (CompoundButton) view.findViewById(R.id.antonym_paragraph_style);
		if(checkbox.isChecked()) return;

		PrefUtils.putBoolean(this, "k56", true);
		ThemeSettings.getInstance(this).refresh(this);

		if(displayFragment == null) return;
		displayFragment.refreshList();
	}

	/**
	 * The synonym pair works the same way on k55, but it sets both of its checkboxes itself and
	 * redraws no list.
	 */
	public void onSynonymeListStyle(View view) {
		if(((CompoundButton) findViewById(R.id.synonym_list_style)).isChecked()) return;

		PrefUtils.putBoolean(this, "k55", false);

		((CompoundButton) findViewById(R.id.synonym_list_style)).setChecked(true);
		((CompoundButton) findViewById(R.id.synonym_paragraph_style)).setChecked(false);

		ThemeSettings.getInstance(this).refresh(this);

	}

	public void onSynonymeParagrapStyle(View view) {
		if(((CompoundButton) findViewById(R.id.synonym_paragraph_style)).isChecked())
			return;


		PrefUtils.putBoolean(this, "k55", true);

		((CompoundButton) findViewById(R.id.synonym_list_style)).setChecked(false);
		((CompoundButton) findViewById(R.id.synonym_paragraph_style)).setChecked(true);


		ThemeSettings.getInstance(this).refresh(this);

	}

	/**
	 * The tag is parsed as the keyboard type and stored in b27, and the radio group is then set
	 * from a fresh read of b27. Only type 2 needs overlay permission, and here the overlay screen
	 * opens without starting the polling used by the floating icon.
	 */
	public void onKeyboardTypeClick(View view) {
		int type = Integer.parseInt(view.getTag().toString());
		PrefUtils.putInt(this, "b27", type);

		keyboardFragment.selectRadio(PrefUtils.getInt(keyboardFragment.getContext(), "b27", AppUtils.getDefaultKeyboardType()), keyboardFragment.rootView.findViewById(R.id.key_board));

		if(type == 2 && !Settings.canDrawOverlays(this)) {
			Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
					Uri.parse("package:" + getPackageName()));
			startActivityForResult(intent, 100);

		}
	}

	/**
	 * Same tag-to-preference flow for b32, whose fresh read falls back to 2.
	 */
	public void onSpeechPronunciationClick(View view) {
		int type = Integer.parseInt(view.getTag().toString());
		PrefUtils.putInt(this, "b32", type);
		keyboardFragment.selectRadio(PrefUtils.getInt(keyboardFragment.getContext(), "b32", 2), keyboardFragment.rootView.findViewById(R.id.speech_pronunciation));
	}

	/**
	 * These handlers take the checkbox's shown state as the source: the new value is its inverse,
	 * stored under a key such as K22. Keys are case-sensitive, so K and k keys are distinct.
	 */
	public void onEnglishCheckClick(View view) {
		boolean chacked = !((CompoundButton) findViewById(R.id.cb_english)).isChecked();
		((CompoundButton) findViewById(R.id.cb_english)).setChecked(chacked);
		PrefUtils.putBoolean(this, "K22", chacked);
	}

	/**
	 * The grouping handlers store the inverse of the shown checkbox without setting it; the
	 * refresh call on the display page is the only step after the write.
	 */
	public void onSynonymGroupedClick(View view) {
		boolean chacked = !((CompoundButton) findViewById(R.id.cb_group_synonym)).isChecked();
		PrefUtils.putBoolean(this, "b59", chacked);
		displayFragment.refreshSynonymGroup();
	}

	public void onAntonymGroupedClick(View view) {
		boolean chacked = !((CompoundButton) findViewById(R.id.cb_group_antonym)).isChecked();
		PrefUtils.putBoolean(this, "b58", chacked);
		displayFragment.refreshAntonymGroup();
	}

	public void onMaxSynonymClick(View view) {
		showOptionDialog(5);
	}

	public void onMaxAntonymClick(View view) {
		showOptionDialog(6);
	}

	/**
	 * Writes the inverse of the shown state, then sets the checkbox from a fresh read with default
	 * true, so the view and the preference agree after the write.
	 */
	public void onClickSynonym(View view) {
		boolean chacked = !((CompoundButton) displayFragment.rootView.findViewById(R.id.cb_synonym)).isChecked();
		PrefUtils.putBoolean(this, "K16", chacked);
		boolean checked2 = PrefUtils.getBoolean(displayFragment.getContext(), "K16", true);
		((CompoundButton) displayFragment.rootView.findViewById(R.id.cb_synonym)).setChecked(checked2);
	}

	public void onAntonymClick(View view) {
		boolean chacked = !((CompoundButton) displayFragment.rootView.findViewById(R.id.cb_antonym)).isChecked();
		PrefUtils.putBoolean(this, "K17", chacked);
		boolean checked2 = PrefUtils.getBoolean(displayFragment.getContext(), "K17", true);
		((CompoundButton) displayFragment.rootView.findViewById(R.id.cb_antonym)).setChecked(checked2);
	}

	public void onExampleClick(View view) {
		boolean chacked = !((CompoundButton) displayFragment.rootView.findViewById(R.id.cb_example)).isChecked();
		PrefUtils.putBoolean(this, "K15", chacked);
		((CompoundButton) displayFragment.rootView.findViewById(R.id.cb_example)).setChecked(chacked);
	}

	public void onDerivedClick(View view) {
		boolean chacked = !((CompoundButton) findViewById(R.id.cb_derived)).isChecked();
		((CompoundButton) findViewById(R.id.cb_derived)).setChecked(chacked);
		PrefUtils.putBoolean(this, "b60", chacked);
	}

	/**
	 * Flips k54 from its stored value and refreshes ThemeSettings, then shows the stored result in
	 * the checkbox if the display page exists.
	 */
	public void onSynonymMeaningAttached(View view) {
		boolean chacked = !PrefUtils.getBoolean(this, "k54", true);
		PrefUtils.putBoolean(this, "k54", chacked);
		ThemeSettings.getInstance(this).refresh(this);
		if(displayFragment == null) return;
		((CheckBox) displayFragment.rootView.findViewById(R.id.cb_synonym_attached)).setChecked(PrefUtils.getBoolean(displayFragment.getContext(), "k54", true));
	}

	public void onAntonymMeaningAttached(View view) {
		boolean chacked = !PrefUtils.getBoolean(this, "k53", true);
		PrefUtils.putBoolean(this, "k53", chacked);
		ThemeSettings.getInstance(this).refresh(this);
		((CheckBox) displayFragment.rootView.findViewById(R.id.cb_antonym_attached)).setChecked(PrefUtils.getBoolean(displayFragment.getContext(), "k53", true));
	}

	public void onDerivedMeaningAttached(View view) {
		boolean chacked = !((CompoundButton) findViewById(R.id.cb_derived_meaning)).isChecked();
		PrefUtils.putBoolean(this, "b61", chacked);
		((CompoundButton) findViewById(R.id.cb_derived_meaning)).setChecked(chacked);
	}

	/**
	 * a32 is flipped from its stored value (default true) and shown on the cb_basic_relevant
	 * checkbox.
	 */
	public void onTranslationCheckClick(View view) {
		PrefUtils.putBoolean(this, "a32", !PrefUtils.getBoolean(this, "a32", true));
		((CompoundButton) displayFragment.rootView.findViewById(R.id.cb_basic_relevant)).setChecked(PrefUtils.getBoolean(displayFragment.getContext(), "a32", true));
	}


	/**
	 * Wallpaper option types 26 to 36 mirror the display page dialogs but read their own keys,
	 * such as K24 and K5 for noun and verb.
	 */
	public void onWallMaxAntonymClick(View view) {
		showOptionDialog(32);
	}

	public void onWallMaxSynonymClick(View view) {
		showOptionDialog(31);
	}

	public void onWallBottomMarginClick(View view) {
		showOptionDialog(29);
	}

	public void onWallTopMarginClick(View view) {
		showOptionDialog(28);
	}

	public void onWallSizeClick(View view) {
		showOptionDialog(30);
	}

	/**
	 * Colour pickers open on the stored colour: SettingsListener 1 goes with the title (k39,
	 * default white), 2 with the background (K10, default black) and 0 with the foreground (K11,
	 * default white).
	 */
	public void onWallTtileClick(View view) {
		ColorPickerView.showDialog(this, new SettingsListener(this, 1), PrefUtils.getInt(this, "k39", Color.WHITE));
	}

	/**
	 * Shows the background colour picker, plus an extra section with a checkbox for using the
	 * wallpaper image instead; the dialog is kept in wallpaperDialog for updateWallpaperPreview.
	 */
	public void onWallBackgroundClick(View view) {
		wallpaperDialog = (ColorPickerView.showDialog(this, new SettingsListener(this, 2), PrefUtils.getInt(this, "K10", Color.BLACK)));
		wallpaperDialog.findViewById(R.id.extra_layout).setVisibility(View.VISIBLE);

		boolean value = PrefUtils.getBoolean(this, "k31", PrefUtils.getDefaultUseWallpaper(this));

		((android.widget.CompoundButton) wallpaperDialog.findViewById(R.id.cb)).setChecked(value);

		updateWallpaperPreview(value);

		// With the image option on but no read permission, both storage permissions are requested
		// with code 1 and the method returns; once they are granted, onRequestPermissionsResult
		// redoes the preview.
		if(value) {
			if(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				AppUtils.showToast(this, "Wallpaper can be used as background if you grant the storage permission", 1);
				requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
				return;
			}

			// The loader is created on first use and kept on the wallpaper page for later calls;
			// the bitmap returned for -1 goes into the dialog icon only when it is not null.
			if(wallpaperFragment.backgroundLoader == null)
				wallpaperFragment.backgroundLoader = new WallpaperLoader(wallpaperFragment.getContext());
			Bitmap bitmap = wallpaperFragment.backgroundLoader.b(-1);
			if(bitmap != null)
				((ImageView) wallpaperDialog.findViewById(R.id.icon)).setImageBitmap(bitmap);
		}

	}


	public void onWallForegroundClick(View view) {
		ColorPickerView.showDialog(this, new SettingsListener(this, 0), PrefUtils.getInt(this, "K11", Color.WHITE));
	}


	/**
	 * The wallpaper toggles flip a boolean preference and then set the checkbox from a fresh read
	 * with the same default, so the view shows the stored value. The English toggle is the
	 * exception: it calls refreshSettings instead.
	 */
	public void onWallSynonymClick(View view) {
		PrefUtils.putBoolean(this, "K2", !PrefUtils.getBoolean(this, "K2", false));
		((android.widget.CompoundButton) wallpaperFragment.rootView.findViewById(R.id.cb_synonym)).setChecked(PrefUtils.getBoolean(wallpaperFragment.getContext(), "K2", false));
	}

	public void onWallExampleClick(View view) {
		PrefUtils.putBoolean(this, "K1", !PrefUtils.getBoolean(this, "K1", false));
		((android.widget.CompoundButton) wallpaperFragment.rootView.findViewById(R.id.cb_example)).setChecked(PrefUtils.getBoolean(wallpaperFragment.getContext(), "K1", false));
	}

	public void onWallEnglishClick(View view) {
		PrefUtils.putBoolean(this, "K4", !PrefUtils.getBoolean(this, "K4", false));
		wallpaperFragment.refreshSettings();
	}

	public void onWallAntonymClick(View view) {
		PrefUtils.putBoolean(this, "K3", !PrefUtils.getBoolean(this, "K3", false));
		((android.widget.CompoundButton) wallpaperFragment.rootView.findViewById(R.id.cb_antonym)).setChecked(PrefUtils.getBoolean(wallpaperFragment.getContext(), "K3", false));
	}

	public void onWallVerbClick(View view) {
		showOptionDialog(35);
	}

	public void onWallNounClick(View view) {
		showOptionDialog(36);
	}

	public void onWallAdjectiveClick(View view) {
		showOptionDialog(26);
	}

	public void onWallAdverbClick(View view) {
		showOptionDialog(27);
	}

	/**
	 * These keys are plain words; swiping and eachinterval default to true, and screenon defaults
	 * to false.
	 */
	public void onWallSwipeClick(View view) {
		PrefUtils.putBoolean(this, "swiping", !PrefUtils.getBoolean(this, "swiping", true));
		((android.widget.CompoundButton) wallpaperFragment.rootView.findViewById(R.id.cb_swipe)).setChecked(PrefUtils.getBoolean(wallpaperFragment.getContext(), "swiping", true));
	}

	public void onWallPeriodicClick(View view) {
		PrefUtils.putBoolean(this, "eachinterval", !PrefUtils.getBoolean(this, "eachinterval", true));
		((android.widget.CompoundButton) wallpaperFragment.rootView.findViewById(R.id.cb_periodic)).setChecked(PrefUtils.getBoolean(wallpaperFragment.getContext(), "eachinterval", true));
	}

	public void onWallChangeWhileVisibleClick(View view) {
		PrefUtils.putBoolean(this, "screenon", !PrefUtils.getBoolean(this, "screenon", false));
		((android.widget.CompoundButton) wallpaperFragment.rootView.findViewById(R.id.cb_screen_on)).setChecked(PrefUtils.getBoolean(wallpaperFragment.getContext(), "screenon", false));
	}


	/**
	 * Type 38 uses k102 as the selected index; type 33 picks the time unit and type 34 the amount.
	 */
	public void onWallTimeFrameClick(View view) {
		showOptionDialog(38);
	}

	public void onWallUnitClick(View view) {
		showOptionDialog(33);
	}

	public void onWallTimeAmountClick(View view) {
		showOptionDialog(34);
	}

	/**
	 * These five handlers read their key with displayFragment.getDefault() as the fallback and let
	 * saveCheckbox store the result; the display page reset clears all five keys.
	 */
	public void alter_word_state(View view) {
		boolean saveTime = PrefUtils.getBoolean(this, "k82", displayFragment.getDefault());
		displayFragment.saveCheckbox("k82", R.id.cb_save_word_state, saveTime);
	}

	public void alterQuoteClick(View view) {
		boolean saveTime = PrefUtils.getBoolean(this, "k83", displayFragment.getDefault());
		displayFragment.saveCheckbox("k83", R.id.cb_save_quote_state, saveTime);
	}

	public void alterQuestionState(View view) {
		boolean saveTime = PrefUtils.getBoolean(this, "k84", displayFragment.getDefault());
		displayFragment.saveCheckbox("k84", R.id.cb_save_question_state, saveTime);
	}

	public void alterHistoryState(View view) {
		boolean saveTime = PrefUtils.getBoolean(this, "b30", displayFragment.getDefault());
		displayFragment.saveCheckbox("b30", R.id.cb_save_history_state, saveTime);
	}

	public void alterCopyText(View view) {
		boolean saveTime = PrefUtils.getBoolean(this, "b26", displayFragment.getDefault());
		displayFragment.saveCheckbox("b26", R.id.cb_save_copy_text_state, saveTime);
	}


	/**
	 * true shows the wallpaper icon and hides the colour swatch; false does the reverse. It also
	 * posts UiTaskRunner 8 on the wallpaper page's wlp_background view, so wallpaperDialog and
	 * wallpaperFragment must both already exist.
	 */
	public final void updateWallpaperPreview(boolean value) {
		if(value) {
			wallpaperDialog.findViewById(R.id.color_layout).setVisibility(View.GONE);
			wallpaperDialog.findViewById(R.id.icon).setVisibility(View.VISIBLE);
		} else {
			wallpaperDialog.findViewById(R.id.color_layout).setVisibility(View.VISIBLE);
			wallpaperDialog.findViewById(R.id.icon).setVisibility(View.GONE);
		}

		wallpaperFragment.rootView.findViewById(R.id.wlp_background).post(new UiTaskRunner(8, wallpaperFragment, wallpaperFragment.rootView.findViewById(R.id.wlp_background)));
	}

	/**
	 * Flips k31 through the checkbox and stores the checkbox state. When switching to the image
	 * without read permission, the request goes out with code 1 and the preview waits for the
	 * result; otherwise the preview updates now, for either value.
	 */
	public void onCurrentWallpaperImageClick(View view) {
		android.widget.CompoundButton cb = (android.widget.CompoundButton) view.findViewById(R.id.cb);
		boolean value = !PrefUtils.getBoolean(this, "k31", PrefUtils.getDefaultUseWallpaper(this));
		cb.setChecked(value);

		value = cb.isChecked();
		PrefUtils.putBoolean(this, "k31", value);

		if(value && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			AppUtils.showToast(this, "You need to give storage reed permission to use wallpaper image as background", 1);
			requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
			return;
		}

		updateWallpaperPreview(value);

	}

	/**
	 * Only requestCode 1 is checked for a grant. grantResults[0] belongs to the first permission
	 * asked for, WRITE_EXTERNAL_STORAGE in both requests above. On a grant the preview is redone
	 * from the stored k31; on refusal a toast explains why.
	 */
	@Override public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if(requestCode == 1 && grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			updateWallpaperPreview(PrefUtils.getBoolean(this, "k31", PrefUtils.getDefaultUseWallpaper(this)));
			return;
		}
		if(requestCode == 1) {
			AppUtils.showToast(this, "Wallpaper can be used as background if you grant the storage permission", 1);
		}
		// The result for request code 1005 is handed to AppUtils.onPermissionRequestFinished.
		if(requestCode == 1005) {
			AppUtils.onPermissionRequestFinished(this);
		}
	}

	/**
	 * Resets only the page currently shown: pager index 0 to 5 picks which keys are removed and
	 * which fragment method rebinds the views. Pages 1 and 5 both remove k99 and kl00, so either
	 * reset can make exitSettings report a change.
	 */
	public void onResetClick(View view) {
		int position = pager.getCurrentItem();

		if(position == 0) {
			PrefUtils.remove(this, "b27");
			PrefUtils.remove(this, "K28");
			PrefUtils.remove(this, "b12");
			PrefUtils.remove(this, "b32");
			PrefUtils.remove(this, "b4");
			PrefUtils.remove(this, "a10");
			PrefUtils.remove(this, "a9");
			PrefUtils.remove(this, "a16");
			PrefUtils.remove(this, "a17");

			// The general page's switches are rebound after the removals so they show the values
			// read back.
			keyboardFragment.bindSwitches();
			AppUtils.showToast(this, "All general settings are reset", 0);
		} else if(position == 1) {
			PrefUtils.remove(this, "k82");
			PrefUtils.remove(this, "k83");
			PrefUtils.remove(this, "k84");
			PrefUtils.remove(this, "b30");
			PrefUtils.remove(this, "b26");

			PrefUtils.remove(this, "k37");
			PrefUtils.remove(this, "k36");
			PrefUtils.remove(this, "k62");
			PrefUtils.remove(this, "k77");
			PrefUtils.remove(this, "a11");


			PrefUtils.remove(this, "kl00");
			PrefUtils.remove(this, "k99");
			PrefUtils.remove(this, "a34");
			PrefUtils.remove(this, "b57");

			PrefUtils.remove(this, "a37");

			PrefUtils.remove(this, "k32");
			PrefUtils.remove(this, "k33");

			PrefUtils.remove(this, "K17");
			PrefUtils.remove(this, "K16");
			PrefUtils.remove(this, "K22");
			PrefUtils.remove(this, "K15");
			PrefUtils.remove(this, "K21");
			PrefUtils.remove(this, "K20");
			PrefUtils.remove(this, "K19");
			PrefUtils.remove(this, "k53");
			PrefUtils.remove(this, "k54");
			PrefUtils.remove(this, "K18");
			PrefUtils.remove(this, "k55");
			PrefUtils.remove(this, "k56");

			PrefUtils.remove(this, "a30");
			PrefUtils.remove(this, "a31");
			PrefUtils.remove(this, "a29");
			PrefUtils.remove(this, "a27");
			PrefUtils.remove(this, "a28");
			PrefUtils.remove(this, "a32");


			PrefUtils.remove(this, "b55");
			PrefUtils.remove(this, "b56");
			PrefUtils.remove(this, "b54");
			PrefUtils.remove(this, "b69");

			PrefUtils.remove(this, "b60");
			PrefUtils.remove(this, "b61");

			// The display reset covers the save-state, orientation, layout, meaning-count, dark
			// mode time and derived keys; resetDisplay then rebinds the page.
			displayFragment.resetDisplay();

			AppUtils.showToast(this, "All display settings are reset", 0);
		} else if(position == 2) {
			PrefUtils.remove(this, "k71");
			PrefUtils.remove(this, "a19");

			PrefUtils.remove(this, "k67");
			PrefUtils.remove(this, "k70");
			PrefUtils.remove(this, "k68");
			PrefUtils.remove(this, "k67");
			PrefUtils.remove(this, "k79");
			PrefUtils.remove(this, "k86");

			PrefUtils.remove(this, "a1");
			PrefUtils.remove(this, "k108");
			PrefUtils.remove(this, "b40");
			PrefUtils.remove(this, "k110");
			PrefUtils.remove(this, "k111");
			PrefUtils.remove(this, "k109");
			PrefUtils.remove(this, "b33");
			PrefUtils.remove(this, "b13");

			PrefUtils.remove(this, "k38");
			PrefUtils.remove(this, "k46");
			PrefUtils.remove(this, "k94");

			PrefUtils.remove(this, "b21");
			PrefUtils.remove(this, "b5");
			PrefUtils.remove(this, "b36");

			// Once the background keys are cleared, the service restarts.
			appFragment.resetBackground();
			AppUtils.restartBackgroundService(this);

			AppUtils.showToast(this, "All Background Features setting are reset", 0);
		} else if(position == 3) {
			PrefUtils.remove(this, "k31");
			PrefUtils.remove(this, "K3");
			PrefUtils.remove(this, "K2");
			PrefUtils.remove(this, "K9");
			PrefUtils.remove(this, "K8");
			PrefUtils.remove(this, "swiping");
			PrefUtils.remove(this, "eachinterval");
			PrefUtils.remove(this, "time");
			PrefUtils.remove(this, "timetotal");
			PrefUtils.remove(this, "timeunit");
			PrefUtils.remove(this, "screenon");

			PrefUtils.remove(this, "K12");
			PrefUtils.remove(this, "K1");
			PrefUtils.remove(this, "K4");
			PrefUtils.remove(this, "K7");
			PrefUtils.remove(this, "K6");
			PrefUtils.remove(this, "K24");
			PrefUtils.remove(this, "k34");
			PrefUtils.remove(this, "k35");
			PrefUtils.remove(this, "K5");
			PrefUtils.remove(this, "K10");
			PrefUtils.remove(this, "K11");
			PrefUtils.remove(this, "k39");
			PrefUtils.remove(this, "k101");
			PrefUtils.remove(this, "k102");

			wallpaperFragment.resetWallpaper();
			// After the wallpaper keys are removed, K14 is set to true on the application context
			// instead of being removed with them.
			PrefUtils.putBoolean(getApplicationContext(), "K14", true);

			AppUtils.showToast(this, "All wallpaper settings are reset", 0);
		} else if(position == 4) {
			PrefUtils.remove(this, "k97");
			// Only k97 is cleared; setupList then rebuilds the reorder list.
			tabOrderFragment.setupList();
			AppUtils.showToast(this, "Tab order is reset", 0);
		} else if(position == 5) {
			PrefUtils.remove(this, "b52");
			PrefUtils.remove(this, "k99");
			PrefUtils.remove(this, "kl00");
			// If the theme page has not been created, only the stored keys are cleared.
			if(themeFragment != null)
				themeFragment.resetTheme();
			AppUtils.showToast(this, "Application theme is reset", 0);
		}
	}

	@Override public final void onDestroy() {

		try {
			// Drops any pending overlay check so it does not run after the activity is destroyed.
			handler.removeCallbacks(overlayCheckRunnable);
		} catch(Exception e) {
			e.printStackTrace();
		}
		if(wordStore != null) {
			// searchIndex is static and outlives this activity. It is cleared and nulled only when
			// this instance built a wordStore. After that, openSearchResult has no map to look
			// keys up in.
			if(WordStore.searchIndex != null) {
				WordStore.searchIndex.clear();
				WordStore.searchIndex = null;
			}
			if(wordStore.items != null) {
				wordStore.items.clear();
				wordStore.items = null;
			}
			wordStore = null;
			// The adapter is emptied before its reference is dropped, and only in the branch where
			// this instance had a wordStore.
			if(adapter != null)
				adapter.clear();
			adapter = null;

		}
		super.onDestroy();
	}

	@Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both suggestion rows are rebound on any result code, including a cancel.
		if(requestCode == 108) {
			keyboardFragment.bindSuggestionType(R.id.suggestion_type, "b12", "app");
			keyboardFragment.bindSuggestionType(R.id.suggestion_type_window, "b44", "window");

		} else if(requestCode == 110 && resultCode == RESULT_OK) {
			// Only a RESULT_OK from the folder chooser stores its path extra as export_folder.
			PrefUtils.putString(this, "export_folder", data.getStringExtra("path"));
		} else if(requestCode == 107) {
			((Checkable) wallpaperFragment.rootView.findViewById(R.id.switch_wallpaper_enable)).setChecked(AppUtils.isLiveWallpaperActive(wallpaperFragment.getContext()));
		} else if(requestCode == 100) {

			// The overlay screen has closed, so the polling started by checkOverlayPermission
			// stops and the service restarts, whether or not the permission was granted.
			try {
				handler.removeCallbacks(overlayCheckRunnable);
			} catch(Exception e) {
				e.printStackTrace();
			}

			AppUtils.restartBackgroundService(this);

		}
	}


	/**
	 * When a live wallpaper is running, the label changes to Removing.. and WallpaperRemover runs
	 * on a new thread; if the page is detached or already removing, the click does nothing.
	 * Otherwise SettingsSetupRunnable 1 is posted 50 ms later on the main handler.
	 */
	public void onWallSwitchClick(View view) {
		if(AppUtils.isLiveWallpaperActive(this)) {

			if(wallpaperFragment.getContext() == null || wallpaperFragment.removing) return;

			View master = wallpaperFragment.rootView;
			if(master == null) return;

			try {
				((TextView) master.findViewById(R.id.set_as)).setText("Removing..");
			} catch(Exception e) {
				e.printStackTrace();
			}
			new Thread(new WallpaperRemover(wallpaperFragment, 1)).start();

		} else {
			handler.postDelayed(new SettingsSetupRunnable(this, 1), 50);

		}
	}

	public void onCustomAnimationClick(View view) {
		PrefUtils.putBoolean(this, "a37", !PrefUtils.getBoolean(this, "a37", false));

		if(displayFragment == null) return;
		((CheckBox) displayFragment.rootView.findViewById(R.id.cb_custom_animation)).setChecked(PrefUtils.getBoolean(displayFragment.getContext(), "a37", false));

	}


	/**
	 * The picker opens at the current local hour (24-hour) and minute, and AddTimeListener
	 * receives the chosen time.
	 */
	public void onCreateNewWordOfDay(View view) {

		Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);

		AppUtils.showTimePicker(this, hour, minute, new AddTimeListener(this));

	}

	/**
	 * The view tag must be an Integer holding the row index in the adapter's times list; that
	 * entry is removed, and sortAndSave runs.
	 */
	public void deleteNotification(View view) {
		int position = (Integer) view.getTag();
		NotificationTimeAdapter notificationAdapter = appFragment.notificationAdapter;
		notificationAdapter.times.remove(position);
		notificationAdapter.sortAndSave();
	}

	/**
	 * Toggles the checked flag of the tagged row and re-sorts the list with SortComparator 16. It
	 * then saves the list through the adapter's activity, reschedules notifications and notifies
	 * the adapter for the tagged position.
	 */
	public void onNotificationStateAlter(View view) {
		int position = (Integer) view.getTag();
		NotificationTimeAdapter notificationAdapter = appFragment.notificationAdapter;
		ArrayList items = notificationAdapter.times;
		((NotificationItem) items.get(position)).checked = !((NotificationItem) items.get(position)).checked;
		Collections.sort(items, new SortComparator(16));
		FragmentActivity activity = notificationAdapter.activity;
		AppUtils.saveNotificationTimes(activity, items);
		AppUtils.scheduleNotifications(activity);
		notificationAdapter.notifyItemChanged(position);
	}

	/**
	 * Passes the k38 value stored before the click; saveCheckbox does the write, after which the
	 * service restarts and settings sync.
	 */
	public void onNotificationLauncherIcon(View view) {
		boolean value = PrefUtils.getBoolean(this, "k38", false);
		appFragment.saveCheckbox("k38", R.id.cb_notification, value);

		AppUtils.restartBackgroundService(this);
		AppUtils.syncSettings(this);
	}

	public void onClearClick(View view) {
		clearSearchText();
	}

	/**
	 * Does nothing when there is no search field or it is already empty; otherwise focus is
	 * cleared before the text is emptied.
	 */
	public final void clearSearchText() {
		EditText text = searchText;
		if(text == null) return;
		if(text.getText().toString().isEmpty()) return;
		searchText.clearFocus();
		searchText.setText("");
	}

	/**
	 * Opens search mode: the title and the top-right controls become invisible but keep their
	 * space, the search layout appears, and auto_text gets focus and the keyboard.
	 */
	public void onGoClick(View view) {
		findViewById(R.id.title).setVisibility(View.INVISIBLE);
		findViewById(R.id.search_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.top_right).setVisibility(View.INVISIBLE);
		EditText editText = (EditText) findViewById(R.id.auto_text);
		editText.requestFocus();
		AppUtils.showKeyboard(editText, this);
	}

	/**
	 * Undoes onGoClick. The soft input mode is set to 50 before the keyboard is hidden and to 34
	 * after. All steps share one try, so a failure part-way leaves the later views unchanged.
	 */
	public void onSearchBackClick(View view) {
		try {
			clearSearchText();
			getWindow().setSoftInputMode(50);
			AppUtils.hideKeyboard(findViewById(R.id.auto_text), this);
			getWindow().setSoftInputMode(34);
			findViewById(R.id.title).setVisibility(View.VISIBLE);
			findViewById(R.id.search_layout).setVisibility(View.INVISIBLE);
			findViewById(R.id.tv_clear_action).setVisibility(View.INVISIBLE);
			findViewById(R.id.top_right).setVisibility(View.VISIBLE);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * While search is open, the top back view only closes search; it leaves the screen on the next
	 * press.
	 */
	public void onTopBackClick(View view) {
		if(findViewById(R.id.search_layout).getVisibility() == View.VISIBLE) {
			onSearchBackClick(null);
			return;
		}
		exitSettings();
	}

	/**
	 * Flips previewMode, builds the tabs again with a new adapter and jumps to page 5.
	 */
	public void onPreviewChangeClick(View view) {
		previewMode ^= true;
		setupTabs();
		pager.setCurrentItem(5);
	}

	/**
	 * Builds every option dialog: the type picks the items, the selected index from the stored
	 * preference, the title and the buttons. Types with no case, and type 37, which supplies a
	 * custom content view instead, get no item list. The dialog is then shown through
	 * DialogFragment.
	 */
	public final void showOptionDialog(int optionType) {
		int theme = AppUtils.isLightTheme(this) ? R.style.SimpleDialogLight : R.style.SimpleDialog;
		OptionDialog dialog = new OptionDialog(this, theme, optionType);
		switch(optionType) {
			case 0:
				// Max meaning dialogs store an index into buildMaxMeaningOptions rather than a
				// count; the default 5 selects the sixth entry, built from 5, and index 0 means
				// All.
				dialog.setItems(buildMaxMeaningOptions(), PrefUtils.getInt(this, "K18", 5));
				dialog.title = "Max noun meaning";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;

			case 1:
				dialog.setItems(buildMaxMeaningOptions(), PrefUtils.getInt(this, "K19", 5));
				dialog.title = "Max verb meaning";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;

			case 2:
				dialog.setItems(buildMaxMeaningOptions(), PrefUtils.getInt(this, "K21", 5));
				dialog.title = "Max adjective meaning";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;

			case 3:
				dialog.setItems(buildMaxMeaningOptions(), PrefUtils.getInt(this, "K20", 5));
				dialog.title = "Max adverb meaning";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;


			case 5:
				dialog.setItems(buildMaxMeaningOptions(), PrefUtils.getInt(this, "k32", 8));
				dialog.title = "Show Max Synonym";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;

			case 6:
				dialog.setItems(buildMaxMeaningOptions(), PrefUtils.getInt(this, "k33", 8));
				dialog.title = "Show Max Antonym";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;
			case 7:
				CharSequence[] opt2 = new CharSequence[101];
				for(int i = 0; i <= 100; i++) {
					opt2[i] = "" + ((i + 1) * 5);
				}
				// K28 stores the index, so the default 0 shows "5" and index 19 would show "100".
				dialog.setItems(opt2, PrefUtils.getInt(this, "K28", 0));
				dialog.title = "Max word suggestions";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;
			case 17: {
				try {
					// If building the sort list fails, a toast asks the user to try again, but the
					// dialog below is still shown.
					int selectedItem = PrefUtils.getInt(this, "b14", 0);
					dialog.setItems(new CharSequence[]{"Word Asc", "Word Desc", "Time Asc", "Time Desc", "Random Order"}, selectedItem);
					dialog.title = "Select Sort Criteria";
					dialog.positiveText = "OK";
					dialog.negativeText = "CANCEL";
				} catch(Exception e) {
					AppUtils.showToast(this, "Please try again", 1);
				}
				break;
			}
			case 26://setwallpaper
				dialog.setItems(buildMaxMeaningOptions(), PrefUtils.getInt(this, "K7", 5));
				dialog.title = "Max adjective meaning";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;
			case 27://setwallpaper
				dialog.setItems(buildMaxMeaningOptions(), PrefUtils.getInt(this, "K6", 5));
				dialog.title = "Max adverb meaning";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;
			case 28://setwallpaper

				// Margins store an index into buildMarginOptions, whose entries are 10 apart; the
				// bottom default of 2 therefore selects "20".
				dialog.setItems(buildMarginOptions(), PrefUtils.getInt(this, "K8", PrefUtils.getDefaultTopMargin(this)));
				dialog.title = "setWall top margin for Favorite";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;
			case 29://setwallpaper
				dialog.setItems(buildMarginOptions(), PrefUtils.getInt(this, "K9", 2));
				dialog.title = "setWall bottom margin for Favorite";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;
			case 30://setwallpaper
				// Sizes run from the value returned for the longer sample up to one below the
				// value for the shorter one. With 14 and 20 the options are 14 to 19, a stored K12
				// of 16 selects index 2, and the default selects the first entry.
				int maxSize = AppUtils.getDefaultTextSize(this, "destroy completely; damage irreparably;");
				int hardSize = AppUtils.getDefaultTextSize(this, "destroy complete");
				CharSequence[] textSizeOpts = new CharSequence[hardSize - maxSize];


				for(int ii = 0; ii < textSizeOpts.length; ii++) {
					textSizeOpts[ii] = "" + (maxSize + ii);
				}

				dialog.setItems(textSizeOpts, PrefUtils.getInt(this, "K12", maxSize) - maxSize);
				dialog.title = "setWall Favorite text size";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;

			case 31://setwallpaper
				dialog.setItems(buildMaxMeaningOptions(), PrefUtils.getInt(this, "k34", 8));
				dialog.title = "Show Max Synonym";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;

			case 32://setwallpaper
				dialog.setItems(buildMaxMeaningOptions(), PrefUtils.getInt(this, "k35", 8));
				dialog.title = "Show Max Antonym";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;
			case 33://setwallpaper
				// timeunit values 1, 60 and 3600 select labels 0, 1 and 2, and any other value
				// selects 0. Each label repeats the stored amount, so with time 10 the choices
				// read 10 second, 10 minute and 10 hour.
				int time = PrefUtils.getInt(this, "timeunit", 1);
				int pos = 0;

				if(time == 60) {
					pos = 1;
				} else if(time == 60 * 60) {
					pos = 2;
				}

				int time2 = PrefUtils.getInt(this, "time", 10);


				dialog.setItems(new CharSequence[]{time2 + " " + getString(R.string.second), time2 + " " + getString(R.string.minute), time2 + " " + getString(R.string.hour),}, pos);
				dialog.title = "setWall time";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;
			case 34://setwallpaper
				// Lists 59 amounts, 1 to 59, in the current unit; the selected index is time - 1,
				// so the default of 10 selects the tenth entry.
				CharSequence[] opt3 = new CharSequence[59];
				int timeType = PrefUtils.getInt(this, "timeunit", 1);

				String key = getString(R.string.second);
				if(timeType == 60) {
					key = getString(R.string.minute);
				} else if(timeType == 60 * 60) {
					key = getString(R.string.hour);
				}

				for(int i = 1; i <= 59; i++) {
					opt3[i - 1] = (i) + " " + key;
				}


				dialog.setItems(opt3, PrefUtils.getInt(this, "time", 10) - 1);
				dialog.title = "setWall time";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;

			case 35://setwallpaper
				dialog.setItems(buildMaxMeaningOptions(), PrefUtils.getInt(this, "K5", 5));
				dialog.title = "Max verb meaning";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;

			case 36://setwallpaper
				dialog.setItems(buildMaxMeaningOptions(), PrefUtils.getInt(this, "K24", 5));
				dialog.title = "Max noun meaning";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;

			case 37:
				dialog.title = "Select date range-(From & To)";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				// A new date range layout is inflated on each call and stored in dateRangeView;
				// this type sets no items.
				dateRangeView = LayoutInflater.from(this).inflate(R.layout.dialog_date_reange, null);
				dialog.contentView = dateRangeView;
				break;
			case 38:
				// k102 is used directly as the index into AppUtils.getCountLabels.
				dialog.setItems(AppUtils.getCountLabels(), (PrefUtils.getInt(this, "k102", 0)));
				dialog.title = "Select date range";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;


			// Types 39 to 43 use keys a28, a27, a29, a30 and a31, with the same meaning list and a
			// default of 5.
			case 39:
				dialog.setItems(buildMaxMeaningOptions(), PrefUtils.getInt(this, "a28", 5));
				dialog.title = "Max Verb meaning";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;
			case 40:
				dialog.setItems(buildMaxMeaningOptions(), PrefUtils.getInt(this, "a27", 5));
				dialog.title = "Max noun meaning";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;
			case 41:
				dialog.setItems(buildMaxMeaningOptions(), PrefUtils.getInt(this, "a29", 5));
				dialog.title = "Max adjective meaning";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;
			case 42:
				dialog.setItems(buildMaxMeaningOptions(), PrefUtils.getInt(this, "a30", 5));
				dialog.title = "Max adverb meaning";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;
			case 43:
				dialog.setItems(buildMaxMeaningOptions(), PrefUtils.getInt(this, "a31", 5));
				dialog.title = "Max relevant meaning";
				dialog.positiveText = "OK";
				dialog.negativeText = "CANCEL";
				break;
			default:
				break;


		}
		DialogFragment fragment = DialogFragment.newInstance(dialog);
		try {
			// show can throw, for instance when the fragment manager has already saved its state;
			// the exception is printed and no dialog appears.
			fragment.show(getSupportFragmentManager(), null);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

}
