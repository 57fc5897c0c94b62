/*
 * Shows quotes in an expandable list grouped by the current sort mode, lets the user add quotes,
 * share, copy or favorite them, and reads them aloud with TextToSpeech. setupList builds a
 * QuotesListAdapter from sortMode, group rows load their children on a background ListPositionTask
 * the first time they are tapped, and child taps open a popup whose choices go to AppCallback.
 * QuotesOptionDialog writes a new sort back into sortMode and the adapter. The speech engine is
 * created in onCreate, starts QuotesTask once it reports success, is rebuilt after a passing
 * voice-data check and is shut down in onDestroy. Add and update run QuotesUpdateTask off the UI
 * thread with the text from the shared dialogView.
 */
package com.solrivo.android.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.PopupMenu;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.ThemeSettings;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback.AppCallback;
import app.ui.ListPositionTask;
import app.ui.QuoteGroup;
import app.ui.QuotesListAdapter;
import com.rey.material.app.DialogFragment;

public class QuotesActivity extends DBhandlerActivity implements ExpandableListView.OnChildClickListener, TextToSpeech.OnInitListener {

    /**
     * Replaced by each setupList call; QuotesOptionDialog reads and changes its mode field
     * directly, so the two must stay in step with sortMode.
     */
    public QuotesListAdapter adapter;
    public TextToSpeech tts;
    /**
     * Holds the utterance id sent with each speak call, which is what lets the progress listener
     * set in onInit receive callbacks for that speech.
     */
    public HashMap utteranceParams;
    public static final int initialSort = 0;
    /**
     * Index into the four sort labels built in showOptionDialog: 0 by word, 1 by sequence, 2 by
     * author, 3 by favorites; setupList copies it into the new adapter.
     */
    public int sortMode = 0;
    public ExpandableListView expandableList;
    /**
     * Group and child of the last tapped quote, set by onChildClick just before showPopup reads
     * them.
     */
    public int selectedGroup = 0, selectedChild = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the window and the layout inflated below
        // use it.
        AppUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        AppUtils.configureWindow(this);
        AppUtils.prepareActivity(this);
        AppUtils.initLocale(this);
        setContentView(R.layout.activity_quote);
        // getSupportActionBar can return null for a theme without an action bar; the exception is
        // caught so the screen still opens, only without the up arrow.
        try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        utteranceParams = new HashMap();
        utteranceParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "sdfsfsd");
        // Engine setup is asynchronous; onInit is called later with the result, and only then does
        // quote loading start.
        tts = new TextToSpeech(this, this);
        loadBanner("YOUR_AD_UNIT_ID");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.quote, menu);
        AppUtils.tintMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    public void onGroupTextClick(View textView) {
        // The group view's tag carries its group index as decimal text, e.g. "2" selects the third
        // group.
        int groupViewIndex = Integer.parseInt(textView.getTag().toString());
        boolean loaded;
        try {
            loaded = ((QuoteGroup) adapter.groups.get(groupViewIndex)).children != null;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            loaded = false;
        }
        if (loaded) {
            if (expandableList.isGroupExpanded(groupViewIndex)) {
                expandableList.collapseGroup(groupViewIndex);
            } else {
                expandableList.expandGroup(groupViewIndex);
            }
            return;
        }
        // children of this group are not loaded yet
        new Thread(new ListPositionTask(groupViewIndex, 3, this)).start();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than filter or add, including the home/up arrow, falls through to finish
        // and closes the screen.
        if (item.getItemId() == R.id.filter_quote) {
            onCategoryClick(null);
            return true;
        } else if (item.getItemId() == R.id.add_new) {
            onAddOrEditClick(null);
            return true;
        }
        finish();
        return true;
    }

    public void onCategoryClick(View view) {
        showOptionDialog(1);

    }

    @Override
    public final void onNewIntentReceived(Intent intent) {
    }

    @Override
    public final void onLoadComplete() {
    }

    @Override
    public final void setupList() {
        int mode = sortMode;
        QuotesListAdapter listAdapter = new QuotesListAdapter();
        listAdapter.mode = mode;
        listAdapter.activity = this;
        listAdapter.settings = ThemeSettings.getInstance(this);
        listAdapter.database = AppUtils.openDatabase(this);
        // "layout_inflater" is the system service name for a LayoutInflater.
        listAdapter.inflater = (LayoutInflater) getSystemService("layout_inflater");
        listAdapter.groups = new ArrayList<>();
        // Groups start empty and reloadGroups fills them for the mode set above, so mode must be
        // assigned first.
        listAdapter.reloadGroups();
        adapter = listAdapter;
        expandableList = (ExpandableListView) findViewById(R.id.list_song_expandable);
        expandableList.setDivider(AppUtils.getDivider(this));
        expandableList.setAdapter(adapter);
        // A null indicator removes the list's default expand arrow from every group row.
        expandableList.setGroupIndicator(null);
        expandableList.setOnChildClickListener(this);
    }

    @Override
    public final void showOptionDialog(int dialogType) {

        final int theme = AppUtils.isLightTheme(this) ?
                R.style.SimpleDialogLight : R.style.SimpleDialog;
        // dialogType becomes the builder's mode; only type 1 gets sort items here, and the builder
        // acts on OK only for mode 1.
        QuotesOptionDialog quoteOption = new QuotesOptionDialog(this, theme, dialogType);
        // sort options dialog
        if (dialogType == 1) {
            CharSequence[] buttons = new CharSequence[]{
                    "By Word",
                    "By Sequence",
                    "By Author",
                    "By Favorites"
            };
            // The adapter's current mode is preselected, so pressing OK without changing it leaves
            // the list as it is.
            quoteOption.items(buttons, adapter.mode);
            quoteOption.title("Select from below");
            quoteOption.positiveAction("OK");
            quoteOption.negativeAction("CANCEL");
        }
        DialogFragment.newInstance(quoteOption).show(getSupportFragmentManager(), null);
    }

    @Override
    public final void onInit(int status) {
        // Any status other than SUCCESS leaves the engine unused and skips loading quotes.
        if (status == TextToSpeech.SUCCESS) {
            try {
                new Thread(new QuotesTask(this, 0)).start();
                tts.setOnUtteranceProgressListener(new TtsProgressListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onUpdateClick(View view) {
        // dialogView is used without a null check, so this handler relies on the add/edit dialog
        // being open.
        EditText tv = (EditText) dialogView.findViewById(R.id.et_word);
        String word = tv.getText().toString().trim();
        tv = (EditText) dialogView.findViewById(R.id.et_meaning);
        String meaning = tv.getText().toString().trim();
        // Both fields were trimmed above, so text of only spaces counts as empty and shows the
        // toast instead of saving.
        if (word == null || meaning == null || word.trim().isEmpty() || meaning.trim().isEmpty()) {
            AppUtils.hideKeyboard(dialogView.findViewById(R.id.et_meaning), this);
            AppUtils.showToast(this, "Please insert quote and author correctly", 1);
            return;
        }
        // Flag 0 takes the update path of QuotesUpdateTask; onSaveClick uses flag 1 to add.
        new Thread(new QuotesUpdateTask(this, meaning, word, 0)).start();
    }

    public void onAddUpdateMeaningClearClick(View view) {
        // The clear buttons can fire after the dialog has closed, so a missing dialogView is
        // ignored.
        if (dialogView == null) return;
        EditText editText = (EditText) dialogView.findViewById(R.id.et_meaning);
        editText.setText("");
    }

    public void onAddUpdateWordClearClick(View view) {
        if (dialogView == null) return;
        EditText editText = (EditText) dialogView.findViewById(R.id.et_word);
        editText.setText("");
    }

    @Override
    public final void onPrepareContent() {

    }

    @Override
    public final void onRefreshContent() {
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent,
                                      View v,
                                      int groupPosition,
                                      int childPosition,
                                      long id) {
        selectedGroup = groupPosition;
        selectedChild = childPosition;
        showPopup(v);
        // Returning false leaves the click unconsumed, so the list still handles it after the
        // popup opens.
        return false;
    }

    public void showPopup(View v) {
        //Creating the instance of PopupMenu
        PopupMenu popup = AppUtils.createPopupMenu(v, this);
        // The item ids added below are what AppCallback receives: 0 share, 1 copy, 2 add favorite,
        // 3 remove favorite, 4 listen.
        popup.setOnMenuItemClickListener(new AppCallback(7, this));
        Menu menu = popup.getMenu();
        menu.add(1, 0, 0, "Share");
        menu.add(1, 1, 0, "Copy");
        // A child flag of 1 marks a favorite, so only the matching one of the two favorite items
        // is shown.
        if (adapter.getChild(selectedGroup, selectedChild).flag == 1) {
            menu.add(1, 3, 0, "Remove from Favorites");
        } else {
            menu.add(1, 2, 0, "Add to Favorites");
        }
        menu.add(1, 4, 0, "Listen");
        //to display
        popup.show();
    }

    @Override
    public final void onActivityResult(int requestCode,
                                       int resultCode,
                                       Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the voice-data check; other requests are left to the superclass.
        if (requestCode == 0) {
            switch (resultCode) {
                // Each of the three negative result codes sends the user to the engine's screen
                // for installing voice data.
                case -1:
                case -2:
                case -3:
                    Intent download = new Intent();
                    download.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    startActivity(download);
                    break;
                case TextToSpeech.Engine.CHECK_VOICE_DATA_PASS:
                    // The old engine is shut down before a new one is built so two engines never
                    // hold resources at once.
                    if (tts != null) {
                        tts.shutdown();
                    }
                    tts = new TextToSpeech(this, this);
                    break;
            }
        }
    }


    public void onAddOrEditClick(View view) {
        // The view is kept in the shared dialogView field, which the save, update, clear and close
        // handlers read later.
        dialogView = openDialog(R.layout.add_word_to_db);
        // The layout is shared with another add screen, so controls that do not apply to quotes
        // are hidden.
        dialogView.findViewById(R.id.spinner).setVisibility(View.GONE);
        dialogView.findViewById(R.id.cb_layout).setVisibility(View.GONE);
        dialogView.findViewById(R.id.tv_send_file).setVisibility(View.GONE);
        dialogView.findViewById(R.id.refresh).setVisibility(View.GONE);
        EditText temp = (EditText) dialogView.findViewById(R.id.et_word);
        temp.setHint("Type Quote Here");
        temp = (EditText) dialogView.findViewById(R.id.et_meaning);
        temp.setHint("Type Author Here");
        temp = (EditText) dialogView.findViewById(R.id.et_word);
        // Watcher index 0 listens to the quote field and 1 to the author field.
        temp.addTextChangedListener(new SearchTextWatcher(this, 0));
        temp = (EditText) dialogView.findViewById(R.id.et_meaning);
        temp.addTextChangedListener(new SearchTextWatcher(this, 1));
    }

    public void onCloseAddEditDialog(View view) {
        if (dialogView == null) return;
        AppUtils.hideKeyboard(dialogView.findViewById(R.id.et_word), this);
        closeDialog();
    }

    public void onSaveClick(View view) {
        EditText tv = (EditText) dialogView.findViewById(R.id.et_word);
        String quote = tv.getText().toString().trim();
        tv = (EditText) dialogView.findViewById(R.id.et_meaning);
        String author = tv.getText().toString().trim();
        if (quote == null || author == null || quote.trim().isEmpty() || author.trim().isEmpty()) {
            AppUtils.hideKeyboard(dialogView.findViewById(R.id.et_meaning), this);
            AppUtils.showToast(this, "Please insert quote and author correctly", 1);
            return;
        }
        // Flag 1 inserts a new quote; the work runs off the UI thread while the dialog stays open
        // for more entries.
        new Thread(new QuotesUpdateTask(this, quote, author, 1)).start();
        dialogView.findViewById(R.id.et_word).clearFocus();
        dialogView.findViewById(R.id.et_meaning).clearFocus();
        AppUtils.hideKeyboard(dialogView.findViewById(R.id.et_meaning), this);
        // UiTask 19 tells of the save once it has run. Only the
        // quote field is cleared, so the author stays for the next entry.
        tv = (EditText) dialogView.findViewById(R.id.et_word);
        tv.setText("");


    }

    public void onSpeakClick(View view) {

    }

    public void onStopSpeackClick(View view) {
        final String text = "Thank you for listening";
        // QUEUE_FLUSH drops whatever is being spoken or queued, so this phrase cuts off a quote
        // that is still playing.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, utteranceParams);
    }
}
