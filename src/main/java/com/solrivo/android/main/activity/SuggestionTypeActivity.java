package com.solrivo.android.main.activity;

import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.utility.ThemeSettings;

import java.util.ArrayList;

import app.model.McqOption;
import app.ui.TypeListAdapter;
import database.DatabaseHelper;

/**
 * Chooser of the suggestion type stored under the extra TYPE_KEY ("b12" app, "b44" window): a
 * radio list (TypeListAdapter) of none (-1) and types 0-3, types 1-3 shown with sample words
 * (ActivityTask 20). A choice is stored and closes the screen.
 */
public class SuggestionTypeActivity extends AppCompatActivity {
    public static int DEFAULT_TYPE = 1;
    public final TypeListAdapter adapter = new TypeListAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.prepareActivity(this);
        super.onCreate(savedInstanceState);
        String key = getIntent().getStringExtra("TYPE_KEY");
        // Row type + 1 holds the type.
        adapter.items = new ArrayList();
        for (String label : PrefUtils.suggestionLabels) {
            McqOption option = new McqOption();
            option.text = label;
            adapter.items.add(option);
        }
        adapter.layoutId = R.layout.type_item;
        adapter.settings = ThemeSettings.getInstance(this);
        adapter.selectType(PrefUtils.getInt(this, key, DEFAULT_TYPE));
        adapter.clickListener = v -> {
            int type = (Integer) v.getTag() - 1;
            adapter.selectType(type);
            PrefUtils.putInt(this, key, type);
            setResult(RESULT_OK);
            finish();
        };
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
        new Thread(new ActivityTask(20, this, new ArrayList())).start();
    }

    /** Runs query (word, meaning) into list and shows its words as the sample of type. */
    public final void loadSuggestions(DatabaseHelper db, String query, ArrayList list, int type) {
        StringBuilder words = new StringBuilder(PrefUtils.suggestionLabels[type + 1]).append(":");
        Cursor cursor = db.rawQuery(query);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
            words.append(" ").append(cursor.getString(0));
        }
        cursor.close();
        runOnUiThread(() -> {
            ((McqOption) adapter.items.get(type + 1)).text = words.toString();
            adapter.notifyItemChanged(type + 1);
        });
    }
}
