package app.controller;

import android.os.Bundle;
import android.view.View;

import com.bddroid.android.myanmar.R;

/**
 * Settings page 5 outside the theme preview: the theme page (search entry "Theme", reset of page
 * 5) without the header and tab selection that the preview shows.
 */
public class HistoryFragment extends ThemeFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.header_selection).setVisibility(View.GONE);
        view.findViewById(R.id.tab_selection).setVisibility(View.GONE);
    }
}
