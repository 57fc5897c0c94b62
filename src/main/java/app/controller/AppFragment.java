/*
 * Builds the page view on the first onCreateView and hands the same view back on later calls.
 * Checkbox state comes from three parallel arrays read by index. Single-choice groups are driven
 * by check, which numbers only CompoundButton children. Each setter stores its preference first
 * and then re-checks the group. The notification time list is filled on a separate thread, while
 * resetBackground reads the stored values straight into the widgets.
 */
package app.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.ActivitySettings;
import com.solrivo.android.main.utility.PrefUtils;

import app.ui.NotificationTimeAdapter;
import fragments.ViewAnimationListener;

/**
 * Settings page 2, background features: instant scanning, floating icon, notifications, word of
 * the day (times listed by UiTaskRunner 1/0) and auto backup. Its view is built once and reused.
 */
public class AppFragment extends Fragment {
    /**
     * A non-null value means the page is already built, and onCreateView reuses it instead of
     * inflating again.
     */
    public View rootView;
    public NotificationTimeAdapter notificationAdapter;

    /** Key, checkbox id and default of each checkbox of the page. */
    public static final String[] KEYS = {"k67", "k79", "k86", "k70", "k94", "k68", "b33", "k108", "k109", "k111", "k38", "b13", "k46", "b5", "b46", "b48"};
    /**
     * BOXES[i] and DEFAULTS[i] belong to KEYS[i]. The three arrays must stay the same length and
     * order, because resetBackground loops to KEYS.length and indexes the other two.
     */
    public static final int[] BOXES = {R.id.cb_instant_scanning, R.id.cb_save_history, R.id.cb_save_paragraph_history, R.id.cb_single_word,
            R.id.cb_disable_indicator, R.id.cb_touch_outside, R.id.cb_open_with_copied, R.id.cb_floating_icon, R.id.cb_removal_icon,
            R.id.cb_touch_move, R.id.cb_notification, R.id.cb_keep_running, R.id.cb_word_of_day, R.id.cb_auto_backup_sdcard,
            R.id.cb_auto_backup_dropbox, R.id.cb_auto_backup_google_drive};
    /**
     * Two defaults come from PrefUtils constants rather than literals.
     */
    public static final boolean[] DEFAULTS = {false, true, false, false, true, true, true, false, false, true, false,
            PrefUtils.DEFAULT_KEEP_RUNNING, PrefUtils.DEFAULT_WORD_OF_DAY, false, false, false};

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ActivitySettings) getActivity()).appFragment = this;
        // The fragment registers itself with the activity before this check, so a reused view
        // still re-registers it.
        if (rootView != null) {
            // A view that still has a parent cannot be added to a new container, because Android
            // throws IllegalStateException, so it is detached first.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_app, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        // UiTaskRunner kind 1 runs on a new thread, and resetBackground below does not wait for
        // it.
        new Thread(new UiTaskRunner(1, this, recyclerView)).start();
        resetBackground();
        return rootView;
    }

    /** Shows every setting of the page as stored. */
    public final void resetBackground() {
        // The checkbox on screen takes the stored boolean, or DEFAULTS[i] when nothing is stored
        // yet.
        for (int i = 0; i < KEYS.length; i++) {
            ((CompoundButton) rootView.findViewById(BOXES[i])).setChecked(PrefUtils.getBoolean(getActivity(), KEYS[i], DEFAULTS[i]));
        }
        // The instant-scanning options are shown only while k67 is true, and the default is
        // hidden.
        rootView.findViewById(R.id.layout_instant_scanning).findViewById(R.id.parent_layout)
                .setVisibility(PrefUtils.getBoolean(getActivity(), "k67", false) ? View.VISIBLE : View.GONE);
        View floating = rootView.findViewById(R.id.layout_floating_icon);
        // animate is false, so a reset shows or hides the floating-icon options at once without
        // sliding.
        setFloatingIconVisible(PrefUtils.getBoolean(getActivity(), "k108", false), false, floating.findViewById(R.id.parent_layout));
        // Each stored int picks the nth CompoundButton of its group, and the default 0 picks the
        // first.
        check(rootView.findViewById(R.id.action_mode_group), PrefUtils.getInt(getActivity(), "a19", 0));
        check(rootView.findViewById(R.id.share_mode_group), PrefUtils.getInt(getActivity(), "b42", 0));
        check(rootView.findViewById(R.id.position_group), PrefUtils.getInt(getActivity(), "k71", 0));
        // check looks only at direct children, so the buttons of the nested keyboard layout are
        // set separately by the next line.
        check(floating, PrefUtils.getInt(getActivity(), "k110", 0));
        check(floating.findViewById(R.id.layout_floating_keyboard), PrefUtils.getInt(getActivity(), "b40", 0));
        check(rootView.findViewById(R.id.word_of_day_group), PrefUtils.getInt(getActivity(), "b21", 0));
        ((TextView) rootView.findViewById(R.id.auto_backup_schedule)).setText(new String[]{"Schedule - Daily", "Schedule - Weekly", "Schedule - Monthly"}[PrefUtils.getInt(getActivity(), "b49", 0)]);
    }

    /** Checks choice number value (counting the CompoundButton children of group) only. */
    public static void check(View group, int value) {
        // group must be a ViewGroup or the cast fails.
        ViewGroup choices = (ViewGroup) group;
        // n counts only CompoundButton children, so other views do not shift the numbering. For
        // children [TextView, Radio, Radio] and value 1, the TextView is skipped, the first radio
        // gets n=0 and is unchecked, and the second gets n=1 and is checked. A value outside the
        // range leaves every button unchecked.
        for (int i = 0, n = 0; i < choices.getChildCount(); i++) {
            if (choices.getChildAt(i) instanceof CompoundButton) {
                ((CompoundButton) choices.getChildAt(i)).setChecked(n++ == value);
            }
        }
    }

    /** Stores the opposite of current under key and shows it in the checkbox. */
    public final void saveCheckbox(String key, int id, boolean current) {
        // current is the state before the tap, so the negated value is both stored and shown.
        PrefUtils.putBoolean(getActivity(), key, !current);
        ((CompoundButton) rootView.findViewById(id)).setChecked(!current);
    }

    public final void setActionMode(int mode, View view) {
        PrefUtils.putInt(getActivity(), "a19", mode);
        // The tapped choice's parent is taken as the group, so the choices must be direct children
        // of one ViewGroup.
        check((View) view.getParent(), mode);
    }

    public final void setShareMode(int mode, View view) {
        PrefUtils.putInt(getActivity(), "b42", mode);
        check((View) view.getParent(), mode);
    }

    public final void setPosition(int position, View view) {
        PrefUtils.putInt(getActivity(), "k71", position);
        check((View) view.getParent(), position);
    }

    public final void applyFloatingMode(int mode, View layout) {
        // Only the checks change, and nothing is stored.
        check(layout, mode);
    }

    public final void setWordOfDaySource(int source) {
        PrefUtils.putInt(getActivity(), "b21", source);
        // This uses the fixed word_of_day_group rather than a tapped view's parent.
        check(rootView.findViewById(R.id.word_of_day_group), source);
    }

    /** Shows or hides the floating icon's options, sliding them when animate is set. */
    public final void setFloatingIconVisible(boolean visible, boolean animate, View layout) {
        if (!animate) {
            // Without animation, the visibility changes at once.
            layout.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else if (visible) {
            // The layout is made visible before the slide starts so that the slide-in can be seen.
            layout.setVisibility(View.VISIBLE);
            layout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_bottom));
        } else {
            Animation hide = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_bottom);
            // Visibility is not changed here; the layout stays as it is while hide_to_bottom
            // plays, and the animation's listener is a ViewAnimationListener of kind 1 holding the
            // layout.
            hide.setAnimationListener(new ViewAnimationListener(1, layout));
            layout.startAnimation(hide);
        }
    }
}
