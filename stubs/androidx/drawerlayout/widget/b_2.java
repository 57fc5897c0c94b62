// Stand-in for DrawerLayout.ViewDragCallback (private in androidx): a = gravity, b = drag helper, d = its DrawerLayout;
// E stands for the layout's private touch-cancel flag; e/peek reach its package-private members.
package androidx.drawerlayout.widget;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class b_2 {
    public int a;
    public ViewDragHelper b;
    public DrawerLayout d;
    public boolean E;

    public View e(int gravity) {
        return d.findDrawerWithGravity(gravity);
    }

    public void peek(DrawerLayout.LayoutParams lp) {
        lp.isPeeking = true;
    }
}
