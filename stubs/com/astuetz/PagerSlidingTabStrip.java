// Stand-in for com.astuetz PagerSlidingTabStrip 1.0.1 (served jar needs support-v4 ViewPager, fields private): small androidx fork; one-letter fields are the names the app uses.
package com.astuetz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class PagerSlidingTabStrip extends HorizontalScrollView {
    /** Page-change listener the strip passes every page event on to (delegatePageListener). */
    public ViewPager.OnPageChangeListener q;
    /** Fixed-search setting kept by the app ("k99"). */
    public boolean r;
    /** Divider colour. */
    public int F = 0x1A000000;
    /** Stretch the tabs over the whole width (shouldExpand). */
    public boolean G;
    /** Tab titles in capitals (textAllCaps). */
    public boolean H = true;
    /** Indicator height in px. */
    public int J;
    /** Tab text size in px. */
    public int N;
    public int underlineHeight;
    public int indicatorColor = 0xFF666666;
    public int underlineColor = 0x1A000000;
    public final int tabPadding;
    public final int dividerPadding;
    public final LinearLayout tabsContainer;
    public final LinearLayout.LayoutParams defaultTabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    public final LinearLayout.LayoutParams expandedTabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ViewPager pager;
    public int tabCount;
    public int currentPosition;
    public float currentPositionOffset;

    /**
     * The library reads the psts attributes and android:textSize from attrs. Here attrs only
     * reaches the superclass, so every look comes from the field defaults.
     */
    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        J = dp(8);
        underlineHeight = dp(2);
        tabPadding = dp(24);
        dividerPadding = dp(12);
        N = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        tabsContainer = new LinearLayout(context);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The library throws IllegalStateException when the pager has no adapter, and replaces its
     * listener through setOnPageChangeListener. Here a missing adapter fails with
     * NullPointerException in notifyDataSetChanged, and the listener is added beside any others.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                currentPosition = position;
                currentPositionOffset = offset;
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    scrollToChild(position, (int) (offset * tab.getWidth()));
                }
                invalidate();
                if (q != null) {
                    q.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (q != null) {
                    q.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    scrollToChild(PagerSlidingTabStrip.this.pager.getCurrentItem(), 0);
                }
                if (q != null) {
                    q.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        tabCount = pager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setFocusable(true);
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabsContainer.addView(tab, i);
        }
        f();
        currentPosition = pager.getCurrentItem();
        post(() -> scrollToChild(currentPosition, 0));
    }

    /** Applies text size, capitals, padding and layout to every tab (updateTabStyles). */
    public void f() {
        // The library also sets each tab's background, text colour and typeface. Only size,
        // capitals, padding and layout are applied here.
        for (int i = 0; i < tabCount; i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.setLayoutParams(G ? expandedTabLayoutParams : defaultTabLayoutParams);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextSize(TypedValue.COMPLEX_UNIT_PX, N);
                ((TextView) tab).setAllCaps(H);
            }
        }
    }

    /** Sets the underline height in px. */
    public void d(int height) {
        underlineHeight = height;
        invalidate();
    }

    public void scrollToChild(int position, int offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            scrollTo(tab.getLeft() + offset - (position > 0 || offset > 0 ? dp(52) : 0), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        int height = getHeight();
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (currentPositionOffset > 0f && next != null) {
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - J, right, height, paint);
        paint.setColor(underlineColor);
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        paint.setColor(F);
        for (int i = 0; i < tabCount - 1; i++) {
            View child = tabsContainer.getChildAt(i);
            // Dividers use the shared paint's default hairline width, not the library's 1dp
            // stroke.
            canvas.drawLine(child.getRight(), dividerPadding, child.getRight(), height - dividerPadding, paint);
        }
    }
}
