/*
 * Takes the header, footer and their limits from a BehaviorConfig when it is built. On each
 * scroll, it moves the header and footer by the scroll delta, keeps them within their ranges, then
 * forwards the call to every entry of scrollListeners. When scrolling stops and enabled is set,
 * each of them animates to whichever end is nearer.
 */
package app.quickreturn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Quick-return scroll listener: moves the header and footer of BehaviorConfig with the list and
 * passes each scroll on to scrollListeners.
 */
public final class AdBannerHolder extends RecyclerView.OnScrollListener {
    public final View tabStrip;
    public final View footer;
    public final int footerOffset;
    public final int footerHeight;
    public final boolean enabled;
    public final ArrayList<RecyclerView.OnScrollListener> scrollListeners = new ArrayList<>();

    public AdBannerHolder(BehaviorConfig config) {
        tabStrip = config.tabStrip;
        footer = config.footer;
        footerOffset = config.footerOffset;
        footerHeight = config.footerHeight;
        enabled = config.enabled;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (tabStrip != null) {
            // The header stays within [footerOffset, 0]. Example: with footerOffset -100, a header
            // at -30 and dy 50 goes to -80, while dy 200 is clamped to -100.
            tabStrip.setTranslationY(Math.max(footerOffset, Math.min(0, tabStrip.getTranslationY() - dy)));
        }
        if (footer != null) {
            // The footer moves the opposite way, within [0, footerHeight], so it hides downward as
            // the header hides upward.
            footer.setTranslationY(Math.min(footerHeight, Math.max(0, footer.getTranslationY() + dy)));
        }
        for (RecyclerView.OnScrollListener listener : scrollListeners) {
            listener.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (enabled && newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (tabStrip != null) {
                // With footerOffset -100, a header at -60 is past halfway (below -50) and slides
                // fully out to -100; at -40 it comes back to 0.
                tabStrip.animate().translationY(tabStrip.getTranslationY() < footerOffset / 2f ? footerOffset : 0);
            }
            if (footer != null) {
                footer.animate().translationY(footer.getTranslationY() > footerHeight / 2f ? footerHeight : 0);
            }
        }
        for (RecyclerView.OnScrollListener listener : scrollListeners) {
            listener.onScrollStateChanged(recyclerView, newState);
        }
    }
}
