package androidx.appcompat.app;

import android.view.View;
import android.widget.AdapterView;

import com.solrivo.android.main.utility.AppUtils;

import app.overlay.ScanOverlay;

/**
 * App listener placed here by R8 (not appcompat code). Kind 2: a suggestion ("word" or
 * "word=meaning") picked in the overlay's search box q of overlay d is looked up, as the IME
 * action does.
 */
public final class h implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object d;
    public final Object q;

    public h(int kind, Object d, Object q) {
        this.kind = kind;
        this.d = d;
        this.q = q;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ScanOverlay overlay = (ScanOverlay) d;
        AppUtils.hideKeyboard((View) q, overlay.activity);
        overlay.showWord(String.valueOf(parent.getItemAtPosition(position)).split("=")[0]);
    }
}
