/*
 * Runs one of many small jobs as a Runnable, picked by the integer kind, with payload as the job's
 * data and target as its receiver; both are plain Objects cast inside each case. Several cases run
 * in two steps: the first computes a result, then posts a new ActivityTask with itself as target
 * and the result as payload to the UI thread or a Handler (22 to 21, 14 to 13, 9 to 8, 3 to 2, 1
 * to 0). The follow-up case reaches the activity and views through the first task's target and
 * payload fields. All three fields are final and set once by a constructor. A kind given with
 * objects of the wrong type fails with ClassCastException when run.
 */
package com.solrivo.android.main.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bddroid.android.myanmar.R;
import com.google.android.gms.internal.ads.zzbup;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.solrivo.android.main.fab.FloatingActionButton;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import wordsearch.ScoreFormatter;

import app.tasks.BackgroundTask;
import app.controller.SearchFragment;
import app.ui.McqAdapter;
import app.ui.MultiTypeAdapter;
import app.ui.WordFeedAdapter;

import database.DatabaseHelper;
import game.SearchRecord;
import game.ZipDatabaseBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import model.CachedWord;
import model.DeviceEntry;
import app.controller.RowTask;
import app.model.FavoriteItem;
import model.PendingWord;
import app.model.WordEntry2;
import app.tasks.UpdateRunnable;

import ads.bridge.AdRequestConfig;
import ads.bridge.AdRequestParcel;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import adlog.AdLog;

import com.google.mlkit.common.sdkinternal.MlKitRequest;
import com.google.mlkit.common.MlKitException;
import com.google.android.gms.tasks.TaskCompletionSource;
import androidx.activity.ComponentActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Set;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no state beyond the three final fields, so an instance does the same job each time it runs.
 */
public final class ActivityTask implements Runnable {
  /**
   * Selects the branch in run(). Values 0 to 28 have their own cases, and any other value falls to
   * the default scroll job.
   */
  public final int kind;

  /**
   * The job's data, whose type depends on kind. In a follow-up task it holds the result computed
   * by the task that posted it.
   */
  public final Object payload;

  /**
   * The object the job acts on. In a follow-up task it is the ActivityTask that posted it, so its
   * fields lead back to the activity and views.
   */
  public final Object target;

