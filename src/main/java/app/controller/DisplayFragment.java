/*
 * Builds the display page once and hands the same view back on later onCreateView calls. The page
 * is filled from stored preferences by resetDisplay. Plain checkboxes come from three parallel
 * arrays. The two times are stored as 24-hour "HH:mm" strings and shown in 12-hour form. The
 * orientation uses AppFragment.check. The text-size bar stores its value through
 * TextSizeSeekBarListener, and ThemeSettings turns the stored settings into sizes that the preview
 * line reads.
 */
package app.controller;

import android.graphics.PointF;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.ActivitySettings;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.utility.ThemeSettings;

/**
 * Settings page 1, display: home cards, dark mode, result parts and styles, orientation and the
 * text size (seek bar with a preview line). Its view is built once and reused.
 */
public class DisplayFragment extends Fragment {
    public final PointF touchPoint = new PointF();
    /**
     * A non-null value means the page is already built and is reused as it is.
     */
    public View rootView;
    /**
     * Both animations are loaded only on the first build.
     */
    public Animation showAnimation, hideAnimation;

    /** Key, checkbox id and default of each plain checkbox of the page. */
    public static final String[] KEYS = {"a34", "a37", "k77", "k99", "kl00", "k36", "k82", "k83", "k84", "b30", "b26", "b54", "b69",
            "K22", "a32", "K16", "K17", "K15", "b60", "k54", "k53", "b61", "a11"};
    /**
     * There are 23 entries here, and KEYS[i] and DEFAULTS[i] belong to BOXES[i]. A change to one
     * array needs the same change at the same index in the other two.
     */
    public static final int[] BOXES = {R.id.cb_search_result_order, R.id.cb_custom_animation, R.id.cb_bottom_fab_action,
            R.id.cb_fixed_searchbar, R.id.cb_iconic_tab, R.id.cb_screen_on_or_off, R.id.cb_save_word_state, R.id.cb_save_quote_state,
            R.id.cb_save_question_state, R.id.cb_save_history_state, R.id.cb_save_copy_text_state, R.id.cb_auto_dark_mode,
            R.id.cb_sync_dark_mode, R.id.cb_english, R.id.cb_basic_relevant, R.id.cb_synonym, R.id.cb_antonym, R.id.cb_example,
            R.id.cb_derived, R.id.cb_synonym_attached, R.id.cb_antonym_attached, R.id.cb_derived_meaning, R.id.cb_exit_warning_dialog};
    /**
     * Two defaults come from PrefUtils constants rather than literals.
     */
    public static final boolean[] DEFAULTS = {false, false, false, PrefUtils.DEFAULT_FIXED_SEARCH, PrefUtils.DEFAULT_ICONIC_TAB,
            false, true, true, true, true, true, false, false, true, true, true, true, true, true, true, true, true, false};

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ActivitySettings) getActivity()).displayFragment = this;
        // As with the other pages, the reused view is detached from its old parent, because
        // Android refuses to add a view that still has one.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        // The animations are loaded only here, so a reused page keeps the instances from its first
        // build.
        showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_bottom);
        hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_bottom);
        rootView = inflater.inflate(R.layout.fragment_display, container, false);
        // The page is filled before the seek-bar listener is attached, so the first setProgress in
        // resetDisplay reaches no TextSizeSeekBarListener. Later resets do reach it, because the
        // listener is attached by then.
        resetDisplay();
        ((SeekBar) rootView.findViewById(R.id.text_size_seekbar)).setOnSeekBarChangeListener(new TextSizeSeekBarListener(this));
        return rootView;
    }

    /** Shows every setting of the page as stored. */
    public final void resetDisplay() {
        // Each checkbox takes its stored boolean, or DEFAULTS[i] when nothing is stored.
        for (int i = 0; i < KEYS.length; i++) {
            ((CompoundButton) rootView.findViewById(BOXES[i])).setChecked(PrefUtils.getBoolean(getActivity(), KEYS[i], DEFAULTS[i]));
        }
        ((TextView) rootView.findViewById(R.id.d_start_time)).setText(AppUtils.convertTimeFormat(PrefUtils.getString(getActivity(), "b55", "20:00"), "HH:mm", "hh:mm aa"));
        ((TextView) rootView.findViewById(R.id.d_end_time)).setText(AppUtils.convertTimeFormat(PrefUtils.getString(getActivity(), "b56", "06:00"), "HH:mm", "hh:mm aa"));
        // The stored orientation k37, default 0, checks the nth button of the orientation group.
        AppFragment.check(rootView.findViewById(R.id.orientation_group), PrefUtils.getInt(getActivity(), "k37", 0));
        ((SeekBar) rootView.findViewById(R.id.text_size_seekbar)).setProgress(PrefUtils.getInt(getActivity(), "b50", 6));
        refreshSynonymGroup();
        refreshAntonymGroup();
        // ThemeSettings is refreshed before refreshPreview at the end, so the preview reads the
        // updated textSize.
        ThemeSettings.getInstance(getActivity()).refresh(getActivity());
        refreshList();
        // This must stay after the ThemeSettings refresh, or the preview shows the size from
        // before the reset.
        refreshPreview();
    }

    /** Default of the home-card checkboxes: the cards are shown. */
    public final boolean getDefault() {
        // The result is always true and reads no preference.
        return true;
    }

    /** Stores the opposite of current under key and shows it in the checkbox. */
    public final void saveCheckbox(String key, int id, boolean current) {
        // The value is negated because current is the state before the tap.
        PrefUtils.putBoolean(getActivity(), key, !current);
        ((CompoundButton) rootView.findViewById(id)).setChecked(!current);
    }

    public final void applyOrientation(int orientation) {
        AppFragment.check(rootView.findViewById(R.id.orientation_group), orientation);
        // This only checks the tapped orientation and reapplies it through AppUtils; k37 is not
        // written here.
        AppUtils.configureOrientation(getActivity());
    }

    /** The synonym and antonym style choices (k55, k56: paragraph, else list) as stored. */
    public final void refreshList() {
        // When k55 is true, the paragraph style is checked and the list style is not, so each pair
        // always has exactly one of the two checked.
        boolean synonymParagraph = PrefUtils.getBoolean(getActivity(), "k55", false);
        boolean antonymParagraph = PrefUtils.getBoolean(getActivity(), "k56", false);
        ((CompoundButton) rootView.findViewById(R.id.synonym_list_style)).setChecked(!synonymParagraph);
        ((CompoundButton) rootView.findViewById(R.id.synonym_paragraph_style)).setChecked(synonymParagraph);
        ((CompoundButton) rootView.findViewById(R.id.antonym_list_style)).setChecked(!antonymParagraph);
        ((CompoundButton) rootView.findViewById(R.id.antonym_paragraph_style)).setChecked(antonymParagraph);
    }

    /**
     * The default is unchecked when b59 was never stored.
     */
    public final void refreshSynonymGroup() {
        ((CompoundButton) rootView.findViewById(R.id.cb_group_synonym)).setChecked(PrefUtils.getBoolean(getActivity(), "b59", false));
    }

    /**
     * The default is unchecked when b58 was never stored.
     */
    public final void refreshAntonymGroup() {
        ((CompoundButton) rootView.findViewById(R.id.cb_group_antonym)).setChecked(PrefUtils.getBoolean(getActivity(), "b58", false));
    }

    /** The text sizes follow the seek bar ("b50", already stored). */
    public final void applyTextSize(int progress) {
        // progress is not read here, so the value has to be stored before this call.
        ThemeSettings.getInstance(getActivity()).refresh(getActivity());
    }

    /**
     * COMPLEX_UNIT_PX makes the size be taken as raw pixels, not scaled sp, so textSize must
     * already be in pixels.
     */
    public final void refreshPreview() {
        ((TextView) rootView.findViewById(R.id.tv_preview)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ThemeSettings.getInstance(getActivity()).textSize);
    }
}
