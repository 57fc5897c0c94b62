// Stand-in for DrawerLayout.ViewDragCallback (private in androidx): a = gravity, b = drag helper, d = its DrawerLayout.
package androidx.drawerlayout.widget;

import androidx.customview.widget.ViewDragHelper;

public class b_2 {
    public int a;
    public ViewDragHelper b;
    public DrawerLayout d;
}
