/*
 * Shows the general settings page and fills its controls from stored preferences. onCreate fetches
 * ThemeSettings. onCreateView registers the fragment on the ActivitySettings host, inflates and
 * caches the layout once, and sizes its texts in pixels. Depending on the host's startTab, it then
 * either binds the switches right away or posts a delayed task. bindSwitches drives the helpers
 * that turn preference values into radio selections, suggestion and word-limit labels, and
 * checkbox states.
 */
package app.controller;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.task.TaskRunnable;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.ActivitySettings;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.utility.ThemeSettings;

public class GeneralSettingsFragment extends Fragment {
    public ThemeSettings preferences;
    @Override
    public final void onPause() {
        super.onPause();
    }
    @Override
    public final void onDestroyView() {
        // Detaches the cached root view so that onCreateView can return it again. It does nothing when the
        // view has no parent.
        super.onDestroyView();
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent == null) {
                return;
            }
            try {
                ((ViewGroup) parent).removeView(rootView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before onCreateView runs, because onCreateView reads the header and item text sizes from it.
        this.preferences = ThemeSettings.getInstance(getActivity());
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) { }

    /**
     * Kept across view destruction and returned by later onCreateView calls.
     */
    public View rootView;
    /**
     * These start as dp values. onCreateView converts both to pixels in place, and only on the
     * first inflation, because later calls return before that step.
     */
    public int titleSizeDp = 6;
    public int bodySizeDp = 1;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ActivitySettings)getActivity()).keyboardFragment = this;
        if (rootView != null) {
            return rootView;
        }
        titleSizeDp = AppUtils.dpToPx(getResources(), titleSizeDp);
        bodySizeDp = AppUtils.dpToPx(getResources(), bodySizeDp);
        rootView = inflater.inflate(R.layout.fragment_general, container, false);
        // If the settings activity was opened on a tab other than 0 and -1, a TaskRunnable with
        // code 4 is posted 30 ms later instead of binding the switches now.
        if(((ActivitySettings)getActivity()).startTab != -1 && ((ActivitySettings)getActivity()).startTab !=0) {
            ((ActivitySettings) getActivity()).handler.postDelayed(new TaskRunnable(4, this), 30L);
        }
        else {
            bindSwitches();
        }

        TextView top_description = rootView.findViewById(R.id.tv_inapp_description);
        TextView spinner_section_title = rootView.findViewById(R.id.keyboard_switch);
        TextView keyboard_description1 = rootView.findViewById(R.id.keyboard_default);
        TextView keyboard_description2 = rootView.findViewById(R.id.keyboard_inapp);

        // ThemeSettings sizes are applied as raw pixels: the header size for section titles, the
        // item size for descriptions and values.
        top_description.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.headerTextSize);
        spinner_section_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.itemTextSize);
        keyboard_description1.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.itemTextSize);
        keyboard_description2.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.itemTextSize);

        TextView suggestion_type_title = rootView.findViewById(R.id.suggestion_type);
        TextView suggestion_type_from_window_title = rootView.findViewById(R.id.suggestion_type_window);
        TextView word_limit_title = rootView.findViewById(R.id.word_limit_text);
        TextView word_limit = rootView.findViewById(R.id.words_limit);

        suggestion_type_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.headerTextSize);
        suggestion_type_from_window_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.headerTextSize);
        word_limit_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.headerTextSize);
        word_limit.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.itemTextSize);

        TextView speech_rate_title = rootView.findViewById(R.id.tv_speech_pronunciation);
        TextView speech_rate_title1 = rootView.findViewById(R.id.speech_american);
        TextView speech_rate_description1 = rootView.findViewById(R.id.speech_british);
        TextView speech_rate_description2 = rootView.findViewById(R.id.speech_system);

        speech_rate_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.headerTextSize);
        speech_rate_title1.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.itemTextSize);
        speech_rate_description1.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.itemTextSize);
        speech_rate_description2.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.itemTextSize);

        TextView allow_tts_meaning = rootView.findViewById(R.id.allow_tts_meaning);
        TextView allow_tts_meaning_description = rootView.findViewById(R.id.allow_tts_meaning_description);

        allow_tts_meaning.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.headerTextSize);
        allow_tts_meaning_description.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.itemTextSize);

        TextView include_meaning_from_other = rootView.findViewById(R.id.include_meaning_from_other_app);
        TextView include_meaning_description = rootView.findViewById(R.id.include_meaning_from_other_app_description);
        include_meaning_from_other.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.headerTextSize);
        include_meaning_description.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.itemTextSize);

        TextView voice_search_top_word = rootView.findViewById(R.id.voice_search_top_word);
        TextView voice_search_top_word_description = rootView.findViewById(R.id.voice_search_top_word_description);

        voice_search_top_word.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.headerTextSize);
        voice_search_top_word_description.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.itemTextSize);

        TextView history_list_while_searching = rootView.findViewById(R.id.history_list_while_searching);
        TextView history_list_while_searching_description = rootView.findViewById(R.id.history_list_while_searching_description);
        history_list_while_searching.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.headerTextSize);
        history_list_while_searching_description.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.itemTextSize);

        TextView tts_warning_toast_title = rootView.findViewById(R.id.tts_warning_toast);
        TextView tts_warning_toast_description = rootView.findViewById(R.id.tts_warning_toast_desciption);
        tts_warning_toast_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.headerTextSize);
        tts_warning_toast_description.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.itemTextSize);

        TextView search_keyboard_startapp_title = rootView.findViewById(R.id.search_keyboard_startapp);
        TextView search_keyboard_startapp_description = rootView.findViewById(R.id.search_keyboard_startapp_description);
        search_keyboard_startapp_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.headerTextSize);
        search_keyboard_startapp_description.setTextSize(TypedValue.COMPLEX_UNIT_PX, preferences.itemTextSize);

        return rootView;
    }
    /**
     * Needs rootView, so it can run only after inflation.
     */
    public final void bindSwitches() {


        // keyboardMode 1 hides the in-app keyboard block. Otherwise the block is touched only
        // while still visible: a supported device gets its radio set from b27, and on an
        // unsupported one the block and its description are hidden. Once the block is hidden,
        // later calls leave it alone.
        if (PrefUtils.keyboardMode == 1) {
            rootView.findViewById(R.id.layout_inapp_keyboard).setVisibility(View.GONE);
        } else if (rootView.findViewById(R.id.layout_inapp_keyboard).getVisibility() != View.GONE) {
            if (AppUtils.isInAppKeyboardSupported()) {
                int keyboardType = PrefUtils.getInt(getActivity(), "b27", AppUtils.getDefaultKeyboardType());
                View ll_keyboard = rootView.findViewById(R.id.key_board);
                selectRadio(keyboardType, ll_keyboard);
            } else {
                rootView.findViewById(R.id.layout_inapp_keyboard).setVisibility(View.GONE);
                rootView.findViewById(R.id.tv_inapp_description).setVisibility(View.GONE);
            }

        }
        bindSuggestionType(R.id.suggestion_type, "b12", "app");
        bindSuggestionType(R.id.suggestion_type_window, "b44", "window");

        bindWordLimit();
        // Speech option b32 defaults to 2, which checks the third radio, rb_3.
        int speech_rate = PrefUtils.getInt(getActivity(), "b32", 2);
        View lay_speed = rootView.findViewById(R.id.speech_pronunciation);
        selectRadio(speech_rate, lay_speed);

        // Each call pairs a preference key with a checkbox and its default. For example, a9 and
        // a16 start checked when unset.
        bindCheckbox("b4", R.id.cb_allow_tts_meaning, false);
        bindCheckbox("a10", R.id.cb_pre_populated, false);
        bindCheckbox("a9", R.id.cb_include_meaning_from_other, true);
        bindCheckbox("a16", R.id.cb_tts_warning_text,  true);
        bindCheckbox("a17", R.id.cb_voice_search_top_result, false);
        bindCheckbox("a11", R.id.cb_exit_warning_dialog, false);
        bindCheckbox("k62", R.id.cb_start_up_key_board, false);
        bindCheckbox("b51", R.id.cb_family_friendly_ads, false);
    }
    /**
     * The stored value defaults to 1. -1 shows "No Suggestion (label)", and any other n shows
     * suggestionLabels[n + 1]. The default of 1 thus reads index 2, so n must stay within the
     * array's length minus 2.
     */
    public final void bindSuggestionType(int id, String key, String label) {
        int n = -1;
        TextView title = rootView.findViewById(id);
        if ((n = PrefUtils.getInt(getActivity(), key, 1)) == -1) {
            title.setText("No Suggestion ("+label+")");
        } else {
            title.setText("Suggestion ("+label+"): " + PrefUtils.suggestionLabels[n+1]);
        }
    }

    /**
     * Stored index K28 (default 0) becomes a limit of (index + 1) × 5, so 0 shows 5 and 3 shows
     * 20.
     */
    public final void bindWordLimit() {
        int wordlimitType = PrefUtils.getInt(getActivity(), "K28", 0);
        TextView wordLimit = rootView.findViewById(R.id.words_limit);
        wordLimit.setText(""+(wordlimitType+1)*5);
    }

    /**
     * A missing checkbox is skipped without error.
     */
    public final void bindCheckbox(String key, int id, boolean defaultValue) {
        CompoundButton checkBox = rootView.findViewById(id);
        if(checkBox == null) {
            return;
        }
        checkBox.setChecked(PrefUtils.getBoolean(getActivity(), key, defaultValue));
    }

    /**
     * Checks exactly the radio at index i among rb_1 to rb_3 and unchecks the other two. i must be
     * 0 to 2; any other value throws ArrayIndexOutOfBoundsException at checks[i], which sits
     * outside both try blocks. A missing radio ends the loop silently, leaving the later radios
     * unchanged.
     */
    public final void selectRadio(int i, View view) {
        CompoundButton paragraphs[] = new CompoundButton[3];
        try {
            paragraphs[0] = view.findViewById(R.id.rb_1);
            paragraphs[1] = view.findViewById(R.id.rb_2);
            paragraphs[2] = view.findViewById(R.id.rb_3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean checks[] = {false, false, false};
        checks[i] = true;
        try {
            for (int j = 0; j < paragraphs.length; j++) {
                paragraphs[j].setChecked(checks[j]);
                paragraphs[j].invalidate();
            }
        } catch (Exception e) {
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
