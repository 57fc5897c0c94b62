package app.controller;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import app.prefs.WallpaperLoader;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.ActivitySettings;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

/**
 * Settings page 3, the live wallpaper: on/off, word source, change rules, content and look, with
 * a preview (wlp_background: UiTaskRunner 8 draws its background, refreshPreview/refreshStyle its
 * text). Its view is built once and reused.
 */
public class SettingsPageFragment extends Fragment {
    public View rootView;
    /** Device wallpaper loader of the background preview, made on first use. */
    public WallpaperLoader backgroundLoader;
    /** A WallpaperRemover is running. */
    public boolean removing;

    public static final String[] KEYS = {"K2", "K1", "K3", "K4", "swiping", "eachinterval", "screenon"};
    public static final int[] BOXES = {R.id.cb_synonym, R.id.cb_example, R.id.cb_antonym, R.id.cb_wall_english, R.id.cb_swipe, R.id.cb_periodic, R.id.cb_screen_on};
    public static final boolean[] DEFAULTS = {false, false, false, false, true, true, false};

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ActivitySettings) getActivity()).wallpaperFragment = this;
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        resetWallpaper();
        return rootView;
    }

    /** Shows every setting of the page as stored. */
    public final void resetWallpaper() {
        ((Checkable) rootView.findViewById(R.id.switch_wallpaper_enable)).setChecked(AppUtils.isLiveWallpaperActive(getActivity()));
        setWallpaperTab(PrefUtils.getInt(getActivity(), "k101", 0));
        refreshSettings();
        View background = rootView.findViewById(R.id.wlp_background);
        background.post(new UiTaskRunner(8, this, background));
    }

    /** Words of the wallpaper from tab (k101: 0 favourites, 1 history, 2 log, 3 TOEFL, 4 GRE). */
    public final void setWallpaperTab(int tab) {
        PrefUtils.putInt(getActivity(), "k101", tab);
        AppFragment.check(rootView.findViewById(R.id.wallpaper_tab_group), tab);
    }

    public final void refreshSettings() {
        for (int i = 0; i < KEYS.length; i++) {
            ((CompoundButton) rootView.findViewById(BOXES[i])).setChecked(PrefUtils.getBoolean(getActivity(), KEYS[i], DEFAULTS[i]));
        }
        refreshPreview();
    }

    /** Text colour (K11) and size (K12) of the preview. */
    public final void refreshPreview() {
        int size = PrefUtils.getInt(getActivity(), "K12", AppUtils.getDefaultTextSize(getActivity(), "destroy completely; damage irreparably;destroy"));
        for (int id : new int[]{R.id.wlp_title, R.id.wlp_text}) {
            TextView text = rootView.findViewById(id);
            text.setTextSize(size);
            text.setTextColor(PrefUtils.getInt(getActivity(), "K11", Color.WHITE));
        }
        refreshStyle();
    }

    /** Title colour (k39) of the preview. */
    public final void refreshStyle() {
        ((TextView) rootView.findViewById(R.id.wlp_title)).setTextColor(PrefUtils.getInt(getActivity(), "k39", Color.WHITE));
    }
}
