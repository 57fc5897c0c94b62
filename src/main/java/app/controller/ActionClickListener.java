/*
 * Routes clicks from the search screen's views to the host DictionaryActivity, choosing the
 * behavior by the action code fixed at construction. The owner fragment must be attached to a
 * DictionaryActivity when a click arrives, or the cast fails. Actions 1, 2 and the default read
 * the clicked view's tag, action 3 scrolls the owner's result list to a section, and action 4
 * branches on a stored preference.
 */
package app.controller;

import android.view.View;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.BottomSheetActivity;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.utility.PrefUtils;

import app.ui.WordFeedAdapter;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final SearchFragment owner;
    public ActionClickListener(SearchFragment owner, int action) { this.action = action; this.owner = owner; }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ((DictionaryActivity)owner.getActivity()).onWebSearchClick(v);
                return;
            case 1:
                // The tag must be non-null here and in case 2, since neither branch catches the
                // exception from toString(). Codes other than 0 to 4 fall to default.
                owner.searchInput.append(v.getTag().toString());
                ((DictionaryActivity) owner.getActivity()).refreshSearch();
                return;
            case 2:
                ((DictionaryActivity)owner.getActivity()).selectedTag = v.getTag().toString();
                ((DictionaryActivity) owner.getActivity()).applySelectedTag();
                return;
            case 3: {
                TextView  name = v.findViewById(R.id.fragment_name);
                WordFeedAdapter adapter = owner.resultAdapter;
                String section = name.getText().toString().trim();
                int position;
                try {
                    // Section letters map to adapter item types: E or D to 1, T or P to 0, S to 2,
                    // A to 3. Any other letter gives -1, which skips the scroll.
                    if (section.equals("E") || section.equals("D")) {
                        position = adapter.indexOfType(1);
                    } else if (section.equals("T") || section.equals("P")) {
                        position = adapter.indexOfType(0);
                    } else if (section.equals("S")) {
                        position = adapter.indexOfType(2);
                    } else if (section.equals("A")) {
                        position = adapter.indexOfType(3);
                    } else {
                        position = -1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    position = -1;
                }
                if (position != -1) {
                    View tabStrip = owner.quickReturnHelper.tabStrip;
                    int offset = (int) (tabStrip == null ? 0.0F : tabStrip.getTranslationY());
                    // Puts row position + 1 at the tab strip's current vertical translation, or at
                    // the top when there is no strip.
                    owner.layoutManager.scrollToPositionWithOffset(position + 1, offset);
                }
                return;
            }
            case 4:
                if (PrefUtils.getBoolean(owner.getActivity(), "k77", false)) {
                    ((DictionaryActivity) owner.getActivity()).onGoClick(null);

                }
                else {
                    ((DictionaryActivity) owner.getActivity()).onRightMenuOpen(null);
                }
                return;
            default:
                // A missing tag or a failing sheet call is caught and only printed.
                try {
                    String word =  v.getTag().toString();

                    BottomSheetActivity activity = (DictionaryActivity) owner.getActivity();
                    activity.showWordSheet(word, activity.bottomSheet, activity.sheetDialog);
                } catch (Exception e) { e.printStackTrace(); }
                return;
        }
    }
}
