// Stand-in for the app's banner-ad base activity (Google Mobile Ads not served): no ad is loaded, so the banner slot stays empty.
package com.solrivo.android.main.ads.admob;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BannerAppCompatActivity extends AppCompatActivity {
    public void loadBanner(String adUnitId) {
    }
}
