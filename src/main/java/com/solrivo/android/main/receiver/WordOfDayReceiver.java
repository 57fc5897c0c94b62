package com.solrivo.android.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.solrivo.android.main.service.BackgroundService;
import com.solrivo.android.main.utility.AppUtils;

import app.tasks.BackgroundTask;

/**
 * At a word-of-day alarm the daily data is prepared and the notification and widget refreshed;
 * at the backup alarm the auto backup runs; after a reboot the alarms are set again and the
 * background part restarted.
 */
public class WordOfDayReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            AppUtils.scheduleNotifications(context);
            AppUtils.scheduleAutoBackup(context);
            BackgroundService.start(context);
        } else if (AppUtils.BACKUP_ACTION.equals(intent.getAction())) {
            new Thread(() -> AppUtils.runAutoBackup(context.getApplicationContext())).start();
        } else {
            new Thread(new BackgroundTask(null, context.getApplicationContext(), new Handler(Looper.getMainLooper()), 18)).start();
        }
    }
}
