/*
 * Runs one of twenty-two background jobs, picked by caseId in run(), on whatever thread executes
 * it. The three untyped args fields carry each job's inputs, and each case casts them to its own
 * types. Results leave in one of three ways: through a callback or future that is passed in, by
 * posting a runnable to a Handler or the UI thread, or by writing to a database or preferences.
 * The jobs include checking, copying and verifying split APKs under a file lock, and decoding a
 * bitmap. Others report asset pack state, update a dictionary word's meaning across several
 * tables, grade a quiz answer, serve cached query info and request ad query info.
 */
package app.tasks;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.util.Consumer;
import androidx.fragment.app.f1_2;
import androidx.work.Logger;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzn;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.w0_2;
import com.google.android.gms.common.api.internal.x0_2;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.bp;
import com.google.android.gms.internal.ads.cp;
import com.google.android.gms.internal.ads.jr;
import com.google.android.gms.internal.ads.m80;
import com.google.android.gms.internal.ads.na1;
import com.google.android.gms.internal.ads.vr;
import com.google.android.gms.internal.ads.zzbzp;
import com.google.android.gms.internal.ads.zzcfo;
import com.google.android.play.core.assetpacks.q1;
import com.google.android.play.core.assetpacks.s1;
import com.google.android.play.core.assetpacks.t0_2;
import com.solrivo.android.main.activity.ActivityTask;
import com.solrivo.android.main.activity.DataSharingActivity;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.activity.PurchaseQueryCallback;
import com.solrivo.android.main.activity.WordUpdateUiTask;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.utility.ThemeSettings;
import com.solrivo.android.main.utility.UtilityTask;

import app.ui.AsyncActionTask;
import app.ui.FavoriteStateTask;
import app.ui.WordFeedAdapter;
import app.ui.WordListAdapter4;
import adclient.AdRequestConverter;
import adclient.AdRequestData;
import adrequest.AdRequestHolder;
import adsruntime.AdsRuntime;
import app.task.TaskRunnable;
import cache.CachedQueryInfo;
import cache.QueryInfoCache;
import completion.TaskCompletion;
import database.DatabaseHelper;
import errors.ExceptionUtils;
import localsplit.LocalInstallTask;
import localsplit.LocalSplitInstaller;
import model.ActionItem;
import model.DeviceEntry;
import model.McqItem;
import app.model.McqOption;
import app.model.McqQuestion;
import app.model.WordEntry2;
import packerror.AssetPackError;
import querycallback.QueryInfoCallback;
import splitcompat.SplitLoader;
import splitinstall.SplitInstallCallback;
import splitinstall.SplitInstallState;
import splitinstall.SplitInstallStateImpl;
import dynamic.WrappedObject;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable whose work is selected by caseId; the meaning of the three arguments depends on the case.
 */
public final class BackgroundTask implements Runnable{

    /**
     * Set only by the constructors. run() switches on it, and any value without its own case,
     * including negatives, takes the default ad query branch.
     */
    public final int caseId;
    /**
     * The three args hold whatever the selected case expects. Each case casts them to its own
     * types, so passing the wrong kind of object for a caseId fails with a ClassCastException when
     * run() executes, not when the task is built.
     */
    public Object arg1;
    public Object arg2;
    public Object arg3;

    /**
     * Selects case 2 but leaves every argument null. The fields must be assigned before run(),
     * because case 2 posts its result through arg1 as a Handler.
     */
    public BackgroundTask(){
        this.caseId = 2;
    }

    /**
     * Positional form: a1, a2 and a3 go into arg1, arg2 and arg3 in that order.
     */
    public BackgroundTask(Object a1, Object a2, Object a3, int caseId){
        this.caseId = caseId;
        this.arg1 = a1;
        this.arg2 = a2;
        this.arg3 = a3;
    }

    /**
     * Builds a case 19 quiz check. The options list lands in arg2 and the quiz item in arg3, which
     * is where checkQuizAnswer reads them.
     */
    public BackgroundTask(WordFeedAdapter feedAdapter, McqItem quizItem, ArrayList options){
        this.caseId = 19;
        this.arg1 = feedAdapter;
        this.arg3 = quizItem;
        this.arg2 = options;
    }

    /**
     * Takes its values in the order arg2, arg3, arg1 and fills the same fields as the positional
     * constructor. The extra boolean only gives this overload a distinct signature.
     */
    public BackgroundTask(Object arg2, Object arg3, Object arg1, int caseId, boolean reordered){
        this.caseId = caseId;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg1 = arg1;
    }

    /**
     * Order is arg3, arg2, arg1. The ArrayList type of the second parameter sets this overload
     * apart from the positional one.
     */
    public BackgroundTask(Object arg3, ArrayList arg2, Object arg1, int caseId){
        this.caseId = caseId;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }


