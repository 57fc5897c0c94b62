/*
 * Animation callback for a view; only onAnimationEnd acts, and any kind other than 1 leaves the
 * view untouched.
 */
package fragments;

import android.view.View;
import android.view.animation.Animation;

/**
 * Kind 1 hides the view (GONE) when its hide animation ends.
 */
public final class ViewAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final View view;

    public ViewAnimationListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the view also stops taking layout space once the
        // animation ends.
        if (kind == 1) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
