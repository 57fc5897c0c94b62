// Stand-in access to ViewPager's package-private end-of-scroll steps, for the copied library runnable (TaskRunnable case 1).
package androidx.viewpager.widget;

public final class ViewPagerAccess {
    public static void endScroll(ViewPager pager) {
        pager.setScrollState(ViewPager.SCROLL_STATE_IDLE);
        pager.populate();
    }
}