    /**
     * Case 15 job. It stores the meaning in arg2 for the word in arg3 in the words table, then
     * copies it into three other tables and a preference. It posts UI refresh tasks 0 to 4 to the
     * activity as it goes, so all database work stays on the calling thread and only the refreshes
     * run on the UI thread.
     */
    private void updateWordMeaning(){
        DictionaryActivity mActivity = (DictionaryActivity) arg1;
        AppUtils.prepareDatabase(mActivity.database, mActivity);
        DatabaseHelper dbHelper = mActivity.database;
        String meaning = (String) arg2;
        String word = (String) arg3;
        // The words table is matched on the normalized and escaped form of the word. The three
        // tables updated below are matched on the raw word, escaped only.
        String wn_word = AppUtils.escapeSql(AppUtils.normalizeWord(word));
        // Single quotes in the meaning are doubled so the SQL literal stays closed. For example,
        // the meaning it's is written as 'it''s'. add_update is set to 1 on the same row.
        String update_wn_words = "update words set meaning='" + String.valueOf(meaning).replace("'", "''")
                + "',add_update=1 where word ='" + wn_word + "'";
        // UI task 0 is posted only when rawQuery returns a cursor. The cursor is closed after the
        // post is queued, not after the task runs.
        Cursor cursor = dbHelper.rawQuery(update_wn_words);
        if(cursor != null){
            cursor.moveToFirst();
            mActivity.runOnUiThread(new WordUpdateUiTask(this, 0));
            cursor.close();
        }

        // One ContentValues object is reused for all three tables, so each matching row gets the
        // same word and b_meaning values.
        ContentValues cv = new ContentValues();
        cv.put("word", word);
        cv.put("b_meaning", meaning);

        dbHelper.update("wn_history_new",
                cv,"word='" + AppUtils.escapeSql(word) + "'");

        dbHelper.update("wn_lwp_new",
                cv,"word='" + AppUtils.escapeSql(word) + "'");

        dbHelper.update("wn_word_of_day",
                cv,"word='" + AppUtils.escapeSql(word) + "'");

        // Preference k44 holds a word. When it equals the word being edited, k45 takes the new
        // meaning so the two stored values stay paired. Any other word leaves k45 untouched.
        if(PrefUtils.getString(mActivity,"k44","").equals(word)){
            PrefUtils.putString(mActivity,"k45",meaning);
        }

        // UI tasks 1 to 3 are each posted only if the word is present in the table they match.
        // Each test is a separate database lookup made on this thread.
        if(AppUtils.containsWord(mActivity.database, word, "wn_lwp_new"))
            mActivity.runOnUiThread(new WordUpdateUiTask(this, 1));

        if(AppUtils.containsWord(mActivity.database, word, "wn_history_new"))
            mActivity.runOnUiThread(new WordUpdateUiTask(this, 2));

        if(AppUtils.containsWord(mActivity.database, word, "wn_word_of_day"))
            mActivity.runOnUiThread(new WordUpdateUiTask(this, 3));

        // The selected word is reloaded on this thread only while the detail panel exists.
        // ActivityTask 11 then gets the fresh entry on the UI thread.
        if(mActivity.wordDetailPanel != null){
            WordEntry2 entry = AppUtils.loadSelectedWord(mActivity.database, mActivity);
            mActivity.runOnUiThread(new ActivityTask(11, this, entry));
        }

        // Task 4 is posted on every path, after every conditional refresh above.
        mActivity.runOnUiThread(new WordUpdateUiTask(this, 4));
    }

    /**
     * Case 21 job. It starts from a copy of params.a, adds the name from arg3 under "action" and
     * then every usable key-value pair from arg1, and hands the merged map to params.a together
     * with false.
     */
    private void logEvent() {
        m80 params;
        params = (m80) arg2;

        // Create a hash map with the event details
        ConcurrentHashMap<String, String> eventDetails;
        // Copied so that the entries added below do not change the map held by params.
        eventDetails = new ConcurrentHashMap<>(params.a);

        // Add the event name if provided
        String name = (String) arg3;
        // An empty or null name leaves out the action entry. Any existing "action" value from the
        // copied map then stays.
        if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(name)) {
            eventDetails.put("action", name);
        }

