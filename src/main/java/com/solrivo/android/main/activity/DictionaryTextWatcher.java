/*
 * Serves as the TextWatcher for DictionaryActivity's add/update word form, with watcherType
 * choosing which field it serves. Most of the work is in onTextChanged. It refreshes the matching
 * clear button, and for types other than 0 it tags et_word and et_meaning to mark which one was
 * edited last, then calls the activity's onFieldEdited. beforeTextChanged and afterTextChanged
 * only route to per-type private methods.
 */
package com.solrivo.android.main.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.bddroid.android.myanmar.R;

public final class DictionaryTextWatcher implements TextWatcher {

    public final DictionaryActivity activity;
    public final int watcherType;

    /**
     * Type 0 and type 1 have their own branches, and every other value shares the third branch in
     * all three callbacks.
     */
    public DictionaryTextWatcher(DictionaryActivity activity, int type) {
        this.watcherType = type;
        this.activity = activity;
    }

    private final void clearFieldOnEdit(Editable editable) {

    }

    private final void resetFieldOnEdit(Editable editable) {

    }

    private final void finishFieldEdit(Editable editable) {

    }

    public final void afterTextChanged(Editable editable) {
        switch (watcherType) {
            case 0:
                clearFieldOnEdit(editable);
                return;
            case 1:
                resetFieldOnEdit(editable);
                return;
            default:
                finishFieldEdit(editable);
                return;
        }
    }

    private final void onPreviewChangedA(CharSequence p0, int p1, int p2, int p3) {

    }

    private final void onPreviewChangedB(CharSequence p0, int p1, int p2, int p3) {
    }

    private final void onPreviewChangedC(CharSequence p0, int p1, int p2, int p3) {
    }

    public final void beforeTextChanged(CharSequence input, int start, int count, int after) {
        switch (watcherType) {
            case 0:
                onPreviewChangedA(input, start, count, after);
                return;
            case 1:
                onPreviewChangedB(input, start, count, after);
                return;
            default:
                onPreviewChangedC(input, start, count, after);
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        DictionaryActivity activity = this.activity;
        switch (watcherType) {
            case 0:
                // Types 0 and 1 do not check addWordView for null. If it is missing, findViewById
                // throws inside this try and the exception is only logged.
                try {
                    activity.updateClearButton(activity.addWordView.findViewById(R.id.addUpdateclear_meaning), charSequence);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                try {
                    activity.updateClearButton(activity.addWordView.findViewById(R.id.addUpdateclear_word), charSequence);
                    // The tags are set before onFieldEdited is called, so that call already sees
                    // et_word marked as the field just edited.
                    activity.addWordView.findViewById(R.id.et_word).setTag(true);
                    activity.addWordView.findViewById(R.id.et_meaning).setTag(false);
                    activity.onFieldEdited();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            default:
                // This branch checks for null explicitly because the setTag and onFieldEdited
                // calls sit outside its try block, where a null addWordView would throw uncaught.
                if (activity.addWordView != null) {
                    try {
                        activity.updateClearButton(activity.addWordView.findViewById(R.id.addUpdateclear_meaning), charSequence);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    // The tags mirror the type 1 branch: here the meaning field is marked as
                    // edited and the word field is not.
                    activity.addWordView.findViewById(R.id.et_word).setTag(false);
                    activity.addWordView.findViewById(R.id.et_meaning).setTag(true);
                    activity.onFieldEdited();
                }
        }
    }
}
