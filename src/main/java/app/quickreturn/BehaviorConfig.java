package app.quickreturn;

import android.view.View;

/**
 * Settings of a quick-return scroll listener: the header (tabStrip) slides up to footerOffset
 * (negative) and the footer down to footerHeight as the list scrolls down; both come back on
 * scrolling up. enabled snaps them fully in or out when the scroll stops.
 */
public final class BehaviorConfig {
    public final int type;
    public View tabStrip;
    public int footerOffset;
    public View footer;
    public int footerHeight;
    public boolean enabled;

    public BehaviorConfig(int type) {
        this.type = type;
    }
}
