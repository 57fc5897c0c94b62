/*
 * Runs one of many small UI, animation, ad-callback and background chores, choosing the chore by
 * the integer type given at construction and casting the stored target to the class that chore
 * needs. The drawable branches each compute one frame from SystemClock.uptimeMillis. Each writes
 * progress back into the target's fields, reschedules the target's updater 16 ms ahead while the
 * target still reports running, and invalidates it, so repeated runs form an animation loop driven
 * by the target's own state. Type 26 hands off to a private helper that refreshes the word of the
 * day, broadcasts the change and starts a widget update thread. The two final fields are the only
 * state kept here; every other change is made in place on the targets.
 */
package app.task;

import app.tasks.BackgroundTask;

import database.DatabaseHelper;

import android.animation.TimeInterpolator;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.app.u_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.b_2;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerAccess;

import com.bddroid.android.myanmar.R;
import com.google.android.gms.internal.ads.wk;
import com.google.android.gms.internal.ads.xq;
import com.rey.material.ui.RoundMenu;
import app.support.Ordinals;
import app.support.SwitchMap;
import com.solrivo.android.main.activity.CountdownTask;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.game.CellGridLayout;
import com.solrivo.android.main.receiver.SimpleWidgetProvider;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.utility.ThemeSettings;

import java.util.Collections;

import app.controller.BaseHistoryFragment;
import app.controller.GeneralSettingsFragment;
import app.controller.ScanTabFragment;
import fragments.WallpaperRemover;
import app.controller.WordListFragment;

import kotlin.collections.n_2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Dialog;
import widget.PopupDialog;

import ads.bridge.AdEventListener;
import ads.AdInitializerImpl;
import ads.AdLoaderImpl;
import ads.bridge.AdSessionImpl;

import adlog.AdLog;

import drawables.BarProgressDrawable;
import drawables.IconAnimDrawable;
import drawables.MarkAnimDrawable;
import drawables.RingProgressDrawable;
import drawables.ShapeAnimDrawable;
import drawables.StateAnimDrawable;
import drawables.TouchRippleDrawable;

import jobs.PendingJob;

import callbacks.TaskListener;
import callbacks.TaskListenerHolder;

import spans.LinkMovement;

import app.callback.AppCallback;
import app.tasks.UpdateRunnable;
import app.ui.ListRefreshTask;
import app.ui.WordListAdapter4;

