package app.overlay;

import android.view.View;
import android.widget.AdapterView;

import com.solrivo.android.main.utility.AppUtils;

/**
 * Kind 2: a suggestion ("word" or "word=meaning") picked in the scan overlay's search box is
 * looked up, as the IME action does.
 */
public final class SuggestionClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;
    public final Object searchBox;

    public SuggestionClickListener(int kind, Object owner, Object searchBox) {
        this.kind = kind;
        this.owner = owner;
        this.searchBox = searchBox;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ScanOverlay overlay = (ScanOverlay) owner;
        AppUtils.hideKeyboard((View) searchBox, overlay.activity);
        overlay.showWord(String.valueOf(parent.getItemAtPosition(position)).split("=")[0]);
    }
}
