package com.solrivo.android.main.receiver;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

/**
 * Home-screen widget with the word of the day ("k44") and its meaning ("k45"); a tap opens the
 * word in the dictionary.
 */
public class SimpleWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        AppUtils.refreshWordOfTheDay(context);
        Intent intent = new Intent(context, DictionaryActivity.class).setAction("wordnotclick");
        PendingIntent open = PendingIntent.getActivity(context, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_word);
        views.setTextViewText(R.id.widget_word, PrefUtils.getString(context, "k44", ""));
        views.setTextViewText(R.id.widget_meaning, PrefUtils.getString(context, "k45", ""));
        views.setOnClickPendingIntent(R.id.widget_layout, open);
        manager.updateAppWidget(ids, views);
    }
}
