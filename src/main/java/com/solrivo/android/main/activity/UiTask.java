/*
 * Runs one of many small jobs chosen by kind, mostly UI updates that other tasks and activities
 * post to the main thread. payload holds whichever object created the task, and each case casts it
 * to the type it expects. Kind and payload must therefore be paired the way the posting code pairs
 * them, or the cast fails. Kind 21 exports the database and then runs kind 20 with itself as
 * payload, and kind 23 loads category rows and then runs kind 22 the same way. Those follow-up
 * cases reach the activity through the inner task's payload.
 */
package com.solrivo.android.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.flashcard.FlashCardActivity;
import com.solrivo.android.main.flashcard.FlashCardTask;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import database.DatabaseHelper;
import widget.PopupDialog;
import drag.ItemDragListener;
import factory.ViewFactoryBase;
import app.model.CategoryItem;
import app.ui.CategoryAdapter2;
import app.ui.ListPositionTask;
import app.ui.QuotesListAdapter;
import app.ui.WordListAdapter3;

import java.util.ArrayList;

public final class UiTask implements Runnable {
    public final int kind;
    public final Object payload;

    /**
     * Any object may be passed. The type it must have depends on kind, as each case below shows.
     */
    public UiTask(int kind, Object owner) {
        this.kind = kind;
        this.payload = owner;
    }

