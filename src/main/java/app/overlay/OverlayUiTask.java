/*
 * Runs on the main thread after OverlayTask posts it: mode 0 hides the overlay's result list, and
 * any other mode resets the expand arrow to double_down.
 */
package app.overlay;

import android.view.View;
import android.widget.ImageView;

import com.bddroid.android.myanmar.R;

public final class OverlayUiTask implements Runnable {
    public final OverlayTask parent;
    public final int mode;

    public OverlayUiTask(OverlayTask task, int mode) {
        this.mode = mode;
        this.parent = task;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                parent.owner.resultList.setVisibility(View.GONE);
                return;
            default: {
                View rootView = parent.owner.rootView;
                // The overlay may have been removed before this post ran, leaving no arrow to
                // reset.
                if (rootView == null) {
                    return;
                }
                ImageView expandIcon = (ImageView) rootView.findViewById(R.id.expand);
                expandIcon.setImageResource(R.drawable.double_down);
            }
        }
    }
}
