// Stand-in for Google Mobile Ads BaseAdView (not served): an empty frame.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.work.impl.model.l_2;

public class BaseAdView extends FrameLayout {
    public final l_2 adManager = new l_2();

    public BaseAdView(Context context) {
        super(context);
    }
}