  /**
   * Each case casts payload and target to the types that kind expects. Any return inside a case
   * leaves run() entirely, which here has the same effect as break.
   */
  @Override
  public final void run() {
    Object o = payload;
    Object target = this.target;
    switch (kind) {
      // The default job expects a RowTask target whose own target is a View. It scrolls that View
      // so its scrollY equals the payload view's top edge, for example a child with top 240 gives
      // scrollY 240.
      default:
        ((View)((RowTask) target).target)
            .setScrollY(((View) o).getTop());
        break;
      // Case 28 restores the ComponentActivity's activity-result registry from the saved Bundle
      // payload.
      case 28:
        ((ComponentActivity) target).getActivityResultRegistry().onRestoreInstanceState((Bundle) o);
        break;
      case 27:
        // Case 27 takes an MlKitRequest payload and a TaskCompletionSource target. The source is
        // completed only through the catch block, with the cause wrapped in an MlKitException.
        MlKitRequest mlKitNode = (MlKitRequest) o;
        try {
          new ModelFileHelper(mlKitNode.options);
          ModelType remoteModelType = ModelType.UNKNOWN;
          // always ends in a NullPointerException, reported below as an internal error
          throw null;
        } catch (RuntimeException e) {
          // Any RuntimeException from the setup above reaches the handler as an MlKitException
          // rather than escaping run().
          MlKitException runtimeException = new MlKitException("Internal error has occurred when executing ML Kit tasks", e);
          ((TaskCompletionSource) target).setException(runtimeException);
        }
        break;
      case 26:
        // Case 26 loads the AdRequest target into the payload BaseAdView's ad manager.
        BaseAdView baseAdView = (BaseAdView) o;
        AdRequest adRequest = (AdRequest) target;
        try {
          baseAdView.adManager.loadAd(adRequest.request);
        } catch (IllegalStateException illegalStateException) {
          // An IllegalStateException from loading is passed, with the view's context and the
          // "BaseAdView.loadAd" tag, to zzbup.zza(...).zzh instead of leaving run().
          zzbup.zza(baseAdView.getContext()).zzh(illegalStateException, "BaseAdView.loadAd");
        }
        break;
      case 25:
        // Case 25 builds a request parcel from the loader's context and the config, then sends it
        // to the loader's ad service.
        AdRequestConfig adRequestConfig = (AdRequestConfig) target;
        AdLoader adLoader = (AdLoader) o;
        try {
          adLoader.adService.loadAd(AdRequestParcel.buildRequest(adLoader.context, adRequestConfig));
        } catch (RemoteException e) {
          // A RemoteException from the remote call is only logged as a warning. No callback hears
          // about the failure.
          AdLog.warn("Failed to load ad.", e);
        }
        break;
      case 24:
        // Each branch below makes exactly one call to the callback, either onReady or onError.
        DbLoadCallback connectionCallback = (DbLoadCallback) target;
        // Stays null only on the path where the package context can't be created, and that path
        // breaks out before it is used.
        Context hostContext = null;
        // Becomes true only if the parent folder is ready and unzipping reports success. Otherwise
        // the callback gets the "Could not copied" error.
        boolean fontCopied = false;
        try {
          // Payload must be an ActivityDBType. It opens a context for a fixed package name with
          // flags 0, whose assets are read below.
          hostContext = ((ActivityDBType) o).createPackageContext("com.bddroid.android.myanmar", 0);
        } catch (PackageManager.NameNotFoundException ed) {
          ed.printStackTrace();
          String message = "Pack not found: " + ed.getMessage();
          connectionCallback.onError(new Exception(message));
          // Breaking here leaves the switch, so onError is the only callback for this run.
          break;
        }
        // The parent folder of the configured database path must exist. mkdirs is tried only when
        // it is missing, and if that fails the unzip step is skipped entirely.
        String databasePath = PrefUtils.getDatabasePath();
        File databaseFile = new File(databasePath);
        File parentFolder = databaseFile.getParentFile();
        boolean folderReady = parentFolder.exists();
        if (!folderReady) folderReady = parentFolder.mkdirs();
        if (folderReady) {
          try {
            // Reads the asset named "font" as a zip through a buffered stream. AppUtils.unzipFonts
            // decides whether the copy counts as done.
            InputStream fontStream = hostContext.getAssets().open("font");
            BufferedInputStream bufferedStream = new BufferedInputStream(fontStream);
            ZipInputStream zipInputStream = new ZipInputStream(bufferedStream);
            fontCopied = AppUtils.unzipFonts(zipInputStream);
          } catch (FileNotFoundException ed) {
            ed.printStackTrace();
            String message = "File not found: " + ed.getMessage();
            connectionCallback.onError(new Exception(message));
            break;
          } catch (IOException ed) {
            ed.printStackTrace();
            String message = "File not found: " + ed.getMessage();
            connectionCallback.onError(new Exception(message));
            break;
          }
        }
        if (fontCopied) {
          // The ready flag is set on the host context before the database is opened and checked
          // for a "words" table.
          AppUtils.setDatabaseReady(hostContext, true);
          DatabaseHelper readyDb = AppUtils.openDatabase(hostContext.getApplicationContext());
          if (readyDb != null && AppUtils.hasTable(readyDb, "words")) {
            connectionCallback.onReady();
          } else {
            // On a failed check, any opened handle is closed and the file at the configured path
            // is deleted before the error is reported.
            if (readyDb != null) readyDb.close();
            String pathToRemove = PrefUtils.getDatabasePath();
            File dbFileToRemove = new File(pathToRemove);
            dbFileToRemove.delete();
            connectionCallback.onError(new Exception("DB not created"));
          }
        } else {
          connectionCallback.onError(new Exception("Could not copied"));
        }
        break;
      case 23:
        // Case 23 expects a DatabaseHelper payload, which may be null, and a Context target.
        DatabaseHelper oldDb = (DatabaseHelper) o;
        if (oldDb != null) oldDb.close();
        String dbName = PrefUtils.getDatabasePath();
        Context appContext = (Context) target;
        // Removes the database both through Context.deleteDatabase and as a plain File at the same
        // configured path.
        appContext.deleteDatabase(dbName);
        String dbPath = PrefUtils.getDatabasePath();
        new File(dbPath).delete();
        // An Activity target is finished before the app's launch intent is started again with
        // FLAG_ACTIVITY_CLEAR_TASK and "updated" set to false.
        if (appContext instanceof Activity) {
          ((Activity) appContext).finish();
        }
        Intent launchIntent = appContext.getPackageManager()
            .getLaunchIntentForPackage(appContext.getPackageName());
        launchIntent.putExtra("updated", false);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        appContext.startActivity(launchIntent);
        break;
      case 22:
        // Case 22 reads search records joined with user names, sorted by duration ascending, then
        // hands the list to case 21 on the UI thread. Its payload must be the LinearLayout that
        // will hold the rows.
        WordSearchActivity recordsActivity = (WordSearchActivity) target;
        ArrayList allSearchRecordsFromDb = new ArrayList();
        // buildQuery() is appended right after "where", so it must return a complete condition.
        String buildSearchQuery =
            "SELECT wrd_search._id,wrd_search.user_id,wrd_search.duration,usertbl.name from wrd_search LEFT JOIN usertbl ON usertbl._id = wrd_search.user_id where "
                + recordsActivity.buildQuery()
                + " order by duration";
        Cursor sRecordsCs = recordsActivity.database.rawQuery(buildSearchQuery);
        if (sRecordsCs != null) {
          if (sRecordsCs.moveToFirst()) {
            // Column indexes are looked up once, before the loop. Because of the LEFT JOIN, name
            // is null for a record with no matching user row.
            int nameColumnIndex = sRecordsCs.getColumnIndex("name");
            int durationIndex = sRecordsCs.getColumnIndex("duration");
            int idIndex = sRecordsCs.getColumnIndex("_id");
            do {
              long recordId = sRecordsCs.getLong(idIndex);
              int duration = sRecordsCs.getInt(durationIndex);
              String name = sRecordsCs.getString(nameColumnIndex);
              SearchRecord record = new SearchRecord();
              record.id = recordId;
              record.name = name;
              record.duration = duration;
              allSearchRecordsFromDb.add(record);
            } while (sRecordsCs.moveToNext());
          }
          sRecordsCs.close();
        }
        // Passes this task as the target so case 21 can reach both this task's activity and its
        // LinearLayout payload.
        recordsActivity.runOnUiThread(new ActivityTask(21, this, allSearchRecordsFromDb));
        break;
      case 21:
        // Case 21 adds one inflated record_line row per record to the LinearLayout, on the UI
        // thread.
        ArrayList sRecords = (ArrayList) o;
        ActivityTask recordsTask = (ActivityTask) target;
        WordSearchActivity boardActivity = (WordSearchActivity) recordsTask.target;
        LinearLayout linearLayout = (LinearLayout) recordsTask.payload;
        // An empty list still inflates a single row, which shows the listEmpty string.
        if (sRecords.size() == 0) {
          LayoutInflater inflater = LayoutInflater.from(boardActivity.getApplicationContext());
          inflater.inflate(R.layout.record_line, linearLayout, true);
          // findViewById returns the first view with a matching id. Each filled row has its ids
          // set to 0 so the next lookup finds the row inflated next.
          LinearLayout ligne = (LinearLayout) boardActivity.findViewById(R.id.lineSurface);
          if (ligne != null) {
            int backgroundColor;
            if (boardActivity.darkMode) {
              // Dark mode gives the empty row a white line background, and light mode gives it
              // black.
              backgroundColor = Color.parseColor("#ffffff");
            } else {
              backgroundColor = Color.parseColor("#000000");
            }
            ligne.setBackgroundColor(backgroundColor);
          }
          TextView nums = (TextView) boardActivity.findViewById(R.id.nomRecord);
          if (nums != null) {
            nums.setText(boardActivity.getResources().getString(R.string.listEmpty));
            nums.setId(0);
            int textColor = AppUtils.getTextColor(boardActivity);
            nums.setTextColor(textColor);
          }
          return;
        }
        long winnerId = 0;
        // The counter starts at 1 and indexes the list at count minus 1. Since the list is sorted
        // by duration, "#1" labels the shortest duration, for example durations 40, 55, 90 become
        // #1, #2, #3.
        for (int sticketCount = 1; sticketCount <= sRecords.size(); ++sticketCount) {
          SearchRecord sRecord2 = (SearchRecord) sRecords.get(sticketCount - 1);
          WordSearchActivity rowActivity = boardActivity;
          LinearLayout linearLayout2 = linearLayout;
          String name2 = sRecord2.name;
          int duration2 = sRecord2.duration;
          // The activity's lastRowId is read again on each pass. The record whose id equals it
          // gets the translucent highlight, and all others get rgb(255, 250, 250).
          winnerId = rowActivity.lastRowId;
          int isWinner = sRecord2.id == winnerId ? 1 : 0;
          LayoutInflater inflater2 = LayoutInflater.from(rowActivity.getApplicationContext());
          inflater2.inflate(R.layout.record_line, linearLayout2, true);
          LinearLayout lignes = (LinearLayout) rowActivity.findViewById(R.id.lineSurface);
          if (lignes != null) {
            if (isWinner != 0) {
              lignes.setBackgroundColor(Color.parseColor("#559acebd"));
            } else {
              lignes.setBackgroundColor(Color.rgb(255, 250, 250));
            }
            // Clears the id after styling so this row's line view is not found again when the next
            // row is inflated.
            lignes.setId(0);
          }
          TextView id2 = (TextView) rowActivity.findViewById(R.id.idRecord);
          int textColor2 = AppUtils.getTextColor(rowActivity);
          id2.setTextColor(textColor2);
          id2.setText("#" + Integer.toString(sticketCount));
          id2.setId(0);
          TextView nom2 = (TextView) rowActivity.findViewById(R.id.nomRecord);
          if (nom2 != null) {
            nom2.setText(name2);
            nom2.setId(0);
            int textColor3 = AppUtils.getTextColor(rowActivity);
            nom2.setTextColor(textColor3);
          }
          TextView score2 = (TextView) rowActivity.findViewById(R.id.scoreRecord);
          if (score2 != null) {
            // The label shows ScoreFormatter.format(duration, true) rather than the raw duration
            // number.
            String formattedScore = ScoreFormatter.format(duration2, true);
            score2.setText(formattedScore);
            score2.setId(0);
            int textColor4 = AppUtils.getTextColor(rowActivity);
            score2.setTextColor(textColor4);
          }
        }
        break;
      case 20:
        // Case 20 fills suggestions for a SuggestionTypeActivity target into the payload list.
        int defaultType = SuggestionTypeActivity.DEFAULT_TYPE;
        SuggestionTypeActivity suggestionActivity = (SuggestionTypeActivity) target;
        DatabaseHelper openDb = AppUtils.openDatabase(suggestionActivity);
        // With no database, a toast is shown and the activity finishes; returning leaves run()
        // without loading anything.
        if (openDb == null) {
          AppUtils.showToast(suggestionActivity, "Please try again later", 1);
          suggestionActivity.finish();
          return;
        }
        ArrayList wordEntries = (ArrayList) o;
        // The three queries use the same 'Go%' prefix and limit 5 and differ only in ordering:
        // none, alphabetical, and by length then alphabetical. Their results go to slots 1, 2 and
        // 3.
        String baseQuery = "select word,meaning from words where word like 'Go%' limit 5";
        suggestionActivity.loadSuggestions(openDb, baseQuery, wordEntries, 1);
        String tailQuery = "select word,meaning from words where word like 'Go%' order by word limit 5";
        suggestionActivity.loadSuggestions(openDb, tailQuery, wordEntries, 2);
        String innarQuery =
            "select word,meaning from words where word like 'Go%' order by Length(word),word limit 5";
        suggestionActivity.loadSuggestions(openDb, innarQuery, wordEntries, 3);
        break;
      case 19:
        // Case 19 passes the payload string to setHistoryText for the target runnable's activity.
        AppUtils.setHistoryText(((ShareHistoryRunnable) target).activity, (String) o);
        break;
      case 18:
        // Case 18 puts the payload into the dialog's meaning field and then sets which of the two
        // buttons, q or r, is enabled.
        String partOfSpeech = (String) o;
        UpdateRunnable meaningButtons = (UpdateRunnable) target;
        SearchTextWatcher meaningHelper = (SearchTextWatcher) meaningButtons.owner;
        try {
          ((EditText)meaningHelper.host.dialogView
                                       .findViewById(R.id.et_meaning))
                                       .setText(partOfSpeech);
        } catch (Exception e2) {
          // If setting the text fails, run() returns and neither button changes.
          return;
        }

        // A null value enables q with the filled background and white text, and disables r with
        // the outline background and the theme color from getThemeColorRes(host, 1). Any other
        // value, including empty, swaps the two.
        if (partOfSpeech == null) {
          ((TextView)meaningButtons.q).setEnabled(true);
          Drawable firstBackground = meaningHelper.host.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder_enable);
          ((TextView)meaningButtons.q).setBackground(firstBackground);
          ((TextView)meaningButtons.r).setEnabled(false);
          Drawable secondBackground = meaningHelper.host.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder);
          ((TextView)meaningButtons.r).setBackground(secondBackground);
          ((TextView)meaningButtons.q).setTextColor(meaningHelper.host.getResources()
                .getColor(R.color.white));
          int outlineColor = AppUtils.getThemeColorRes(meaningHelper.host, 1);
          ((TextView)meaningButtons.r).setTextColor(meaningHelper.host.getResources().getColor(outlineColor));
        } else {
          ((TextView)meaningButtons.q).setEnabled(false);
          ((TextView)meaningButtons.r).setEnabled(true);
          Drawable firstBackground = meaningHelper.host.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder);
          ((TextView)meaningButtons.q).setBackground(firstBackground);
          Drawable secondBackground = meaningHelper.host.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder_enable);
          ((TextView)meaningButtons.r).setBackground(secondBackground);
          int outlineColor = AppUtils.getThemeColorRes(meaningHelper.host, 1);
          ((TextView)meaningButtons.q).setTextColor(meaningHelper.host.getResources()
                .getColor(outlineColor));
          ((TextView)meaningButtons.r).setTextColor(meaningHelper.host.getResources().getColor(R.color.white));
        }
        break;
      case 17:
        // Case 17 loads the generated questions into an MCQActivity and starts the timed quiz.
        MCQActivity quizActivity = ((MCQSetLoaderTask) target).activity;
        ArrayList storedQuestions = (ArrayList) o;
        // The "k107" setting picks the label used only in toasts: 2 gives Favorite, 1 gives
        // History, and any other value gives Log View.
        int questionSource = PrefUtils.getInt(quizActivity, "k107", 0);
        String sourceName;
        if (questionSource == 2) {
          sourceName = "Favorite";
        } else if (questionSource == 1) {
          sourceName = "History";
        } else {
          sourceName = "Log View";
        }
        // With no questions, the progress view is stopped and phase is set to 2. onNoWords is
        // called only when the question source has no words at all; otherwise a toast is shown.
        if (storedQuestions.size() == 0) {
          quizActivity.progressView.setVisibility(View.GONE);
          quizActivity.progressView.stop();
          quizActivity.phase = 2;
          if (new QuestionSource(quizActivity).count() == 0) {
            quizActivity.onNoWords();
          } else {
            AppUtils.showToast(quizActivity,
                sourceName.concat(" has not enough words to generate a question"), 1);
          }
        } else {
          // The "k51" limit defaults to 20. Having fewer questions only shows a warning, and the
          // quiz goes ahead with what it has.
          int questionLimit = PrefUtils.getInt(quizActivity, "k51", 20);
          if (storedQuestions.size() < questionLimit) {
            AppUtils.showToast(quizActivity,
                sourceName + " has not enough words to generate " + questionLimit + " questions", 1);
          }
          McqAdapter mcqAdapter = quizActivity.questionGenerator;
          mcqAdapter.questions = storedQuestions;
          mcqAdapter.notifyDataSetChanged();
          // Each question gets one minute. For example, 15 questions set totalMinutes to 15 and
          // tickCount to 900, and the text shows formatDuration(900).
          quizActivity.tickCount = (quizActivity.totalMinutes = storedQuestions.size()) * 60;
          int total = storedQuestions.size();
          quizActivity.timeRemainingText.setVisibility(View.VISIBLE);
          quizActivity.timeRemainingText.setText("" + AppUtils.formatDuration(total * 60));
          quizActivity.generatingText.setText("Time Remaining ");
          int count = storedQuestions.size();
          TextView timeView = quizActivity.headerTime;
          // The header labels are set only when both the time and marks views exist.
          if (timeView != null && quizActivity.marksText != null) {
            timeView.setText("Time " + count + " min");
            quizActivity.marksText.setText("Marks " + count);
          }
          quizActivity.progressView.setVisibility(View.GONE);
          quizActivity.progressView.stop();
          // The countdown starts only after the adapter holds the questions and the time fields
          // are set. Phase becomes 2 in both branches.
          quizActivity.startCountdown();
          quizActivity.phase = 2;
        }
        break;
      case 16:
        // Case 16 turns on animation for the FloatingActionButton payload and loads its show and
        // hide animations.
        MCQActivity fabActivity = (MCQActivity) target;
        FloatingActionButton fab2 = (FloatingActionButton) o;
        fab2.setAnimated(true);
        try {
          fab2.showAnim = AnimationUtils.loadAnimation(fabActivity, R.anim.show_from_bottom);
          fab2.hideAnim = AnimationUtils.loadAnimation(fabActivity, R.anim.hide_to_bottom);
        } catch (Exception exception2) {}
        break;
      case 15:
        // Case 15 adds the word and its meaning to the GRE list through the activity's dataSource,
        // then posts NoticeRunnable(3) to the UI thread.
        WordEntry2 greWord = (WordEntry2) o;
        String english = greWord.word;
        String myanmar = greWord.meaning;
        GREListActivity greActivity = (GREListActivity) ((LongClickHandler) target).target;
        AppUtils.addWordToList(english, myanmar, greActivity.dataSource, greActivity);
        greActivity.runOnUiThread(new NoticeRunnable(3));
        break;
      case 14:
        // Case 14 builds the share text. On any exception it still posts case 13 with null, so the
        // follow-up runs and dismisses the dialog either way.
        DictionaryActivity shareActivity = (DictionaryActivity) target;
        try {
          String shareText = DictionaryActivity.getShareText(shareActivity);
          shareActivity.handler.post(new ActivityTask(13, this, shareText));
        } catch (Exception ex) {
          ex.printStackTrace();
          shareActivity.handler.post(new ActivityTask(13, this, null));
        }
        break;
      case 13:
        // Case 13 reads the dialog from the posting task's payload and the DictionaryActivity from
        // its target. A failed dismiss is ignored.
        ActivityTask dialogTask = (ActivityTask) target;
        try {
            ((AlertDialog)dialogTask.payload).dismiss();
        } catch (Exception e2) {}
        String shareText = (String) o;
        // Null or empty text does not share anything. Instead, a "No word to share" toast is
        // posted through the activity's handler.
        if (shareText != null && !shareText.isEmpty()) {
          AppUtils.shareText((DictionaryActivity) dialogTask.target, shareText);
        } else {
          DictionaryActivity dictionaryActivity = (DictionaryActivity) dialogTask.target;
          int SHARE_REQUEST = DictionaryActivity.SHARE_REQUEST;
          dictionaryActivity.handler.post(new ToastRunnable(dictionaryActivity, "No word to share", 0));
        }
        break;
      case 12:
        // Case 12 restores the PendingWord into the activity's data folder. On any failure it
        // shows a toast and runs UiTask(13) on the UI thread.
        DictionaryActivity activity1 = (DictionaryActivity) target;
        try {
          PendingWord pending = (PendingWord) o;
          AppUtils.restoreWord(pending.text, activity1.dataDir, pending.extra);
        } catch (Exception e) {
          e.printStackTrace();
          AppUtils.showToast(activity1, "Please relaunch the app again");
          activity1.runOnUiThread(new UiTask(13, this));
        }
        break;
      case 11:
        // Case 11 either searches again for the task's arg3 word when the result adapter already
        // has a current word, or writes the payload word and meaning into the cached item of type
        // 1001 and rebinds only that item type.
        BackgroundTask task = (BackgroundTask) target;
        SearchFragment f = ((DictionaryActivity) task.arg1).searchFragment;
        if (f.resultAdapter.currentWord != null) {
            f.searchWord((String) task.arg3);
        } else {
          WordFeedAdapter adapter = f.resultAdapter;
          if (adapter != null) {
            CachedWord cache =
                (CachedWord)
                    adapter.findItemByType(1001);
            if (cache != null) {
              WordEntry2 p = (WordEntry2) o;
              cache.text = p.word;
              cache.detail = p.meaning;
              f.resultAdapter.rebindType(1001);
            }
          }
        }
        break;
      case 10:
        // Case 10 saves the payload string under PrefUtils.userKey, together with the user name
        // read from the activity's data folder.
        DBhandlerActivity handlerActivity = ((DbActivityHolder) target).activity;
        String preference = PrefUtils.userKey;
        String userPath = handlerActivity.dataDir;
        String user = AppUtils.getUserName(userPath);
        AppUtils.saveSetting(handlerActivity, preference, (String) o, user);
        break;
      case 9:
        // Case 9 formats the typed text against the data folder and posts the result as case 8
        // through the activity's handler, with this task as target.
        String newValue = ((CharSequence) o).toString();
        SearchTextWatcher2 watcher = (SearchTextWatcher2) target;
        String sub = newValue;
        String dataDir = watcher.activity.dataDir;
        String formattedText = AppUtils.formatQuery(dataDir, sub);
        watcher.activity.handler.post(new ActivityTask(8, this, formattedText));
        break;
      case 8:
        // Case 8 reaches the watcher through the posting task's target, then sets the meaning
        // field and toggles the two buttons the same way case 18 does.
        String resultText = (String) o;
        ActivityTask watcherTask = (ActivityTask) target;
        SearchTextWatcher2 wordWatcher = (SearchTextWatcher2) watcherTask.target;
        try {
          wordWatcher.meaningField.setText(resultText);
        } catch (Exception e) {
            // A failure setting the text returns early and leaves both buttons unchanged.
            return;
        }

        // A null result enables the first button as the filled one. Any non-null result enables
        // the second button instead.
        if (resultText == null) {
          wordWatcher.firstButton.setEnabled(true);
          Drawable firstBackground = wordWatcher.activity.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder_enable);
          wordWatcher.firstButton.setBackground(firstBackground);
          wordWatcher.secondButton.setEnabled(false);
          Drawable secondBackground = wordWatcher.activity.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder);
          wordWatcher.secondButton.setBackground(secondBackground);
          wordWatcher.firstButton.setTextColor(wordWatcher.activity.getResources()
                .getColor(R.color.white));
          int outlineColor = AppUtils.getThemeColorRes(wordWatcher.activity, 1);
          wordWatcher.secondButton.setTextColor(wordWatcher.activity.getResources()
                .getColor(outlineColor));
        } else {
          wordWatcher.firstButton.setEnabled(false);
          wordWatcher.secondButton.setEnabled(true);
          Drawable firstBackground = wordWatcher.activity.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder);
          wordWatcher.firstButton.setBackground(firstBackground);
          Drawable secondBackground = wordWatcher.activity.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder_enable);
          wordWatcher.secondButton.setBackground(secondBackground);
          int outlineColor = AppUtils.getThemeColorRes(wordWatcher.activity, 1);
          wordWatcher.firstButton.setTextColor(wordWatcher.activity.getResources()
                .getColor(outlineColor));
          wordWatcher.secondButton.setTextColor(wordWatcher.activity.getResources()
                .getColor(R.color.white));
        }
        break;
      case 7:
        // Case 7 shows the payload string in the sharing screen's receiving-message view.
        DataSharingActivity dActivity = (DataSharingActivity) target;
        dActivity.receivingMessageView.setText((String) o);
        break;
      case 6:
        // Case 6 removes a device from the adapter list. The payload JSON must hold an int
        // "device_id"; if it doesn't, the JSONException is printed and the list is left unchanged.
        DataSharingActivity mActivity = (DataSharingActivity) target;
        try {
          JSONObject jsonObject = (JSONObject) o;
          int deviceId =
              jsonObject.getInt("device_id");
          DeviceEntry device = new DeviceEntry();
          device.deviceId = deviceId;
          MultiTypeAdapter adapter = mActivity.mAddListViewAdapter;
          ArrayList entries = adapter.items;
          // The entry is found through DeviceEntry.equals against a new entry that holds only the
          // device id, and the adapter is told which position was removed.
          int removedAt = entries.indexOf(device);
          entries.remove(device);
          adapter.notifyItemRemoved(removedAt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        break;
      case 5:
        // Case 5 handles connections one at a time on this thread. Each accepted socket goes to
        // receiveLoop, so the next accept waits until that call returns.
        DataSharingActivity sharingActivity = (DataSharingActivity) target;
        // accepts connections for as long as the server socket lives
        while (!((ServerSocket) o).isClosed()) {
          try {
            sharingActivity.receiveLoop(((ServerSocket) o).accept());
          } catch (Exception exception) {}
          sharingActivity.sendingMessage = DataSharingActivity.buildDeviceInfo(sharingActivity);
        }
        break;
      case 4:
        // Case 4 runs after a word is added to favorites. Only a DictionaryActivity host gets
        // updateFavorite with the payload item.
        WordActionTask action0 = (WordActionTask) target;
        BottomSheetActivity sheetActivity = action0.activity;
        if (sheetActivity instanceof DictionaryActivity) {
            DictionaryActivity dactivity = (DictionaryActivity) sheetActivity;
            FavoriteItem favoriteItem = (FavoriteItem) o;
            dactivity.updateFavorite(favoriteItem, true);
        }

        WordEntry2 data = action0.data;
        String nword = "\"" + data.word + "\"";
        // The word is quoted in the toast, for example cat gives "cat" added to favorite.
        String toastMessage = nword + " added to favorite";
        AppUtils.showToast(sheetActivity, toastMessage, 1);
        View viewParent = (View) action0.view.getParent();
        sheetActivity.updateFavoriteButton(viewParent, true);
        String word = data.word;
        // A local broadcast carries the word with favorite set to true, so other parts of the app
        // can refresh their state.
        Intent intent = new Intent("com.example.favorite.component.updated");
        intent.putExtra("favorite", true);
        intent.putExtra("word", word);
        LocalBroadcastManager.getInstance(sheetActivity).sendBroadcast(intent);
        break;
      case 3:
        // Case 3 looks up the payload word. An English word goes to findWordEntry; any other word
        // goes to findWordFallback.
        BottomSheetActivity loader = (BottomSheetActivity) target;
        DatabaseHelper datadb = AppUtils.openDatabase(loader);
        WordEntry2 word1 = null;
        String word2 = (String) o;
        if (AppUtils.isEnglishWord(loader, word2)) {
          word1 = AppUtils.findWordEntry(datadb, word2);
        } else {
          word1 = AppUtils.findWordFallback(datadb, word2);
        }

        if (word1 == null) {
          FavoriteItem favoriteItem2 = null;
          // When nothing is found, the database is opened again. For an English word, its split
          // guesses are each tried as an exact match, and the first hit is wrapped in a
          // FavoriteItem.
          datadb = AppUtils.openDatabase(loader);
          if (AppUtils.isEnglishWord(loader, word2)) {
            Set guesses = AppUtils.splitWords(word2);
            String nFwd = null;
            if (datadb != null) {
              try {
                for (String g : (Set<String>) guesses) {
                  // A blank guess ends the whole search, not just that guess.
                  if (g == null || g.trim().equals("")) {
                    break;
                  }
                  // Single quotes are doubled for the SQL literal, so don't becomes 'don''t'.
                  // "limit 0,1" returns at most one row.
                  String fuzzySql = "SELECT word from words WHERE word = '" + g.replace("'", "''") + "' limit 0,1";
                  Cursor fuzzyQ = datadb.rawQuery(fuzzySql);
                  if (fuzzyQ != null && fuzzyQ.moveToFirst()) {
                    String found = fuzzyQ.getString(0);
                    fuzzyQ.close();
                    nFwd = found;
                    break;
                  }
                  if (fuzzyQ != null) {
                    fuzzyQ.close();
                  }
                }
              } catch (Exception e) {}
            }
            if (nFwd != null) {
              favoriteItem2 = new FavoriteItem(nFwd);
            }
          } else {
            favoriteItem2 = AppUtils.findWordFallback(datadb, word2);
          }
          word1 = favoriteItem2;
        }

        // A match is shown through case 2 on the UI thread. When there is no match, nothing is
        // posted.
        if (word1 != null) {
          loader.runOnUiThread(new ActivityTask(2, this, word1));
        }
        break;
      case 2:
        // Case 2 reaches the BottomSheetActivity through the posting task's target and shows the
        // found entry.
        BottomSheetActivity parent11 = (BottomSheetActivity) ((ActivityTask) target).target;
        WordEntry2 data1 = (WordEntry2) o;
        parent11.showWord(data1);
        break;
      case 1:
        // Case 1 builds game data from the payload zip file. On success it posts UiTask(0) through
        // the activity's handler.
        ActivityWordMatching mactivity = (ActivityWordMatching) target;
        try {
          File upgrade = (File) o;
          ZipDatabaseBuilder.build(mactivity.appContext, upgrade);
        } catch (Exception ex) {
            // On failure, case 0 runs on the UI thread with an error message, then break skips the
            // success post.
            String message = "Error occured while trying to build game data";
            mactivity.runOnUiThread(new ActivityTask(0, mactivity, message));
            break;
        } catch (OutOfMemoryError ofme) {
            String message = "Not enough memory to build game data";
            mactivity.runOnUiThread(new ActivityTask(0, mactivity, message));
            break;
        }
        mactivity.handler.post(new UiTask(0, this));
        break;
      case 0:
        // Case 0 shows the payload message as a long toast, dismisses and clears any progress
        // dialog (ignoring failures), and finishes the activity.
        String mmessage = (String) o;
        ActivityWordMatching activity2 = (ActivityWordMatching) target;
        AppUtils.showToast(activity2, mmessage, Toast.LENGTH_LONG);
        try {
          if (activity2.progressDialog != null) {
            activity2.progressDialog.dismiss();
            activity2.progressDialog = null;
          }
        } catch (Exception e) {}
        activity2.finish();
        break;
    }
  }

  /**
   * Builds a kind-1 task with the activity as target and the zip file as payload.
   */
  public ActivityTask(ActivityWordMatching activity, ZipDatabaseBuilder builder, File file) {
    this.kind = 1;
    this.target = activity;
    this.payload = file;
  }

  /**
   * The general constructor takes its arguments in the order kind, target, payload. The follow-up
   * tasks posted from run() use this order.
   */
  public ActivityTask(int kind, Object target, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  /**
   * Sets the same three fields, but takes the payload before the target.
   */
  public ActivityTask(int kind, Object payload, Object target, boolean flag) {
    this.kind = kind;
    this.payload = payload;
    this.target = target;
  }
}
