/*
 * Shows legal notices by joining two HTML files from the assets and loading the result into a
 * WebView. The theme is applied before super.onCreate, and then the window, action bar and
 * orientation are set up. The WebView's default font size comes from an integer resource, falling
 * back to 15.
 */
package com.solrivo.android.main.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.AppUtils;

import java.io.IOException;
import java.io.InputStream;

public class LicenceActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public final void onCreate(final Bundle savedInstanceStatus) {
        AppUtils.applyTheme(this);

        super.onCreate(savedInstanceStatus);

        AppUtils.configureWindow(this);
        AppUtils.configureActionBar(this);
        AppUtils.configureOrientation(this);

        String htmlAsString;


        setContentView(R.layout.activity_licence);


        webView = findViewById(R.id.webView);

        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// Enable javascript
        webSettings.setDisplayZoomControls(true);//Display zoom control
        // This value is kept if the resource lookup throws, because the empty catch leaves it
        // unchanged.
        int defaultZoom = 15;
        try {
            defaultZoom = getResources().getInteger(R.integer.default_bangla_text_size_for_list);
        } catch (Exception e) {
        }
        webSettings.setDefaultFontSize(defaultZoom);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Caching is turned off, so each load renders freshly.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setBlockNetworkImage(true);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setGeolocationEnabled(false);
        webSettings.setNeedInitialFocus(false);
        webSettings.setSaveFormData(false);


        final AssetManager assetManager = getBaseContext().getAssets();


        try {
            htmlAsString = AppUtils.readStream(assetManager.open("fonts/legal_notice.html"));

            final InputStream instream = assetManager.open("fonts/legal_notice_extra.html");

            // The extra notice is appended after the main one, so it appears below it on the page.
            htmlAsString += AppUtils.readStream(instream);

            instream.close();

            // The HTML is passed in directly with a null base URL and declared as UTF-8.
            webView.loadDataWithBaseURL(null, htmlAsString, "text/html", "utf-8", null);

        } catch (final IOException e) {
            e.printStackTrace();
        }

    }

}