/**
 * Pairs a branch number with its receiver; because both fields are final, posting the same
 * instance again repeats the same chore against the same object.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch of run(): values 0 to 28 have their own cases, and every other value,
     * including negative ones, falls to the default branch that expects a ListRefreshTask.
     */
    public final int type;
    /**
     * Receiver of the chore, cast inside run() to the class the chosen branch expects; a
     * mismatched pairing surfaces as ClassCastException only when run() executes.
     */
    public final Object target;


    /**
     * Nothing is checked here; type and target are validated only by the casts in run().
     */
    public TaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }


    /**
     * target must be a BackgroundTask whose arg2 is a Context. Only the notification
     * depends on the preference; the rest always runs.
     */
    private void updateWordOfTheDay(){

        BackgroundTask task = (BackgroundTask) target;

        // The same context serves two roles below: its application context is used for preferences
        // and the notification, and the context itself for the local broadcast and the widget
        // update.
        final Context context = (Context) task.arg2;

        Context context_2 = context.getApplicationContext();

        // PrefUtils.DEFAULT_WORD_OF_DAY is the fallback, so a user who never set the preference
        // gets that default behaviour.
        if (PrefUtils.getBoolean(context_2, "k46", PrefUtils.DEFAULT_WORD_OF_DAY)) {

            // The title is built with concat; if getPeriodName returned Week, for example, the
            // title would read Word of the Week.
            String title = "Word of the ".concat(AppUtils.getPeriodName(context_2));

            Intent intent = new Intent(context_2, DictionaryActivity.class);
            // Giving the intent an action makes it distinct from other DictionaryActivity intents
            // when PendingIntents are matched, because matching compares the action along with the
            // component.
            intent.setAction("wordnotclick");


            PendingIntent contentIntent;
            // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
            // there. Both paths use request code 0 with FLAG_UPDATE_CURRENT, so an existing
            // matching PendingIntent is updated rather than a second one created.
            if (Build.VERSION.SDK_INT >= 31) {
                contentIntent = PendingIntent.getActivity(context_2, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                contentIntent = PendingIntent.getActivity(context_2, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // The word and its definition are stored under separate keys, and both are needed to
            // build the notification body.
            String word = PrefUtils.getString(context_2, "k44", null);
            String def = PrefUtils.getString(context_2, "k45", null);

            // If either stored value is missing, a new word is saved and both are read again. With
            // a value still missing, no notification is shown.
            if (word == null || def == null) {
                // After the save, the second pair of reads picks up whatever was written under the
                // same two keys.
                AppUtils.saveWordOfTheDay(AppUtils.openDatabase(context_2), context_2);
                word = PrefUtils.getString(context_2, "k44", null);
                def = PrefUtils.getString(context_2, "k45", null);

            }

            // The body joins the two values with a hyphen; a word apple and definition fruit give
            // apple-fruit. The keep-running flag comes from a separate preference with its own
            // default.
            if (word != null && def != null)
                AppUtils.showNotification(context_2, contentIntent, title, word + "-" + def, null, 3, PrefUtils.getBoolean(context_2, "b13", PrefUtils.DEFAULT_KEEP_RUNNING), 5);
        }

        // The refresh, broadcast and widget steps below run after the notification block, in this
        // order, on every call.
        AppUtils.refreshWordOfTheDay(context.getApplicationContext());
        Intent intent = new Intent("wordoftheday");

        // LocalBroadcastManager delivers the wordoftheday action only to receivers registered with
        // it inside this process, never to other apps.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        // openDatabase can return null, in which case the widget update is skipped while the
        // refresh and broadcast above have already happened.
        DatabaseHelper databaseHelper = AppUtils.openDatabase(context);

        if (databaseHelper != null) {
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            ComponentName simpleWidget = new ComponentName(context, SimpleWidgetProvider.class);
            // A new thread is started on every call and not kept, so this method returns without
            // waiting, and repeated runs start repeated updates that nothing here can join or
            // cancel.
            new Thread(new UpdateRunnable(context, databaseHelper, widgetManager, simpleWidget, 5, false)).start();
        }
    }

    @Override
    public void run() {
        // Cases 15 to 21 are frame steps for drawables. A break placed inside a nested if in those
        // cases leaves this whole switch, so that frame neither reschedules the updater nor calls
        // invalidateSelf.
        switch (type) {
            case 0:{
                ((DragStateHelper) target).setState(0);
            }break;

            case 1:{
                ViewPager viewPager = (ViewPager) target;
                ViewPagerAccess.endScroll(viewPager);
            }break;

            case 2:{
                b_2 dragCallback = (b_2) target;

                // Starts from the edge size; the branch below turns it into the x position the
                // view is slid to.
                int offset = dragCallback.b.getEdgeSize();

                // Only a value equal to Gravity.LEFT selects the left side; any other value, START
                // and END included, is handled as right.
                int viewEdge = (dragCallback.a == Gravity.LEFT) ? Gravity.LEFT : Gravity.RIGHT;

                DrawerLayout layout = dragCallback.d;

                // 3 and 5 are the numeric values of Gravity.LEFT and Gravity.RIGHT.
                View targetView = (viewEdge == Gravity.LEFT) ?
                        dragCallback.e(3) :
                        dragCallback.e(5);

                // On the left, the view's left edge goes to edge size minus view width, leaving
                // edge-size pixels visible; edge 20 and width 300 give -280. On the right, it goes
                // to layout width minus edge size; 1080 - 20 gives 1060.
                if (viewEdge == Gravity.LEFT) {
                    offset += targetView != null ? -targetView.getWidth() : 0;
                } else {
                    offset = layout.getWidth() - offset;
                }

                // The view is moved only if it is found, shows less than the target offset, and
                // getDrawerLockMode reports STATE_IDLE. Otherwise this run leaves everything unchanged.
                if (targetView != null
                        && ((viewEdge == Gravity.LEFT && targetView.getLeft() < offset)
                        || (viewEdge == Gravity.RIGHT && targetView.getLeft() > offset))
                        && layout.getDrawerLockMode(targetView) == DrawerLayout.STATE_IDLE) {

                    DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) targetView.getLayoutParams();

                    // Passing getTop() as the final top means only the horizontal position
                    // changes.
                    dragCallback.b.smoothSlideViewTo(targetView, offset, targetView.getTop());
                    dragCallback.peek(lp);

                    // Requests a redraw so the moved view shows on the next frame.
                    layout.invalidate();

                    // Looks up the view on the opposite side. If one is present it is closed, so
                    // only the side slid here stays out.
                    View currentOpen = dragCallback.e((dragCallback.a == Gravity.LEFT) ? Gravity.RIGHT : Gravity.LEFT);

                    if (currentOpen != null) {
                        layout.closeDrawer(currentOpen);
                    }

                    // The layout sends ACTION_CANCEL to every child once; its flag for that is
                    // reset by the layout's next touch.
                    dragCallback.cancelChildViewTouch();
                }
            }
            break;

            case 3: {
                CountdownTask task = (CountdownTask) target;

                // Every failure inside this try, including the cast of task.target, is printed and
                // ends the case early.
                try {
                    BaseHistoryFragment baseHistoryFragment = (BaseHistoryFragment) task.target;
                    // A fragment without an adapter is initialised from scratch; one that already
                    // has an adapter only has it reattached to its RecyclerView.
                    if (baseHistoryFragment.adapter == null) {
                        BaseHistoryFragment.initFragment(baseHistoryFragment);
                    } else {
                        baseHistoryFragment.recyclerView.setAdapter(baseHistoryFragment.adapter);
                    }

                    baseHistoryFragment = (BaseHistoryFragment) task.target;

                    // Only views under the fragment's rootView are searched. With no
                    // layout_no_data view, the empty-message setup is skipped, but the adapter
                    // still gets its recyclerView below.
                    View rootView = baseHistoryFragment.rootView.findViewById(R.id.layout_no_data);

                    if (rootView != null) {
                        TextView textView = (TextView) rootView.findViewById(R.id.empty);

                        textView.setText(baseHistoryFragment.getEmptyMessage());

                        // If ThemeSettings is null, the text keeps its current size; otherwise the
                        // stored size is applied in raw pixels.
                        ThemeSettings settings = ThemeSettings.getInstance(baseHistoryFragment.getActivity());

                        if (settings != null) {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.textSize);
                        }

                        // The adapter keeps a reference to the empty view, set only when an
                        // adapter exists at this point.
                        if (baseHistoryFragment.adapter != null) {
                            baseHistoryFragment.adapter.emptyView = rootView;
                        }
                    }

                    // Runs whether or not the empty view was found.
                    baseHistoryFragment.adapter.recyclerView = baseHistoryFragment.recyclerView;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case 4: {
                GeneralSettingsFragment generalSettingsFragment = (GeneralSettingsFragment) target;
                // getActivity returns null once the fragment is detached, so binding is skipped
                // then; errors while binding are printed and dropped.
                if (generalSettingsFragment.getActivity() != null) {
                    try {
                        generalSettingsFragment.bindSwitches();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            break;

            case 5: {
                ((ScanTabFragment) ((AppCallback) target).d).updateCopyVisibility();
            }
            break;
            case 6: {
                // Sets the label to Live Wallpaper and unchecks the enable switch. Any failure,
                // such as a view that findViewById cannot find, is printed and ignored.
                try {
                    ((TextView) ((WallpaperRemover) target).fragment.rootView.findViewById(R.id.set_as)).setText("Live Wallpaper");
                    ((Checkable) ((WallpaperRemover) target).fragment.rootView.findViewById(R.id.switch_wallpaper_enable)).setChecked(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case 7: {
                try
                {
                    CountdownTask task = (CountdownTask) target;
                    WordListFragment wordListFragment = (WordListFragment) task.target;

                    // A fragment without an adapter goes through onSearchReady; one that already
                    // has an adapter only has its character layouts set up again.
                    if(wordListFragment.adapter == null){
                        wordListFragment.onSearchReady();
                    } else {
                        wordListFragment.setupCharLayouts();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            } break;

            case 8: {

                // Walks the first gridSize squared children in index order, so gridSize 5 covers
                // children 0 to 24, and each of them must be a TextView. The bound is recomputed
                // from the target's field on every pass.
                for (int i = 0; i < ((CellGridLayout) target).gridSize * ((CellGridLayout) target).gridSize; ++i) {
                    TextView textView = (TextView) ((CellGridLayout) target).getChildAt(i);

                    // Every tile gets the same background drawable and the grid's tileTextColor.
                    textView.setBackgroundResource(R.drawable.dog_word_tile_bg);
                    textView.setTextColor(((CellGridLayout) target).tileTextColor);
                }
            }
            break;
            case 9: {
                // Only IllegalArgumentException from dismiss is swallowed; any other exception
                // still leaves run().
                try {
                    ((PopupDialog) target).dismiss();
                } catch (IllegalArgumentException e) {
                    // ignored
                }
            }
            break;

            case 10: {
                // Same guarded dismiss as case 9, applied to a plain Dialog.
                try {
                    ((Dialog) target).dismiss();
                } catch (IllegalArgumentException e) {
                    // ignored
                }
            }
            break;

            case 11: {
                // The listener is reached through the session's loader; when none is set, nothing
                // is reported.
                AdEventListener k = ((AdSessionImpl) target).loader.listener;
                if (k != null) {
                    try {
                        // A failure to deliver the call is logged as a warning and does not
                        // propagate.
                        k.onAdFailedToLoad(1);
                    } catch (RemoteException remoteException) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", remoteException);
                    }
                }
            }
            break;

            case 12: {
                // Same report as case 11, but the listener is read from the loader directly.
                AdEventListener k = ((AdLoaderImpl) target).listener;
                if (k != null) {
                    try {
                        k.onAdFailedToLoad(1);
                    } catch (RemoteException remoteException) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", remoteException);
                    }
                }
            }
            break;

            case 13: {
                    // When the completionListener field is set, it is called with an immutable
                    // empty list; a RemoteException is logged as a warning.
                    wk k = ((AdInitializerImpl) target).completionListener;
                    if (k != null) {
                        try {
                            k.o2(Collections.emptyList());
                        } catch (RemoteException remoteException) {
                            AdLog.warn("Could not notify onComplete event.", remoteException);
                        }
                    }
            }
            break;

            case 14: {
                // The target itself is the receiver here. A RemoteException is logged at error
                // level, unlike the warnings in cases 11 to 13.
                xq k = (xq) target;
                if (k != null) {
                    try {
                        k.f(1);
                    } catch (RemoteException remoteException) {
                        AdLog.error("#007 Could not call remote method.", remoteException);
                    }
                }
            }
            break;

            case 15: {
                StateAnimDrawable drawable = ((StateAnimDrawable) target);
                // Progress is elapsed uptime over duration, capped at 1. With startTime 1000,
                // duration 200 and now 1100 it is 0.5; at now 1300 it is capped to 1, running
                // turns false and no further frame is scheduled.
                drawable.animProgress = Math.min(1f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / drawable.duration);
                if (drawable.animProgress == 1f) {
                    drawable.running = false;
                }

                // Once running is false the updater is not rescheduled, but invalidateSelf still
                // runs, so the last frame is drawn at progress 1.
                if (drawable.running) {
                    drawable.scheduleSelf(drawable.updater, SystemClock.uptimeMillis() + 16);
                }

                drawable.invalidateSelf();
            } break;

            case 16: {
                ShapeAnimDrawable drawable = (ShapeAnimDrawable) target;
                // Same step as case 15. The exact 1f comparison works because Math.min returns the
                // literal 1f once elapsed time reaches the duration.
                drawable.animProgress = Math.min(1f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / (drawable.duration));
                if (drawable.animProgress == 1f) {
                    drawable.running = false;
                }

                if (drawable.running) {
                    drawable.scheduleSelf(drawable.updater, SystemClock.uptimeMillis() + 16);
                }
                drawable.invalidateSelf();
            }
            break;

            case 17: {

                RingProgressDrawable drawable = (RingProgressDrawable) target;

                // Mode 0 only advances run-state timing, in the else branch; mode 1 rotates and
                // resizes the arc; any other mode does nothing and schedules no further frame.
                if (drawable.progressMode != 0) {

                    if (drawable.progressMode == 1) {

                        long now = SystemClock.uptimeMillis();

                        // Rotation follows real elapsed time, not frame count. 16 ms with a
                        // rotateDuration of 2000 gives 16 * 360 / 2000 = 2.88 degrees, negated
                        // when reverse is set.
                        float rotationInc = (now - drawable.lastUpdateTime) * 360f / drawable.rotateDuration;

                        if (drawable.reverse) {
                            rotationInc = -rotationInc;
                        }
                        // Storing now here makes the next frame measure only its own interval.
                        drawable.lastUpdateTime = now;

                        // Advance the sweep state machine
                        switch (drawable.animState) {
                            // States cycle 0, 1, 2, 3 and back to 0. State 0 ends with the sweep
                            // at its maximum, 1 and 3 only rotate for keepDuration, and 2 ends at
                            // the minimum and steps the stroke colour.
                            case 0: {
                                // A transformDuration of zero or less ends this state in a single
                                // frame instead of being used as a divisor below.
                                if (drawable.transformDuration <= 0) {
                                    drawable.sweepAngle = drawable.reverse ? -drawable.minSweepAngle : drawable.minSweepAngle;
                                    drawable.animState = 1;
                                    drawable.startAngle += rotationInc;
                                    drawable.stateStartTime = now;
                                    break;
                                }
                                // f is the used fraction of transformDuration and is not capped,
                                // so the first frame after the duration sees f above 1 and
                                // switches to state 1.
                                float f = (float) (now - drawable.stateStartTime) / drawable.transformDuration;
                                float maxSweep = drawable.maxSweepAngle;
                                // Reverse mirrors both limits to negative angles, so the arc is
                                // swept the other way.
                                if (drawable.reverse) {
                                    maxSweep = -maxSweep;
                                }
                                float minSweep = drawable.minSweepAngle;
                                if (drawable.reverse) {
                                    minSweep = -minSweep;
                                }

                                drawable.startAngle += rotationInc;
                                drawable.sweepAngle = n_2.a(maxSweep, minSweep, drawable.transformInterpolator.getInterpolation(f), minSweep);

                                // The sweep is pinned to the exact limit rather than left at
                                // whatever the interpolator returned for f above 1.
                                if (f > 1.0f) {
                                    drawable.sweepAngle = maxSweep;
                                    drawable.animState = 1;
                                    drawable.stateStartTime = now;
                                }
                                break;
                            }

                            case 1: {
                                drawable.startAngle += rotationInc;
                                // The hold lasts until keepDuration has passed, then state 2
                                // starts with a fresh stateStartTime.
                                if (now - drawable.stateStartTime > drawable.keepDuration) {
                                    drawable.animState = 2;
                                    drawable.stateStartTime = now;
                                }
                                break;
                            }

                            case 2: {
                                if (drawable.transformDuration <= 0) {
                                    drawable.sweepAngle = drawable.reverse ? -drawable.minSweepAngle : drawable.minSweepAngle;
                                    drawable.animState = 3;
                                    drawable.startAngle += rotationInc;
                                    drawable.stateStartTime = now;
                                    // The colour index wraps with modulo, so index 2 of 3 colours
                                    // goes to 0; strokeColors must not be empty.
                                    drawable.strokeColorIndex = (drawable.strokeColorIndex + 1) % drawable.strokeColors.length;
                                    break;
                                }

                                float f1 = (float) (now - drawable.stateStartTime) / drawable.transformDuration;

                                float maxSweep = drawable.maxSweepAngle;
                                if (drawable.reverse) {
                                    maxSweep = -maxSweep;
                                }
                                float minSweep = drawable.minSweepAngle;
                                if (drawable.reverse) {
                                    minSweep = -minSweep;
                                }

                                // The interpolation is taken as 1 minus its value, the mirror of
                                // state 0.
                                float sweep = n_2.a(maxSweep, minSweep, 1.0f - drawable.transformInterpolator.getInterpolation(f1), minSweep);
                                // The start moves forward by the sweep lost, so the arc's far end
                                // moves only by the rotation. Start 10, old sweep 200, new sweep
                                // 150 and rotation 3 give a start of 63, and the end goes from 210
                                // to 213.
                                drawable.startAngle = rotationInc + drawable.sweepAngle - sweep + drawable.startAngle;
                                drawable.sweepAngle = sweep;

                                if (f1 > 1.0f) {
                                    drawable.sweepAngle = minSweep;
                                    drawable.animState = 3;
                                    drawable.stateStartTime = now;
                                    drawable.strokeColorIndex = (drawable.strokeColorIndex + 1) % drawable.strokeColors.length;
                                }
                                break;
                            }

                            case 3: {
                                drawable.startAngle += rotationInc;
                                // After the second hold, stateStartTime is reset and state 0
                                // begins again.
                                if (now - drawable.stateStartTime > drawable.keepDuration) {
                                    drawable.animState = 0;
                                    drawable.stateStartTime = now;
                                }
                                break;
                            }
                        }

                        // runState 1 becomes 3 after inAnimDuration, and resetState is called if
                        // animState is -1 at that moment. runState 4 calls finish(false) once
                        // outAnimDuration has passed, and that frame breaks out without scheduling
                        // or invalidating.
                        if (drawable.runState == 1) {
                            if (now - drawable.runStateStartTime > drawable.inAnimDuration) {
                                drawable.runState = 3;
                                if (drawable.animState == -1) {
                                    drawable.resetState();
                                }
                            }
                        } else if (drawable.runState == 4
                                && (now - drawable.runStateStartTime) > drawable.outAnimDuration) {
                            drawable.finish(false);
                            break;
                        }

                        // Frames continue only while isRunning is true; invalidateSelf runs either
                        // way.
                        if (drawable.isRunning()) {
                            drawable.scheduleSelf(drawable.updater, SystemClock.uptimeMillis() + 16);
                        }

                        drawable.invalidateSelf();
                    }

                }  else {
                    // In mode 0, runState 1 becomes 2 rather than 3 after inAnimDuration, and that
                    // frame breaks out without rescheduling or invalidating.
                    long now = SystemClock.uptimeMillis();

                    if (drawable.runState == 1) {
                        if (now - drawable.runStateStartTime > drawable.inAnimDuration) {
                            drawable.runState = 2;
                            break;
                        }
                    } else if (drawable.runState == 4
                            && (now - drawable.runStateStartTime) > drawable.outAnimDuration) {
                        drawable.finish(false);
                        break;
                    }

                    if (drawable.isRunning()) {
                        drawable.scheduleSelf(drawable.updater, SystemClock.uptimeMillis() + 16);
                    }

                    drawable.invalidateSelf();
                }
            }
            break;

            case 18: {
                MarkAnimDrawable drawable = ((MarkAnimDrawable) target);
                drawable.animProgress = Math.min(1f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / (drawable.duration));
                if (drawable.animProgress == 1f) {
                    drawable.running = false;
                }

                if (drawable.running) {
                    drawable.scheduleSelf(drawable.updater, SystemClock.uptimeMillis() + 16);
                }
                drawable.invalidateSelf();
            } break;

            case 19: {

                BarProgressDrawable drawable = (BarProgressDrawable) target;

                // Modes 1, 2 and 3 each have a branch; mode 0 only handles run-state timing, and
                // any other mode does nothing.
                if (drawable.progressMode != 0) {

                    if (drawable.progressMode == 1) {

                        // Travel per frame is the bounds width times elapsed time over
                        // travelDuration. Width 400, 16 ms and travelDuration 1000 give 6.4 px,
                        // negated when reverse is set.
                        int width = drawable.getBounds().width();
                        long now = SystemClock.uptimeMillis();

                        float deltaFrameTime = now - drawable.lastUpdateTime;
                        float fullWidth = width;
                        float travel = deltaFrameTime * fullWidth / drawable.travelDuration;

                        if (drawable.reverse) {
                            travel = -travel;
                        }
                        drawable.lastUpdateTime = now;

                        switch (drawable.animState) {
                            case 0: {
                                if (drawable.transformDuration <= 0) {
                                    // Each width limit uses its fixed value when nonzero and
                                    // otherwise a fraction of the width. minLineWidth 0 with
                                    // minLineWidthPercent 0.1 on width 400 gives 40.
                                    float minWidth = drawable.minLineWidth == 0 ? drawable.minLineWidthPercent * fullWidth : drawable.minLineWidth;
                                    drawable.lineWidth = minWidth;
                                    if (drawable.reverse) {
                                        drawable.lineWidth = -minWidth;
                                    }
                                    drawable.startLine = BarProgressDrawable.wrapOffset(drawable.startLine, travel, fullWidth);
                                    drawable.animState = 1;
                                    drawable.stateStartTime = now;
                                    break;
                                }
                                float f = (float) (now - drawable.stateStartTime) / drawable.transformDuration;
                                float maxWidth = drawable.maxLineWidth == 0 ? drawable.maxLineWidthPercent * fullWidth : drawable.maxLineWidth;
                                float minWidth = drawable.minLineWidth == 0 ? drawable.minLineWidthPercent * fullWidth : drawable.minLineWidth;

                                drawable.startLine = BarProgressDrawable.wrapOffset(drawable.startLine, travel, fullWidth);
                                // The chained assignment stores the unsigned width first and then
                                // negates the drawable's field for reverse, while the local copy
                                // stays positive.
                                float lineWidth = drawable.lineWidth = n_2.a(maxWidth, minWidth, drawable.transformInterpolator.getInterpolation(f), minWidth);
                                if (drawable.reverse) {
                                    drawable.lineWidth = -lineWidth;
                                }

                                if (f > 1.0f) {
                                    // The final width is pinned to the signed maximum, matching
                                    // the reverse direction.
                                    drawable.lineWidth = drawable.reverse ? -maxWidth : maxWidth;
                                    drawable.animState = 1;
                                    drawable.stateStartTime = now;
                                }
                                break;
                            }

                            case 1: {
                                drawable.startLine = BarProgressDrawable.wrapOffset(drawable.startLine, travel, fullWidth);
                                if (now - drawable.stateStartTime > drawable.keepDuration) {
                                    drawable.animState = 2;
                                    drawable.stateStartTime = now;
                                }
                                break;
                            }

                            case 2: {
                                if (drawable.transformDuration <= 0) {
                                    float minWidth = drawable.minLineWidth == 0 ? drawable.minLineWidthPercent * fullWidth : drawable.minLineWidth;
                                    drawable.lineWidth = minWidth;
                                    if (drawable.reverse) {
                                        drawable.lineWidth = -minWidth;
                                    }
                                    drawable.startLine = BarProgressDrawable.wrapOffset(drawable.startLine, travel, fullWidth);
                                    drawable.animState = 3;
                                    drawable.stateStartTime = now;
                                    drawable.strokeColorIndex = (drawable.strokeColorIndex + 1) % drawable.strokeColors.length;
                                    break;
                                }

                                float f1 = (float) (now - drawable.stateStartTime) / drawable.transformDuration;
                                float maxWidth = drawable.maxLineWidth == 0 ? drawable.maxLineWidthPercent * fullWidth : drawable.maxLineWidth;
                                float minWidth = drawable.minLineWidth == 0 ? drawable.minLineWidthPercent * fullWidth : drawable.minLineWidth;

                                float lineWidth = n_2.a(maxWidth, minWidth, 1.0f - drawable.transformInterpolator.getInterpolation(f1), minWidth);
                                if (drawable.reverse) {
                                    lineWidth = -lineWidth;
                                }
                                // The start shifts by the width lost as well as the travel, so the
                                // line's far end moves only by the travel. Start 100, old width
                                // 80, new width 60 and travel 5 give 125, moving the end from 180
                                // to 185 before wrapping.
                                drawable.startLine = BarProgressDrawable.wrapOffset(drawable.startLine, travel + drawable.lineWidth - lineWidth, fullWidth);
                                drawable.lineWidth = lineWidth;

                                if (f1 > 1.0f) {
                                    drawable.lineWidth = drawable.reverse ? -minWidth : minWidth;
                                    drawable.animState = 3;
                                    drawable.stateStartTime = now;
                                    // Same modulo wrap as above; strokeColors must not be empty.
                                    drawable.strokeColorIndex = (drawable.strokeColorIndex + 1) % drawable.strokeColors.length;
                                }
                                break;
                            }

                            case 3: {
                                drawable.startLine = BarProgressDrawable.wrapOffset(drawable.startLine, travel, fullWidth);
                                if (now - drawable.stateStartTime > drawable.keepDuration) {
                                    drawable.animState = 0;
                                    drawable.stateStartTime = now;
                                }
                                break;
                            }
                        }

                        // runState 1 becomes 3 after inAnimDuration. runState 4 finishes and
                        // breaks out exactly as in the ring drawable.
                        if (drawable.runState == 1) {
                            if (now - drawable.runStateStartTime > drawable.inAnimDuration) {
                                drawable.runState = 3;
                            }
                        } else if (drawable.runState == 4
                                && (now - drawable.runStateStartTime) > drawable.outAnimDuration) {
                            drawable.finish(false);
                            break;
                        }

                        if (drawable.isRunning()) {
                            drawable.scheduleSelf(drawable.updater, SystemClock.uptimeMillis() + 16);
                        }

                        drawable.invalidateSelf();
                    } else if (drawable.progressMode == 2) {

                        long now = SystemClock.uptimeMillis();
                        // Mode 2 moves the start over a range of two segment lengths.
                        // segmentLength 50 gives a range of 100, so a start of 98 advanced by 5
                        // becomes 103 and wraps to 3.
                        float range = drawable.segmentLength * 2;
                        drawable.startLine = (now - drawable.lastUpdateTime) * range / drawable.travelDuration + drawable.startLine;

                        // Wrap the start position back into the range
                        while (drawable.startLine > range) {
                            drawable.startLine = drawable.startLine - range;
                        }
                        drawable.lastUpdateTime = now;

                        switch (drawable.animState) {
                            case 0: {
                                // States 0 and 2 pass straight on when transformDuration is zero
                                // or less, leaving the width unchanged.
                                if (drawable.transformDuration <= 0) {
                                    drawable.animState = 1;
                                    drawable.stateStartTime = now;
                                    break;
                                }
                                // The width is the interpolation times segmentLength and is set to
                                // exactly segmentLength once f passes 1.
                                float f = (float) (now - drawable.stateStartTime) / drawable.transformDuration;
                                float interpolation = drawable.transformInterpolator.getInterpolation(f);
                                float length = drawable.segmentLength;
                                drawable.lineWidth = interpolation * length;
                                if (f > 1.0f) {
                                    drawable.lineWidth = length;
                                    drawable.animState = 1;
                                    drawable.stateStartTime = now;
                                }
                                break;
                            }

                            case 1: {
                                if (now - drawable.stateStartTime > drawable.keepDuration) {
                                    drawable.animState = 2;
                                    drawable.stateStartTime = now;
                                }
                                break;
                            }

                            case 2: {
                                if (drawable.transformDuration <= 0) {
                                    drawable.animState = 3;
                                    drawable.stateStartTime = now;
                                    break;
                                }
                                float f1 = (float) (now - drawable.stateStartTime) / drawable.transformDuration;
                                // The shrink uses 1 minus the interpolation and is pinned to
                                // exactly 0 when it ends.
                                drawable.lineWidth = (1.0f - drawable.transformInterpolator.getInterpolation(f1)) * drawable.segmentLength;
                                if (f1 > 1.0f) {
                                    drawable.lineWidth = 0.0f;
                                    drawable.animState = 3;
                                    drawable.stateStartTime = now;
                                }
                                break;
                            }

                            case 3: {
                                if (now - drawable.stateStartTime > drawable.keepDuration) {
                                    drawable.animState = 0;
                                    drawable.stateStartTime = now;
                                }
                                break;
                            }
                        }

                        if (drawable.runState == 1) {
                            if (now - drawable.runStateStartTime > drawable.inAnimDuration) {
                                drawable.runState = 3;
                            }
                        } else if (drawable.runState == 4
                                && (now - drawable.runStateStartTime) > drawable.outAnimDuration) {
                            drawable.finish(false);
                            break;
                        }

                        if (drawable.isRunning()) {
                            drawable.scheduleSelf(drawable.updater, SystemClock.uptimeMillis() + 16);
                        }

                        drawable.invalidateSelf();
                    } else if (drawable.progressMode == 3) {

                        long now = SystemClock.uptimeMillis();
                        // Mode 3 measures the progress of one sweep since stateStartTime, without
                        // capping it.
                        float elapsed = now - drawable.stateStartTime;
                        float duration = drawable.travelDuration;
                        float progress = elapsed / duration;
                        drawable.sweepProgress = progress;

                        // The sweep keeps animating while runState is 4, while progressValue is 0,
                        // or until the current sweep finishes.
                        boolean animating = drawable.runState == 4 || drawable.progressValue == 0.0f || progress < 1.0f;

                        if (progress > 1.0f) {
                            // Overshoot is carried into the next sweep. Duration 1000, now 5000
                            // and progress 1.25 set stateStartTime to 4750 and sweepProgress to
                            // 0.25.
                            drawable.stateStartTime = Math.round(now - (progress - 1.0f) * duration);
                            drawable.sweepProgress -= 1.0f;
                        }

                        // Geometry is frozen during runState 4; only the timing below advances.
                        if (animating && drawable.runState != 4) {
                            int width = drawable.getBounds().width();
                            float maxWidth = drawable.maxLineWidth == 0 ? width * drawable.maxLineWidthPercent : drawable.maxLineWidth;
                            float minWidth = drawable.minLineWidth == 0 ? width * drawable.minLineWidthPercent : drawable.minLineWidth;

                            float lineWidth = drawable.lineWidth = n_2.a(minWidth, maxWidth, drawable.transformInterpolator.getInterpolation(drawable.sweepProgress), maxWidth);
                            boolean reverse = drawable.reverse;
                            if (reverse) {
                                drawable.lineWidth = -lineWidth;
                            }
                            TimeInterpolator interpolator = drawable.transformInterpolator;
                            // Going forward, the start is width at interpolation 0 and -minWidth
                            // at 1; reversed, it runs from 0 to width + minWidth. Width 400 and
                            // minWidth 40 span 440 either way.
                            drawable.startLine = reverse ? (width + minWidth) * interpolator.getInterpolation(drawable.sweepProgress)
                                    : (width + minWidth) * (1.0f - interpolator.getInterpolation(drawable.sweepProgress)) - minWidth;
                        }

                        if (drawable.runState == 1) {
                            if (now - drawable.runStateStartTime > drawable.inAnimDuration) {
                                drawable.runState = 3;
                            }
                        } else if (drawable.runState == 4
                                && (now - drawable.runStateStartTime) > drawable.outAnimDuration) {
                            drawable.finish(false);
                            break;
                        }

                        // When a sweep completes with nothing left to animate, no frame is
                        // scheduled and runState 3 falls back to 2.
                        if (drawable.isRunning()) {
                            if (animating) {
                                drawable.scheduleSelf(drawable.updater, SystemClock.uptimeMillis() + 16);
                            } else if (drawable.runState == 3) {
                                drawable.runState = 2;
                            }
                        }

                        drawable.invalidateSelf();
                    }

                }  else {
                    long now = SystemClock.uptimeMillis();

                    // Mode 0 mirrors the ring drawable: runState 1 becomes 2, and that frame
                    // breaks out.
                    if (drawable.runState == 1) {
                        if (now - drawable.runStateStartTime > drawable.inAnimDuration) {
                            drawable.runState = 2;
                            break;
                        }
                    } else if (drawable.runState == 4
                            && (now - drawable.runStateStartTime) > drawable.outAnimDuration) {
                        drawable.finish(false);
                        break;
                    }

                    if (drawable.isRunning()) {
                        drawable.scheduleSelf(drawable.updater, SystemClock.uptimeMillis() + 16);
                    }

                    drawable.invalidateSelf();
                }
            }
            break;

            case 20: {
                IconAnimDrawable drawable = ((IconAnimDrawable) target);
                // Same capped-progress step as cases 15, 16 and 18.
                drawable.animProgress = Math.min(1f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / (drawable.duration));
                if (drawable.animProgress == 1f) {
                    drawable.running = false;
                }

                if (drawable.running) {
                    drawable.scheduleSelf(drawable.updater, SystemClock.uptimeMillis() + 16);
                }
                drawable.invalidateSelf();
            } break;

            case 21: {
                TouchRippleDrawable circle = (TouchRippleDrawable) target;
                PointF center = circle.rippleCenter;

                // Modes -1 and 0 share the else branch and mode 1 uses the radius-only branch; any
                // other mode changes nothing and schedules no frame.
                if (circle.mode != -1 && circle.mode != 0) {
                    if (circle.mode == 1) {
                        // Mode 1 animates only the radius; the alpha fields are left as they are.
                        float progress = Math.min(1, (float) (SystemClock.uptimeMillis() - circle.startTime) / circle.rippleDuration);
                        if (circle.rippleState != 4) {
                            circle.setRipple(center.x, center.y,
                                    circle.inInterpolator.getInterpolation(progress) * circle.maxRadius);
                            // When the grow finishes, the clock restarts. State 1 moves to 2, and
                            // any other state except 4 resets the radius to 0 and enters state 4.
                            if (progress == 1) {
                                circle.startTime =
                                        SystemClock.uptimeMillis();
                                if (circle.rippleState == 1) {
                                    circle.setRippleState(2);
                                } else {
                                    circle.setRipple(center.x, center.y, 0);
                                    circle.setRippleState(4);
                                }
                            }
                        } else {
                            // In state 4 the radius follows outInterpolator from the restarted
                            // clock, and state 0 is set once it completes.
                            circle.setRipple(center.x, center.y,
                                    circle.outInterpolator.getInterpolation(progress) * circle.maxRadius);
                            if (progress == 1) {
                                circle.setRippleState(0);
                            }
                        }

                        if (circle.isRunning()) {
                            circle.scheduleSelf(circle.updater, SystemClock.uptimeMillis() + 16);
                        }
                        circle.invalidateSelf();
                    }
                } else {

                    if (circle.rippleState != 4) {

                        float alphaProgress = Math.min(1, (float) (SystemClock.uptimeMillis() - circle.startTime) / circle.backgroundDuration);
                        // Background alpha is a fraction of backgroundColor's own alpha. A colour
                        // alpha of 128 with full interpolation gives 128 / 255, about 0.5.
                        circle.backgroundAlphaPercent = circle.inInterpolator.getInterpolation(alphaProgress)
                                * Color.alpha(circle.backgroundColor) / 255f;
                        // Background and ripple have separate durations, each capped at 1, and the
                        // state changes only when both have finished.
                        float progress = Math.min(1, (float) (SystemClock.uptimeMillis() - circle.startTime) / circle.rippleDuration);
                        circle.rippleAlphaPercent = circle.inInterpolator.getInterpolation(progress);
                        circle.setRipple(center.x, center.y,
                                circle.inInterpolator.getInterpolation(progress) * circle.maxRadius);
                        if (alphaProgress == 1 && progress == 1) {
                            circle.startTime = SystemClock.uptimeMillis();
                            // The clock restarts; state 1 moves to 2, and any other state moves to
                            // 4.
                            circle.setRippleState(circle.rippleState == 1 ? 2 : 4);
                        }
                    } else {

                        float alphaProgress =
                                Math.min(1, (float) (SystemClock.uptimeMillis() - circle.startTime) / circle.backgroundDuration);
                        // Fading out mirrors the fade-in, using 1 minus the out interpolation.
                        circle.backgroundAlphaPercent = (1 - circle.outInterpolator.getInterpolation(alphaProgress))
                                * Color.alpha(circle.backgroundColor) / 255f;
                        float progress =
                                Math.min(1, (float) (SystemClock.uptimeMillis() - circle.startTime) / circle.rippleDuration);

                        circle.rippleAlphaPercent = 1 - circle.outInterpolator.getInterpolation(progress);
                        circle.setRipple(center.x, center.y,
                                (circle.outInterpolator.getInterpolation(progress) * 0.5f + 1) * circle.maxRadius);
                        if (alphaProgress == 1 && progress == 1) {
                            // State 0 is set only once both fades have finished.
                            circle.setRippleState(0);
                        }
                    }

                    if (circle.isRunning()) {
                        circle.scheduleSelf(circle.updater, SystemClock.uptimeMillis() + 16);
                    }

                    circle.invalidateSelf();
                }
            } break;

            case 22: {
                Thread.currentThread();
                u_2 updateApplication = (u_2) target;
                updateApplication.i();
            } break;

            case 23: {
                ((PendingJob)target).execute();
            } break;

            case 24: {

                // The listener is read and called while holding the holder's lock, so code that
                // also synchronizes on that lock cannot swap or clear it mid-call; a null listener
                // is skipped.
                synchronized (((TaskListenerHolder) target).lock) {
                    TaskListener resource = (TaskListener) ((TaskListenerHolder) target).listener;
                    if(resource != null){
                        resource.onTaskEvent();
                    }
                }
            } break;

            case 25: {

                RoundMenu menu = (RoundMenu) target;

                if (SwitchMap.menuState[Ordinals.of(menu.d.a)] == 2) {
                    menu.b(menu.d.b);
                }
            } break;

            case 26: {
                // Delegates to updateWordOfTheDay, which expects a BackgroundTask target.
                updateWordOfTheDay();
            } break;

            case 27: {
                ((Carousel) target).A.w(0);
            } break;

            case 28: {
                ((LinkMovement) target).update();
            } break;

            default: {

                ListRefreshTask task = (ListRefreshTask) target;

                WordListAdapter4 wordListAdapter = task.owner;
                // Setting the owner as the adapter of its own recyclerView makes the RecyclerView
                // drop its current views and rebind them from the adapter.
                wordListAdapter.recyclerView.setAdapter(wordListAdapter);
            }
        }
    }
}
