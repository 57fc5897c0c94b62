/*
 * Opens a read-only page where the boolean extra picks both the title and the bundled asset, which
 * is read into a string and handed to the WebView as HTML.
 */
package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.AppUtils;

import java.io.IOException;

/**
 * Shows the terms and conditions, or the privacy policy when the extra {@code for_policy} is true,
 * from the bundled HTML assets.
 */
public class ShowTermsAndCondition extends AppCompatActivity {
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it is in place when the activity's views
        // are first created.
        AppUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        boolean forPolicy = getIntent().getBooleanExtra("for_policy", false);
        setTitle(forPolicy ? "Privacy Policy" : "Terms and Conditions");
        setContentView(R.layout.activity_licence);
        webView = findViewById(R.id.webView);
        try {
            String page = AppUtils.readStream(getAssets().open(forPolicy ? "fonts/privacy_policy.html" : "fonts/terms.html"));
            // With a null base URL and history URL, the string loads as a standalone UTF-8
            // document.
            webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
        } catch (IOException e) {
            // If the asset cannot be opened or read, the trace is printed and the WebView stays
            // empty under the already-set title.
            e.printStackTrace();
        }
    }
}
