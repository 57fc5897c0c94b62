/*
 * Inflates a fresh view on every onCreateView and registers itself with the activity. It shows the
 * current theme's name and which part of the theme is selected. Picking from the 15-name dialog
 * stores b52 and then runs resetTheme again.
 */
package app.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.ActivitySettings;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

/**
 * Settings page 5 in preview mode: the app theme ("b52": 0 classic, 13 and 14 dark) and whether
 * the header or the tab strip is being looked at.
 */
public class ThemeFragment extends Fragment {
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ActivitySettings) getActivity()).themeFragment = this;
        rootView = inflater.inflate(R.layout.fragment_theme, container, false);
        resetTheme();
        return rootView;
    }

    public static String themeName(int index) {
        // For example, 0 gives "Classic", 5 gives "Theme 5", 13 gives "Dark 1" and 14 gives "Dark
        // 2".
        return index == 0 ? "Classic" : index >= 13 ? "Dark " + (index - 12) : "Theme " + index;
    }

    public final void openThemePicker() {
        // Fifteen names cover indices 0 to 14, so a chosen index maps straight onto b52.
        CharSequence[] names = new CharSequence[15];
        for (int i = 0; i < names.length; i++) {
            names[i] = themeName(i);
        }
        // The current theme is preselected, and the callback receives the index chosen.
        PrefUtils.showChoiceDialog(getActivity(), names, AppUtils.getThemeIndex(getActivity()), index -> {
            PrefUtils.putInt(getActivity(), "b52", index);
            resetTheme();
        });
    }

    /**
     * view is not used. Exactly one of header and tab ends up selected.
     */
    public final void setHeaderSelected(View view, boolean header) {
        rootView.findViewById(R.id.header_selection).setSelected(header);
        rootView.findViewById(R.id.tab_selection).setSelected(!header);
    }

    public final void resetTheme() {
        ((TextView) rootView.findViewById(R.id.theme_name)).setText(themeName(AppUtils.getThemeIndex(getActivity())));
        // Every reset moves the selection back to the header.
        setHeaderSelected(null, true);
    }
}
