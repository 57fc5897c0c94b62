/*
 * Runs one of three settings-screen jobs chosen by kind: kind 0 asks the screen to check the
 * overlay permission, and kind 1 opens the live wallpaper chooser. Any other kind builds the
 * searchable index of settings titles and wires up the search box. To do so it replaces the static
 * WordStore.searchIndex and registers each title with two numbers through g8_2.q. It then stores a
 * new WordStore on the screen and attaches an ArrayAdapter of suggestions, plus item-click,
 * callback, editor-action and text-change handlers, to the auto_text view.
 */
package com.solrivo.android.main.activity;

import android.os.Build;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.google.android.gms.internal.ads.g8_2;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.view.MyAutoComplete;

import app.tasks.WordStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class SettingsSetupRunnable implements Runnable {
    /**
     * 0 and 1 select the short jobs; any other value builds the settings search.
     */
    public final int kind;
    public final ActivitySettings settings;

    public SettingsSetupRunnable(
            ActivitySettings activitySettings, int kindId) {
        this.kind = kindId;
        this.settings = activitySettings;
    }

    @Override
    public final void run() {
        ActivitySettings settings = this.settings;
        switch (kind) {
            case 0:
                int i = ActivitySettings.DEFAULT_TAB;
                settings.checkOverlayPermission();
                return;
            case 1:
                AppUtils.openLiveWallpaperChooser(settings, 107);
                return;
            default:
                WordStore wordStore = new WordStore(5, false);
                // Searchable settings entries: position, section and title
                WordStore.searchIndex = new HashMap<>();
                // Each call passes a first number, a second number, the index and a title, with
                // the second number running from 0 up to 5 down the list. Several titles share a
                // first number, such as the four auto backup titles that all pass 39.
                g8_2.q(21, 0, WordStore.searchIndex, "Suggestion type");
                g8_2.q(22, 0, WordStore.searchIndex, "Word limit");
                g8_2.q(23, 0, WordStore.searchIndex, "Speech pronunciation");
                g8_2.q(0, 0, WordStore.searchIndex, "Speak meaning automatically after english");
                g8_2.q(0, 0, WordStore.searchIndex, "Speak meaning automatically");
                g8_2.q(6, 0, WordStore.searchIndex, "Include meaning from other apps");
                g8_2.q(18, 0, WordStore.searchIndex, "History list while searching");
                g8_2.q(19, 0, WordStore.searchIndex, "Voice search top order only");
                g8_2.q(20, 0, WordStore.searchIndex, "Show TTS warning toast");
                // These two titles come from string resources rather than literals.
                g8_2.q(1, 0, WordStore.searchIndex, settings.getString(R.string.keyboard_details));
                g8_2.q(2, 1, WordStore.searchIndex, "Show search order at right side");
                g8_2.q(3, 1, WordStore.searchIndex, "Remove animation delay");
                g8_2.q(4, 1, WordStore.searchIndex, "Show Exit warning dialog");
                g8_2.q(5, 0, WordStore.searchIndex, settings.getString(R.string.keyboard_checkbox));
                g8_2.q(7, 1, WordStore.searchIndex, "Fixed search layout");
                g8_2.q(8, 1, WordStore.searchIndex, "Iconic tab");
                g8_2.q(9, 1, WordStore.searchIndex, "Search action on bottom floating icon");
                g8_2.q(10, 1, WordStore.searchIndex, "Always keep screen on");
                g8_2.q(12, 1, WordStore.searchIndex, "Show copied text");
                g8_2.q(13, 1, WordStore.searchIndex, "Show word of the day");
                g8_2.q(14, 1, WordStore.searchIndex, "Show quote of the day");
                g8_2.q(15, 1, WordStore.searchIndex, "Show mcq of the day");
                g8_2.q(16, 1, WordStore.searchIndex, "Show history of the day");
                g8_2.q(11, 1, WordStore.searchIndex, "Initial home screen");
                g8_2.q(17, 1, WordStore.searchIndex, "Application screen rotation");
                g8_2.q(24, 1, WordStore.searchIndex, "Parts of speech");
                g8_2.q(25, 1, WordStore.searchIndex, "Details example");
                g8_2.q(26, 1, WordStore.searchIndex, "Synonyms");
                g8_2.q(27, 1, WordStore.searchIndex, "Antonym");
                g8_2.q(33, 2, WordStore.searchIndex, "Keep running by notification");
                g8_2.q(34, 2, WordStore.searchIndex, "Show floating icon");
                byte[] bytes = AppUtils.bytes;
                // The Instant Scanning entry is added only below API level 29, so on Android 10
                // and later it is not in the index.
                if (Build.VERSION.SDK_INT < 29) {
                    g8_2.q(54, 2, WordStore.searchIndex, "Enable Instant Scanning");
                }
                g8_2.q(35, 2, WordStore.searchIndex, "Instant windows");
                g8_2.q(36, 2, WordStore.searchIndex, "Word of the day");
                g8_2.q(37, 2, WordStore.searchIndex, "Show disable notification indicator");
                g8_2.q(38, 2, WordStore.searchIndex, "Show application on notification");
                g8_2.q(38, 2, WordStore.searchIndex, "Quick launch notification");
                g8_2.q(39, 2, WordStore.searchIndex, "Allow auto backup");
                g8_2.q(39, 2, WordStore.searchIndex, "Auto backup on SD Card");
                g8_2.q(39, 2, WordStore.searchIndex, "Auto backup on Google drive");
                g8_2.q(39, 2, WordStore.searchIndex, "Auto backup on dropbox");
                g8_2.q(40, 3, WordStore.searchIndex, "Live wallpaper");
                g8_2.q(40, 3, WordStore.searchIndex, "Set live wallpaper");
                g8_2.q(41, 3, WordStore.searchIndex, "Wallpaper word from history");
                g8_2.q(41, 3, WordStore.searchIndex, "Wallpaper word from favorite");
                g8_2.q(41, 3, WordStore.searchIndex, "Wallpaper word from Log");
                g8_2.q(41, 3, WordStore.searchIndex, "Wallpaper time frame");
                g8_2.q(41, 3, WordStore.searchIndex, "Wallpaper sort order");
                g8_2.q(44, 3, WordStore.searchIndex, "Wallpaper english meaning");
                g8_2.q(45, 3, WordStore.searchIndex, "Wallpaper synonym");
                g8_2.q(46, 3, WordStore.searchIndex, "Wallpaper antonym");
                g8_2.q(47, 3, WordStore.searchIndex, "Wallpaper background");
                g8_2.q(48, 3, WordStore.searchIndex, "Wallpaper text size");
                g8_2.q(49, 3, WordStore.searchIndex, "Wallpaper change on periodic");
                g8_2.q(50, 3, WordStore.searchIndex, "Wallpaper change on visible");
                g8_2.q(51, 3, WordStore.searchIndex, "Wallpaper change on swipe");
                g8_2.q(52, 4, WordStore.searchIndex, "Tab Order");
                g8_2.q(53, 5, WordStore.searchIndex, "Theme");
                // The store is set on the screen before the view lookup, so it exists even when
                // auto_text is missing and the method returns early.
                settings.wordStore = wordStore;
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) settings.findViewById(R.id.auto_text);
                settings.searchText = autoCompleteTextView;
                if (autoCompleteTextView == null) {
                    return;
                }
                autoCompleteTextView.setHint("Search setting ....");
                WordStore wordStore2 = settings.wordStore;
                ArrayList<String> arrayList = wordStore2.items;
                // Suggestions are built from the index keys only when the store has no items yet.
                // HashMap key order is unspecified, so the suggestion order need not follow the
                // registration order above.
                if (arrayList == null) {
                    Set<String> keySet = WordStore.searchIndex.keySet();
                    wordStore2.items = new ArrayList<>(keySet);
                    arrayList = wordStore2.items;
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(settings, R.layout.item_suggestion, arrayList);
                settings.adapter = arrayAdapter;
                settings.searchText.setAdapter(arrayAdapter);
                // A threshold of 1 makes suggestions appear after one typed character.
                settings.searchText.setThreshold(1);
                AutoCompleteTextView autoCompleteTextView2 = settings.searchText;
                if (autoCompleteTextView2 != null) {
                    autoCompleteTextView2.setOnItemClickListener(new ItemClickListener(
                            settings,
                            0));
                }
                TextView textView = settings.searchText;
                // The view must be a MyAutoComplete or this cast throws; its callback becomes a
                // SettingsListener created with 3.
                if (textView != null) {
                    ((MyAutoComplete) textView).callback = new SettingsListener(settings, 3);
                }
                if (textView != null) {
                    textView.setOnEditorActionListener(new EditorActionHandler(
                            0,
                            settings));
                }
                TextView textView3 = settings.searchText;
                if (textView3 != null) {
                    textView3.addTextChangedListener(new ClearButtonWatcher(
                            settings,
                            1));
                }
                return;
        }
    }
}
