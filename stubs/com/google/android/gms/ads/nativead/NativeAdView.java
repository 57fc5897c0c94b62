// Stand-in for Google Mobile Ads NativeAdView (not served): a frame that keeps its asset views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.internal.ads.wh;
import java.util.HashMap;

public class NativeAdView extends FrameLayout {
    public wh d;
    public MediaView mediaView;
    public final HashMap<String, View> assets = new HashMap<>();

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    /**
     * Only stores the view under its code; the real class hands each asset view to its delegate.
     */
    public void d(View view, String assetCode) {
        assets.put(assetCode, view);
    }
}
