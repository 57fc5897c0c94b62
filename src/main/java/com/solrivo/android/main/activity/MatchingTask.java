/*
 * Runs one of three jobs for the word-matching screen, chosen by kind. Kind 0 reads saved progress
 * once from the game data file, as a big-endian int count followed by that many ints. It stores
 * the result on the activity and posts an ActivityRunnable of kind 29 to the root view. Kind 1
 * calls setupViews(). Any other kind draws the grid view into gridBitmap and posts UiTask kind 1,
 * which shows that bitmap and starts the flip animation.
 */
package com.solrivo.android.main.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.PrefUtils;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public final class MatchingTask implements Runnable {
    public final int kind;
    public final ActivityWordMatching activity;

    public MatchingTask(ActivityWordMatching activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityWordMatching activity = this.activity;
        switch (kind) {
            case 0:
                DataInputStream din = null;
                try {
                    // Loading is skipped once progress exists, so repeated runs read the file only
                    // once. On an IOException, progressData stays null and nothing is posted.
                    if (activity.progressData == null) {
                        din = new DataInputStream(
                                new FileInputStream(
                                        PrefUtils.getGameDataPath(activity)));
                        int count = din.readInt();
                        MatchingProgress data = new MatchingProgress(count);
                        data.count = count;
                        for (int i = 0; i < count; i++) {
                            data.numbers[i] = din.readInt();
                        }
                        activity.progressData = data;
                        activity.rootView.post(new ActivityRunnable(29, this));
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                } finally {
                    // The stream is closed on every path, including a failed read, and an error
                    // while closing is ignored.
                    try {
                        if (din != null) din.close();
                    } catch (IOException e) {
                    }
                }
                break;
            case 1:
                activity.setupViews();
                break;
            default:
                // The previous snapshot is recycled before a new full-size bitmap is allocated, so
                // both are not held at once.
                Bitmap oldBitmap = activity.gridBitmap;
                if (null != oldBitmap && !oldBitmap.isRecycled()) {
                    activity.gridBitmap.recycle();
                }
                View viewToExtractImage = activity
                        .findViewById(R.id.grid);
                // Draw the grid into a bitmap for the flip animation
                Bitmap bmImage;
                try {
                    // createBitmap throws when the grid has no measured size yet (width or height
                    // 0). The catch then leaves gridBitmap null, and UiTask kind 1 skips the image
                    // but still runs the animation.
                    bmImage = Bitmap.createBitmap(viewToExtractImage.getMeasuredWidth(),
                            viewToExtractImage.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bmImage);
                    // layout() gets the view's current bounds, so its position does not change
                    // before it is drawn into the canvas.
                    viewToExtractImage.layout(viewToExtractImage.getLeft(), viewToExtractImage.getTop(),
                            viewToExtractImage.getRight(), viewToExtractImage.getBottom());
                    viewToExtractImage.draw(canvas);
                } catch (Exception e) {
                    e.printStackTrace();
                    bmImage = null;
                }
                activity.gridBitmap = bmImage;
                activity.rootView.post(new UiTask(
                        1, this));
        }
    }
}
