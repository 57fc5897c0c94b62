/*
 * Runs one of many small jobs chosen by taskId, as a Runnable posted to the UI thread, to handlers
 * or to a dispatcher. Each branch casts owner and payload to the types it expects, so whoever
 * creates the runner must pair the id with matching objects, or the cast throws
 * ClassCastException. Several branches chain: case 1 loads data off the UI thread and posts case 0
 * back, case 27 posts case 26 with itself as owner, and case 12 may re-dispatch itself. Cases 16
 * to 22 drive task continuations and listener callbacks. The others update list adapters,
 * favourites, scroll positions and a wallpaper background.
 */
package app.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.security.NetworkSecurityPolicy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.google.android.gms.ads.internal.zzf;
import com.google.android.gms.ads.internal.client.ClientFlags;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.ds;
import com.google.android.gms.internal.ads.j80;
import com.google.android.gms.internal.ads.mg;
import com.google.android.gms.tasks.CompletionListener;
import com.google.android.gms.tasks.ContinuationListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.QueuedListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.solrivo.android.main.activity.LongClickHandler;
import com.solrivo.android.main.activity.ItemsCallback;
import com.solrivo.android.main.itemdecorations.DividerItemDecoration;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.LimitedDispatcher;

import model.DailyWord;
import model.ListItem;
import model.PendingWord;
import model.ActionItem;
import app.model.WordEntry2;

import org.json.JSONException;
import org.json.JSONObject;

import adlog.AdLog;
import adsruntime.AdsRuntime;
import com.google.android.gms.ads.internal.util.AdSharedPreferenceManagerImpl;

import database.DatabaseHelper;
import app.prefs.WallpaperLoader;
import app.prefs.WallpaperRequest;
import app.ui.BackgroundTask;
import app.ui.AsyncActionTask;
import app.ui.CallbackRunnable;
import app.ui.FavoriteStateTask;
import app.ui.ListPositionTask;
import app.ui.NotificationTimeAdapter;
import app.ui.WordFeedAdapter;
import app.ui.WordListAdapter4;
import app.overlay.OverlayTask;

public final class UiTaskRunner implements Runnable {
    /**
     * Chooses the branch of run(). Ids 0 to 28 have their own cases, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int taskId;
    /**
     * The object the branch acts for, such as a fragment, adapter or listener. It is final, so a
     * branch that needs a different owner posts a new runner instead.
     */
    public final Object owner;
    /**
     * Data for the branch. It is not final because case 12 replaces it with each next queued task,
     * so a runner re-dispatched mid-loop resumes with the task it already took.
     */
    public Object payload;

    /**
     * The boolean is never read. This overload stores its second argument in payload and its third
     * in owner, the reverse of the other constructor.
     */
    public UiTaskRunner(int taskId, Object owner, Object payload, boolean dummy) {
        this.taskId = taskId;
        this.payload = owner;
        this.owner = payload;
    }

