/*
 * Wraps an inflated native-ad layout as a RecyclerView row. The constructor finds the
 * NativeAdView, gives it its MediaView, then hands eight more child views to the ad view's d()
 * method, each paired with a fixed string key.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdViewHolder2 extends RecyclerView.ViewHolder {
    public AdViewHolder2(View adview) {
        super(adview);
        NativeAdView nav;
        // The row layout must contain ad_view, because every following line dereferences nav.
        nav=adview.findViewById(R.id.ad_view);

        MediaView mv=nav.findViewById(R.id.ad_media);
        nav.setMediaView(mv);
        nav.d(nav.findViewById(R.id.ad_headline), "3001");
        nav.d(nav.findViewById(R.id.ad_body), "3004");
        nav.d(nav.findViewById(R.id.ad_call_to_action), "3002");
        nav.d(nav.findViewById(R.id.ad_icon), "3003");
        nav.d(nav.findViewById(R.id.ad_price), "3007");
        nav.d(nav.findViewById(R.id.ad_stars), "3009");
        nav.d(nav.findViewById(R.id.ad_store), "3006");
        nav.d(nav.findViewById(R.id.ad_advertiser), "3005");
    }
}
