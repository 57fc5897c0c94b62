package fragments;

import android.app.Activity;
import android.app.WallpaperManager;

import app.controller.SettingsPageFragment;
import app.task.TaskRunnable;

/**
 * Kind 1 (a worker thread): removes the live wallpaper (the system's default one comes back),
 * then TaskRunnable 6 turns the "Removing.." label back into "Live Wallpaper" and the switch off.
 */
public final class WallpaperRemover implements Runnable {
    public final SettingsPageFragment fragment;
    public final int kind;

    public WallpaperRemover(SettingsPageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Activity activity = fragment.getActivity();
        fragment.removing = true;
        try {
            WallpaperManager.getInstance(activity).clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.removing = false;
        activity.runOnUiThread(new TaskRunnable(6, this));
    }
}
