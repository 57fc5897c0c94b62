package com.solrivo.android.main.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

import java.util.ArrayList;

import database.DatabaseHelper;

/**
 * Chooser of the suggestion type stored under the extra TYPE_KEY ("b12" app, "b44" window): none
 * (-1) or type 1-3, each shown with sample words (ActivityTask 20). A choice is stored and closes
 * the screen.
 */
public class SuggestionTypeActivity extends AppCompatActivity {
    public static int DEFAULT_TYPE = 1;
    public final TextView[] previews = new TextView[4];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.prepareActivity(this);
        super.onCreate(savedInstanceState);
        String key = getIntent().getStringExtra("TYPE_KEY");
        int selected = PrefUtils.getInt(this, key, DEFAULT_TYPE);
        RadioGroup group = new RadioGroup(this);
        group.setPadding(32, 32, 32, 32);
        for (int type = -1; type <= 3; type++) {
            if (type == 0) {
                continue;
            }
            RadioButton button = new RadioButton(this);
            button.setText(PrefUtils.suggestionLabels[type + 1]);
            button.setChecked(type == selected);
            int chosen = type;
            button.setOnClickListener(v -> {
                PrefUtils.putInt(this, key, chosen);
                setResult(RESULT_OK);
                finish();
            });
            group.addView(button);
            if (type > 0) {
                previews[type] = new TextView(this);
                previews[type].setPadding(96, 0, 0, 24);
                group.addView(previews[type]);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(group);
        setContentView(scroll);
        new Thread(new ActivityTask(20, this, new ArrayList())).start();
    }

    /** Runs query (word, meaning) into list and shows its words as the sample of type. */
    public final void loadSuggestions(DatabaseHelper db, String query, ArrayList list, int type) {
        StringBuilder words = new StringBuilder();
        Cursor cursor = db.rawQuery(query);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
            words.append(words.length() == 0 ? "" : ", ").append(cursor.getString(0));
        }
        cursor.close();
        runOnUiThread(() -> previews[type].setText(words));
    }
}
