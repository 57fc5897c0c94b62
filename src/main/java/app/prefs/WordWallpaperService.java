package app.prefs;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.solrivo.android.main.utility.PrefUtils;

/**
 * The app's live wallpaper: a DisplayController per engine, kept in step with the settings by a
 * PrefChangeListener and driven by ActionRunnable (0 created, 3 visible, 4 resized: run; 2
 * hidden, 5 destroyed: stop). A swipe between home screens shows the next word when "swiping" is set.
 */
public final class WordWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new WordEngine();
    }

    public final class WordEngine extends Engine {
        public DisplayController controller;
        public PrefChangeListener listener;
        public int page;

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            controller = new DisplayController(WordWallpaperService.this, holder);
            listener = new PrefChangeListener(controller);
            PrefUtils.prefs(WordWallpaperService.this).registerOnSharedPreferenceChangeListener(listener);
            controller.handler.post(new ActionRunnable(controller, 0));
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            controller.handler.post(new ActionRunnable(controller, visible ? 3 : 2));
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            controller.handler.post(new ActionRunnable(controller, 4));
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
            // A new home screen is reached when the offset settles on a whole step.
            float page = xStep > 0 ? xOffset / xStep : 0;
            if (controller.swiping && Math.abs(page - Math.round(page)) < 0.01f && Math.round(page) != this.page) {
                this.page = Math.round(page);
                controller.wordIndex++;
                controller.advance();
                controller.update();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            PrefUtils.prefs(WordWallpaperService.this).unregisterOnSharedPreferenceChangeListener(listener);
            controller.handler.post(new ActionRunnable(controller, 5));
        }
    }
}
