// Stand-in for the app's copy of Google's native-templates NativeTemplateStyle (ads not served): default style.
package com.solrivo.android.main.ads.admob;

public class NativeTemplateStyle {
}
