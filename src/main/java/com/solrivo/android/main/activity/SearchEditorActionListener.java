/*
 * Handles the Done, Go and Search keyboard actions and the Enter key in the dictionary search box.
 * In edit or add state it saves the entry and closes the sheet. In any other state an open sheet
 * is only closed. With no sheet showing, it searches for the normalized text, at most once per
 * second.
 */
package com.solrivo.android.main.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.solrivo.android.main.utility.AppUtils;

public final class SearchEditorActionListener implements
		TextView.OnEditorActionListener {

	public long lastSearchTime;
	public final DictionaryActivity activity;
	public final EditText searchBox;

	public SearchEditorActionListener(DictionaryActivity activity,
			EditText searchBox) {
		this.activity = activity;
		this.searchBox = searchBox;
	}

	@Override
	public final boolean onEditorAction(TextView textview, int actionId,
			KeyEvent keyEvent) {
		DictionaryActivity activity = this.activity;
		try {
			try {
				// keyEvent is read only when actionId is none of the three actions. A null event
				// there throws, the exception is printed, and the method still returns false.
				if (actionId == EditorInfo.IME_ACTION_DONE
						|| actionId == EditorInfo.IME_ACTION_GO
						|| actionId == EditorInfo.IME_ACTION_SEARCH
						|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					int state = activity.sheetState;
					if (state == DictionaryActivity.STATE_EDIT
							|| state == DictionaryActivity.STATE_ADD) {
						activity.saveEntry();
						if (activity.isSheetShowing()) {
							activity.hideSheet();
						}
					} else {
						if (activity.isSheetShowing()) {
							activity.hideSheet();
						} else {
							// Ignore repeated searches within one second
							if (System.currentTimeMillis() - lastSearchTime < 1000)
								return false;
							// lastSearchTime changes only for searches that run, so the window
							// counts from the last accepted search. One at 5000 ms blocks a press
							// at 5600 ms but not one at 6000 ms.
							lastSearchTime = System.currentTimeMillis();
							activity.search(AppUtils.normalizeWord(searchBox.getText()
									.toString()));
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
			// Because false is returned from finally, the action is never reported as consumed,
			// and any throwable still pending from the try is dropped.
			return false;
		}
	}
}
