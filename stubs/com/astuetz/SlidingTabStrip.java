// Stand-in for the app's pager-less fork of com.astuetz PagerSlidingTabStrip (the served 1.0.1 can't serve): one-letter fields are the names the app uses.
package com.astuetz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.OverlayListener;

public class SlidingTabStrip extends HorizontalScrollView {
    /** Default and expanded tab layout parameters. */
    public final LinearLayout.LayoutParams c = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    public final LinearLayout.LayoutParams d = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
    /** Tabs container. */
    public final LinearLayout q;
    /** Tab count. */
    public int r;
    /** Divider colour. */
    public int x = 0x1A000000;
    /** Stretch the tabs over the whole width. */
    public boolean y;
    /** Tab titles in capitals. */
    public boolean z = true;
    /** Indicator and underline heights in px. */
    public int B;
    public int C;
    /** Tab padding and text size in px. */
    public int E;
    public int F;
    /** Listener told when a tab is picked, and the tab titles. */
    public OverlayListener L;
    public String[] M;
    public int currentPosition;
    public int indicatorColor = 0xFF666666;
    public int underlineColor = 0x1A000000;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        B = dp(8);
        C = dp(2);
        E = dp(24);
        F = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        q = new LinearLayout(context);
        q.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(q);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Applies text size, capitals, padding and layout to every tab (updateTabStyles). */
    public void b() {
        for (int i = 0; i < r; i++) {
            View tab = q.getChildAt(i);
            tab.setLayoutParams(y ? d : c);
            tab.setPadding(E, 0, E, 0);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextSize(TypedValue.COMPLEX_UNIT_PX, F);
                ((TextView) tab).setAllCaps(z);
            }
        }
    }

    public void scrollToChild(int position, int offset) {
        View tab = q.getChildAt(position);
        if (tab != null) {
            currentPosition = position;
            scrollTo(tab.getLeft() + offset - (position > 0 || offset > 0 ? dp(52) : 0), 0);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = q.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        int height = getHeight();
        paint.setColor(indicatorColor);
        canvas.drawRect(tab.getLeft(), height - B, tab.getRight(), height, paint);
        paint.setColor(underlineColor);
        canvas.drawRect(0, height - C, q.getWidth(), height, paint);
        paint.setColor(x);
        for (int i = 0; i < r - 1; i++) {
            View child = q.getChildAt(i);
            canvas.drawLine(child.getRight(), E / 2f, child.getRight(), height - E / 2f, paint);
        }
    }
}
