/*
 * Routes every click in the ScanOverlay window and its result rows through one listener class,
 * with the integer mode fixed at construction deciding what a click does. Each mode either
 * forwards to a ScanOverlay method or reads and changes the overlay's fields directly. It
 * therefore relies on createOverlayView having already set rootView, searchInput, resultList and
 * partsOfSpeechView. Modes 0 and 2 call removeOverlay, which also finishes the activity, and then
 * clear rootView so that the next show inflates a fresh view.
 */
package app.overlay;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.ActivitySettings;
import com.solrivo.android.main.activity.ShareActivity;
import com.solrivo.android.main.utility.AppUtils;

import java.util.ArrayList;

import app.controller.WordHistory;
import app.model.WordEntry2;

public final class OverlayClickListener implements View.OnClickListener {
    public final ScanOverlay overlay;
    /**
     * Chosen by the creator: 5 and 6 for adapter rows, 0 to 4 and 7 to 10 for the buttons that
     * createOverlayView wires, and any other value (11 for volume_up) falls to the speak branch.
     */
    public final int mode;

    public OverlayClickListener(ScanOverlay overlay, int mode) {
        this.mode = mode;
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                ScanOverlay s = overlay;
                s.removeOverlay(s.rootView);
                // The icon's tag holds the word that showWord last looked up, so the app opens on
                // that word.
                String tagClip = (String) v.getTag();
                AppUtils.openInApp(s.activity, tagClip);
                s.rootView = null;
                return;
            }
            case 1:
                overlay.onFavClick(v);
                return;
            case 2: {
                ScanOverlay s = overlay;
                s.removeOverlay(s.rootView);
                // removeOverlay leaves rootView set, so this returns only when no view ever
                // existed. The settings tag read next is 34 or 35, depending on whether
                // showOverlay or showWord last prepared the view, and is passed on as layout_id
                // for tab 2.
                if (s.rootView == null) return;
                Intent intentSettings = new Intent(s.activity, ActivitySettings.class);
                intentSettings.putExtra("tab", 2);
                intentSettings.putExtra("layout_id", (int) s.rootView.findViewById(R.id.settings).getTag());
                intentSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                s.activity.startActivity(intentSettings);
                s.rootView = null;
                return;
            }
            case 3:
                // Closes the window but keeps rootView, unlike modes 0 and 2.
                ScanOverlay s3 = overlay;
                s3.removeOverlay(s3.rootView);
                return;
            case 4: {
                TextView posTextView = (TextView) v;
                ScanOverlay s4 = overlay;
                // When the text fits on one line, its first space-separated token goes into the
                // search box, so "run verb" becomes "run". Longer text instead toggles between 3
                // and 20 visible lines. onDataChanged resets the limit to 3, so the first tap
                // expands it.
                if (s4.partsOfSpeechView.getLineCount() == 1) {
                    String t = posTextView.getText().toString().trim();
                    int spaceIdx = t.indexOf(' ');
                    // With no space, the whole trimmed text is used, so "run" stays "run".
                    if (spaceIdx == -1) {
                        spaceIdx = t.length();
                    }
                    t = t.substring(0, spaceIdx);
                    s4.searchInput.setText(t);
                    s4.searchInput.setSelection(t.length());
                    // The search box must become focusable before the user can type, which
                    // focusInput arranges.
                    s4.focusInput();
                } else {
                    if (posTextView.getMaxLines() == 3) {
                        posTextView.setMaxLines(20);
                        return;
                    }
                    posTextView.setMaxLines(3);
                }
                return;
            }
            case 5: {
                ScanOverlay s5 = overlay;
                if (s5.session != null) {
                    // Each row's tag holds its adapter position. Clicks that arrive while there is
                    // no session are ignored.
                    WordEntry2 entry = s5.session.getItemAt((int) v.getTag());
                    AppUtils.showWordDetails(s5.activity, entry);
                    return;
                }
                return;
            }
            case 6: {
                // Rows share this listener, and the clicked child's id picks the action. Any other
                // id does nothing.
                final int id = v.getId();
                ScanOverlay s6 = overlay;
                if (id == R.id.add) {
                    s6.onHistoryAddToFavoriteClick(v);
                    return;
                }
                if (id == R.id.remove) {
                    s6.onRemoveFromFavoriteClick(v);
                    return;
                }
                if (id == R.id.del) {
                    s6.onHistoryDelClick(v);
                    return;
                }
                return;
            }
            case 7:
                overlay.focusInput();
                return;
            case 8: {
                int entryCount;
                try {
                    ScanOverlay s8 = overlay;
                    // If reading the count throws, the click is dropped and the expand state stays
                    // as it was.
                    entryCount = s8.session.getEntryCount();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }

                ScanOverlay s8 = overlay;
                ShareActivity activity = s8.activity;

                try {
                    // With a single result, the details open straight away. Otherwise the list
                    // toggles: a visible list goes GONE and the arrow shows double_down, and a
                    // hidden list becomes VISIBLE with double_up.
                    if (entryCount == 1) {
                        AppUtils.showWordDetails(activity, s8.session.getItemAt(1));
                        return;
                    }
                    ImageView expandIcon = (ImageView) v;
                    if (s8.resultList.getVisibility() == View.VISIBLE) {
                        s8.resultList.setVisibility(View.GONE);
                        AppUtils.setImage(activity, expandIcon, R.drawable.double_down);
                    } else {
                        s8.resultList.setVisibility(View.VISIBLE);
                        AppUtils.setImage(activity, expandIcon, R.drawable.double_up);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            }
            case 9: {
                ScanOverlay s = overlay;
                // Raises the shared WordHistory counter a by one. When hasCurrent then holds, the
                // word at that index of list d is shown. In every case, the views b and c (the
                // left and right views registered by createOverlayView) are passed to method d.
                WordHistory.getInstance().a++;
                if (WordHistory.getInstance().hasCurrent()) {
                    WordHistory pager = WordHistory.getInstance();
                    s.showWord((String) ((ArrayList) pager.d).get(pager.a));
                }
                WordHistory pager = WordHistory.getInstance();
                pager.d((View) pager.b, (View) pager.c);
                return;
            }
            case 10: {
                ScanOverlay s = overlay;
                // Mirror of mode 9: the counter a is lowered by one before the same
                // show-and-refresh steps.
                WordHistory.getInstance().a--;
                if (WordHistory.getInstance().hasCurrent()) {
                    WordHistory pager = WordHistory.getInstance();
                    s.showWord((String) ((ArrayList) pager.d).get(pager.a));
                }
                WordHistory pager = WordHistory.getInstance();
                pager.d((View) pager.b, (View) pager.c);
                return;
            }
            default:
                // Reached by the volume_up button, mode 11. The overlay speaks the first word of
                // the parts-of-speech text and does not use the view.
                overlay.onSpeakClick(null);
        }
    }
}