    @Override
    public final void run() {
        Object owner = this.payload;
        switch (kind) {
            case 0: {
                ActivityTask feedbackTask = (ActivityTask) owner;
                // Errors while dismissing the dialog are swallowed so that startNewRound() still
                // runs.
                try {
                    Dialog dialog = ((ActivityWordMatching) feedbackTask.target).dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        ((ActivityWordMatching) feedbackTask.target).dialog = null;
                    }
                } catch (Exception e) {
                }
                ActivityWordMatching activity = (ActivityWordMatching) feedbackTask.target;
                activity.startNewRound();
                return;
            }
            case 1: {
                MatchingTask task = (MatchingTask) owner;
                // MatchingTask posts this after drawing the grid. A null or recycled bitmap leaves
                // the image view unchanged, but the flip animation starts either way.
                ImageView imageViewFlip = (ImageView) task.activity
                        .findViewById(R.id.image_view);
                Bitmap bitmap = task.activity.gridBitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    imageViewFlip
                            .setImageBitmap(task.activity.gridBitmap);
                }
                View gameScreen = task.activity
                        .findViewById(R.id.game_screen);
                gameScreen.startAnimation(task.activity.flipAnimation);
                return;
            }
            case 2: {
                // Each run counts one more second and then redraws the timer from the new count.
                CountdownTask timerTask = (CountdownTask) owner;
                ((ActivityWordMatching) timerTask.target).elapsedSeconds++;
                ((ActivityWordMatching) timerTask.target).updateTimer();
                return;
            }
            case 3: {
                WordActionTask actionTask = (WordActionTask) owner;
                BottomSheetActivity sheetActivity = actionTask.activity;
                // Only a DictionaryActivity has its favorite data updated. Every sheet activity
                // still gets the toast, the button refresh and the broadcast.
                if (sheetActivity instanceof DictionaryActivity) {
                    ((DictionaryActivity) sheetActivity).updateFavorite(actionTask.data, false);
                }
                AppUtils.showToast(sheetActivity, "\"" + actionTask.data.word + "\" removed from favorite", 1);
                // The favorite button is updated through the parent of the tapped view, not the
                // tapped view itself.
                sheetActivity.updateFavoriteButton((View) actionTask.view.getParent(),
                        false);
                // Local receivers learn of the removal through this action, with extras
                // favorite=false and the word.
                Intent e = new Intent("com.example.favorite.component.updated");
                e.putExtra("favorite", false);
                e.putExtra("word", actionTask.data.word);
                LocalBroadcastManager.getInstance(sheetActivity).sendBroadcast(e);
                return;
            }
            case 4: {
                ((CategoryActivity) owner).setupViews();
                return;
            }
            case 5: {
                CategoryRefreshCallback callback = (CategoryRefreshCallback) owner;
                callback.activity.adapter.notifyDataSetChanged();
                return;
            }
            case 6: {
                CategoryRefreshCallback callback = (CategoryRefreshCallback) owner;
                CategoryActivity activity = callback.activity;
                // notifyDataSetChanged() runs before the title checks, so it happens even when the method returns
                // early below.
                activity.adapter.notifyDataSetChanged();
                // The cast throws when the adapter is not a WordListAdapter3. That case and a null
                // category both end the task without changing the title.
                String categoryId = null;
                try {
                    categoryId = ((WordListAdapter3) activity.adapter).category;
                    if (categoryId == null)
                        return;
                } catch (Exception e) {
                    return;
                }
                try {
                    // Only numeric ids take their title from the intent
                    Integer.parseInt(categoryId);
                    // parseInt only checks the id. A non-numeric id throws NumberFormatException
                    // and the title is left alone. An empty title extra is also ignored.
                    String title = activity.getIntent().getStringExtra("title");
                    if (null != title && !title.equals("")) {
                        activity.setToolbarTitle(title);
                    }
                    return;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 7: {
                DBhandlerStartupTask startupTask = (DBhandlerStartupTask) owner;
                // Relabels the item returned by findLwpItem(), then refreshes the options list so
                // the new text appears.
                startupTask.activity.optionsAdapter.findLwpItem().text = "Set Wallpaper";
                startupTask.activity.optionsAdapter.notifyDataSetChanged();
                return;
            }
            case 8: {
                DBhandlerActivity activity = ((DBhandlerStartupTask) owner).activity;
                // Kinds 8 and 9 open ActivityDBType the same way, with first_time set and request
                // code 107. They differ only in the updated extra, which is false here and true in
                // kind 9, and the result returns through onActivityResult under 107.
                activity.startActivityForResult(
                        new Intent(activity, ActivityDBType.class)
                                .putExtra("first_time", true)
                                .putExtra("updated", false),
                        107);
                return;
            }
            case 9: {
                DBhandlerActivity activity = ((DBhandlerStartupTask) owner).activity;
                activity.startActivityForResult(
                        new Intent(activity, ActivityDBType.class)
                                .putExtra("first_time", true)
                                .putExtra("updated", true),
                        107);
                return;
            }
            case 10: {
                WordMail holder = (WordMail) owner;
                // The message body joins holder.q, holder.r and holder.s with fixed text and
                // appends the list from getEditedWords on the activity's database. holder.d is
                // passed as the third argument.
                AppUtils.sendEmail(
                        (DictionaryActivity) holder.t,
                        PrefUtils.CONTACT_EMAIL,
                        (String) holder.d,
                        "Following word " + (String) holder.q
                                + " with the application\n"
                                + (String) holder.r + ":"
                                + (String) holder.s
                                + "\nList of all edited words\n\n"
                                + AppUtils.getEditedWords(((DictionaryActivity) holder.t).database));
                return;
            }
            case 11: {
                ((DictionaryCallback) owner).activity.reload();
                return;
            }
            case 12: {
                // Kind 11 reloads the dictionary activity, while this kind only refreshes its
                // view.
                DictionaryActivity activity = ((DictionaryCallback) owner).activity;
                activity.refreshView();
                return;
            }
            case 13: {
                ActivityTask finishTask = (ActivityTask) owner;
                ((DictionaryActivity) finishTask.target).finish();
                return;
            }
            case 14: {
                // Exceptions, including a target that is not a GREListActivity, are printed and
                // end the task.
                try {
                    CountdownTask timerTask = (CountdownTask) owner;
                    GREListActivity activity = (GREListActivity) timerTask.target;
                    // With no adapter yet, loading starts. Otherwise the existing adapter is
                    // attached to the list again and refreshed.
                    if (activity.listLoader == null) {
                        activity.startLoading();
                    } else {
                        activity.recyclerView.setAdapter(activity.listLoader);
                        activity.listLoader.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 15: {
                CountdownTask timerTask = (CountdownTask) owner;
                MCQActivity activity = (MCQActivity) timerTask.target;
                // One run per elapsed second. Counting from 0 with tickCount 60, seconds 1 to 60
                // show 59 down to 0 remaining, and the run that brings elapsedSeconds to 61 ends
                // the timed round.
                activity.elapsedSeconds++;

                if (activity.elapsedSeconds > activity.tickCount) {
                    activity.questionGenerator.revealAll = true;
                    activity.cancelTimer();
                    try {
                        // Any open popup is dismissed and cleared before the result layout is
                        // shown, and a failure here is only printed.
                        PopupDialog popup = activity.popupDialog;
                        if (popup != null) {
                            popup.dismiss();
                            activity.popupDialog = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.resultView = activity
                            .showPopupLayout(R.layout.mcq_result_layout);
                    activity.showResultSheet(activity.totalMinutes,
                            activity.elapsedSeconds,
                            "Your time is finished");
                } else {
                    int remaining = activity.tickCount
                            - activity.elapsedSeconds;
                    // When the label is absent, only the counter advances.
                    if (activity.timeRemainingText != null) {
                        activity.timeRemainingText.setText(AppUtils
                                .formatDuration(remaining));
                    }
                }
                return;
            }
            case 16: {
                // Expands group holder.d of the quotes list and refreshes the adapter so the
                // expanded children are drawn.
                ListPositionTask holder = (ListPositionTask) owner;
                ((QuotesActivity) holder.q).expandableList
                        .expandGroup(holder.d);
                ((QuotesActivity) holder.q).adapter
                        .notifyDataSetChanged();
                return;
            }
            case 17: {
                QuotesUpdateTask updateTask = (QuotesUpdateTask) owner;
                QuotesActivity activity = updateTask.activity;
                // After an edit, both dialog fields lose focus and the keyboard is hidden. Then
                // only the word field is emptied and the groups are reloaded.
                AppUtils.showToast(activity,
                        updateTask.firstText.concat(" is updated successfully"), 1);
                activity.dialogView.findViewById(R.id.et_word)
                        .clearFocus();
                activity.dialogView.findViewById(
                        R.id.et_meaning).clearFocus();

                AppUtils.hideKeyboard(activity.dialogView
                                .findViewById(R.id.et_meaning),
                        activity);


                ((EditText) activity.dialogView.findViewById(R.id.et_word))
                        .setText("");
                QuotesListAdapter adapter = activity.adapter;
                // reloadGroups() runs before notifyDataSetChanged() so the list redraws from the
                // reloaded data.
                adapter.reloadGroups();
                adapter.notifyDataSetChanged();
                return;
            }
            case 18: {
                QuotesTask quotesTask = (QuotesTask) owner;
                // Opens the first group of the quotes list.
                quotesTask.activity.expandableList.expandGroup(0);
                quotesTask.activity.adapter.notifyDataSetChanged();
                return;
            }
            case 19: {
                QuotesUpdateTask updateTask = (QuotesUpdateTask) owner;
                // After an add, this runs the same reload-then-notify sequence as kind 17.
                AppUtils.showToast(updateTask.activity, updateTask.firstText + " is added successfully", 1);
                QuotesListAdapter adapter = updateTask.activity.adapter;
                adapter.reloadGroups();
                adapter.notifyDataSetChanged();
                return;
            }
            case 20: {
                UiTask uiTask = (UiTask) owner;
                // The payload is the kind-21 task, whose own payload is the TroubleShootActivity.
                // The toast appears even when opening the settings screen fails.
                try {
                    AppUtils
                            .openAppSettings((TroubleShootActivity) uiTask.payload);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppUtils
                        .showToast((TroubleShootActivity) uiTask.payload,
                                "If you do not see CLEAR DATA, then please click on Storage Button to reveal CLEAR DATA option", 1);
                return;
            }
            case 21: {
                Activity owner2 = (TroubleShootActivity) owner;
                DatabaseHelper db = AppUtils
                        .openDatabase(owner2);
                // Export is skipped when no database opens, and an export failure is only printed.
                // Either way, kind 20 follows on the UI thread.
                if (db != null) {
                    try {
                        AppUtils
                                .exportDatabase(db, owner2,
                                        PrefUtils.getExportPath(owner2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                owner2.runOnUiThread(new UiTask(
                        20, this));
                return;
            }
            case 22: {
                UiTask uiTask = (UiTask) owner;
                WordBookActivity activity = (WordBookActivity) uiTask.payload;
                ArrayList<CategoryItem> catList = new ArrayList<CategoryItem>();
                // Builds one item per word in display order. Item i takes its data from the index
                // stored as text in categoryOrder at i, so order "2","0","1" puts words[2] first
                // with id 0. categoryOrder must hold at least words.length numeric strings.
                for (int i = 0; i < activity.words.length; i++) {
                    int indexToUse = Integer.parseInt(activity.categoryOrder
                            .get(i));
                    String word = activity.words[indexToUse];
                    String meaning = activity.meanings[indexToUse];
                    int color = activity.itemColors[indexToUse];
                    int icon = WordBookActivity.ITEM_ICONS[indexToUse];
                    CategoryItem cat = new CategoryItem();
                    cat.type = 0;
                    cat.name = word;
                    cat.description = meaning;
                    cat.colorRes = color;
                    cat.iconRes = icon;
                    // id records the display position, not the source index.
                    cat.id = i;
                    catList.add(cat);
                }
                activity.recyclerView = (RecyclerView) activity
                        .findViewById(R.id.rv);
                // Uses a two-column grid, and drag events on the list go to an enabled
                // ItemDragListener bound to the same adapter.
                GridLayoutManager itemsLayoutManager = new GridLayoutManager(activity, 2);
                activity.recyclerView
                        .setLayoutManager(itemsLayoutManager);
                activity.recyclerView
                        .addOnItemTouchListener(new TouchTracker(0, activity));
                activity.adapter = new CategoryAdapter2(catList, activity, activity.db, activity);
                activity.recyclerView.setAdapter(activity.adapter);
                ItemDragListener dragListener = new ItemDragListener(
                        activity.recyclerView, activity.adapter);
                dragListener.enabled = true;
                activity.recyclerView.setOnDragListener(dragListener);
                activity.initViews();
                AppUtils.prepareActivity(activity);
                activity.setupViews();
                activity.loadBanner("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                return;
            }
            case 23: {
                int i = 0;
                WordBookActivity activity = (WordBookActivity) owner;
                // Rows come back in serial order and fill words and meanings from index 0, so both
                // arrays must be at least as long as the Category table.
                Cursor cur = activity.db.rawQuery("select word,meaning from Category order by serial");
                if (cur != null && cur.moveToFirst()) {
                    int wordCol = cur.getColumnIndex("word");
                    int meaningCol = cur.getColumnIndex("meaning");
                    while (true) {
                        activity.words[i] = cur.getString(wordCol);
                        activity.meanings[i++] = cur.getString(meaningCol);
                        if (!cur.moveToNext())
                            break;
                    }
                }
                // The cursor is closed before kind 22 is queued on the UI thread with this task as
                // its payload.
                if (cur != null) cur.close();
                activity.runOnUiThread(new UiTask(
                        22,
                        this));
                return;
            }
            case 24: {
                ((WordSearchDbTask) owner).activity.showScreen(0);
                return;
            }
            case 25: {
                ((WordSearchDbTask) owner).activity.showScreen(4);
                return;
            }
            case 26: {
                ViewFactoryBase factory = (ViewFactoryBase) owner;
                // hasData is true only when loadData() returned data with at least one item. A
                // null result or an empty list gives false.
                factory.data = factory.loadData();

                factory.hasData = null != factory.data && factory.data.items.size() > 0;
                return;
            }
            case 27: {
                FlashCardActivity activity = (FlashCardActivity) owner;
                activity.setupViews();
                return;
            }
            case 28: {
                // Kind 28 attaches the flash-card adapter to the activity's pager. Any other kind
                // not handled above reaches default, which only refreshes that adapter.
                FlashCardTask task = (FlashCardTask) owner;
                task.adapter.activity.pager
                        .setAdapter(task.adapter);
                return;
            }
            default: {
                FlashCardTask task = (FlashCardTask) owner;
                task.adapter.notifyDataSetChanged();
            }
        }
    }
}