    public UiTaskRunner(int taskId, Object owner, Object payload) {
        this.taskId = taskId;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int count;
        switch (taskId) {
            // Runs off the UI thread. The notification times are loaded here and handed to case 0,
            // with this runner as owner so case 0 can reach this runner's fragment and its
            // RecyclerView payload.
            case 1:
                AppFragment notificationFragment = (AppFragment) owner;
                Context context = notificationFragment.getActivity();
                ArrayList notificationEventList = AppUtils.loadNotificationTimes(context);
                // Posted through the activity read before the load: a fragment left meanwhile has
                // none, and case 0 then drops the list.
                ((android.app.Activity) context).runOnUiThread(new UiTaskRunner(0,this,notificationEventList));

                break;

            // Receives the case-1 runner as owner: that runner's owner is the fragment and its
            // payload the RecyclerView, while this runner's payload is the loaded list.
            case 0:
                UiTaskRunner loadTask = (UiTaskRunner) owner;
                if (((AppFragment)loadTask.owner).getActivity() != null) {
                    AppFragment listFragment = (AppFragment) loadTask.owner;
                    ArrayList events = (ArrayList) payload;
                    listFragment.notificationAdapter = new NotificationTimeAdapter(listFragment.getActivity(), events);
                    RecyclerView recyclerView = (RecyclerView) loadTask.payload;
                    recyclerView.addItemDecoration(new DividerItemDecoration(listFragment.getActivity(), AppUtils.getDivider(listFragment.getActivity())));
                    recyclerView.setAdapter(listFragment.notificationAdapter);
                }

                break;


            // Cases 2, 3 and 9 run the same code. The RowTask's target view is scrolled to the
            // anchor's top, which is measured in its parent, so a direct child anchor ends up at
            // the top edge.
            case 2:
                RowTask scrollHolder = (RowTask) owner;
                View anchorView = (View) payload;
                View scrolledView = (View) scrollHolder.target;

                scrolledView.setScrollY(anchorView.getTop());
                break;

            case 3:
                RowTask scrollHolder1 = (RowTask) owner;
                View anchorView1 = (View) payload;
                View scrolledView1 = (View) scrollHolder1.target;
                scrolledView1.setScrollY(anchorView1.getTop());
                break;

            case 4:
                // A null entry adds nothing. Otherwise an item of type 1001 carrying word and
                // meaning is added, rebindType is called with its type, and a lookup for the word
                // is requested.
                WordEntry2 wordEntry2 = (WordEntry2) payload;
                if (wordEntry2 != null) {
                    ListItem searchItem = new ActionItem(1001, wordEntry2.word, wordEntry2.meaning);
                    ((SearchTask) owner).fragment.resultAdapter.addItem(searchItem);
                    ((SearchTask) owner).fragment.resultAdapter.rebindType(searchItem.type);
                    ((SearchTask) owner).fragment.resultAdapter.requestWordLookup(wordEntry2.word);
                }
                break;

            case 5:
                PendingWord pendingWord = (PendingWord) payload;
                if (pendingWord != null) {
                    ActionItem pendingItem = new ActionItem(1003, pendingWord.text, pendingWord.extra);
                    // favorite is true only when flag equals 1; 0 or any other value leaves the
                    // item unmarked.
                    pendingItem.favorite = pendingWord.flag == 1;
                    ((SearchTask) owner).fragment.resultAdapter.addItem(pendingItem);
                    ((SearchTask) owner).fragment.resultAdapter.rebindType(pendingItem.type);
                }
                break;

            case 6:
                DailyWord dailyWord = (DailyWord) payload;
                if (dailyWord != null) {
                    // The second text is today's day and month in the pattern dd-MM, then a hyphen
                    // and extra, formatted in the default locale and time zone.
                    ListItem dailyItem = new ActionItem(1007, dailyWord.word,
                            new SimpleDateFormat("dd-MM").format(new Date(System.currentTimeMillis())) +"-"+dailyWord.extra);
                    ((SearchTask) owner).fragment.resultAdapter.addItem(dailyItem);
                    ((SearchTask) owner).fragment.resultAdapter.rebindType(dailyItem.type);
                }
                break;

            case 7:
                ((ScanTabFragment) owner).setSearchText((String) payload);
                break;

            case 8:

                    // Does nothing once the fragment has left its activity. Any exception in the
                    // wallpaper handling is printed, and the background stays as it was at that
                    // point.
                    SettingsPageFragment settingFragment = (SettingsPageFragment) owner;
                if (settingFragment.getActivity() != null) {
                    try {
                        View background = (View) payload;

                        // Pref k31 chooses between an image background and the solid colour in
                        // K10, black by default.
                        if (PrefUtils.getBoolean(settingFragment.getActivity(),"k31", PrefUtils.getDefaultUseWallpaper(settingFragment.getActivity()))) {
                            if (settingFragment.backgroundLoader == null)
                                settingFragment.backgroundLoader = new WallpaperLoader(settingFragment.getActivity());
                            // When b(-1) returns null nothing is changed, so the previous
                            // background remains.
                            if (settingFragment.backgroundLoader.b(-1) != null) {
                                WallpaperLoader loader = settingFragment.backgroundLoader;

                                // Before the first measure pass both are 0; then the width and
                                // height test below fails and the background is cleared.
                                int width = background.getMeasuredWidth();
                                int height = background.getMeasuredHeight();
                                // The request is created lazily here, just before loader.b is read
                                // for the bitmap.
                                if (loader.c == null) {
                                    loader.c = new WallpaperRequest((Context) loader.d, -1);
                                }
                                Bitmap bitmap = loader.b(loader.b);
                                Bitmap resizedBitmap = null;
                                if (bitmap != null) {
                                    int bitmapWidth = bitmap.getWidth();
                                    int bitmapHeight = bitmap.getHeight();
                                    // For a 1080×1920 bitmap and a 720×1280 view, startX is 180
                                    // and startY 320, so the centred 720×1280 region is cut out.
                                    int startX = (bitmapWidth - width) / 2; // Centre the crop area
                                    int startY = (bitmapHeight - height) / 2;

                                    // Adjust width and height to not exceed the original dimensions
                                    if (startX < 0) startX = 0;
                                    if (startY < 0) startY = 0;
                                    // With a 500 px wide bitmap and a 720 px wide view, startX is
                                    // clamped from -110 to 0 and width shrinks to 500, so the crop
                                    // stays inside the bitmap.
                                    if (startX + width > bitmapWidth) width = bitmapWidth - startX;
                                    if (startY + height > bitmapHeight) height = bitmapHeight - startY;
                                    if (height > 0 && width > 0) resizedBitmap = Bitmap.createBitmap(bitmap, startX, startY, width, height);
                                }

                               // A missing bitmap or an empty crop removes the background rather
                               // than keeping the old one.
                               background.setBackground(resizedBitmap != null ? new BitmapDrawable(settingFragment.getResources(), resizedBitmap) : null);
                            }
                        } else {
                            background.setBackgroundColor(PrefUtils.getInt(settingFragment.getActivity(), "K10", Color.BLACK));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;

            case 9:
                RowTask scrollHolder2 = (RowTask) owner;
                View anchorView2 = (View) payload;
                View scrolledView2 = (View) scrollHolder2.target;
                scrolledView2.setScrollY(anchorView2.getTop());
                break;

            case 10:
                // Runs off the UI thread. The favourite lookup uses the fragment's database, and
                // the result goes back to the activity's UI thread in a FavoriteStateTask that
                // holds this runner.
                WordEntry2 wordEntry = (WordEntry2) payload;
                LongClickHandler handler = (LongClickHandler)owner;
                WordListFragment fragment = (WordListFragment) handler.target;
                boolean favourite = AppUtils.isFavorite(
                        wordEntry.word,
                        wordEntry.meaning,
                        fragment.database,
                        fragment.getActivity()
                );
                ((WordListFragment) handler.target).getActivity().runOnUiThread(new FavoriteStateTask(5, this, favourite));
                break;

            case 11:
                int position;

                // The tapped TextView's text is located in the adapter. Pages are prefetched at
                // that position and, when it is above 0, at the one before, with loading true for
                // each call. For a word at position 0 only the first prefetch runs. The position
                // is then posted to the handler in a ListPositionTask.
                CharClickListener listener = (CharClickListener)owner;
                WordListFragment fragment2 = (WordListFragment)listener.fragment;

                String selectedWord = ((TextView)payload).getText().toString();
                position = fragment2.adapter.findPositionForWord(selectedWord);
                if (fragment2.adapter.database != null) {
                    fragment2.adapter.loading.set(true);
                    fragment2.adapter.prefetchPages(position, false);
                    fragment2.adapter.loading.set(false);
                }

                int prevPos = position - 1;
                if (prevPos >= 0) {
                    if (fragment2.adapter.database != null) {
                        fragment2.adapter.loading.set(true);
                        fragment2.adapter.prefetchPages(prevPos, true);
                        fragment2.adapter.loading.set(false);
                    }
                }

                fragment2.handler.post(new ListPositionTask(position, 4, this));
                break;

            case 12:
                // A worker loop. It runs the held task, then asks the dispatcher for the next one,
                // storing it in payload so a re-dispatched copy of this runner continues from
                // there.
                LimitedDispatcher limitedDispatcher = (LimitedDispatcher) owner;
                count = 0;
                while (true) {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable e) {
                        // A failing task is passed to the coroutine exception handler and does not
                        // end the loop.
                        CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, e);
                    }
                    Runnable taskRunnable = limitedDispatcher.obtainTaskOrDeallocateWorker();
                    // null means no task was handed out and the worker was released, so the loop
                    // ends.
                    if (taskRunnable == null) {
                        break;
                    }
                    payload = taskRunnable;
                    // count grows once per task taken. After 16 tasks have run and a 17th is held
                    // in payload, the worker re-dispatches itself and returns if the dispatcher
                    // asks for it. Otherwise it keeps looping and checks again after every further
                    // task.
                    if (++count >= 16 && limitedDispatcher.dispatcher.isDispatchNeeded(limitedDispatcher)) {
                        limitedDispatcher.dispatcher.dispatch(limitedDispatcher, this);
                        break;
                    }
                }

                break;

            case 13:
                zzf.zze((j80)payload,(Long)owner);

                break;

            case 14:
                dynamic.WrappedObject wrappedView = (dynamic.WrappedObject) owner;
                androidx.work.impl.model.l_2 nativeLoadTask = (androidx.work.impl.model.l_2) payload;
                // The view unwrapped from owner is added to the ViewGroup held in the payload's j.
                View view = (View) ObjectWrapper.unwrap(wrappedView);
                ViewGroup viewGroup = (ViewGroup) nativeLoadTask.j;
                viewGroup.addView(view);
                break;

            case 15:
                Context context2 = (Context) owner;
                AdSharedPreferenceManagerImpl prefManager = (AdSharedPreferenceManagerImpl) payload;
                // Fills the manager's cached fields from the "admob" preference file while holding
                // the lock on prefManager.a. Every read passes the field's current value as its
                // default, so a key missing from the file leaves that field unchanged.
                SharedPreferences sharedPreferences = context2.getSharedPreferences("admob", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                try {
                    synchronized (prefManager.a) {
                        prefManager.f = sharedPreferences;
                        prefManager.g = editor;
                        if (PlatformVersion.isAtLeastM()) {
                            NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                        }

                         prefManager.h = prefManager.f.getBoolean("use_https", prefManager.h);
                         prefManager.u = prefManager.f.getBoolean("content_url_opted_out", prefManager.u);
                         prefManager.i = prefManager.f.getString("content_url_hashes", prefManager.i);
                         prefManager.k = prefManager.f.getBoolean("gad_idless", prefManager.k);
                         prefManager.v = prefManager.f.getBoolean("content_vertical_opted_out", prefManager.v);
                         prefManager.j = prefManager.f.getString("content_vertical_hashes", prefManager.j);
                         prefManager.r = prefManager.f.getInt("version_code", prefManager.r);
                        // When both checks hold, n is rebuilt without reading app_settings_json or
                        // app_settings_last_update_ms. Otherwise those two keys are read, with n's
                        // current e and f as defaults.
                        if(((Boolean)mg.g.o()).booleanValue() && ClientFlags.d.c.zze()) {
                            prefManager.n = new ds("", 0L);
                        } else {
                            prefManager.n = new ds(prefManager.f.getString("app_settings_json", prefManager.n.e), prefManager.f.getLong("app_settings_last_update_ms", prefManager.n.f));
                        }

                        prefManager.o = prefManager.f.getLong("app_last_background_time_ms", prefManager.o);
                        prefManager.q = prefManager.f.getInt("request_in_session_count", prefManager.q);
                        prefManager.p = prefManager.f.getLong("first_ad_req_time_ms", prefManager.p);
                        prefManager.s = prefManager.f.getStringSet("never_pool_slots", prefManager.s);
                        prefManager.w = prefManager.f.getString("display_cutout", prefManager.w);
                        prefManager.B = prefManager.f.getInt("app_measurement_npa", prefManager.B);
                        prefManager.C = prefManager.f.getInt("sd_app_measure_npa", prefManager.C);
                        prefManager.D = prefManager.f.getLong("sd_app_measure_npa_ts", prefManager.D);
                        prefManager.x = prefManager.f.getString("inspector_info", prefManager.x);
                        prefManager.y = prefManager.f.getBoolean("linked_device", prefManager.y);
                        prefManager.z = prefManager.f.getString("linked_ad_unit", prefManager.z);
                        prefManager.A = prefManager.f.getString("inspector_ui_storage", prefManager.A);
                        prefManager.l = prefManager.f.getString("IABTCF_TCString", prefManager.l);
                        prefManager.m = prefManager.f.getInt("gad_has_consent_for_cookies", prefManager.m);
                        try {

                            // A missing key yields "{}", which parses to an empty JSON object.
                            // Malformed JSON is logged, and t keeps its previous value.
                            String nativeAdvSettingsStr = prefManager.f.getString("native_advanced_settings", "{}");
                            prefManager.t = new JSONObject(nativeAdvSettingsStr);
                        } catch (JSONException e) {
                            AdLog.error("Could not convert native advanced settings to json object", e);
                        }
                        // t() is called only after every field above has been assigned, still
                        // inside the lock.
                        prefManager.t();
                    }
                } catch (Throwable t) {
                    // Any Throwable from the block, Errors included, is reported and logged rather
                    // than rethrown.
                    AdsRuntime.instance.exceptionReporter.zzw(t,"AdSharedPreferenceManagerImpl.initializeOnBackgroundThread");
                    AdLog.error(
                            "AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ",
                            t);
                }

                break;

            case 16:
                Task sourceTask = (Task) payload;
                // When the source task's d is set, only r.m() is called and q.k is skipped.
                // Otherwise r.l receives q.k's result unless q.k throws.
                if (((TaskImpl) sourceTask).d) {
                    ((ContinuationListener) owner).r.m();
                } else {
                    Object result;
                    try {
                        result = ((ContinuationListener) owner).q.k(sourceTask);
                    } catch (RuntimeExecutionException e) {
                        // A RuntimeExecutionException wrapping an Exception reports that cause;
                        // otherwise the RuntimeExecutionException itself is reported. break skips
                        // r.l(), so exactly one of k or l is called.
                        if (e.getCause() instanceof Exception) {
                            ((ContinuationListener) owner).r.k((Exception) e.getCause());
                        } else {
                            ((ContinuationListener) owner).r.k(e);
                        }
                        break;
                    } catch (Exception e) {
                        ((ContinuationListener) owner).r.k(e);
                        break;
                    }


                    ((ContinuationListener) owner).r.l(result);
                }

                break;


            case 17:
                // Like case 16, but q.k returns a Task that the owner then follows. Here return
                // ends run() just as break does, since nothing follows the switch.
                ContinuationListener continuationOwner = (ContinuationListener) owner;
                Task continuationTask;
                try {
                    continuationTask = (Task) continuationOwner.q.k((Task) payload);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        continuationOwner.r.k((Exception) e.getCause());
                    } else {
                        continuationOwner.r.k(e);
                    }
                    return;
                } catch (Exception e) {
                    continuationOwner.r.k(e);
                    return;
                }

                // A null Task is reported to the owner as a NullPointerException instead of being
                // chained.
                if (continuationTask == null) {
                    continuationOwner.k(new NullPointerException("Continuation returned null"));
                } else {
                    // The owner is attached to the returned task through c, b and a CompletionListener
                    // before p() is called.
                    Executor executor = TaskExecutors.b;
                    continuationTask.c(executor, continuationOwner);
                    continuationTask.b(executor, continuationOwner);
                    TaskImpl taskImpl = (TaskImpl) continuationTask;
                    CompletionListener completionListener = new CompletionListener(executor, (QueuedListener) continuationOwner);
                    taskImpl.b.b(completionListener);
                    taskImpl.p();
                }

                break;

            case 18:
                notifyComplete();

                break;

            case 19:
                notifyFailure();

                break;

            case 20:

                notifySuccess();

                break;

            case 21:
                // Applies the SuccessContinuation held in d to the payload task's h(). A
                // CancellationException makes the owner call j() instead of reporting a failure. A
                // returned Task is chained as in case 17.
                CompletionListener nextOwner = (CompletionListener) owner;
                Task nextTask;
                try {
                    nextTask = ((SuccessContinuation) nextOwner.d).a(((Task) payload).h());
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        nextOwner.k((Exception) e.getCause());
                        return;
                    } else {
                        nextOwner.k(e);
                        return;
                    }
                } catch (CancellationException e) {
                    nextOwner.j();
                    return;
                } catch (Exception e) {
                    nextOwner.k(e);
                    return;
                }


                if (nextTask == null) {
                    nextOwner.k(new NullPointerException("Continuation returned null"));
                } else {
                    Executor executor = TaskExecutors.b;
                    nextTask.c(executor, nextOwner);
                    nextTask.b(executor, nextOwner);
                    TaskImpl taskImpl = (TaskImpl) nextTask;
                    CompletionListener completionListener = new CompletionListener(executor, (QueuedListener) nextOwner);
                    taskImpl.b.b(completionListener);
                    taskImpl.p();
                }


                break;

            case 22:

                // Completes payload with the Callable's return value. An Exception is stored as it
                // is, while any other Throwable, such as an Error, is wrapped in a
                // RuntimeException, so k always receives an Exception.
                TaskImpl resultTask = (TaskImpl) payload;


                try {
                    resultTask.l(((Callable) owner).call());
                } catch (Exception e) {
                    resultTask.k(e);
                } catch (Throwable t) {
                    resultTask.k(new RuntimeException(t));
                }


                break;

            case 23:
                try {
                    // Each word is added to the history and then removed from the database. The
                    // first exception stops the loop and is printed, so the entries before it stay
                    // processed and the later ones are not touched.
                    List<WordEntry2> wordEntry2List = (List<WordEntry2>) payload;
                    for (WordEntry2 wordEntry5 : wordEntry2List) {
                        WordHistory.getInstance().add(wordEntry5.word);
                        DatabaseHelper.getInstance(((OverlayTask) owner).owner.activity).removeWord(wordEntry5.word);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 24:
                OverlayTask overlayTask = (OverlayTask) owner;
                View view2 = (View) overlayTask.owner.rootView;
                // Nothing happens when the overlay has no root view. Otherwise the expand icon is
                // reset, and the text is shown capped at three lines, or the paragraph is hidden
                // when payload is null.
                if (view2 != null) {
                    ImageView imageView = view2.findViewById(R.id.expand);
                    imageView.setImageResource(R.drawable.expand);
                    String expText = (String) payload;
                    if (expText != null) {
                        overlayTask.owner.paragraphView.setVisibility(View.VISIBLE);
                        overlayTask.owner.paragraphView.setText(expText);
                        overlayTask.owner.paragraphView.setMaxLines(3);
                    } else {
                        overlayTask.owner.paragraphView.setVisibility(View.GONE);
                    }
                }

                break;

            case 25:

                ArrayList<WordEntry2> list = new ArrayList<>();
                WordListAdapter4 adapter = (WordListAdapter4) owner;
                // Entries whose rows match the adapter's selection ("in") are removed from
                // favourites inside one transaction, and null entries are skipped.
                // CallbackRunnable mode 0 is posted when the query finds nothing. Mode 2 is posted
                // when the adapter already holds entries, after their flag is reset to 0, and mode
                // 1 when its list is null or empty.
                List<WordEntry2> wordEntry2List = AppUtils.toWordEntries(
                        AppUtils.runSelectionQuery(adapter.database, adapter.getSelection(), "in"));


                if (wordEntry2List.size() == 0) {
                    adapter.handler.post(new CallbackRunnable(this, list,0));
                } else {
                    adapter.database.beginTransaction();
                    for (WordEntry2 foundEntry : wordEntry2List) {
                        if (foundEntry == null) continue;
                        AppUtils.removeFavorite(adapter.database, foundEntry.word);

                        list.add(foundEntry);
                    }
                    adapter.database.endTransaction();

                    List<WordEntry2> currentList = adapter.entries;
                    if (currentList != null && currentList.size() != 0) {
                        for (WordEntry2 w : currentList) {
                            w.flag=0;
                        }


                        adapter.handler.post(new CallbackRunnable(this, list,2));
                    } else {
                        adapter.handler.post(new CallbackRunnable(this, list,1));
                    }

                }

                break;

            case 26:
                // Posted by case 27 with that runner as owner: its owner is the adapter and its
                // payload the ItemsCallback.
                UiTaskRunner task1 = (UiTaskRunner)owner;
                WordListAdapter4 adapter2 = (WordListAdapter4)task1.owner;

    List<WordEntry2> list2 = adapter2.entries;


                for (WordEntry2 w : list2) {

                    // Non-null items get status 1. The adapter refreshes through notifyDataSetChanged() only when
                    // showActions is set.
                    if(w!=null)
                    w.flag=1;
                }

                if (adapter2.showActions) adapter2.notifyDataSetChanged();

                // The list of entries that case 27 has just added.
                ArrayList<WordEntry2> list1 = (ArrayList<WordEntry2>)payload;

                ((ItemsCallback)task1.payload).onListReady(list1);

                break;

            case 27:

                // list and wordEntry2List are the variables declared in case 25, shared because
                // all cases of a switch form one scope. Both are assigned fresh here, so nothing
                // carries over.
                list = new ArrayList<>();
                WordListAdapter4 wordListAdapter = (WordListAdapter4)owner;

                // Adds the entries not in the current selection, then posts case 26 to the handler
                // with this runner as owner. This runner's payload must therefore be a
                // ItemsCallback.
                wordEntry2List = AppUtils.toWordEntries(
                        AppUtils.runSelectionQuery(wordListAdapter.database,wordListAdapter.getSelection(), "not in"));
                // Each entry outside the selection is added as a favourite with its meaning inside
                // one transaction and collected for case 26.
                wordListAdapter.database.beginTransaction();
                for (WordEntry2 wordEntry7 : wordEntry2List) {
                    AppUtils.addFavorite(wordListAdapter.database, wordEntry7.word,wordEntry7.meaning);

                    list.add(wordEntry7);
                }
                wordListAdapter.database.endTransaction();
                wordListAdapter.handler.post(new UiTaskRunner(26,this,list));
                break;

            case 28:
                WordFeedAdapter wordFeedAdapter = (WordFeedAdapter) owner;
                String word = (String)payload;

                // The favourite state is whether the word is in table wn_lwp_new. It is copied to
                // currentWord only when one is set, but updateFavoriteState runs either way.
                boolean favorite = AppUtils.containsWord(wordFeedAdapter.database, word,"wn_lwp_new");

                if(wordFeedAdapter.currentWord!=null)
                    wordFeedAdapter.currentWord.favorite = favorite;

                wordFeedAdapter.updateFavoriteState(favorite);

                break;

            default:
                // Reached by every taskId without its own case. The owner is a BackgroundTask
                // whose first is a WordFeedAdapter.
                BackgroundTask backgroundTask = (BackgroundTask) this.owner;
                WordFeedAdapter wordFeedAdapter4 = (WordFeedAdapter) backgroundTask.first;

                AppUtils.fillFeed((HashMap)payload, wordFeedAdapter4, wordFeedAdapter4.context);
                WordFeedAdapter wordFeedAdapter5 = (WordFeedAdapter) backgroundTask.first;

                if (!AppUtils.isAdFree(wordFeedAdapter5.context)) {
                    // Unless the app is ad-free, an item of type 24 is appended once the open
                    // count exceeds 50: at 50 nothing is added, at 51 it is.
                    if(AppUtils.getOpenCount(wordFeedAdapter5.context)>50)
                        wordFeedAdapter5.addItem(new ListItem(24));
                }

                // AsyncActionTask 11 then starts on a new thread with this runner, after the feed
                // has been filled.
                AsyncActionTask task = new AsyncActionTask(11, this);
                new Thread(task).start();

                break;

        }
    }


    /**
     * Calls the owner's OnCompleteListener, kept in r, with the payload task while holding the
     * lock on completion.d. When r is null nothing is called.
     */
    private final void notifyComplete() {
        CompletionListener completion = (CompletionListener) owner;
        synchronized (completion.d) {
            OnCompleteListener completeListener = (OnCompleteListener) completion.r;
            if (completeListener != null) {
                completeListener.onComplete((Task) payload);
            }
        }
    }

    /**
     * Uses the same lock as notifyComplete. The task's g() must be non-null, or
     * Preconditions.checkNotNull throws NullPointerException before the listener runs.
     */
    private final void notifyFailure() {
        CompletionListener completion = (CompletionListener) owner;
        synchronized (completion.d) {
            OnFailureListener failureListener = (OnFailureListener) completion.r;
            if (failureListener != null) {
                failureListener.k(Preconditions.checkNotNull(((Task) payload).g()));
            }
        }
    }

    /**
     * Uses the same lock and null check on r, and passes the task's h() to the OnSuccessListener
     * whatever its value.
     */
    private final void notifySuccess() {
        CompletionListener completion = (CompletionListener) owner;
        synchronized (completion.d) {
            OnSuccessListener successListener = (OnSuccessListener) completion.r;
            if (successListener != null) {
                successListener.onSuccess(((Task) payload).h());
            }
        }
    }

}
