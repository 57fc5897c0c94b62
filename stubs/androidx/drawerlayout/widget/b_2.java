// Stand-in for DrawerLayout.ViewDragCallback (private in androidx): a = gravity, b = drag helper, d = its DrawerLayout;
// e/peek/cancelChildViewTouch reach the layout's package-private members.
package androidx.drawerlayout.widget;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class b_2 {
    public int a;
    public ViewDragHelper b;
    public DrawerLayout d;

    public View e(int gravity) {
        return d.findDrawerWithGravity(gravity);
    }

    public void cancelChildViewTouch() {
        d.cancelChildViewTouch();
    }

    public void peek(DrawerLayout.LayoutParams lp) {
        lp.isPeeking = true;
    }
}
