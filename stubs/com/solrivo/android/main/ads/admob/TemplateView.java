// Stand-in for the app's copy of Google's native-ad TemplateView (ads not served): an empty frame; no native ad ever reaches it.
package com.solrivo.android.main.ads.admob;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class TemplateView extends FrameLayout {
    public NativeTemplateStyle styles;
    public NativeAdView adView;
    public TextView headlineView;
    public TextView nameView;
    public TextView bodyView;
    public TextView actionView;
    public RatingBar ratingBar;
    public ImageView iconView;
    public MediaView mediaView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