        // Add the provided key-value pairs if applicable
        Pair<String, String>[] keyValuePairs = (Pair<String, String>[]) arg1;
        // arg1 must be a non-null array, or the loop throws a NullPointerException. Pairs with an
        // empty key or value are skipped. Later pairs overwrite earlier ones and the action name:
        // a pair ("action","open") replaces whatever arg3 supplied.
        for (Pair<String, String> keyValuePair : keyValuePairs) {
            String key = (String) keyValuePair.first;
            String value = (String) keyValuePair.second;
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                eventDetails.put(key, value);
            }
        }

        // Log the event
        params.a(eventDetails, false);
    }

    /**
     * Case 19 job. It records the question in the database opened from the adapter's context,
     * grades the checked options against the question's correct positions, and shows a toast with
     * the outcome. It always posts AsyncActionTask 12 to the adapter's main handler afterwards.
     */
    private void checkQuizAnswer(){
        McqItem quizItem = ((McqItem) arg3);
        McqQuestion q_obj = quizItem.question;
        WordFeedAdapter feedAdapter = ((WordFeedAdapter) arg1);
        AppUtils.recordQuestion(q_obj, AppUtils.openDatabase(feedAdapter.context));
        int[] correctPositions = quizItem.question.correctOptions;

        // A question with no correct positions, or a task with no options list, is graded wrong
        // without looking at any option.
        if (correctPositions != null) {
            if (((ArrayList<McqOption>) arg2) != null) {
                Boolean allOptionCorrect = true;
                ArrayList<McqOption> options = (ArrayList<McqOption>) arg2;
                // j points into correctPositions, which must be in ascending order for the walk to
                // match. An unselected option at the next expected position makes the answer
                // wrong, and so does a selected option that is not in correctPositions. Example:
                // correctPositions {1,3} with options 1 and 3 selected out of 4 gives "correct";
                // leaving option 3 unselected, or selecting option 2 too, gives "wrong".
                for (int i = 0, j = 0, length = options.size(); i < length; i++) {
                    if (options.get(i).checked) {
                        if (j < correctPositions.length && correctPositions[j] == i) {
                            j++;
                        } else {
                            allOptionCorrect = false;
                            break;
                        }
                    } else if (j < correctPositions.length && correctPositions[j] == i) {
                        allOptionCorrect = false;
                        break;
                    }
                }

                // Only a correct answer raises the counter in k81 by one, starting from 0 when it
                // is unset. A wrong answer leaves it as it was.
                if (allOptionCorrect) {
                    PrefUtils.putInt(feedAdapter.context, "k81", PrefUtils.getInt(feedAdapter.context, "k81", 0) + 1);
                    AppUtils.showToast(feedAdapter.context, "Answer is correct");
                } else {
                    AppUtils.showToast(feedAdapter.context, "Answer is wrong");
                }
            } else {
                AppUtils.showToast(feedAdapter.context, "Answer is wrong");
            }
        } else {
            AppUtils.showToast(feedAdapter.context, "Answer is wrong");
        }
        // Reached on every grading path, so the follow-up task runs whether the answer was right
        // or wrong.
        feedAdapter.mainHandler.post(new AsyncActionTask(12, this));
    }

    /**
     * Runs the job for caseId. Each case returns directly, so exactly one branch runs per call.
     */
    @Override
    public void run(){
        switch (caseId){
            case 0: {
                // Case 0: arg1 is the install job, arg2 a list of Intents that each carry a
                // split_id extra and a data URI, and arg3 receives the outcome. If every split
                // already has an apk in verified-splits, the splits are loaded directly. Otherwise
                // they are copied, verified and moved under a file lock.
                SplitInstallJob job = (SplitInstallJob) arg1;
                List list = (ArrayList) arg2;
                SplitInstallCallback callback = (SplitInstallCallback) arg3;
                Context context = job.context;
                // Stays true for an empty list, so an empty request goes straight to the loading
                // path.
                boolean allVerified = true;
                try {
                    jr verifier = job.verifier;
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        // The file name is the split_id plus ".apk", so a split_id of feature maps
                        // to feature.apk. A missing extra gives "null.apk" through String.valueOf.
                        String stringExtra = ((Intent) it.next()).getStringExtra("split_id");
                        na1 verifiedStorage = (na1) verifier.d;
                        File file = verifiedStorage.g();
                        File verifiedDir = new File(file, "verified-splits");
                        na1.e(verifiedDir);
                        if (!na1.d(verifiedDir, String.valueOf(stringExtra).concat(".apk")).exists()) {
                            allVerified = false;
                            // The first split without a verified file stops the scan and sends
                            // control to the copy path.
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any failure while scanning is reported as -11, and nothing is copied or
                    // loaded.
                    Log.e("SplitCompat", "Error checking verified files.", e);
                    callback.onError(-11);
                    return;
                }

                if (!allVerified) {
                    // Copy the splits into the unverified directory under a file lock, then verify and move them
                    jr splitVerifier = job.verifier;
                    na1 storage = job.storage;
                    Integer result;
                    try {
                        File file = storage.g();
                        // The lock is taken on lock.tmp in the storage root. The surrounding try
                        // blocks close the channel on every exit, whether normal or exceptional.
                        FileChannel channel = new RandomAccessFile(
                                new File(file, "lock.tmp"), "rw").getChannel();
                        // Stays null when the lock cannot be taken. tryLock returns null when
                        // another process holds it and throws OverlappingFileLockException when
                        // this process already does.
                        result = null;
                        try {
                            FileLock fileLock;
                            try {
                                fileLock = channel.tryLock();
                            } catch (OverlappingFileLockException e) {
                                fileLock = null;
                            }
                            if (fileLock != null) {
                                int code;
                                // Labelled block. Each failure sets code and breaks out, so
                                // control always reaches result = code and the lock release. For
                                // example, a failed verification leaves code at -11, which becomes
                                // callback.onError(-11).
                                copySplits:
                                {
                                    try {
                                        Log.i("SplitCompat", "Copying splits.");
                                        Iterator copyIterator = list.iterator();
                                        while (copyIterator.hasNext()) {
                                            Intent intent = (Intent) copyIterator.next();
                                            String splitId = intent.getStringExtra("split_id");
                                            // Each split is read through the content resolver from
                                            // the Intent's data URI. The descriptor is closed
                                            // after each split, and also when copying throws.
                                            AssetFileDescriptor descriptor = context.getContentResolver()
                                                    .openAssetFileDescriptor(intent.getData(), "r");
                                            try {
                                                File unverifiedDir = new File(storage.g(), "unverified-splits");
                                                na1.e(unverifiedDir);
                                                File target = na1.d(unverifiedDir,
                                                        String.valueOf(splitId).concat(".apk"));
                                                // Copies only when the unverified file is missing or
                                                // its length differs from the descriptor's length,
                                                // and only if no verified copy exists yet. An
                                                // unverified file of the same size is kept as it is.
                                                if ((target.exists() && target.length() != descriptor.getLength())
                                                        || !target.exists()) {
                                                    File verifiedDir = new File(storage.g(), "verified-splits");
                                                    na1.e(verifiedDir);
                                                    if (!na1.d(verifiedDir,
                                                            String.valueOf(splitId).concat(".apk")).exists()) {
                                                        InputStream input = new BufferedInputStream(
                                                                descriptor.createInputStream());
                                                        try {
                                                            OutputStream output = new FileOutputStream(target);
                                                            try {
                                                                // Copies in 4096-byte chunks until read returns 0 or
                                                                // less. Each stream is closed on failure with any
                                                                // close error attached as suppressed, the same
                                                                // pattern try-with-resources produces.
                                                                byte[] buffer = new byte[4096];
                                                                while (true) {
                                                                    int read = input.read(buffer);
                                                                    if (read <= 0) {
                                                                        break;
                                                                    }
                                                                    output.write(buffer, 0, read);
                                                                }
                                                            } catch (Throwable t) {
                                                                try {
                                                                    output.close();
                                                                } catch (Throwable t2) {
                                                                    ExceptionUtils.addSuppressed(t, t2);
                                                                }
                                                                throw t;
                                                            }
                                                            output.close();
                                                        } catch (Throwable t) {
                                                            try {
                                                                input.close();
                                                            } catch (Throwable t2) {
                                                                ExceptionUtils.addSuppressed(t, t2);
                                                            }
                                                            throw t;
                                                        }
                                                        input.close();
                                                    }
                                                }
                                            } catch (Throwable t) {
                                                if (descriptor != null) {
                                                    try {
                                                        descriptor.close();
                                                    } catch (Throwable t2) {
                                                        ExceptionUtils.addSuppressed(t, t2);
                                                    }
                                                }
                                                throw t;
                                            }
                                            if (descriptor != null) {
                                                descriptor.close();
                                            }
                                        }
                                        Log.i("SplitCompat", "Splits copied.");
                                    } catch (Exception e) {
                                        // Any error while opening or copying a split gives -13.
                                        Log.e("SplitCompat", "Error copying splits.", e);
                                        code = -13;
                                        break copySplits;
                                    }

                                    File[] files;
                                    try {
                                        // Lists every file in unverified-splits, including any
                                        // left from earlier runs, not only the ones copied in this
                                        // call.
                                        File unverifiedDir = new File(storage.g(), "unverified-splits");
                                        na1.e(unverifiedDir);
                                        files = unverifiedDir.listFiles();
                                    } catch (IOException e) {
                                        Log.e("SplitCompat", "Cannot access directory for unverified splits.", e);
                                        code = -13;
                                        break copySplits;
                                    }

                                    boolean verified;
                                    try {
                                        // Both verifier checks must return true. Because of &&,
                                        // the second check is not called when the first returns
                                        // false. An exception from either check gives -11.
                                        verified = splitVerifier.p(files) && splitVerifier.i(files);
                                    } catch (Exception e) {
                                        Log.e("SplitCompat", "Error verifying splits.", e);
                                        code = -11;
                                        break copySplits;
                                    }
                                    if (!verified) {
                                        Log.e("SplitCompat", "Split verification failed.");
                                        code = -11;
                                        break copySplits;
                                    }

                                    try {
                                        File unverifiedDir = new File(storage.g(), "unverified-splits");
                                        na1.e(unverifiedDir);
                                        // The directory is listed again after verification and
                                        // sorted by name, then walked from the last file to the
                                        // first. Each file is made read-only for its owner and for
                                        // everyone else before being renamed into verified-splits
                                        // under the same name.
                                        File[] fileArr = unverifiedDir.listFiles();
                                        Arrays.sort(fileArr);
                                        int length = fileArr.length;
                                        while (--length >= 0) {
                                            File splitFile = fileArr[length];
                                            splitFile.setWritable(false, true);
                                            splitFile.setWritable(false, false);
                                            File verifiedDir = new File(storage.g(), "verified-splits");
                                            na1.e(verifiedDir);
                                            splitFile.renameTo(na1.d(verifiedDir, splitFile.getName()));
                                        }
                                    } catch (IOException e) {
                                        Log.e("SplitCompat", "Cannot write verified split.", e);
                                        code = -13;
                                        break copySplits;
                                    }
                                    Log.i("SplitCompat", "Splits verified.");
                                    // Zero only when copying, listing, verifying and moving have
                                    // all passed.
                                    code = 0;
                                }
                                result = code;
                                // The lock is released only when it was acquired, after the result
                                // is fixed. The channel itself is closed by the code that follows.
                                fileLock.release();
                            }
                        } catch (Throwable t) {
                            if (channel != null) {
                                try {
                                    channel.close();
                                } catch (Throwable t2) {
                                    ExceptionUtils.addSuppressed(t, t2);
                                }
                            }
                            throw t;
                        }
                        if (channel != null) {
                            channel.close();
                        }
                    } catch (Exception e) {
                        // Failures while opening the lock file, taking the lock or closing the
                        // channel give -13.
                        Log.e("SplitCompat", "Error locking files.", e);
                        result = -13;
                    }
                    // A null result means the lock was not acquired, so the callback gets no call
                    // at all.
                    if (result == null) {
                        return;
                    }
                    // Success goes to zzc. Any other code, -11 or -13, goes to onError.
                    if (result == 0) {
                        callback.zzc();
                        return;
                    }
                    callback.onError(result);
                    return;
                }

                // All splits are already verified: load them directly
                boolean emulated;
                // Loading path: the application context is preferred and the given context is used
                // only when it is null. An exception or a false return from install reports -12,
                // and success calls zza.
                try {
                    Context applicationContext = context.getApplicationContext();
                    emulated = SplitLoader.install(
                            applicationContext != null ? applicationContext : context,
                            true);
                } catch (Exception e) {
                    Log.e("SplitCompat", "Error emulating splits.", e);
                    callback.onError(-12);
                    return;
                }
                if (!emulated) {
                    Log.e("SplitCompat", "Emulating splits failed.");
                    callback.onError(-12);
                    return;
                }
                Log.i("SplitCompat", "Splits installed.");
                callback.zza();
                return;
            }

            case 1: {
                ResolvableFuture future;
                // Case 1: opens the Uri in arg3 read-only through the ContentResolver in arg2 and
                // decodes it into a Bitmap that completes the future in arg1.
                future = (ResolvableFuture) arg1;
                try {
                    ParcelFileDescriptor descriptor = ((ContentResolver) arg2)
                            .openFileDescriptor((Uri) arg3, "r");
                    // A null descriptor completes the future with FileNotFoundException. An
                    // IOException from opening or closing goes to the future as it is.
                    if (descriptor == null) {
                        future.setException(new FileNotFoundException());
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor());
                        // The descriptor is closed right after decoding and before the future
                        // completes. An undecodable file, where decodeFileDescriptor returns null,
                        // gives an IOException.
                        descriptor.close();
                        if (bitmap == null) {
                            future
                                    .setException(new IOException("File could not be decoded."));
                        } else {
                            future.set(bitmap);
                        }
                    }
                } catch (IOException e) {
                    future.setException(e);
                }
                return;
            }

            case 2: {
                Object request;
                try {
                    // Case 2: the Callable in arg2 runs on this thread. Any exception becomes a
                    // null result, so the consumer cannot tell a failure from a callable that
                    // returned null.
                    request = ((Callable) arg2).call();
                } catch (Exception e) {
                    request = null;
                }
                Consumer consumer = (Consumer) arg3;
                // ResultRunnable 1 delivers the result to the Consumer in arg3 on the thread of
                // the Handler in arg1.
                ResultRunnable delivery = new ResultRunnable(1, consumer, request);
                Handler handler = (Handler) arg1;
                handler.post(delivery);
                return;
            }

            case 3: {
                f1_2 operation;
                operation = (f1_2) arg3;
                // Case 3: the operation in arg3 is handled only if it is still in the list in
                // arg2. Running the task again for the same operation does nothing, and remove
                // drops only the first occurrence.
                if (((ArrayList<f1_2>) arg2).contains(operation)) {
                    ((ArrayList<f1_2>) arg2).remove(operation);
                    // The view is read after removal and passed to a_2.a together with
                    // operation.a.
                    View view2 = operation.c.getView();
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.a(operation.a, view2);
                }
                return;
            }

            case 4: {
                BroadcastReceiver.PendingResult pendingResult;
                Context context;
                Intent intent;
                pendingResult = (BroadcastReceiver.PendingResult) arg1;
                context = (Context) arg3;
                // Case 4: arg1 is the pending broadcast result, arg2 the Intent and arg3 the
                // Context.
                intent = (Intent) arg2;
                try {
                    // A missing extra counts as false, so an Intent without extras passes false to
                    // g_2.a for all four receivers.
                    boolean batteryNotLow =
                            intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging =
                            intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow =
                            intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState =
                            intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    Logger.get()
                            .debug(ConstraintProxyUpdateReceiver.a,
                                    "Updating proxies: " +
                                            "BatteryNotLowProxy enabled (" + batteryNotLow + "), " +
                                            "BatteryChargingProxy enabled (" + batteryCharging + "), " +
                                            "StorageNotLowProxy (" + storageNotLow + "), " +
                                            "NetworkStateProxy enabled (" + networkState + ")");
                    // Each flag is passed with its ConstraintProxy receiver class to g_2.a, once
                    // per proxy.
                    androidx.work.impl.utils.g_2
                            .a(context, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLow);
                    androidx.work.impl.utils.g_2
                            .a(context, ConstraintProxy.BatteryChargingProxy.class, batteryCharging);
                    androidx.work.impl.utils.g_2
                            .a(context, ConstraintProxy.StorageNotLowProxy.class, storageNotLow);
                    androidx.work.impl.utils.g_2
                            .a(context, ConstraintProxy.NetworkStateProxy.class, networkState);
                } finally {
                    // The pending broadcast result is finished even when logging or a g_2.a call
                    // throws.
                    pendingResult.finish();
                }
                return;
            }

            case 5: {
                LocalSplitInstaller installer;
                ArrayList<File> splitFiles;
                ArrayList<Intent> dest;
                ArrayList<String> moduleNames;
                SplitInstallState state;
                Uri uri;
                // Case 5: turns each split file from arg2 into a VIEW Intent and hands the Intents
                // to the installer in arg3 only while it has a current session state.
                installer = (LocalSplitInstaller) arg3;
                splitFiles = (ArrayList<File>) arg2;
                dest  = new ArrayList<>();
                moduleNames = new ArrayList<>();
                for (File file : splitFiles) {
                    String moduleName = com.google.android.gms.internal.consent_sdk.j_2.a(file);
                    // The MIME type comes from the installer's content resolver for the file URI.
                    // The read-permission flag lets the receiver open that URI.
                    uri = Uri.fromFile(file);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(uri, installer.context.getContentResolver().getType(uri));
                    // Lets the receiver read the file URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // The module name is everything before the first ".config.". For example,
                    // base.config.en gives module_name base and split_id base.config.en. A name
                    // without ".config." is used whole, because split with limit 2 returns a
                    // single element.
                    String[] split = moduleName.split("\\.config\\.", 2);
                    String moduleNameStr = split[0];
                    intent.putExtra("module_name", moduleNameStr);
                    intent.putExtra("split_id", moduleName);
                    dest.add(intent);

                    // The name is fetched and split again by the same rule, so moduleNames lines
                    // up one-to-one with dest.
                    String[] split2 = com.google.android.gms.internal.consent_sdk.j_2.a(file)
                            .split("\\.config\\.", 2);
                    String moduleNameStr2 = split2[0];
                    moduleNames.add(moduleNameStr2);

                }
                // With no state in sessionReference, the Intents are built and then dropped, and
                // nothing is queued.
                state = (SplitInstallState) installer.sessionReference.get();
                if (state != null) {
                    SplitInstallStateImpl stateImpl = (SplitInstallStateImpl) state;
                    ArrayList requestedSplits = (ArrayList) arg1;
                    long sessionId = stateImpl.sessionId;
                    // The session id, the Intents, the module names and the request list from arg1
                    // go to a LocalInstallTask that runs on the installer's executor, not on this
                    // thread.
                    LocalInstallTask runnable = new LocalInstallTask(installer, sessionId,
                            dest, moduleNames, requestedSplits);
                    installer.executor.execute(runnable);
                    return;
                }
                return;
            }

            case 6: {
                PurchaseQueryParams params;
                // Case 6: forwards the params in arg3 and the callback in arg1 to y on the billing
                // object in arg2.
                params = (PurchaseQueryParams) arg3;
                ((com.android.billingclient.api.t_2) arg2).y(params, (PurchaseQueryCallback) arg1);
                return;
            }

            case 7: {
                BillingQueryParams params;
                // Case 7: same shape as case 6, but it calls x and takes a c_2 callback.
                params = (BillingQueryParams) arg3;
                ((com.android.billingclient.api.t_2) arg2).x(params, (com.android.billingclient.api.c_2) arg1);
                return;
            }

            case 8: {
                com.google.android.gms.ads.internal.overlay.n_2 overlay;
                zzcfo zzcfoView;
                // Case 8: calls zzd with the String in arg3 and the HashMap in arg1 on the view
                // held in overlay.d. It does nothing when that field is null.
                overlay = (com.google.android.gms.ads.internal.overlay.n_2) arg2;
                zzcfoView = (zzcfo) overlay.d;
                if (zzcfoView != null) {
                    zzcfoView.zzd((String) arg3, (HashMap) arg1);
                    return;
                }
                return;
            }

            case 9: {
                w0_2 callbackHolder;
                LifecycleCallback lifecycleCallback;
                // Case 9: replays lifecycle calls onto the callback in arg2 up to the level stored
                // in the holder's d. For example, d equal to 3 gives onCreate, onStart and
                // onResume in that order, and 5 or more also gives onStop and onDestroy.
                callbackHolder = (w0_2) arg1;
                lifecycleCallback = (LifecycleCallback) arg2;
                if (callbackHolder.d > 0) {
                    Bundle bundle = callbackHolder.q;
                    // The saved state passed to onCreate is the nested bundle stored under the key
                    // in arg3. It is null when the holder has no bundle.
                    lifecycleCallback.onCreate(
                            bundle != null ? bundle.getBundle((String) arg3) : null);
                }
                if (callbackHolder.d >= 2) {
                    lifecycleCallback.onStart();
                }
                if (callbackHolder.d >= 3) {
                    lifecycleCallback.onResume();
                }
                if (callbackHolder.d >= 4) {
                    lifecycleCallback.onStop();
                }
                if (callbackHolder.d >= 5) {
                    lifecycleCallback.onDestroy();
                    return;
                }
                return;
            }

            case 10: {
                x0_2 supportCallbackHolder;
                LifecycleCallback lifecycleCallback2;
                // Case 10: the same replay as case 9, but the level comes from m0 and the saved
                // bundle from n0 of the support holder.
                supportCallbackHolder = (x0_2) arg1;
                lifecycleCallback2 = (LifecycleCallback) arg2;
                if (supportCallbackHolder.m0 > 0) {
                    Bundle bundle2 = supportCallbackHolder.n0;
                    lifecycleCallback2.onCreate(
                            bundle2 != null ? bundle2.getBundle((String) arg3) : null);
                }
                if (supportCallbackHolder.m0 >= 2) {
                    lifecycleCallback2.onStart();
                }
                if (supportCallbackHolder.m0 >= 3) {
                    lifecycleCallback2.onResume();
                }
                if (supportCallbackHolder.m0 >= 4) {
                    lifecycleCallback2.onStop();
                }
                if (supportCallbackHolder.m0 >= 5) {
                    lifecycleCallback2.onDestroy();
                    return;
                }
                return;
            }

            case 11: {
                com.google.android.play.core.assetpacks.v_2 packState;
                com.google.android.play.core.assetpacks.q_2 packService;
                packService = (com.google.android.play.core.assetpacks.q_2) arg2;
                // Case 11: packStore.b runs UtilityTask 12 on the Bundle from arg3 and returns a
                // Boolean. The rest happens only when that Boolean is true.
                t0_2 packStore = packService.g;
                if (((Boolean) packStore.b(
                        new UtilityTask(12, packStore, (Bundle) arg3)))
                        .booleanValue()) {
                    packState = (com.google.android.play.core.assetpacks.v_2) arg1;
                    // ResultRunnable 15 carries the pack state from arg1 and is posted through the
                    // service's handler l. After that, f is called on the object that m.a()
                    // returns.
                    packService.l.post(new ResultRunnable(15, packService, packState));
                    ((s1) packService.m.a()).f();
                    return;
                }
                return;
            }

            case 12: {
                TaskCompletion completion;
                com.google.android.play.core.assetpacks.w0_2 packManager;
                // Case 12: builds a state for each pack name in arg2, then calls j three times per
                // name. It completes the TaskCompletion in arg1 with the total size and the
                // per-name states.
                packManager = (com.google.android.play.core.assetpacks.w0_2) arg3;
                HashMap<String, com.google.android.play.core.assetpacks.v_2> hashMap = new HashMap<>();
                java.util.Iterator<String> it2 = ((ArrayList<String>) arg2).iterator();
                long totalBytes;
                totalBytes = 0;
                completion = (TaskCompletion) arg1;
                while (it2.hasNext()) {
                    String next = it2.next();
                    long packBytes;
                    com.google.android.play.core.assetpacks.v_2 packState;
                    try {
                        packBytes = 0;
                        // A pack's size is the sum of the lengths of the files that k returns for
                        // it. Its running total is added to totalBytes only after the state is
                        // built.
                        for (File file : packManager.k(next)) {
                            packBytes = file.length() + packBytes;
                        }
                        double fraction = packManager.c.a(next);
                        String version = String.valueOf(packManager.d.a());
                        String packHash = packManager.e.a(next);
                        // The percentage is rounded with Math.rint, which rounds halves to even. A
                        // fraction of 0.456 gives 46, but 0.125 gives 12, not 13.
                        packState = new com.google.android.play.core.assetpacks.v_2(1, 0,
                                (int) Math.rint(fraction * 100.0d), 1, 0L, packBytes, next, version, packHash);
                    } catch (AssetPackError e) {
                        // The first AssetPackError ends the job. No j calls are made, and no
                        // result is set.
                        completion.setException(e);
                        return;
                    }
                    totalBytes += packBytes;
                    // A repeated name overwrites its map entry but is counted twice in totalBytes.
                    hashMap.put(next, packState);
                }
                java.util.Iterator<String> it4 = ((ArrayList<String>) arg2).iterator();
                while (it4.hasNext()) {
                    String next2 = it4.next();
                    try {
                        // Each name takes a fresh number from the shared counter i. The same
                        // number is used for all three j calls on that name.
                        int andIncrement = com.google.android.play.core.assetpacks.w0_2.i.
                                getAndIncrement();
                        packManager.j(andIncrement, 1, next2);
                        packManager.j(andIncrement, 2, next2);
                        packManager.j(andIncrement, 3, next2);
                    } catch (AssetPackError e2) {
                        // A failure here also sets the exception, even though earlier names may
                        // already have had their j calls.
                        completion.setException(e2);
                        return;
                    }
                }
                completion.setResult(
                        new com.google.android.play.core.assetpacks.w_2(totalBytes, hashMap));
                return;
            }

            case 13: {
                q1 packRemover;
                TaskCompletion completion;
                java.lang.String message;
                packRemover = (q1) arg2;
                // Case 13: removes the pack named in arg3 from the file store and completes the
                // TaskCompletion in arg1.
                com.google.android.play.core.assetpacks.r fileStore = packRemover.a;
                java.lang.String packName = (String) arg3;
                completion = (TaskCompletion) arg1;
                boolean delete;
                // A pack whose path is already gone counts as removed. Otherwise the outcome is
                // the return value of r.h on that path.
                if (!fileStore.c(packName).exists()) {
                    delete = true;
                } else {
                    delete = com.google.android.play.core.assetpacks.r.h(fileStore.c(packName));
                }
                if (delete) {
                    // The completion is set before c is called on the object from g.a() with the
                    // pack name.
                    completion.setResult(null);
                    ((s1) packRemover.g.a())
                            .c((String) arg3);
                    return;
                }
                // The IOException message is built by a_2.k from the prefix, the pack name and a
                // period.
                message = androidx.privacysandbox.ads.adservices
                        .java.internal.a_2.k("Failed to remove pack ", (String) arg3, ".");
                completion.setException(new IOException(message));
                return;
            }

            case 14: {
                JSONObject data;
                // Case 14: builds a DeviceEntry from the JSON in arg2 and the address in arg3,
                // then adds or updates it in the adapter of the activity in arg1.
                data = (JSONObject) arg2;
                try {
                    // Each getString or getInt throws JSONException when its key is missing or has
                    // the wrong type. The error is printed and the list is left unchanged.
                    String modelName = data.getString("model");
                    int deviceId = data.getInt("device_id");
                    String deviceAddress = (String) arg3;
                    int history = data.getInt("history");
                    int favorite = data.getInt("favorite");
                    int log = data.getInt("logview");
                    DeviceEntry device = new DeviceEntry(modelName, deviceId, deviceAddress, history, favorite, log);
                    // contains uses DeviceEntry equality. A match is updated in place, and a new
                    // device is inserted at position 0 with a one-item insert notice.
                    if (((DataSharingActivity) arg1).mAddListViewAdapter.items.contains(device)) {
                        (((DataSharingActivity) arg1).mAddListViewAdapter).updateItem(device);
                    } else {
                        ((DataSharingActivity) arg1).mAddListViewAdapter.items.add(0, device);
                        ((DataSharingActivity) arg1).mAddListViewAdapter.notifyItemRangeInserted(0, 1);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    (((DataSharingActivity) arg1).mAddListViewAdapter).removeExpired();
                }
                return;
            }

            case 15:
                updateWordMeaning();
                return;

            case 16: {
                // Case 16: reads the entry at the activity's selectedPosition from the adapter and
                // checks on this thread whether its word is in wn_lwp_new. FavoriteStateTask 4
                // then gets the result on the UI thread.
                DictionaryActivity mActivity = (DictionaryActivity) arg1;
                WordListAdapter4 adapter = ((WordListAdapter4) arg2);
                int position = mActivity.selectedPosition;
                WordEntry2 entry = adapter.getItemAt(position);
                final String word = entry.word;
                boolean flag = AppUtils.containsWord(mActivity.database, word, "wn_lwp_new");
                mActivity.runOnUiThread(new FavoriteStateTask(4, this, flag));
                return;
            }

            case 17: {
                // Case 17: a null entry in arg3, or a word without an action item, ends the job
                // with nothing posted.
                Context context = ((Context) arg2);
                DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
                ThemeSettings themeSettings = ThemeSettings.getInstance(context);
                WordEntry2 wordEntry = (WordEntry2) arg3;
                if (wordEntry != null) {
                    String word = wordEntry.word;
                    ActionItem action = AppUtils.findActionItem(dbHelper, word, true);
                    if (action != null) {
                        // Word details are loaded on this thread. Only the UpdateRunnable that
                        // carries them is posted to a Handler on the main looper.
                        HashMap items = AppUtils.loadWordDetails(action, dbHelper, themeSettings);

                        Handler handler4 = new Handler(Looper.getMainLooper());
                        handler4.post(new UpdateRunnable(this, dbHelper, action, items, 4));
                    }
                }
                return;
            }

            case 18: {
                // Case 18: works on the application context from arg2 and posts TaskRunnable 26 to
                // the Handler in arg3 only after both preparation steps have run.
                Context context = (Context) arg2;
                DatabaseHelper database = AppUtils.openDatabase(
                        context.getApplicationContext());
                // Without the database (a data reset under way) nothing is prepared or posted.
                if (database == null) {
                    return;
                }
                // The word lists are prepared before the word of the day is saved.
                AppUtils.prepareWordLists(database, context.getApplicationContext());
                AppUtils.saveWordOfTheDay(database, context.getApplicationContext());
                TaskRunnable runnable = new TaskRunnable(26, this);
                Handler handler2 = (Handler) arg3;
                handler2.post(runnable);
                return;
            }

            case 19:
                checkQuizAnswer();
                return;

            case 20: {
                QueryInfoCache queryCache;
                Object webview;
                Pair nestedPair;
                List cacheList;
                boolean thirdParty = false;
                // Case 20: the cache key is whether the WebView in arg3 accepts third-party
                // cookies. It is false when arg3 is not a WebView or no CookieManager is
                // available.
                queryCache = (QueryInfoCache) arg2;
                webview = arg3;
                if ((webview instanceof WebView)) {
                    CookieManager cookieManager = AdsRuntime.instance.cookieManagerProvider.zza(queryCache.context);
                    if (cookieManager != null) {
                        thirdParty = cookieManager.acceptThirdPartyCookies((WebView) webview);
                    }
                }

                HashMap entries = queryCache.entries;
                Boolean key = thirdParty;
                CachedQueryInfo activeCache = (CachedQueryInfo) entries.get(key);
                nestedPair = (Pair) arg1;

                if (activeCache != null) {
                    long now = AdsRuntime.instance.clock.currentTimeMillis();
                    // An entry is fresh only while expiresAtMillis is strictly greater than now.
                    // For example, an entry expiring at 1000 checked at 1000 is treated as stale,
                    // and the request is queued.
                    if (activeCache.expiresAtMillis > now) {
                        queryCache.deliver(activeCache, nestedPair, true);
                        return;
                    }
                }

                // A stale or missing entry is left in place, and the pair from arg1 joins the
                // pending list for the same key. The list is created on first use.
                HashMap pendingRequests = queryCache.pendingRequests;
                cacheList = (List) pendingRequests.get(key);
                if (cacheList == null) {
                    cacheList = new ArrayList<>();
                    pendingRequests.put(key, cacheList);
                }
                cacheList.add(nestedPair);
                return;
            }

            case 21:
                logEvent();
                return;

            default: {
                Context context;
                AdRequestHolder request;
                QueryInfoCallback callback;
                // Default case: asks the query info generator for a BANNER request. arg1 gets the
                // callback, arg2 is the Context and arg3 holds the request.
                request = (AdRequestHolder) arg3;
                callback = (QueryInfoCallback) arg1;

                // Read once, before the generator lookup, so both request paths below are stamped
                // with the same time.
                final long currentTime = System.currentTimeMillis();

                context = (Context) arg2;
                vr queryInfoGenerator = cp.e(context);
                // Without a generator, the callback gets a failure and no request is built.
                if (queryInfoGenerator == null) {
                    callback.onFailure("Internal Error, query info generator is null.");
                } else {
                    final WrappedObject wrappedContext = ObjectWrapper.wrap(context);

                    AdRequestData adRequestData = request.requestData;
                    zzm adRequest;
                    // With no request data, a default request is built and stamped with the time.
                    // Otherwise the time is written into the caller's request data before
                    // conversion, which changes that object.
                    if (adRequestData == null) {
                        zzn builder = new zzn();
                        builder.zzg(currentTime);
                        adRequest = builder.zza();
                    } else {
                        adRequestData.requestTimeMillis = currentTime;
                        adRequest = AdRequestConverter.convert(context, adRequestData);
                    }

                    zzbzp arguments = new zzbzp(null, "BANNER", null, adRequest);

                    try {
                        // The callback is wrapped in bp for the generator. A RemoteException
                        // becomes a plain "Internal Error." failure.
                        queryInfoGenerator.s1(wrappedContext, arguments, new bp(callback));
                    } catch (RemoteException e) {
                        callback.onFailure("Internal Error.");
                    }
                }
                return;
            }
        }
    }
}
