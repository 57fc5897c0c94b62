/*
 * Runs one periodic timer tick whose work is chosen by taskType. Types 0 to 5 cast target to a
 * screen-specific activity or fragment and hand it a runnable, which carries a type number and
 * this task, to run on the UI thread or through the target's handler. Any other type, which the
 * second constructor fixes at 6, updates a word-search view's timer and countdown directly on the
 * timer thread. The constructor's type and target must match, because run casts target to the
 * class its case expects.
 */
package com.solrivo.android.main.activity;

import java.util.TimerTask;

import app.controller.BaseHistoryFragment;
import app.controller.WordListFragment;
import app.task.TaskRunnable;
import timer.TimerState;
import wordsearch.WordSearchView;

public final class CountdownTask extends TimerTask {
    public final int taskType;
    public final Object target;

    /**
     * The taskType chooses the case in run, and target must be of the class that case casts to;
     * for example, 1 needs an ActivityWordMatching and 4 a BaseHistoryFragment.
     */
    public CountdownTask(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * The first argument is ignored. Type 6 matches no numbered case, so run always takes the
     * default word-search branch for this view.
     */
    public CountdownTask(Object unused, WordSearchView view) {
        super();
        this.taskType = 6;
        this.target = view;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 1:
                UiTask runnable = new UiTask(2, this);
                ((ActivityWordMatching) target).runOnUiThread(runnable);
                break;
            case 0:
                ((ActivitySpellingTest) target).handler.post(new ActivityRunnable(26, this));
                break;
            case 3:
                UiTask countdown = new UiTask(15, this);
                ((MCQActivity) target).runOnUiThread(countdown);
                break;
            case 4:
                BaseHistoryFragment fragment = (BaseHistoryFragment) target;
                // Fragment.getActivity returns null while the fragment is detached, so a tick that
                // fires then throws here; the exception is logged and the task keeps running.
                try {
                    fragment.getActivity().runOnUiThread(new TaskRunnable(3, this));
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
            case 5:
                try {
                    ((WordListFragment) target).getActivity().runOnUiThread(new TaskRunnable(7, this));
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                break;
            default:
                // The default branch takes every type outside 0 to 5, not just 6, so a wrong type
                // with a non-view target fails in this cast.
                WordSearchView wordSearchView = (WordSearchView) target;
                if (wordSearchView != null) {
                    if (wordSearchView.puzzle != null) {
                        TimerState state = wordSearchView.timer;
                        if (state != null && state.status != 0) {
                            // For example, elapsed 199 becomes 200, and 199/100 = 1 differs from
                            // 200/100 = 2, so a redraw is flagged; 150 to 151 stays at 1 and flags
                            // nothing.
                            int i = state.elapsed;
                            state.elapsed = i + 1;
                            // Redraw when the elapsed count crosses a multiple of 100
                            if (i / 100 != state.elapsed / 100) {
                                wordSearchView.needsRedraw = true;
                            }
                        }
                    }
                    // The countdown falls by one per tick down to 0, and finished is set on the
                    // tick after that; a countdown of 3 sets finished on the fourth tick.
                    if (wordSearchView.countingDown) {
                        if (wordSearchView.countdown > 0) {
                            --wordSearchView.countdown;
                        } else {
                            wordSearchView.finished = true;
                        }
                    }
                    if (wordSearchView.needsRedraw) {
                        // The redraw is called here on the timer thread, not posted to the UI
                        // thread.
                        wordSearchView.redraw();
                        break;
                    }
                }
                break;
            case 2:
                try {
                    ((GREListActivity) target).runOnUiThread(new UiTask(14, this));
                    break;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    break;
                }
        }
    }
}
