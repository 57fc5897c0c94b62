/*
 * Reacts to edits of the word field in DictionaryActivity's add/update form. Each non-null change
 * refreshes the word clear button, then takes one of two paths. Blank text resets the meaning
 * field and both buttons. Any other text starts a new background thread that runs ActivityTask
 * type 9 with this watcher and the text. The buttons and meaning field are held as fields so they
 * are reachable from this watcher.
 */
package com.solrivo.android.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.AppUtils;

public final class SearchTextWatcher2 implements TextWatcher {

    public final DictionaryActivity activity;
    public final TextView firstButton;
    public final TextView secondButton;
    public final EditText meaningField;

    public SearchTextWatcher2(DictionaryActivity activity, TextView addButton, TextView updateButton, EditText meaningField) {
        this.activity = activity;
        this.firstButton = addButton;
        this.secondButton = updateButton;
        this.meaningField = meaningField;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence input, int start, int before, int count) {
        // Null input or a missing addWordView makes the change do nothing at all.
        if (input != null) {
            final DictionaryActivity activity = this.activity;
            if (activity.addWordView != null) {
                final TextView secondBtn = secondButton;
                final TextView firstBtn = firstButton;
                // A failure refreshing the clear button is logged and does not stop the blank
                // check or the lookup below.
                try {
                    activity.updateClearButton(activity.addWordView.findViewById(R.id.addUpdateclear_word), input);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Input that is only whitespace counts as blank. It clears meaningField and sets
                // both buttons back to the bordered background and theme colour 1.
                if (input.toString().trim().isEmpty()) {
                    EditText editText = meaningField;
                    editText.setText("");
                    secondBtn.setBackground(activity.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));
                    firstBtn.setBackground(activity.getApplicationContext().getResources().getDrawable(R.drawable.round_button_background_boarder));
                    secondBtn.setTextColor(activity.getResources().getColor(AppUtils.getThemeColorRes(activity, 1)));
                    firstBtn.setTextColor(activity.getResources().getColor(AppUtils.getThemeColorRes(activity, 1)));
                    return;
                }
                // Every non-blank keystroke starts its own thread, so quick typing can leave
                // several of these tasks running at the same time.
                new Thread(new ActivityTask(9, this, input)).start();
            }
        }
    }
}
